package ru.bs.bsgo.shop.view;

import android.view.View;

import c.b.b.b_2;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;

class WinnersResponseCallback implements c.b.s<ResponseBody> {
    final WinnersActivity activity;

    WinnersResponseCallback(WinnersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 disposable) {
    }

    @Override
    public void onSuccess(ResponseBody value) {
        try {
            String json = value.string();
            activity.parseWinners(json);
        } catch (IOException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(Throwable e) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
