/*
 * Routes BillingChecker results back to MainActivity: a subscribed result restarts the app through
 * the splash screen, while a non-subscribed result or an error sends unsent workouts.
 */
package ru.bs.bsgo;

import ru.bs.bsgo.premium.billing.BillingChecker;

class SubscriptionCheckCallback implements BillingChecker.BillingCheckerResultListener {

    final MainActivity activity;

    SubscriptionCheckCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResult(boolean isSubscribed) {
        if (isSubscribed) {
            this.activity.restartApp();
        } else {
            this.activity.loadTrainingData();
        }
    }

    @Override
    public void error() {
        this.activity.loadTrainingData();
    }

}
