/*
 * Fills the five view fields of AuthSocialAndEmailActivity from its layout and clears them again;
 * ButterKnife.bind(this) in the activity finds this class by its _ViewBinding name suffix and
 * builds it.
 */
package ru.bs.bsgo.signin.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class AuthSocialAndEmailActivity_ViewBinding implements Unbinder {
    private AuthSocialAndEmailActivity target;

    public AuthSocialAndEmailActivity_ViewBinding(AuthSocialAndEmailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.signInVkButton = Utils.findRequiredViewAsType(source, R.id.signVkontakte, "field 'signInVkButton'", ConstraintLayout.class);
        target.signInGoogle = Utils.findRequiredViewAsType(source, R.id.signGoogle, "field 'signInGoogle'", ConstraintLayout.class);
        target.signEmail = Utils.findRequiredViewAsType(source, R.id.signEmail, "field 'signEmail'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.textViewEnter = Utils.findRequiredViewAsType(source, R.id.textViewEnter, "field 'textViewEnter'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthSocialAndEmailActivity target = this.target;
        // unbind works once; a second call throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.signInVkButton = null;
        target.signInGoogle = null;
        target.signEmail = null;
        target.progressBar = null;
        target.textViewEnter = null;
    }
}
