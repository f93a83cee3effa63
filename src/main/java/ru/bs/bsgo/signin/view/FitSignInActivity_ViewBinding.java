/*
 * ButterKnife binding for FitSignInActivity: the constructor looks up signInButton and progressBar
 * in the inflated layout, and unbind clears them.
 */
package ru.bs.bsgo.signin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class FitSignInActivity_ViewBinding implements Unbinder {
    private FitSignInActivity target;

    public FitSignInActivity_ViewBinding(FitSignInActivity target, View source) {
        this.target = target;

        target.signInButton = Utils.findRequiredViewAsType(source, R.id.signInButton, "field 'signInButton'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FitSignInActivity target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signInButton = null;
        target.progressBar = null;
    }
}
