package ru.bs.bsgo.training.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import ru.bs.bsgo.R;

public class VideoShowActivity_ViewBinding implements Unbinder {
	private VideoShowActivity target;

	private View backView;

	public VideoShowActivity_ViewBinding(final VideoShowActivity target, View source) {
		this.target = target;

		View view;
		target.videoView = c_2.b(source, R.id.videoView, "field 'videoView'", VideoView.class);
		target.progressBar = c_2.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		// The layout must provide videoView, progressBar and imageViewBack. The back image's view
		// is kept in backView, and its listener forwards clicks to target.
		view = c_2.a(source, R.id.imageViewBack, "method 'click'");
		backView = view;
		view.setOnClickListener(new VideoBackClickListener(this, target));
	}
}
