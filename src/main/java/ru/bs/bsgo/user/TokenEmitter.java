package ru.bs.bsgo.user;

import android.content.Context;
import android.util.Log;

import c.b.a.b.b_2;
import c.b.m;
import c.b.n;
import c.b.r;

import okhttp3.ResponseBody;

import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.user.retrofit.Token;
import ru.bs.bsgo.user.retrofit.TokenService;

/**
 * Sends idToken once when run. The reply body goes through TokenStore.parseToken, and the result
 * is emitted and then completed.
 */
class TokenEmitter implements n<Token> {
    final TokenStore store;
    final Context context;
    final String idToken;

    TokenEmitter(TokenStore tokenStore, Context context, String idToken) {
        this.store = tokenStore;
        this.context = context;
        this.idToken = idToken;
    }

    @Override
    public void a(m<Token> emitter) {
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        TokenService tokenService = retrofitHelper.getRetrofitWithoutToken(context).a(TokenService.class);
        r<ResponseBody> call = tokenService.getToken(idToken);
        call.b(c.b.g.b_2.a())
                .a(b_2.a())
                .a(
                        response -> {
                            ResponseBody responseBody = response;
                            String res = responseBody.string();
                            Log.d("token_tag", "token got");
                            // parseToken saves the token and may switch on premium before the
                            // token is emitted, so subscribers see both already stored.
                            Token token = store.parseToken(res, context);
                            emitter.a(token);
                            emitter.a();
                        },
                        throwable -> {
                            Log.d("token_tag", "token error: " + throwable.toString() + "        " + throwable.getMessage());
                            // On request failure only the error is emitted; nothing is saved.
                            emitter.a(throwable);
                        });
    }

}
