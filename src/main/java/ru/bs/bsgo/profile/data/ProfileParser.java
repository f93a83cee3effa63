/*
 * Turns a profile response string into a list of JSONObject. When the top-level data value is an
 * array, its elements are collected in order. When data is the text no_profile, an empty list is
 * returned. Malformed JSON or a missing data key surfaces as JSONException to the caller.
 */
package ru.bs.bsgo.profile.data;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileParser {

    public static List<JSONObject> parseProfile(String response) throws JSONException {

        List<JSONObject> result = new ArrayList<>();

        Log.d("pro_parser", "json string: " + response);

        JSONObject profile = new JSONObject(response);
        //профиль может не быть у нового пользователя
        if (!profile.get("data").toString().equals("no_profile")) {
            // Any data value other than no_profile must be an array, or getJSONArray throws
            // JSONException.
            JSONArray items = profile.getJSONArray("data");
            Log.d("pro_parser", "json array: " + items.toString());
            for (int i = 0; i < items.length(); i++) {
                result.add(items.getJSONObject(i));
            }
        }
        else
            Log.d("pro_parser", "no_profile");

        return result;
    }
}
