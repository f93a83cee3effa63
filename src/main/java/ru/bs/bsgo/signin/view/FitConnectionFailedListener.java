/*
 * Logs the error code when the auto-managed Google API client built in FitSignInActivity fails to
 * connect; it keeps the activity but never uses it, so a failure leaves the screen unchanged.
 */
package ru.bs.bsgo.signin.view;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

class FitConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    final FitSignInActivity activity;

    FitConnectionFailedListener(FitSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("FitSignInActivity", "conn failed: " + connectionResult.getErrorCode());
    }
}
