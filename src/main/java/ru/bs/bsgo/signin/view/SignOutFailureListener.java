/*
 * Logs the exception when the Google sign-out from AuthSocialAndEmailActivity setup fails; nothing
 * else reacts, and the activity reference is unused.
 */
package ru.bs.bsgo.signin.view;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class SignOutFailureListener implements OnFailureListener {

    final AuthSocialAndEmailActivity activity;

    SignOutFailureListener(AuthSocialAndEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("AuthSocialAndEmail", "signOut onFailure: " + e.toString());
    }
}
