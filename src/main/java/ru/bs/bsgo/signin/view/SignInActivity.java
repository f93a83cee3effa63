/*
 * Signs the user in with Google, exchanges the Google ID token for the app's own token, stores it
 * and moves on to FitSignInActivity. onCreate builds a client that requests an ID token for the
 * server client id, and first signs out any cached account so that each sign-in starts fresh. The
 * signingIn flag acts as a guard: signIn clears it and launches the picker, and every failure path
 * calls resetSignInState to restore it and the button.
 */
package ru.bs.bsgo.signin.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import ru.bs.bsgo.R;
import ru.bs.bsgo.helper.CrashReporter;
import ru.bs.bsgo.signin.view.dialog.ProblemDialogFragment;
import ru.bs.bsgo.user.UserInfo;
import ru.bs.bsgo.user.TokenStore;
import ru.bs.bsgo.user.retrofit.Token;

/**
 * Interaction:
 * Login in google
 * Get token
 *
 * Open {@link FitSignInActivity}
 * and finish itself
 */
public class SignInActivity extends AppCompatActivity {
    @BindView(R.id.signInButton)
    Button signInButton;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private GoogleSignInClient googleSignInClient;
    /**
     * True means a sign-in may start; it is false while the picker or the token request is
     * pending, so repeated taps start nothing.
     */
    boolean signingIn = true;
    @BindView(R.id.textViewProblem)
    TextView textViewProblem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        // Hide progress bar
        progressBar.setVisibility(View.INVISIBLE);
        googleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.server_client_id))
                        .build());
        // Sign-out runs asynchronously and its outcome is only logged; signIn does not wait for
        // it.
        googleSignInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Log.d("SignInActivity", "signOut onComplete: " + task.isSuccessful());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("SignInActivity", "signOut onFailure: " + e.toString());
            }
        });
        // Sign In Button
        signInButton = findViewById(R.id.signInButton);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        textViewProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open dialog
                ProblemDialogFragment dialog = new ProblemDialogFragment();
                dialog.show(getSupportFragmentManager(), "SignInProblemDialogFragment");
            }
        });
    }

    /**
     * Acts only while signingIn is true: it dims the button, shows progress and launches the
     * Google picker with request code 8877, the same code onActivityResult checks.
     */
    private void signIn() {
        Log.d("SignInActivity", "signInClicked");
        if(signingIn) {
            signingIn = false;
            // Change button text color
            signInButton.setTextColor(getResources().getColor(R.color.secondary_text));
            // Show progress bar
            progressBar.setVisibility(View.VISIBLE);
            Intent signInIntent = googleSignInClient.getSignInIntent();
            Log.d("SignInActivity", "startActivityForResult");
            startActivityForResult(signInIntent, 8877);
        }
    }

    /**
     * Undoes the UI changes made by signIn and re-arms the guard, so the user can try again.
     */
    private void resetSignInState() {
        signingIn = true;
        // Change button text color
        signInButton.setTextColor(getResources().getColor(R.color.main_text));
        // Hide progress bar
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("SignInActivity", "onActivityResult: " + requestCode);
        // Results with any other request code only reach the super call.
        if (requestCode == 8877) {
            // The task built from the returned intent is already complete, so isSuccessful can be
            // read right away; a cancelled picker or a failure goes to the else branch.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.d("SignInActivity", "task: " + task.isSuccessful() + " " + task.toString());
            // Signed in successfully
            if(task.isSuccessful()) {
                // account.getIdToken() is what goes to the token request. Only whether it is non-null is
                // logged.
                GoogleSignInAccount account = task.getResult();
                Log.d("SignInActivity", "id: " + account.getId());
                Log.d("SignInActivity", "id: " + account.getEmail());
                Log.d("SignInActivity", "id: " + account.getDisplayName());
                Log.d("SignInActivity", "id: " + account.getGivenName());
                Log.d("SignInActivity", "id: " + account.getFamilyName());
                Log.d("SignInActivity", "id token present: " + (account.getIdToken() != null));
                // Get token
                // The two lambdas receive the token or the error. Until one runs, signingIn stays
                // false and the button stays dimmed.
                new TokenStore().requestToken(this, account.getIdToken())
                        .subscribe(token -> handleToken(token),
                                e -> handleError(e));
            } else {
                // The button is restored before the error snackbar is shown and the problem is
                // reported.
                resetSignInState();
                Snackbar.make(signInButton, R.string.google_error, Snackbar.LENGTH_SHORT).show();
                Exception e = task.getException();
                Log.d("SignInActivity", "task: " + e.getMessage());
                CrashReporter.reportProblem(this, "signIn", e.getMessage());
            }
        }
    }

    /**
     * A null token counts as failure: the guard and the UI are reset, with no message shown and
     * nothing reported.
     */
    private void handleToken(Token token) {
        if(token != null) {
            UserInfo.setToken(token);
            openFitSignIn();
        } else {
            resetSignInState();
        }
    }
    /**
     * Runs when the token request fails; it restores the button and reports the message under the
     * signInServer tag.
     */
    private void handleError(Throwable e) {
        resetSignInState();
        Log.d("SignInActivity", "error: " + e.toString());
        CrashReporter.reportProblem(this, "signInServer", e.getMessage());
    }
    /**
     * Calling finish after startActivity removes this screen from the back stack, so pressing back
     * in FitSignInActivity does not return here.
     */
    private void openFitSignIn() {
        startActivity(new Intent(this, FitSignInActivity.class));
        finish();
    }
}
