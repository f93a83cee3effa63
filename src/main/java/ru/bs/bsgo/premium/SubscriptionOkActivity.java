/*
 * Confirmation shown after a purchase or a subscription change. The changed extra swaps in the
 * change text, and the sku extra logs a purchase event. restartApp clears the workout cache,
 * starts SplashScreen and finishes this task's activities.
 */
package ru.bs.bsgo.premium;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ru.bs.bsgo.R;
import ru.bs.bsgo.SplashScreen;
import ru.bs.bsgo.helper.AnalyticsEvents;
import ru.bs.bsgo.training.model.WorkoutRepository;

public class SubscriptionOkActivity extends AppCompatActivity {

    final void restartApp(){
        // The cache is cleared before SplashScreen starts, and finishAffinity then closes this
        // activity and those below it in the task.
        WorkoutRepository.clearCache(getApplicationContext());
        startActivity(new Intent(this,SplashScreen.class));
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#fef25b"));
        setContentView(R.layout.activity_subscription_ok);
        // The two extras are checked independently. openSubscriptionOk sets only sku and
        // openSubscriptionChanged sets only changed, so screens opened by those methods run one
        // branch each.
        if(getIntent().hasExtra("changed")){
            TextView textView = findViewById(R.id.textViewText);
            textView.setText("Смена подписки прошла успешно! Новая подписка начнется когда закончится старая");
        }
        if(getIntent().hasExtra("sku")){
            AnalyticsEvents.logPremiumPurchase(getIntent().getStringExtra("sku"));
        }


        Button buttonNext = findViewById(R.id.buttonNext);
        // OkButtonListener receives this activity.
        buttonNext.setOnClickListener(new OkButtonListener(this));
    }
}
