/*
 * Decides where the app starts. With a stored token it sets the token in UserInfo and fetches base
 * settings on an IO thread, handling the reply on the main thread; a successful reply is cached in
 * SharedPreferences and applied, which either forces the update screen or refreshes profits and
 * opens MainActivity. A failed request, an unsuccessful reply or an exception in the reply handler
 * opens MainActivity anyway. Without a token it opens the sign-in screen.
 */
package ru.bs.bsgo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.utils.SettingsStore;
import ru.bs.bsgo.helper.CrashReporter;
import ru.bs.bsgo.helper.ProfitHelper;
import ru.bs.bsgo.mainui.NeedToUpdateActivity;
import ru.bs.bsgo.mainui.retrofit.BaseService;
import ru.bs.bsgo.premium.billing.EndlessTimer;
import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.signin.view.AuthSocialAndEmailActivity;
import ru.bs.bsgo.user.TokenStore;
import ru.bs.bsgo.user.UserInfo;
import ru.bs.bsgo.user.retrofit.Token;

public class SplashScreen extends AppCompatActivity {

    private TokenStore authStorage;

    private void handleToken(Token token) {
        UserInfo.setToken(token);
        continueStartup();
    }

    private void continueStartup() {
        fetchBaseSettings();
    }

    private void fetchBaseSettings() {
        new RetrofitHelper()
                .getRetrofit(this)
                .create(BaseService.class)
                .getBaseSettings()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // string() consumes the body, so the text is kept and parsed from the string
                    // twice.
                    String json = body.string();
                    Log.d("spl_scr", "base settings: " + json);
                    // A missing success key or malformed JSON throws here; RxJava routes an
                    // exception from this consumer to the error handler below, which reports it
                    // and still opens the main screen.
                    boolean success = new JSONObject(json).getBoolean("success");
                    if (success) {
                        JSONObject data = new JSONObject(json).getJSONObject("data");
                        cacheBaseSettings(data.toString(), this);
                        applyBaseSettings(data, true, true);
                    } else openMainScreen();
                }, error -> {
                    Log.d("spl_scr", "base settings error: " + error.getMessage());
                    CrashReporter.reportProblem(this, "Base", error.getMessage());
                    openMainScreen();
                });
    }

    private void openUpdateScreen() {
        startActivity(new Intent(this, NeedToUpdateActivity.class));
        // finishAffinity clears the whole task so no earlier screen stays behind the update
        // screen, unlike finish in the other two launchers.
        finishAffinity();
    }

    private void openAuthScreen() {
        startActivity(new Intent(this, AuthSocialAndEmailActivity.class));
        finish();
    }

    private void openMainScreen() {
        Log.d("spl_scr", "start main");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void onNotLoggedIn() {
        openAuthScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authStorage = new TokenStore();
        com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(this);
        if (authStorage.hasToken(this)) {
            handleToken(authStorage.loadToken(this));
        } else {
            onNotLoggedIn();
        }
    }

    private void cacheBaseSettings(String json, Context context) {
        // Null or empty text is not stored; otherwise the data object replaces the previous copy
        // under one key, written asynchronously by apply.
        if (json == null || json.isEmpty()) return;
        SharedPreferences prefs = context.getSharedPreferences("base_settings", Context.MODE_PRIVATE);
        prefs.edit().putString("base_settings", json).apply();
    }

    private void applyBaseSettings(JSONObject data, Boolean gotTickets, Boolean shouldOpenMainScreen) throws JSONException {
        // Every key except panic_android_ver is optional; that one must exist and parse as an
        // integer, or a JSONException or NumberFormatException reaches the error handler. With
        // gotTickets true, ticket_profits is required too.
        if (data.has("show_endless_subscription")) {
            App.getInstance().getPremium().setShowEndlessSubscription(data.getBoolean("show_endless_subscription"));
            SettingsStore settingsService = new SettingsStore(getApplicationContext());
            settingsService.saveSettings();
            // A JSON null inactive time is saved as the literal text "null", so the timer store
            // receives a string in both cases.
            if (data.isNull("endless_subscription_inactive_at")) {
                EndlessTimer.saveTimer(this, "null");
            } else {
                EndlessTimer.saveTimer(this, data.getString("endless_subscription_inactive_at"));
            }
        }
        if (data.has("show_host_toggle")) {
            boolean showHostToggle = data.getBoolean("show_host_toggle");
            // Settings are saved only when the server value differs from the cached one.
            if (showHostToggle != App.getInstance().getSettings().isShowHostToggle()) {
                App.getInstance().getSettings().setShowHostToggle(showHostToggle);
                SettingsStore settingsService = new SettingsStore(getApplicationContext());
                settingsService.saveSettings();
            }
        }
        // A server-side minimum version above this build forces an update
        if (Integer.parseInt(data.getString("panic_android_ver")) > 67) {
            // For example, panic_android_ver "68" opens the update screen and skips profits and
            // the main screen; "67" or lower continues.
            openUpdateScreen();
        } else {
            if (gotTickets) {
                ProfitHelper.updateProfit(getApplicationContext(), data.getJSONArray("ticket_profits"));
            }
            if (shouldOpenMainScreen) {
                openMainScreen();
            }
        }
    }
}
