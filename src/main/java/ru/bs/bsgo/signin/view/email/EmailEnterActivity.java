/*
 * Shows an email and password sign-in screen. ButterKnife fills the view fields in onCreate, and a
 * tap on the register text goes through EmailEnterClickListener to attemptLogin. attemptLogin
 * checks both inputs and sends the login request only if they pass. The request runs on an IO
 * thread and reports back on the main thread. A reply body goes to TokenStore and the screen moves
 * on to FitSignInActivity; an error is shown in a snackbar and the button is enabled again.
 */
package ru.bs.bsgo.signin.view.email;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.android.material.snackbar.Snackbar;

import retrofit2.HttpException;

import ru.bs.bsgo.R;
import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.signin.model.SignEmailService;
import ru.bs.bsgo.signin.view.FitSignInActivity;
import ru.bs.bsgo.user.TokenStore;

public class EmailEnterActivity extends AppCompatActivity {
    /**
     * These view fields are set by the ButterKnife binding in onCreate, so they are null before
     * bind runs.
     */
    EditText editTextEmail;
    EditText editTextPassword;
    TextView textViewRegister;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_enter);
        // Must run after setContentView so the binding can find the views; every later use of the
        // fields depends on it.
        ButterKnife.bind(this);

        progressBar.setVisibility(View.GONE);
        textViewRegister.setOnClickListener(new EmailEnterClickListener(this));
    }

    /**
     * Package-private so EmailEnterClickListener can call it. It stops at the first failed check,
     * so only one snackbar shows; for example, an empty email is reported and the password is
     * never checked.
     */
    final void attemptLogin(){

        final String email = getTrimmedText(editTextEmail);
        final String password = getTrimmedText(editTextPassword);


        if (!validateEmail(email))
            return;
        if (!validatePassword(password))
            return;

        login(email,password);
    }

    private void login(final String email, final String password) {
        // Disabled so a second request can't start while one is pending; only the error path
        // enables it again, because success leaves the screen.
        textViewRegister.setEnabled(false);
        new RetrofitHelper().getRetrofitWithoutToken(this)
                .create(SignEmailService.class)
                .login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // Reads the whole response body as a string; this runs on the main thread
                    // because of observeOn.
                    final String bodyJson = body.string();
                    handleLoginResponse(bodyJson);
                }, throwable -> {
                    // Only an HttpException carries a status code, and it is only logged; the
                    // snackbar shows the throwable's message in every case.
                    if (throwable instanceof HttpException) {
                        final HttpException exception = (HttpException)throwable;
                        Log.d("EmailEnter","error code: "+ exception.code());
                    }
                    showSnackbar(throwable.getMessage());
                    textViewRegister.setEnabled(true);
                });
    }

    private boolean validateEmail(String email){
        if (email.isEmpty()){
            showSnackbar("Email не введен");
            return false;
        }
        final boolean isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (!isValidEmail){
            showSnackbar("Email введен не верно");
            return false;
        }
        return true;
    }

    private boolean validatePassword(String password){
        if (password.isEmpty()){
            showSnackbar("Введите пароль");
            return false;
        }
        // Length is counted after spaces are removed, so typing "ab cdef" gives "abcdef", which
        // has 6 characters and passes.
        if (password.length()<6){
            showSnackbar("Слишком короткий пароль. Минимум 6 символов");
            return false;
        }

        return true;
    }

    private String getTrimmedText(EditText editText) {
        // trim() drops whitespace at both ends and replaceAll then removes every remaining space,
        // so " a b " becomes "ab"; other inner whitespace such as a tab is kept.
        return editText.getText().toString().trim().replaceAll(" ","");
    }

    private void handleLoginResponse(String jsonBody) {
        Log.d("EmailEnter","json response received");
        new TokenStore().parseToken(jsonBody,this);
        goToSignIn();
    }

    private void goToSignIn() {
        startActivity(new Intent(this,FitSignInActivity.class));
        // finish() removes this screen, so Back from FitSignInActivity does not return here.
        finish();
    }

    private void showSnackbar(String s) {
        // The snackbar is anchored to the register text, so it needs the bound view.
        Snackbar.make(textViewRegister,s,Snackbar.LENGTH_SHORT).show();
    }
}
