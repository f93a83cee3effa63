/*
 * A centred container that inflates a muted video view and sizes it to cover the whole screen at a
 * 16:9 shape. On each measure pass it reads the display size and compares height over width with
 * 0.5625. A relatively taller screen gives the video the screen height and a wider width;
 * otherwise it gets the screen width and a matching height. Either way one side matches the screen
 * and the other reaches or passes it, so the video fills the screen edge to edge.
 */
package ru.bs.bsgo.training.view.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import ru.bs.bsgo.R;

public class VideoLayout extends LinearLayout {

    //initialize variables.
    private final float aspectRatio = 0.5625f;
    private MutedVideoView videoView;
    public VideoLayout(Context context) {
        //inflate the layout
        super(context);
        inflateLayout(context);
    }

    private void inflateLayout(Context context)
    {
        //inflate the view and set it to the center.
        inflate(context, R.layout.video_layout, this);
        setGravity(Gravity.CENTER);
        // Every constructor runs this, so the video view exists before getVideoView or onMeasure
        // use it.
        videoView = findViewById(R.id.video);
    }

    public MutedVideoView getVideoView()
    {
        return videoView;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Get the device screen size
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;
        int screenWidth = size.x;

        // Compares the screen's height/width ratio with the 16:9 video ratio.
        float aspectWidthHeight = (float) screenHeight / screenWidth;
        Log.d("VideoLayout", "screenWidth: " + screenWidth + " screenHeight: " + screenHeight + " aspect: " + aspectWidthHeight);
        // Portrait 1080x1920 gives 1.78, above 0.5625, so the size is round(1920 / 0.5625) = 3413
        // by 1920; landscape 1920x1080 gives exactly 0.5625 and takes the else branch, 1920 by
        // 1080.
        if (aspectWidthHeight > aspectRatio)
            setVideoSize(Math.round((float) screenHeight / aspectRatio), screenHeight);
        else
            setVideoSize(screenWidth, Math.round((float) screenWidth * aspectRatio));

    }

    private void setVideoSize(int width, int height)
    {
        Log.d("VideoLayout", "setSize,  width: " + width + " height " + height);
        // Only the child's layout params change; super.onMeasure has already measured it this
        // pass, so the new size takes effect when the child is next measured.
        videoView.getLayoutParams().width = width;
        videoView.getLayoutParams().height = height;

    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }
}
