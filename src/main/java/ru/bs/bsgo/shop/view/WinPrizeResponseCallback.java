/*
 * Single observer that turns a prize-list HTTP response into WinPrizeItem objects for
 * WinPrizeActivity. It reads the body as text, logs it, takes the "data" array from the JSON
 * object and maps it with Gson through WinPrizeTypeToken, then hands the list to showPrizes.
 * Failures are only logged or printed.
 */
package ru.bs.bsgo.shop.view;

import android.util.Log;

import io.reactivex.disposables.Disposable;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.shop.model.item.WinPrizeItem;

class WinPrizeResponseCallback implements io.reactivex.SingleObserver<ResponseBody> {
    final WinPrizeActivity activity;

    WinPrizeResponseCallback(WinPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(ResponseBody value) {
        try {
            // ResponseBody.string() consumes the body, so it can be read only once; the same text
            // is then logged and parsed.
            String json = value.string();
            Log.d("WinPrizeActivity", "json: " + json);
            JSONObject jsonObject = new JSONObject(json);
            // The prize list must sit under the "data" key; a missing key or a value that is not
            // an array throws JSONException, which is caught below.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            // Without the token's generic type, Gson would build raw maps instead of WinPrizeItem
            // objects.
            ArrayList<WinPrizeItem> prizes = gson.fromJson(jsonArray.toString(), new WinPrizeTypeToken(this).getType());
            activity.showPrizes(prizes);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors from the request are logged and nothing on screen changes.
        Log.d("WinPrizeActivity", "onError " + e.getMessage());
    }
}
