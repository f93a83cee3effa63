/*
 * Both public methods go through build, which picks the base URL resource from the dev-host switch
 * and adds the RxJava 2 call adapter. getRetrofit reads the stored token once; an OkHttp
 * interceptor then puts it into every request as an Authorization header. getRetrofitWithoutToken
 * uses a plain client.
 */
package ru.bs.bsgo.retrofit;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import ru.bs.bsgo.R;
import ru.bs.bsgo.user.UserInfo;
import ru.bs.bsgo.user.retrofit.Token;

/**
 * Builds Retrofit for the main or the dev host (HostSwitcherKt.isDevHost), with or without the
 * stored user token.
 */
public class RetrofitHelper {

    public Retrofit getRetrofit(Context context) {
        // Read once per call, so a token saved later reaches requests only through a newly built
        // Retrofit.
        Token token = UserInfo.getToken(context);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // With no stored token, requests go out unchanged.
                    if (token != null) {
                        // Type and token are joined by one space: a token type of Bearer and a
                        // token of abc give "Bearer abc".
                        request.header("Authorization", token.getToken_type() + " " + token.getAccess_token());
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return build(context, client);
    }

    public Retrofit getRetrofitWithoutToken(Context context) {
        return build(context, new OkHttpClient());
    }

    private Retrofit build(Context context, OkHttpClient client) {
        // The host is chosen each time a Retrofit is built, so a switch applies to the next one
        // built. Retrofit's baseUrl throws unless the URL ends in a slash.
        String baseUrl = context.getString(HostSwitcherKt.isDevHost(context) ? R.string.base_url_dev : R.string.base_url);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
