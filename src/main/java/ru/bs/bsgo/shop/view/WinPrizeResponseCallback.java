package ru.bs.bsgo.shop.view;

import android.util.Log;

import c.b.b.b_2;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.shop.model.item.WinPrizeItem;

class WinPrizeResponseCallback implements c.b.s<ResponseBody> {
    final WinPrizeActivity activity;

    WinPrizeResponseCallback(WinPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 disposable) {
    }

    @Override
    public void onSuccess(ResponseBody value) {
        try {
            // string() consumes the body, so it can be read only once.
            String json = value.string();
            Log.d("WinPrizeActivity", "json: " + json);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            ArrayList<WinPrizeItem> prizes = gson.fromJson(jsonArray.toString(), new WinPrizeTypeToken(this).b());
            activity.showPrizes(prizes);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(Throwable e) {
        Log.d("WinPrizeActivity", "onError " + e.getMessage());
    }
}
