/*
 * Entry screen for premium. It adds the change screen to contentLayout for a user whom App reports
 * as premium, and the purchase screen otherwise.
 */
package ru.bs.bsgo.premium;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;

public class PremiumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#fef25b"));
        setContentView(R.layout.activity_premium);
        // A restored screen keeps the fragment that the system restored.
        if (savedInstanceState != null) return;
        // The choice is made once at creation. BuyPremiumFragment is added without arguments, so
        // it starts in plain purchase mode.
        if(App.getInstance().getPremium().isPremium()){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.contentLayout, new ChangePremiumFragment());
            transaction.commit();
        }else{
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.contentLayout, new BuyPremiumFragment());
            transaction.commit();
        }
    }
}
