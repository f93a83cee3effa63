/*
 * Click handler for the rating dialog's text. It records that the app was rated. Ratings of 4
 * stars or more then open the store page, lower ratings get a thank-you toast, and the shared
 * static dialog is closed last.
 */
package ru.bs.bsgo.helper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

final class RateAppClickListener implements android.view.View.OnClickListener {

    final Context context;
    final RatingBar ratingBar;

    RateAppClickListener(Context context, RatingBar ratingBar) {
        this.context = context;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before branching, so any submission, even 1 star, makes isRated return
        // true from then on.
        RateAppDialog.markRated(context);
        float stars = ratingBar.getRating();
        Log.d("RateAppDialog", "stars: " + stars);
        if (stars >= 4) {
            RateAppDialog.openPlayStore(context);
        } else {
            Toast.makeText(context, "Спасибо за ваш отзыв!", Toast.LENGTH_LONG).show();
        }
        if (RateAppDialog.dialog != null) RateAppDialog.dialog.cancel();
    }
}
