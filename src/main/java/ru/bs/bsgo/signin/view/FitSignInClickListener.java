/*
 * Handles taps on the Fit button: while canSignIn is true it clears the flag, shows progress,
 * greys the text and starts the permission request, so taps during a pending request do nothing.
 */
package ru.bs.bsgo.signin.view;

import android.view.View;

import ru.bs.bsgo.R;

class FitSignInClickListener implements View.OnClickListener {

    final FitSignInActivity activity;

    FitSignInClickListener(FitSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.canSignIn){
            activity.canSignIn = false;
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.signInButton.setTextColor(activity.getResources().getColor(R.color.secondary_text));

            activity.requestFitPermissions();
        }
    }
}
