/*
 * Shows the calculator screen, lets both back controls close it, and hands the screen to a
 * MeasuresCard helper. When a result comes back with request code 1234 and result code 1, the
 * helper reloads its data.
 */
package ru.bs.bsgo.diary.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.view.calendar.measures.MeasuresCard;

public class CalculatorActivity extends AppCompatActivity {

    private MeasuresCard calculatorHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        findViewById(R.id.imageViewBack).setOnClickListener(view -> {
            finish();
        });

        findViewById(R.id.textViewBack).setOnClickListener(view -> {
            finish();
        });

        calculatorHelper = new MeasuresCard(this);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // MeasureActivity calls setResult(1) after a valid save. Any other request or result code
        // leaves the card as it is.
        if (requestCode == 1234 && resultCode == 1) {
            calculatorHelper.load();
        }
    }

}
