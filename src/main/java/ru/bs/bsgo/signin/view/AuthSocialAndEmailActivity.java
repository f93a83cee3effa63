/*
 * Offers Google, email-registration and email-login entry points on one screen. onCreate binds the
 * views through ButterKnife, resets the app cache and builds the Google client, signing out any
 * earlier Google account. Tapping Google starts the sign-in activity with request code 8877.
 * onActivityResult exchanges the returned ID token for a server token through TokenStore, stores
 * it in UserInfo and moves on to FitSignInActivity; on any failure it re-enables the button and
 * shows a Snackbar.
 */
package ru.bs.bsgo.signin.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import io.reactivex.Observable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.vk.api.sdk.VK;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.helper.CrashReporter;
import ru.bs.bsgo.signin.view.email.EmailEnterActivity;
import ru.bs.bsgo.signin.view.email.EmailRegistrationActivity;
import ru.bs.bsgo.user.TokenStore;
import ru.bs.bsgo.user.UserInfo;
import ru.bs.bsgo.user.retrofit.Token;

public class AuthSocialAndEmailActivity extends AppCompatActivity {

    /**
     * Created in setupGoogleSignIn during onCreate; startGoogleSignIn needs it to be set before
     * the first click.
     */
    private GoogleSignInClient signInClient;

    /**
     * These view fields are package-private so the generated binding can assign them in
     * ButterKnife.bind; signInVkButton is bound but gets no click listener here.
     */
    ConstraintLayout signInVkButton;
    ConstraintLayout signInGoogle;
    ConstraintLayout signEmail;
    ProgressBar progressBar;
    TextView textViewEnter;

    public AuthSocialAndEmailActivity() {
    }

    /**
     * Starts registration without finish(), so Back returns to this screen, unlike openEmailEnter
     * and openFitSignIn, which both close it.
     */
    private void openEmailRegistration(){
        Intent intent = new Intent(this, EmailRegistrationActivity.class);
        startActivity(intent);
    }

    private void openEmailEnter(){
        Intent intent = new Intent(this, EmailEnterActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reached only after a server token has been stored; finish() takes this screen off the back
     * stack.
     */
    private void openFitSignIn(){
        Intent intent = new Intent(this, FitSignInActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows progress and disables the Google button so a second tap cannot start another sign-in
     * while one is pending; hideProgress undoes both.
     */
    private void startGoogleSignIn() {
        progressBar.setVisibility(View.VISIBLE);
        signInGoogle.setEnabled(false);
        Intent signInIntent = signInClient.getSignInIntent();
        Log.d("AuthSocialAndEmail", "startActivityForResult");
        // 8877 is the request code onActivityResult matches to recognise this result.
        startActivityForResult(signInIntent, 8877);

    }

    private void hideProgress(){
        progressBar.setVisibility(View.INVISIBLE);
        signInGoogle.setEnabled(true);
    }

    /**
     * Requests an ID token for the server client id, which is the value later sent to the server.
     * The immediate signOut clears any account left from an earlier session, so the next sign-in
     * does not silently reuse it; its two listeners only log.
     */
    private void setupGoogleSignIn(){
        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id));
        signInClient = GoogleSignIn.getClient(this, optionsBuilder.build());
        Task<Void> signOutTask = signInClient.signOut();
        signOutTask.addOnCompleteListener(new SignOutCompleteListener(this));
        signOutTask.addOnFailureListener(new SignOutFailureListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("AuthSocialAndEmail", "onActivityResult: " + requestCode);
        // Only this code is treated as Google sign-in; other codes skip straight to the VK
        // hand-off below.
        if (requestCode == 8877) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.d("AuthSocialAndEmail", "task: " + task.isSuccessful() + " " + task.toString());
            // getSignedInAccountFromIntent gives a failed task when the user cancels or Google
            // reports an error, which the else branch handles.
            if(task.isSuccessful()){
                GoogleSignInAccount account = task.getResult();
                Log.d("AuthSocialAndEmail", "id: " + account.getId());
                Log.d("AuthSocialAndEmail", "id: " + account.getEmail());
                Log.d("AuthSocialAndEmail", "id: " + account.getDisplayName());
                Log.d("AuthSocialAndEmail", "id: " + account.getGivenName());
                Log.d("AuthSocialAndEmail", "id: " + account.getFamilyName());
                // the credential sent to the server is not written to the log
                Log.d("AuthSocialAndEmail", "id: " + (account.getIdToken() != null));

                TokenStore tokenStore = new TokenStore();
                // The value of account.getIdToken() is what goes to TokenStore.requestToken.
                Observable<Token> tokenObservable = tokenStore.requestToken(this, account.getIdToken());
                // No scheduler is applied here, so the thread the callbacks run on depends on the
                // Observable TokenStore returns.
                tokenObservable.subscribe(token -> {
                    Log.d("AuthSocialAndEmail", "subscribe: " + (token != null));
                    if(token!=null){
                        // The token is kept through the static UserInfo.setToken before leaving
                        // for the Fit screen.
                        UserInfo.setToken(token);
                        openFitSignIn();
                    }else{
                        hideProgress();
                    }
                }, e -> {
                    // Server or network failure: restore the button, tell the user and report the
                    // message through CrashReporter under the key signInServer.
                    hideProgress();
                    Snackbar.make(signInGoogle, R.string.server_error, Snackbar.LENGTH_SHORT)
                            .show();
                    Log.d("AuthSocialAndEmail", "error: " + e.toString());
                    CrashReporter.reportProblem(this, "signInServer", e.getMessage());
                });


            }else{
                // Google-side failure: the same recovery as a server error, but with the
                // google_error text and the key signIn.
                hideProgress();
                Snackbar.make(signInGoogle, R.string.google_error, Snackbar.LENGTH_SHORT)
                        .show();

                Log.d("AuthSocialAndEmail", "task: " + task.getException().getMessage());
                CrashReporter.reportProblem(this, "signIn", task.getException().getMessage());
            }

        }
        // Every result, 8877 included, is also handed to VK.onActivityResult together with ActivityResultListener.
        ActivityResultListener activityResultListener = new ActivityResultListener(this);
        VK.onActivityResult(requestCode, resultCode, data, activityResultListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_social_and_email);
        // bind must run before the following lines, which use the bound progressBar and buttons.
        ButterKnife.bind(this);
        App.getInstance().resetCache();
        // INVISIBLE rather than GONE, so the bar keeps its place in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        // Runs before the listeners are set, so signInClient exists by the time startGoogleSignIn
        // can be called.
        setupGoogleSignIn();

        signInGoogle.setOnClickListener(view -> startGoogleSignIn());
        signEmail.setOnClickListener(view -> openEmailRegistration());
        textViewEnter.setOnClickListener(view -> openEmailEnter());
    }

}
