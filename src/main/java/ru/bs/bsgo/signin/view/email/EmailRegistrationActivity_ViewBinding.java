/*
 * Binds EmailRegistrationActivity's five view fields to layout views and clears them. The
 * constructor looks up each view in source by id, casts it and assigns it to the target. unbind
 * nulls the fields and may run only once.
 */
package ru.bs.bsgo.signin.view.email;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class EmailRegistrationActivity_ViewBinding implements Unbinder {
    private EmailRegistrationActivity target;

    public EmailRegistrationActivity_ViewBinding(EmailRegistrationActivity target, View source) {
        this.target = target;

        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        // The field editTextPassword1 is bound to the layout id editTextPassword, not to an id
        // named after the field.
        target.editTextPassword1 = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword1'", EditText.class);
        target.editTextPassword2 = Utils.findRequiredViewAsType(source, R.id.editTextPassword2, "field 'editTextPassword2'", EditText.class);
        target.textViewRegister = Utils.findRequiredViewAsType(source, R.id.textViewRegister, "field 'textViewRegister'", TextView.class);
        // The layout id progressBar3 is bound to the field progressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        EmailRegistrationActivity target = this.target;
        // Throws on a second unbind, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call fails at the check above.
        this.target = null;

        target.editTextEmail = null;
        target.editTextPassword1 = null;
        target.editTextPassword2 = null;
        target.textViewRegister = null;
        target.progressBar = null;
    }
}
