/*
 * Shows the activity_need_to_re_auth layout and nothing else; no listeners or navigation are set
 * here.
 */
package ru.bs.bsgo.signin.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.bs.bsgo.R;

public class NeedToReAuthActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_to_re_auth);
    }
}
