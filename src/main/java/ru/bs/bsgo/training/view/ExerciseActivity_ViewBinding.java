/*
 * View binder for ExerciseActivity. The constructor finds the required constraintParent view in
 * the given root and assigns it to the activity's field, and unbind clears that field. The target
 * reference is nulled on the first unbind, so a second call throws IllegalStateException.
 */
package ru.bs.bsgo.training.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
	private ExerciseActivity target;

	public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
		this.target = target;

		target.constraintParent = Utils.findRequiredViewAsType(source, R.id.constraintParent, "field 'constraintParent'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		ExerciseActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.constraintParent = null;
	}
}
