/*
 * Bottom sheet for editing a start and an end time of day kept by WaterSettings, both held as
 * milliseconds since midnight. onCreateView loads the stored values, shows them as HH:mm and
 * attaches the listeners. Tapping a label opens a 24-hour TimePickerDialog whose listener updates
 * the matching field and label. saveTimes checks the pair and only then writes both values back
 * and dismisses the sheet, so edits are stored nowhere else.
 */
package ru.bs.bsgo.settings.view.water;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ru.bs.bsgo.R;
import ru.bs.bsgo.utils.WaterSettings;

public class WaterSettingsSheet extends BottomSheetDialogFragment {

    /**
     * Package-visible so the time-set listeners can update the labels.
     */
    TextView startTimeView;

    TextView endTimeView;

    private TextView saveView;

    long startTimeMillis = 0L;

    long endTimeMillis = 0L;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final View root = layoutInflater.inflate(R.layout.water_settings_bottom_sheet, viewGroup, false);
        startTimeView = root.findViewById(R.id.textViewStartTime);
        endTimeView = root.findViewById(R.id.textViewEndTime);
        saveView = root.findViewById(R.id.textViewSave);
        startTimeMillis = WaterSettings.getWaterStart(getActivity());
        endTimeMillis = WaterSettings.getWaterEnd(getActivity());
        startTimeView.setText(formatTime(startTimeMillis));
        endTimeView.setText(formatTime(endTimeMillis));
        startTimeView.setOnClickListener(new StartTimeClickListener(this));
        endTimeView.setOnClickListener(new EndTimeClickListener(this));
        saveView.setOnClickListener(new SaveClickListener(this));
        return root;
    }

    /**
     * Whole hours; for example, 81,000,000 ms gives 22.
     */
    private int hoursOf(long timeInMillis) {
        return (int) (timeInMillis / (1000 * 60 * 60));
    }

    /**
     * Minutes within the hour: 81,000,000 % 3,600,000 = 1,800,000, and dividing by 60,000 gives
     * 30.
     */
    private int minutesOf(long timeInMillis) {
        return (int) ((timeInMillis % (1000 * 60 * 60)) / (1000 * 60));
    }

    final void showStartTimePicker() {
        new TimePickerDialog(getActivity(), new StartTimeSetListener(this), hoursOf(startTimeMillis), minutesOf(startTimeMillis), true).show();
    }

    final void showEndTimePicker() {
        new TimePickerDialog(getActivity(), new EndTimeSetListener(this), hoursOf(endTimeMillis), minutesOf(endTimeMillis), true).show();
    }

    // The end time must be at least one hour after the start time
    final void saveTimes() {
        // An end before the start, such as an overnight 22:00 to 07:00 range, gives a negative
        // difference and is rejected. So is 08:00 to 08:30, which gives only 1,800,000 ms.
        if (endTimeMillis - startTimeMillis < DateUtils.HOUR_IN_MILLIS) {
            Toast.makeText(getActivity(), "Данные введены не верно", Toast.LENGTH_SHORT).show();
        } else {
            WaterSettings.setWaterEnd(getActivity(), endTimeMillis);
            WaterSettings.setWaterStart(getActivity(), startTimeMillis);
            dismiss();
        }
    }

    /**
     * The calendar is reset to the epoch and then given the hour and minute in the default time
     * zone. Formatting in that same zone therefore shows exactly the picked time; for example,
     * 81,000,000 becomes "22:30".
     */
    String formatTime(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0L);
        calendar.set(Calendar.HOUR_OF_DAY, hoursOf(timeInMillis));
        calendar.set(Calendar.MINUTE, minutesOf(timeInMillis));
        return new SimpleDateFormat("HH:mm").format(calendar.getTimeInMillis());
    }
}
