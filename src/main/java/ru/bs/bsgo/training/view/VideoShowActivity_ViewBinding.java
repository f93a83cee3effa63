/*
 * Binds VideoShowActivity's video view and progress bar, and attaches a VideoShowClickAction to
 * the back image. unbind clears both fields, detaches the click listener and drops the view.
 * Because the target is nulled on the first unbind, a second call throws IllegalStateException.
 */
package ru.bs.bsgo.training.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class VideoShowActivity_ViewBinding implements Unbinder {
	private VideoShowActivity target;

	/**
	 * Kept so unbind can remove the click listener from the back image.
	 */
	private View backView;

	public VideoShowActivity_ViewBinding(final VideoShowActivity target, View source) {
		this.target = target;

		View view;
		target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'click'");
		backView = view;
		view.setOnClickListener(new VideoShowClickAction(this, target));
	}

	@Override
	public void unbind() {
		VideoShowActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoView = null;
		target.progressBar = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
