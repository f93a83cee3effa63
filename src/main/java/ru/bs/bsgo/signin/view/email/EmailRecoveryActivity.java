/*
 * Shows the email recovery layout and nothing more; it binds no views and sets no listeners.
 */
package ru.bs.bsgo.signin.view.email;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.bs.bsgo.R;

public class EmailRecoveryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_recovery);
    }
}
