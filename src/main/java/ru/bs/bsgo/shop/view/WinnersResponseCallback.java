/*
 * Single observer that passes a winners response to WinnersActivity: the body text goes to
 * parseWinners, and any read, parse or request failure hides the activity's progress bar.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;

class WinnersResponseCallback implements io.reactivex.SingleObserver<ResponseBody> {
    final WinnersActivity activity;

    WinnersResponseCallback(WinnersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(ResponseBody value) {
        try {
            String json = value.string();
            // parseWinners does the JSON work and can throw JSONException, which is why that catch
            // is here; on success this class leaves progressBar alone.
            activity.parseWinners(json);
        } catch (IOException e) {
            e.printStackTrace();
            // On either failure the progress bar is hidden so the screen does not stay in its
            // loading state.
            activity.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed request hides the progress bar the same way and leaves the error unlogged.
        activity.progressBar.setVisibility(View.GONE);
    }
}
