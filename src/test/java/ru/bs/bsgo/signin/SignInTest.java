/*
 * Walks sign-in from the splash screen through Google, email registration, email login, the
 * profile form and the fit screen. External screens are stood in for by taking the
 * started-for-result intent from ShadowActivity and feeding a chosen answer back with
 * receiveResult. Success is judged by the next activity started, by whether TokenStore holds a
 * token and by the requests the backend recorded. Failures are judged by the Snackbar text and by
 * no activity being started.
 */
package ru.bs.bsgo.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import ru.bs.bsgo.App;
import ru.bs.bsgo.MainActivity;
import ru.bs.bsgo.R;
import ru.bs.bsgo.SplashScreen;
import ru.bs.bsgo.signin.view.AuthSocialAndEmailActivity;
import ru.bs.bsgo.signin.view.FitSignInActivity;
import ru.bs.bsgo.signin.view.SignProfileInformationActivity;
import ru.bs.bsgo.signin.view.email.EmailEnterActivity;
import ru.bs.bsgo.signin.view.email.EmailRegistrationActivity;
import ru.bs.bsgo.user.TokenStore;
import ru.bs.bsgo.utils.SettingsStore;

public class SignInTest extends ru.bs.bsgo.AppTestCase {

    private AuthSocialAndEmailActivity authScreen() {
        // Builds and fully sets up SplashScreen, then expects it to start the auth screen, as it
        // does for a user who is not signed in.
        return next(Robolectric.buildActivity(SplashScreen.class).setup().get(), AuthSocialAndEmailActivity.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the Snackbar that the screen shows and returns its text. */
    private String snackbar(Activity activity) {
        // The Snackbar is added after the request answers, so the test waits until its text view
        // exists in the activity.
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** Answers the Google sign-in screen that the auth screen started (request 8877). */
    private void googleAnswers(AuthSocialAndEmailActivity auth, Intent data) {
        auth.findViewById(R.id.signGoogle).performClick();
        // receiveResult later delivers the answer under this same request, so the code is checked
        // to be 8877 first.
        ShadowActivity.IntentForResult request = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(8877, request.requestCode);
        // Robolectric also records the for-result start in the plain started-activities queue.
        // Popping it here means a later getNextStartedActivity sees only activities started after
        // the answer, which the null check in the failure test relies on.
        shadowOf(auth).getNextStartedActivity();
        shadowOf(auth).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    private static Intent googleResult(String idToken) throws Exception {
        // A null idToken leaves the tokenId key out of the JSON entirely, instead of writing an
        // empty value.
        String token = idToken == null ? "" : ",\"tokenId\":\"" + idToken + "\"";
        // expirationTime is in seconds, one hour past now, so the account is not already expired
        // when the answer arrives.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"1\",\"email\":\"g@test.ru\",\"expirationTime\":\""
                + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[]" + token + "}");
        // The account and a success status go in as extras, making up the answer the auth screen
        // receives from Google sign-in.
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /**
     * Both password fields get the same value, so only the server's answer decides what happens
     * next; the caller asserts on that.
     */
    private EmailRegistrationActivity register(String email) {
        AuthSocialAndEmailActivity auth = authScreen();
        auth.findViewById(R.id.signEmail).performClick();
        EmailRegistrationActivity registration = next(auth, EmailRegistrationActivity.class);
        type(registration, R.id.editTextEmail, email);
        type(registration, R.id.editTextPassword, "secret123");
        type(registration, R.id.editTextPassword2, "secret123");
        registration.findViewById(R.id.textViewRegister).performClick();
        return registration;
    }

    @Test
    public void googleAccountSignsInAndOpensFit() throws Exception {
        AuthSocialAndEmailActivity auth = authScreen();
        googleAnswers(auth, googleResult("google-id-token-1"));
        next(auth, FitSignInActivity.class);
        // A successful Google answer must leave a stored token and a recorded POST to the Android
        // auth endpoint.
        assertTrue(new TokenStore().hasToken(context));
        assertTrue(backend.requests().contains("POST /user/auth_android/"));
    }

    @Test
    public void googleAndServerFailuresShowTheirMessages() throws Exception {
        AuthSocialAndEmailActivity auth = authScreen();
        // A failed status with no account must show the Google error text.
        googleAnswers(auth, new Intent().putExtra("googleSignInStatus", new Status(12501)));
        assertEquals(auth.getString(R.string.google_error), snackbar(auth));

        // An account without an id token is refused by the server (422).
        auth = authScreen();
        // The second case uses a fresh auth screen, so its Snackbar and started-activity queue are
        // not mixed with the first case's.
        googleAnswers(auth, googleResult(null));
        assertEquals(auth.getString(R.string.server_error), snackbar(auth));
        assertFalse(new TokenStore().hasToken(context));
        // Null means no activity was started after the refusal, so the user stays on the auth
        // screen.
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void newEmailRegistersAndOpensProfileInformation() {
        EmailRegistrationActivity registration = register("new@test.ru");
        // A new email opens the profile form next, with the token already stored.
        SignProfileInformationActivity profile = next(registration, SignProfileInformationActivity.class);
        assertTrue(new TokenStore().hasToken(context));
        // Skipping the form still goes on to the fit screen.
        profile.findViewById(R.id.textViewSkip).performClick();
        next(profile, FitSignInActivity.class);
    }

    @Test
    public void registrationRefusesBadFieldsAndTakenEmail() {
        AuthSocialAndEmailActivity auth = authScreen();
        auth.findViewById(R.id.signEmail).performClick();
        EmailRegistrationActivity registration = next(auth, EmailRegistrationActivity.class);
        type(registration, R.id.editTextEmail, "a@test.ru");
        type(registration, R.id.editTextPassword, "secret123");
        // The passwords differ only in the last character; the screen must refuse them with its
        // own message.
        type(registration, R.id.editTextPassword2, "secret124");
        registration.findViewById(R.id.textViewRegister).performClick();
        assertEquals("Введены не одинаковые пароли", snackbar(registration));

        // Registers the address through the API first, so the form registration meets an email
        // that already exists and shows the server's error inside the app's prefix.
        api("POST", "user/register/", "email", "taken@test.ru", "password", "secret123", "password_confirmation", "secret123");
        registration = register("taken@test.ru");
        assertEquals("Произошла ошибка: Имейл уже существует", snackbar(registration));
        assertNull(shadowOf(registration).getNextStartedActivity());
    }

    private EmailEnterActivity login(String email, String password) {
        AuthSocialAndEmailActivity auth = authScreen();
        auth.findViewById(R.id.textViewEnter).performClick();
        EmailEnterActivity enter = next(auth, EmailEnterActivity.class);
        type(enter, R.id.editTextEmail, email);
        type(enter, R.id.editTextPassword, password);
        enter.findViewById(R.id.textViewRegister).performClick();
        return enter;
    }

    @Test
    public void emailLoginOpensFitAndWrongPasswordShowsTheError() {
        api("POST", "user/register/", "email", "login@test.ru", "password", "secret123", "password_confirmation", "secret123");
        EmailEnterActivity enter = login("login@test.ru", "wrong123");
        // A wrong password is reported with the 401 status in the message, and no token may be
        // stored.
        assertTrue(snackbar(enter).contains("401"));
        assertFalse(new TokenStore().hasToken(context));
        // An address without @ fails the email format check on a fresh login screen.
        assertEquals("Email введен не верно", snackbar(login("login-test.ru", "secret123")));

        // The right password goes on to the fit screen and stores a token.
        next(login("login@test.ru", "secret123"), FitSignInActivity.class);
        assertTrue(new TokenStore().hasToken(context));
    }

    @Test
    public void profileInformationSendsTheNameAndGoesOn() {
        SignProfileInformationActivity profile = next(register("name@test.ru"), SignProfileInformationActivity.class);
        profile.findViewById(R.id.buttonNext).performClick();
        // An empty name is refused, and the button stays enabled so the user can try again.
        assertEquals("Введите имя", snackbar(profile));
        assertTrue(profile.findViewById(R.id.buttonNext).isEnabled());

        // The name is padded with spaces; the profile read back from the server is expected to
        // hold it without them.
        type(profile, R.id.editTextName, "  Анна  ");
        type(profile, R.id.editTextSurname, "Петрова");
        profile.findViewById(R.id.buttonNext).performClick();
        next(profile, FitSignInActivity.class);
        // Copies the stored access token into the inherited token field before calling api, so the
        // profile request is made as the account just registered.
        token = new TokenStore().loadToken(context).getAccess_token();
        String user = api("GET", "user/profile/?limit=1").toString();
        assertTrue(user, user.contains("\"first_name\":\"Анна\"") && user.contains("\"last_name\":\"Петрова\""));
    }

    private void fitAnswers(int resultCode) {
        // Starts the fit screen on its own, clicks sign-in and answers request 9990 with the given
        // result code.
        FitSignInActivity fit = Robolectric.buildActivity(FitSignInActivity.class).setup().get();
        fit.findViewById(R.id.signInButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(fit).getNextStartedActivityForResult();
        assertEquals(9990, request.requestCode);
        // Pops the same start from the plain queue, so the following next call finds SplashScreen
        // and not the for-result intent.
        shadowOf(fit).getNextStartedActivity();
        shadowOf(fit).receiveResult(request.intent, resultCode, new Intent());
        // Either answer must lead through SplashScreen to MainActivity.
        next(next(fit, SplashScreen.class), MainActivity.class);
    }

    @Test
    public void fitAnswerEitherWayIsStoredAndReachesMainScreen() {
        signUp();
        fitAnswers(Activity.RESULT_OK);
        // Both the saved settings and the App's in-memory settings must follow the latest answer,
        // so a cancel after an accept turns the permission off again.
        assertTrue(SettingsStore.loadSettings(context).isFitPermissionGranted());
        fitAnswers(Activity.RESULT_CANCELED);
        assertFalse(SettingsStore.loadSettings(context).isFitPermissionGranted());
        assertFalse(App.getInstance().getSettings().isFitPermissionGranted());
    }
}
