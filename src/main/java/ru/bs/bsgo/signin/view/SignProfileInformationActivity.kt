/*
 * Collects a first and last name, checks them and posts them to the profile service, then moves on
 * to FitSignInActivity. NextClickListener and SkipClickListener call the companion functions,
 * which reach the private submitProfile and openFitSignIn. Submitting cleans the text, validates
 * the name and then the surname, and disables Next before the request. Success opens
 * FitSignInActivity; failure restores the button. Skip opens FitSignInActivity directly.
 */
package ru.bs.bsgo.signin.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import ru.bs.bsgo.R
import ru.bs.bsgo.ViewIds
import ru.bs.bsgo.profile.model.retrofit.ProfileService
import ru.bs.bsgo.retrofit.RetrofitHelper

class SignProfileInformationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_profile_information)
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
        findViewById<Button>(ViewIds.buttonNext).setOnClickListener(NextClickListener(this))
        findViewById<TextView>(ViewIds.textViewSkip).setOnClickListener(SkipClickListener(this))
    }

    private fun showMessage(text: String) {
        Snackbar.make(findViewById<Button>(ViewIds.buttonNext), text, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Length is measured after getTrimmedText. For example, "  A  " becomes "A", which has length
     * 1 and gets the too-short message. Lengths 2 to 25 pass.
     */
    private fun validateName(name: String): Boolean {
        val nameError = when {
            name.isEmpty() -> "Введите имя"
            name.length < 2 -> "Слишком короткое имя"
            name.length > 25 -> "Слишком длинное имя"
            else -> ""
        }

        if (nameError.isNotEmpty()) {
            showMessage(nameError)
            return false
        }

        return true
    }

    private fun validateSurname(surname: String): Boolean {
        val surnameError = when {
            surname.isEmpty() -> "Введите фамилию"
            surname.length < 2 -> "Слишком короткая фамилия"
            surname.length > 25 -> "Слишком длинная фамилия"
            else -> ""
        }

        if (surnameError.isNotEmpty()) {
            showMessage(surnameError)
            return false
        }

        return true
    }

    /**
     * Trims both ends, then collapses each inner run of whitespace to one space, so " a \t  b "
     * becomes "a b".
     */
    private fun getTrimmedText(edit: EditText): String = edit.text
        .toString()
        .trim()
        .replace("\\s+".toRegex(), " ")

    private fun submitProfile() {
        val name = getTrimmedText(findViewById(ViewIds.editTextName))
        val surname = getTrimmedText(findViewById(ViewIds.editTextSurname))
        // Short-circuits, so the surname is not checked when the name fails and only one message
        // shows at a time.
        if (!validateName(name) || !validateSurname(surname)) return

        // Disabled before the request so repeated taps cannot send it twice; only the error branch
        // enables it again.
        disableNextButton()
        sendProfile(name, surname)
    }

    /**
     * Sends the name as ProfileEditActivity does (POST user/ with first_name and last_name), then
     * goes on as Skip does; a failed request gives the button back.
     */
    private fun sendProfile(name: String, surname: String) {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
        val params = HashMap<String, RequestBody>()
        params["first_name"] = RequestBody.create(MediaType.parse("text/plain"), name)
        params["last_name"] = RequestBody.create(MediaType.parse("text/plain"), surname)
        RetrofitHelper().getRetrofit(this)
            .create(ProfileService::class.java)
            .saveInfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ openFitSignIn() }, {
                // Error branch: hides the progress bar and re-enables Next so the user can retry.
                findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                findViewById<Button>(ViewIds.buttonNext).isEnabled = true
                showMessage(getString(R.string.server_error))
            })
    }

    private fun openFitSignIn() {
        startActivity(Intent(this, FitSignInActivity::class.java))
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so Back does not return here.
        finishAffinity()
    }

    private fun disableNextButton() {
        findViewById<Button>(ViewIds.buttonNext).isEnabled = false

    }

    /**
     * Entry points for the listener classes; a companion can reach the private submitProfile and
     * openFitSignIn.
     */
    companion object {
        fun onNextClicked(activity: SignProfileInformationActivity) {
            activity.submitProfile()
        }

        fun onSkipClicked(activity: SignProfileInformationActivity) {
            activity.openFitSignIn()
        }
    }
}
