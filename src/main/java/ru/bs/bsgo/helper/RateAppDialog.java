/*
 * Shows a rating prompt inflated from the rate_dialog layout, and stores in the "rate_app"
 * preferences that the user answered, which callers can check with isRated. The created dialog is
 * kept in a static field so that RateAppClickListener can cancel it after the click.
 */
package ru.bs.bsgo.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.bs.bsgo.R;

public class RateAppDialog {

    /**
     * Only the latest dialog is kept; each showRateDialog call replaces the reference.
     */
    static AlertDialog dialog;

    public static void openPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market scheme is handled by the store app. If no activity can handle it,
        // startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse("market://details?id=ru.bs.bsgo"));
        context.startActivity(intent);
    }

    public static boolean isRated(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
        // Only the key's presence is checked, not its boolean value.
        return preferences.contains("rated");
    }

    public static void showRateDialog(final Context context) {
        dialog = null;

        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);

        View layout = buildRateView(context);
        builder.setView(layout);
        dialog = builder.create();
        // The transparent window background removes the default dialog background behind the
        // inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private static View buildRateView(Context context) {
        // The layout is inflated with a null parent because the builder attaches it to the dialog.
        View layout = LayoutInflater.from(context).inflate(R.layout.rate_dialog, null);

        TextView rateText = layout.findViewById(R.id.textViewRate);
        final RatingBar ratingBar = layout.findViewById(R.id.ratingBar);

        rateText.setOnClickListener(new RateAppClickListener(context, ratingBar));
        return layout;
    }

    static void markRated(Context context) {
        context.getSharedPreferences("rate_app", Context.MODE_PRIVATE)
                .edit().putBoolean("rated", true).apply();
    }
}
