/*
 * Binds EmailEnterActivity's view fields to views in its layout and later clears them. The
 * constructor looks up each view in source by id, casts it and assigns it to the target; unbind
 * nulls those fields. unbind is allowed only once per binding.
 */
package ru.bs.bsgo.signin.view.email;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class EmailEnterActivity_ViewBinding implements Unbinder {
    private EmailEnterActivity target;

    public EmailEnterActivity_ViewBinding(EmailEnterActivity target, View source) {
        this.target = target;

        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
        target.textViewRegister = Utils.findRequiredViewAsType(source, R.id.textViewRegister, "field 'textViewRegister'", TextView.class);
        // The layout id progressBar3 is bound to the field named progressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        EmailEnterActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.editTextEmail = null;
        target.editTextPassword = null;
        target.textViewRegister = null;
        target.progressBar = null;
    }
}
