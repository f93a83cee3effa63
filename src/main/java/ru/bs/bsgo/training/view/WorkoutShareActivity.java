/*
 * Shows a workout's name and image for sharing, taking them from the intent extras name and url.
 * onCreate sets the window to full screen, binds the views, loads the image with ImageTransform,
 * sets the layout background and makes the close text finish the activity. A tap on the share view
 * reaches clickS, which passes the image layout to ImageShareHelper.
 */
package ru.bs.bsgo.training.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ru.bs.bsgo.R;
import ru.bs.bsgo.helper.ImageShareHelper;
import ru.bs.bsgo.helper.image.ImageTransform;

public class WorkoutShareActivity extends AppCompatActivity {

    TextView textViewClose;
    TextView textViewName;



    ImageView imageViewImage;
    ConstraintLayout layoutImageParent;
    /**
     * Same file name that WorkoutResultActivity uses for its shared image.
     */
    private final String shareImageName ="workout_share.png";



    /**
     * Called by ShareActivityClickAction when the share view is tapped.
     */
    void clickS(){


        shareImage();
    }

    private void shareImage() {
        ImageShareHelper.share(layoutImageParent,this,shareImageName);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_workout_share);
        // Must follow setContentView so the views to bind exist.
        ButterKnife.bind(this);

        String name = getIntent().getStringExtra("name");
        getIntent().getStringExtra("color");
        String url = getIntent().getStringExtra("url");

        textViewName.setText(name);

        textViewClose.setOnClickListener(v -> finish());

        RequestCreator requestCreator = Picasso.get().load(url);
        requestCreator.transform(new ImageTransform());
        requestCreator.into(imageViewImage);

        layoutImageParent.setBackgroundColor(Color.parseColor("#b388ff"));

    }
}
