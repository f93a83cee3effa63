/*
 * Host screen that puts a CityCountryFragment into its content container on create.
 * ProfileEditActivity starts it with request code 1111 and reads "country" and "city" extras from
 * its result.
 */
package ru.bs.bsgo.profile.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import ru.bs.bsgo.R;

public class GeoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, new CityCountryFragment());
        transaction.commit();
    }
}
