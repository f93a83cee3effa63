/*
 * Logs how the Google sign-out started in AuthSocialAndEmailActivity's setupGoogleSignIn ended;
 * the stored activity reference is never used.
 */
package ru.bs.bsgo.signin.view;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs whether the sign-out succeeded or failed, and only logs task.isSuccessful().
 */
class SignOutCompleteListener implements OnCompleteListener<Void> {

    final AuthSocialAndEmailActivity activity;

    SignOutCompleteListener(AuthSocialAndEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Log.d("AuthSocialAndEmail", "signOut onComplete: " + task.isSuccessful());
    }
}
