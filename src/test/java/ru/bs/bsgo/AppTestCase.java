/*
 * Base for the app's Robolectric tests. Before each test it clears process-wide static state in
 * the app and its libraries, then starts the backend on the port named by the base_url string,
 * retrying while another run holds that port. Helpers let a test register a user directly over
 * HTTP, put that user's token where the app reads it, and drive activities by following the
 * intents they start. waitFor is the shared wait loop: it drains the main looper, checks a
 * condition and sleeps, and next and the subclasses build on it. Once signUp has set token, every
 * later request carries it as a Bearer header, so api calls act as that user.
 */
package ru.bs.bsgo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import ru.bs.bsgo.user.TokenStore;
import ru.bs.bsgo.user.UserInfo;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on the port of the
 * base_url setting.
 */
@RunWith(AppTestCase.Runner.class)
public abstract class AppTestCase {

    /** Loads the stand-in outside Robolectric's sandboxes, so that every sandbox shares one server. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // doNotAcquirePackage leaves classes under the backend package to the runner's own
            // loader, so Backend's static server state exists once rather than once per sandbox.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend").build();
        }
    }

    protected Context context;
    protected Backend backend;
    /**
     * Set by signUp. While it is null, request sends no Authorization header.
     */
    protected String token;

    @Before
    public void startBackend() {
        context = RuntimeEnvironment.getApplication();
        // Robolectric creates no content provider of the manifest by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The served sign-in keeps the last Google account in process-wide singletons.
        ReflectionHelpers.setStaticField(com.google.android.gms.auth.api.signin.internal.zzp.class, "zzbn", null);
        ReflectionHelpers.setStaticField(com.google.android.gms.auth.api.signin.internal.Storage.class, "zaak", null);
        // Each test is a fresh install: the app's own statics start over too.
        ReflectionHelpers.setStaticField(UserInfo.class, "token", null);
        ReflectionHelpers.setStaticField(ru.bs.bsgo.premium.ads.AdsController.class, "lastShowTime", 0L);
        ReflectionHelpers.setStaticField(ru.bs.bsgo.settings.view.TrainerItemFragment.class, "changing", false);
        // Butter Knife's debouncer drops clicks while this flag is false. A re-enable post that
        // never ran in the previous test would otherwise swallow the first click here.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        int port = Uri.parse(context.getString(R.string.base_url)).getPort();
        // Another run on this machine may hold the port: wait for it.
        for (int tries = 0; backend == null; tries++) {
            try {
                backend = Backend.start(port);
            } catch (IllegalStateException busy) {
                // Failure comes only after attempt 451, so there are 452 attempts with 451 pauses
                // of 2 s between them, about 15 minutes, before the busy error is rethrown.
                if (tries > 450) throw busy;
                pause(2000);
            }
        }
    }

    /** Registers a new user on the stand-in and stores its token as the app does. */
    protected String signUp() {
        // The first eight characters of a random UUID are hex digits, so each run registers a new
        // address and never collides with users already on the shared server.
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@test.ru";
        String reply = request("POST", "user/register/", "email", email, "password", "secret123",
                "password_confirmation", "secret123");
        UserInfo.setToken(new TokenStore().parseToken(reply, context));
        // The raw access token is kept for request's own calls. A register reply without a
        // top-level access_token string ends the test with an exception here.
        token = JsonParser.parseString(reply).getAsJsonObject().get("access_token").getAsString();
        return email;
    }

    /** Starts the launcher activity and follows it to the main screen. */
    protected MainActivity startApp() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        return next(splash, MainActivity.class);
    }

    /** Launches and resumes the next activity of {@code type} that was started (from {@code from} or before). */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // This is a one-element array because the lambda can capture only effectively final locals
        // but must hand back the intent it finds.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Started intents are consumed in order and non-matching ones are dropped. The loop
            // stops at the first match, so intents started after it stay queued for the next call.
            // Each intent is expected to name an explicit component.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        // setup takes the new activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Runs the main looper while background threads work, until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        // The limit is 15 s of wall-clock time, not looper time, and each unmet check costs about
        // 20 ms of real sleep.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idle runs only main-thread tasks already due. It does not move the looper's clock,
            // so delayed posts stay pending; DiaryTestCase.until is what advances the clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked only after a false condition, so the condition always gets
            // one more look after the final idle.
            assertTrue("timed out", System.currentTimeMillis() < end);
            pause(20);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Calls the stand-in as the signed-in user; returns its JSON reply. */
    protected JsonObject api(String method, String path, String... formPairs) {
        return JsonParser.parseString(request(method, path, formPairs)).getAsJsonObject();
    }

    /**
     * formPairs alternate names and values and are sent URL-encoded. For example,
     * ("email","a@b","password","x y") becomes email=a%40b&password=x+y. An odd count throws on
     * the last name. With no pairs, nothing is written and the method stays as given.
     */
    private String request(String method, String path, String... formPairs) {
        try {
            // path is appended to base_url with no separator added, so callers pass it relative,
            // as in "user/register/".
            HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.base_url) + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
            if (formPairs.length > 0) {
                StringBuilder form = new StringBuilder();
                for (int i = 0; i < formPairs.length; i += 2) {
                    if (i > 0) form.append('&');
                    form.append(URLEncoder.encode(formPairs[i], "UTF-8")).append('=').append(URLEncoder.encode(formPairs[i + 1], "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // Replies with status 400 or higher are read from the error stream, so error bodies
            // come back as text instead of throwing.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
