/*
 * Bottom sheet showing one entry's date as day and month name, with a delete action. setData must
 * run before the view is created, because onCreateView reads the stored date. Tapping delete goes
 * through DeleteClickListener, which reports that date and then dismisses the sheet.
 */
package ru.bs.bsgo.diary.view.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.bs.bsgo.R;

public class ParameterBottomSheet extends BottomSheetDialogFragment {
    /**
     * Epoch milliseconds, read by new Date(date); package-visible so DeleteClickListener can reach
     * it.
     */
    long date;
    OnDeleteListener deleteListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.parameter_bottom_sheet, container, false);
        TextView dateText = v.findViewById(R.id.textViewDate);
        dateText.setText(new SimpleDateFormat("dd MMMM").format(new Date(date)));
        v.findViewById(R.id.textViewDelete).setOnClickListener(new DeleteClickListener(this));
        return v;
    }

    public interface OnDeleteListener {
        void onDelete(long date);
    }

    public void setData(long date, OnDeleteListener deleteListener) {
        this.date = date;
        this.deleteListener = deleteListener;
    }
}
