/*
 * Shows the update screen, and a tap on buttonUpdate sends the user to the store listing through
 * RateAppDialog.openPlayStore with this activity as context.
 */
package ru.bs.bsgo.mainui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.bs.bsgo.R;
import ru.bs.bsgo.helper.RateAppDialog;

/**
 * Shown when the server's minimum version is above this build: the user has to update the app.
 */
public class NeedToUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_to_update);
        findViewById(R.id.buttonUpdate).setOnClickListener(v -> RateAppDialog.openPlayStore(this));
    }
}
