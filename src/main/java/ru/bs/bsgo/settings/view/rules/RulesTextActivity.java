/*
 * Displays the Intent's "text" extra in the textViewText view of activity_rules_text.
 */
package ru.bs.bsgo.settings.view.rules;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import ru.bs.bsgo.R;

/**
 * Shows one rules text passed as the "text" extra.
 */
public class RulesTextActivity extends AppCompatActivity {

    TextView textViewText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_text);
        ButterKnife.bind(this);

        // A missing extra gives null, and TextView shows null as empty text.
        textViewText.setText(getIntent().getStringExtra("text"));
    }

    void backClicked() {
        finish();
    }
}
