/*
 * Click handler for the measures image. It opens MeasureActivity for a result with request code
 * 1234, so the answer arrives in the hosting activity's onActivityResult, the same as for the text
 * label.
 */
package ru.bs.bsgo.diary.view.calendar.measures;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ru.bs.bsgo.diary.view.MeasureActivity;

class ImageClickListener implements View.OnClickListener {

    final MeasuresCard owner;
    final Activity activity;

    ImageClickListener(MeasuresCard measuresCard, Activity activity) {
        this.owner = measuresCard;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        Intent newMeasureIntent = new Intent(activity, MeasureActivity.class);
        activity.startActivityForResult(newMeasureIntent, 1234);
    }
}
