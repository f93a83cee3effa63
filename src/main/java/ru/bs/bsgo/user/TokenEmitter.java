/*
 * Exchanges an ID token for an app token when subscribed: it builds a Retrofit service without an
 * auth token, posts the ID token, and hands the raw response body to TokenStore.parseToken, which
 * parses and stores the token. The parsed token is emitted once and the stream completes; any
 * request failure is logged and forwarded as the stream's error.
 */
package ru.bs.bsgo.user;

import android.content.Context;
import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.user.retrofit.Token;
import ru.bs.bsgo.user.retrofit.TokenService;

class TokenEmitter implements ObservableOnSubscribe<Token> {
    /**
     * Store that parses and persists the response; it is also the object that created this
     * emitter.
     */
    final TokenStore store;
    final Context context;
    final String idToken;

    TokenEmitter(TokenStore tokenStore, Context context, String idToken) {
        this.store = tokenStore;
        this.context = context;
        this.idToken = idToken;
    }

    @Override
    public void subscribe(ObservableEmitter<Token> emitter) {
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        TokenService tokenService = retrofitHelper.getRetrofitWithoutToken(context).create(TokenService.class);
        Single<ResponseBody> call = tokenService.getToken(idToken);
        // The request runs on the IO scheduler and its callbacks on the main thread, so parsing
        // and saving in parseToken happen on the main thread.
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            String res = response.string();
                            Log.d("token_tag", "token got");
                            Token token = store.parseToken(res, context);
                            // onNext comes before onComplete because the caller receives exactly
                            // one token and then the end of the stream.
                            emitter.onNext(token);
                            emitter.onComplete();
                        },
                        throwable -> {
                            Log.d("token_tag", "token error: " + throwable.toString() + "        " + throwable.getMessage());
                            emitter.onError(throwable);
                        });
    }

}
