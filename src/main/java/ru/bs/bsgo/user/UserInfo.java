/*
 * Keeps one process-wide cached token, lazily filled from TokenStore on first read.
 */
package ru.bs.bsgo.user;

import android.content.Context;

import androidx.annotation.Keep;

import java.io.Serializable;

import ru.bs.bsgo.user.retrofit.Token;

@Keep
public class UserInfo implements Serializable {
    private static final String TAG = UserInfo.class.getSimpleName();
    private static Token token;

    public static synchronized Token getToken(Context context) {
        if (token != null) {
            return token;
        }
        // A null load is not cached, so later calls retry the preference store until a token has
        // been saved.
        Token tokenLoaded = new TokenStore().loadToken(context);
        if (tokenLoaded != null) {
            token = tokenLoaded;
            return token;
        }
        return null;
    }

    /**
     * Null is ignored, so this can replace the cached token but never clear it.
     */
    public static void setToken(Token t) {
        if (t != null) {
            token = t;
        }
    }
}
