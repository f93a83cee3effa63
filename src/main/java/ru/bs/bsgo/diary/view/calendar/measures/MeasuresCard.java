/*
 * Fills the diary's measures card with the change between the earliest and latest body
 * measurements. The constructor finds the views, wires the image and the text to open
 * MeasureActivity, and loads at once. load subscribes a MeasureObserver, which shows the
 * placeholder or the measures layout and, for two or more entries, passes a date-sorted list to
 * showMeasures. For chest, waist, hips and leg, showMeasures writes the dates, years, signed
 * differences and earliest/latest pairs, and does the same for weight with one decimal.
 */
package ru.bs.bsgo.diary.view.calendar.measures;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.sync.MeasureRepository;
import ru.bs.bsgo.diary.model.diary.item.MeasureItem;

public class MeasuresCard {

    private Activity activity;
    private MeasureRepository repository;
    private ImageView measureImage;
    private TextView addMeasureText;
    /**
     * Package-private so MeasureObserver can switch these views.
     */
    ConstraintLayout measuresLayout;
    ConstraintLayout placeholderLayout;
    ProgressBar progressBar;

    public MeasuresCard(Activity activity) {
        this.activity = activity;

        measureImage = activity.findViewById(R.id.imageViewMeasure);
        addMeasureText = activity.findViewById(R.id.textViewAddMeasure);
        measuresLayout = activity.findViewById(R.id.layoutMeasures);
        placeholderLayout = activity.findViewById(R.id.placeholderMeasures);
        progressBar = activity.findViewById(R.id.progressBarMeasure);

        measureImage.setOnClickListener(new ImageClickListener(this, activity));
        addMeasureText.setOnClickListener(new TextClickListener(this, activity));

        repository = new MeasureRepository(activity);
        load();
    }

    public void load(){
        // Each call starts a new subscription with a fresh observer, whose callbacks toggle the
        // layouts and fill them.
        repository.fetchMeasures().subscribe(new MeasureObserver(this));
    }

    final void showMeasures(List<MeasureItem> measures) {
        // Day and full month name in the default locale, such as "5 March"; the year goes into its
        // own text.
        SimpleDateFormat format = new SimpleDateFormat("d MMMM");

        if (measures.size() > 1) {
            MeasureItem firstItem = measures.get(0);
            MeasureItem lastItem = measures.get(measures.size()-1);

            TextView firstDateText = activity.findViewById(R.id.textViewFirstDate);
            firstDateText.setText(format.format(firstItem.getDate()));

            TextView lastDateText = activity.findViewById(R.id.textViewLastDate);
            lastDateText.setText(format.format(lastItem.getDate()));


            Calendar firstDate = Calendar.getInstance();
            firstDate.setTimeInMillis(firstItem.getDate());
            Calendar lastDate = Calendar.getInstance();
            lastDate.setTimeInMillis(lastItem.getDate());
            TextView firstYear = activity.findViewById(R.id.textViewFirstYear);
            firstYear.setText(String.valueOf(firstDate.get(Calendar.YEAR)));

            TextView lastYear = activity.findViewById(R.id.textViewLastYear);
            lastYear.setText(String.valueOf(lastDate.get(Calendar.YEAR)));


            // Differences are latest minus earliest, so a waist going from 80 to 76 shows -4 and a
            // chest going from 90 to 92 shows +2.
            int chestDiff = lastItem.getChest() - firstItem.getChest();
            int waistDiff = lastItem.getWaist() - firstItem.getWaist();
            int hipsDiff = lastItem.getHips() - firstItem.getHips();
            int legDiff = lastItem.getLeg() - firstItem.getLeg();
            float weightDiff = lastItem.getWeight() - firstItem.getWeight();

            showDifference(chestDiff, R.id.textViewChestDif);
            showDifference(waistDiff, R.id.textViewWaistDif);
            showDifference(hipsDiff, R.id.textViewHipsDif);
            showDifference(legDiff, R.id.textViewLegDif);
            showWeightDifference(weightDiff, R.id.textViewWeightDif);


            // One decimal, rounded towards positive infinity: 70.25 shows "70.3", and 70.0 shows
            // "70".
            DecimalFormat df = new DecimalFormat("#.#");
            df.setRoundingMode(RoundingMode.CEILING);

            TextView chestBottom = activity.findViewById(R.id.textViewChestBottom);
            // The bottom line shows earliest/latest, such as "90/92".
            chestBottom.setText(firstItem.getChest() + "/" + lastItem.getChest());
            TextView waistBottom = activity.findViewById(R.id.textViewWaistBottom);
            waistBottom.setText(firstItem.getWaist() + "/" + lastItem.getWaist());
            TextView hipsBottom = activity.findViewById(R.id.textViewHipsBottom);
            hipsBottom.setText(firstItem.getHips() + "/" + lastItem.getHips());
            TextView legBottom = activity.findViewById(R.id.textViewLegBottom);
            legBottom.setText(firstItem.getLeg() + "/" + lastItem.getLeg());
            TextView weightBottom = activity.findViewById(R.id.textViewWeightBottom);
            weightBottom.setText(df.format(firstItem.getWeight()) + "/" + df.format(lastItem.getWeight()));

        }
    }

    private void showDifference(int diff, int textViewId) {
        TextView textView = activity.findViewById(textViewId);
        // Zero shows "--". Negative values already carry their minus sign, so only positive ones
        // get a "+".
        if (diff == 0) {
            textView.setText("--");
        } else if (diff > 0) {
            textView.setText("+" + diff);
        } else {
            textView.setText("" + diff);
        }
    }

    private void showWeightDifference(float diff, int textViewId) {
        TextView textView = activity.findViewById(textViewId);
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);
        // Only a difference of exactly 0 shows "--". Ceiling rounding moves negative values up, so
        // -1.25 shows "-1.2", and 0.01 shows "+0.1".
        if (diff == 0) {
            textView.setText("--");
        } else if (diff > 0) {
            textView.setText("+" + df.format(diff));
        } else {
            textView.setText("" + df.format(diff));
        }
    }
}
