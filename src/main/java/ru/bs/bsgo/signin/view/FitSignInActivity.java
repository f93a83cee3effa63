/*
 * Asks for Google Fit step-count access after sign-in, then goes to the splash screen whatever the
 * answer. A tap handled by FitSignInClickListener sets canSignIn to false and calls
 * requestFitPermissions, which builds an auto-managed client for the history and recording APIs
 * and requests permissions for the last signed-in Google account with code 9990. onActivityResult
 * records whether access was granted in the app settings, saves them and opens SplashScreen.
 */
package ru.bs.bsgo.signin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.SplashScreen;
import ru.bs.bsgo.utils.SettingsStore;

public class FitSignInActivity extends AppCompatActivity {

    Button signInButton;
    ProgressBar progressBar;

    /**
     * Blocks repeated taps: FitSignInClickListener sets it false while a request is pending, and
     * resetSignInButton sets it back when the result arrives.
     */
    boolean canSignIn = true;

    /**
     * Package-private so FitSignInClickListener can call it; enableAutoManage with client id 0
     * ties the client's connection to this activity's lifecycle, and the built client is not
     * stored.
     */
    final void requestFitPermissions() {

        GoogleApiClient.Builder apiBuilder = new GoogleApiClient.Builder(this);
        apiBuilder.addApi(Fitness.HISTORY_API);
        apiBuilder.addApi(Fitness.RECORDING_API);
        apiBuilder.enableAutoManage(this, 0, new FitConnectionFailedListener(this));
        apiBuilder.build();

        FitnessOptions.Builder fitnessOptionsBuilder = FitnessOptions.builder();

        fitnessOptionsBuilder.addDataType(DataType.TYPE_STEP_COUNT_DELTA);
        fitnessOptionsBuilder.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA);

        startFitSignIn(fitnessOptionsBuilder.build());

    }

    private void openSplash(){
        Intent intent = new Intent(this, SplashScreen.class);
        startActivity(intent);
        // finishAffinity also closes the activities below this one in the task, so Back from the
        // splash cannot return to sign-in.
        finishAffinity();
    }

    private void resetSignInButton(){
        canSignIn = true;
        signInButton.setTextColor(getResources().getColor(R.color.main_text));
        progressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9990) {
            resetSignInButton();
            // A denial is recorded as false rather than skipped; the flag is set on the in-memory
            // settings and then written by SettingsStore.saveSettings.
            App.getInstance().getSettings().setFitPermissionGranted(resultCode == Activity.RESULT_OK);
            new SettingsStore(this).saveSettings();
            // Both outcomes open the splash; only the log line differs.
            if (resultCode == Activity.RESULT_OK) {
                Log.d("FitSignInActivity", "fit permission OK");
                openSplash();
            } else {
                Log.d("FitSignInActivity", "fit permission NONE");
                openSplash();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_sign_in);
        ButterKnife.bind(this);
        progressBar.setVisibility(View.INVISIBLE);
        signInButton.setOnClickListener(new FitSignInClickListener(this));
    }

    /**
     * The result returns to onActivityResult under 9990.
     */
    private void startFitSignIn(FitnessOptions fitOptions) {
        GoogleSignIn.requestPermissions(
                this,
                9990,
                GoogleSignIn.getLastSignedInAccount(this),
                fitOptions);
    }



}
