package ru.bs.bsgo.training.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.a.c_2;

import ru.bs.bsgo.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
	private ExerciseActivity target;

	public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
		this.target = target;

		// The layout must contain R.id.constraintParent as a ConstraintLayout, because onCreate
		// uses it right after binding.
		target.constraintParent = c_2.b(source, R.id.constraintParent, "field 'constraintParent'", ConstraintLayout.class);
	}
}
