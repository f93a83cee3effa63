/*
 * Full-screen player for one exercise video. onCreate binds the views and makes the video view
 * transparent. Each onResume resolves the intent's url extra to a path through FileCache, starts a
 * fade-in, loads that path and attaches a VideoPreparedListener. The back image, wired in
 * VideoShowActivity_ViewBinding, calls click, which finishes the activity.
 */
package ru.bs.bsgo.training.view;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import ru.bs.bsgo.R;
import ru.bs.bsgo.training.model.filecache.FileCache;

public class VideoShowActivity extends AppCompatActivity {

	private final String TAG = "video_act";

	VideoView videoView;

	ProgressBar progressBar;

	private void closeActivity() {
		finish();
	}

	void click() {
		closeActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_video_show);
		ButterKnife.bind(this);

		videoView.setAlpha(0);

	}

	@Override
	protected void onResume() {
		super.onResume();

		FileCache fileCache = new FileCache();
		// The lookup runs on every resume, so returning to this screen reloads the video from the
		// cached path.
		String path = fileCache.getCachedPath("video", getIntent().getStringExtra("url"), this);

		videoView.startAnimation(new AlphaAnimation(0, 1));
		videoView.setVideoPath(path);
		videoView.setOnPreparedListener(new VideoPreparedListener(this));

	}
}
