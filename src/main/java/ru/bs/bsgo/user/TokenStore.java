/*
 * Obtains, stores and reloads the app token in private SharedPreferences. requestToken wraps a
 * TokenEmitter in an Observable; when the network response arrives, the emitter calls parseToken.
 * That method saves the token as Gson JSON and sets premium from the same response. loadToken and
 * hasToken read back the same preference file and key that saveToken writes.
 */
package ru.bs.bsgo.user;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.App;
import ru.bs.bsgo.premium.PremiumStorage;
import ru.bs.bsgo.user.retrofit.Token;

public class TokenStore {
    private final String prefsName = "token_sh";
    private final String tokenKey = "token";

    public Observable<Token> requestToken(Context context, String idToken) {
        TokenEmitter tokenEmitter = new TokenEmitter(this, context, idToken);
        // Nothing is sent until the returned Observable is subscribed, since the request is made
        // inside TokenEmitter.subscribe.
        Observable<Token> observable = Observable.create(tokenEmitter);
        observable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    public boolean hasToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Checks only that the key exists, not that the stored JSON parses to a usable token.
        return preferences.contains(tokenKey);
    }

    public Token parseToken(String json, Context context) {
        Gson gson = new Gson();
        Token token = gson.fromJson(json, Token.class);
        // The token is saved before the subscription check, so a malformed or missing subscriber
        // field never stops the token being stored or returned.
        saveToken(token, context);
        JSONObject object;
        try {
            object = new JSONObject(json);
            applySubscription(object, context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return token;
    }

    private void applySubscription(JSONObject jsonObject, Context context) throws JSONException {
        // Only a true flag changes state; a false or absent flag leaves an existing premium
        // setting untouched.
        if (jsonObject.has("subscriber") && jsonObject.getBoolean("subscriber")) {
            App.getInstance().getPremium().setPremium(true);
            // The in-memory premium flag is set first so that savePremium has it to persist.
            PremiumStorage.savePremium(context);
        }
    }

    private void saveToken(Token token, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        editor.putString(tokenKey, gson.toJson(token));
        editor.apply();
    }

    public Token loadToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // An absent key yields the default passed here instead of a stored JSON string.
        String json = preferences.getString(tokenKey, "");
        Gson gson = new Gson();
        return gson.fromJson(json, Token.class);
    }
}
