/*
 * Looks up the sign-in button, progress bar and problem text view and stores them in the
 * activity's fields. unbind clears them once, and a second call throws. No click listeners are set
 * here; the activity wires its own in onCreate.
 */
package ru.bs.bsgo.signin.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.signInButton = Utils.findRequiredViewAsType(source, R.id.signInButton, "field 'signInButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textViewProblem = Utils.findRequiredViewAsType(source, R.id.textViewProblem, "field 'textViewProblem'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // target is nulled first, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInButton = null;
    target.progressBar = null;
    target.textViewProblem = null;
  }
}
