/*
 * Forwards each tap on the view it is set on to attemptLogin of the EmailEnterActivity passed to
 * its constructor.
 */
package ru.bs.bsgo.signin.view.email;

import android.view.View;

class EmailEnterClickListener implements View.OnClickListener {
    final EmailEnterActivity activity;

    EmailEnterClickListener(EmailEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.attemptLogin();
    }
}
