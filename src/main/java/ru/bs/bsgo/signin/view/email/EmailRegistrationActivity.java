/*
 * Shows an email registration screen with a password and a repeat field. ButterKnife fills the
 * fields, and a tap on the register text starts the checks, then the register request. The request
 * runs on an IO thread and reports back on the main thread. While it is pending, the button is
 * disabled and the progress bar is shown. A reply body is parsed by TokenStore, the token is
 * stored in UserInfo and the app moves to SignProfileInformationActivity. Errors are shown in a
 * snackbar, with a specific message for HTTP 422.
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
import ru.bs.bsgo.signin.view.SignProfileInformationActivity;
import ru.bs.bsgo.user.TokenStore;
import ru.bs.bsgo.user.UserInfo;

public class EmailRegistrationActivity extends AppCompatActivity {

    /**
     * These view fields are set by the ButterKnife binding in onCreate.
     */
    EditText editTextEmail;
    EditText editTextPassword1;
    EditText editTextPassword2;
    TextView textViewRegister;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_registration);
        // Must follow setContentView so the binding finds the views used below.
        ButterKnife.bind(this);

        progressBar.setVisibility(View.GONE);
        textViewRegister.setOnClickListener(view -> attemptRegistration());
    }

    /**
     * The email is checked before the passwords, and the request is sent only when both checks
     * pass.
     */
    private void attemptRegistration(){

        final String email = getTrimmedText(editTextEmail);
        final String password1 = getTrimmedText(editTextPassword1);
        final String password2 = getTrimmedText(editTextPassword2);


        if (!validateEmail(email))
            return;
        if (!validatePasswords(password1,password2))
            return;

        // Both password fields are sent, and they are already known to be equal.
        register(email, password1, password2);
    }

    private void register(final String email, final String password1, final String password2) {
        // Disabling the button and showing progress blocks a second request until one callback
        // runs.
        textViewRegister.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        new RetrofitHelper().getRetrofitWithoutToken(this)
                .create(SignEmailService.class)
                .register(email, password1, password2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    progressBar.setVisibility(View.GONE);
                    final String bodyJson = body.string();
                    handleRegisterResponse(bodyJson);
                    // Enabled again after the navigation call, which has already asked to close
                    // the whole task.
                    textViewRegister.setEnabled(true);
                }, throwable -> {
                    // The status code is only available on an HttpException.
                    final boolean isHttpError = throwable instanceof HttpException;
                    if (isHttpError)
                        Log.d("EmailRegistration","error code: "+ ((HttpException)throwable).code());
                    // Status 422 shows a snackbar saying the email already exists; any other error
                    // shows the throwable's message.
                    if (isHttpError && ((HttpException)throwable).code()==422)
                        showSnackbar("Произошла ошибка: Имейл уже существует");
                    else
                        showSnackbar("Произошла ошибка: "+throwable.getMessage());
                    progressBar.setVisibility(View.GONE);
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

    /**
     * Checks run in this order: first password empty, repeat empty, either one shorter than 6,
     * then mismatch. For example, "abc" and "abcdef" fail as too short before equality is tested,
     * while "abcdef" and "abcdeg" fail as different.
     */
    private boolean validatePasswords(String password1,String password2){
        if (password1.isEmpty()){
            showSnackbar("Введите пароль");
            return false;
        }
        if (password2.isEmpty()) {
            showSnackbar("Повторите пароль");
            return false;
        }
        if (password1.length()<6 || password2.length()<6){
            showSnackbar("Слишком короткий пароль. Минимум 6 символов");
            return false;
        }
        if (!password1.equals(password2)){
            showSnackbar("Введены не одинаковые пароли");
            return false;
        }
        return true;
    }

    private String getTrimmedText(EditText editText) {
        // Removes edge whitespace and every space character, so passwords and email are compared
        // and sent without spaces.
        return editText.getText().toString().trim().replaceAll(" ","");
    }

    private void handleRegisterResponse(String jsonBody) {
        Log.d("EmailRegistration","json response received");
        // The value returned by TokenStore.parseToken is stored through UserInfo.setToken before
        // navigating.
        UserInfo.setToken(new TokenStore().parseToken(jsonBody,this));
        goToProfileInformation();
    }

    private void goToProfileInformation() {
        startActivity(new Intent(this,SignProfileInformationActivity.class));
        // finishAffinity() closes this activity and those below it in the same task, so Back can't
        // return to the sign-in screens.
        finishAffinity();
    }

    private void showSnackbar(String s) {
        Snackbar.make(textViewRegister,s,Snackbar.LENGTH_SHORT).show();
    }
}
