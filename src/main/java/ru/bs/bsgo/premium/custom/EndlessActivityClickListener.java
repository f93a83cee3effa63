/*
 * Click handler that starts EndlessPremiumActivity from the activity it was given;
 * CustomPremiumButton attaches it in its offer state.
 */
package ru.bs.bsgo.premium.custom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.premium.EndlessPremiumActivity;

class EndlessActivityClickListener implements View.OnClickListener {
    final CustomPremiumButton button;
    final Activity activity;

    EndlessActivityClickListener(CustomPremiumButton button, Activity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the stored activity, not from the clicked view.
        Intent intent = new Intent(activity, EndlessPremiumActivity.class);
        activity.startActivity(intent);
    }
}
