/*
 * Binds MeasureActivity's views from the inflated layout: it assigns the eleven view fields and
 * wires the two back controls to backClick and backTextClick. unbind reverses all of this. It
 * nulls the fields, removes both click listeners, and drops its own view references.
 * findRequiredView and findRequiredViewAsType fail when an id is missing, using the quoted field
 * or method name in the error message.
 */
package ru.bs.bsgo.diary.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;

public class MeasureActivity_ViewBinding implements Unbinder {
    private MeasureActivity target;

    /**
     * Kept only so unbind can remove the click listeners that were set on these views.
     */
    private View viewImageBack;
    private View viewTextBack;

    public MeasureActivity_ViewBinding(final MeasureActivity target, View source) {
        this.target = target;

        View view;
        target.textViewSave = Utils.findRequiredViewAsType(source, R.id.textViewSave, "field 'textViewSave'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.editTextChest = Utils.findRequiredViewAsType(source, R.id.editTextChest, "field 'editTextChest'", EditText.class);
        target.editTextWaist = Utils.findRequiredViewAsType(source, R.id.editTextWaist, "field 'editTextWaist'", EditText.class);
        target.editTextHips = Utils.findRequiredViewAsType(source, R.id.editTextHips, "field 'editTextHips'", EditText.class);
        target.editTextLeg = Utils.findRequiredViewAsType(source, R.id.editTextLeg, "field 'editTextLeg'", EditText.class);
        target.editTextWeight = Utils.findRequiredViewAsType(source, R.id.editTextWeight, "field 'editTextWeight'", EditText.class);
        target.imageViewBody = Utils.findRequiredViewAsType(source, R.id.imageViewBody, "field 'imageViewBody'", ImageView.class);
        // The field recyclerView is bound to the id recyclerHistory, and linearLayoutHistoryLeft
        // below is bound to linearHistoryLeft, so the field names and ids differ.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerHistory, "field 'recyclerView'", RecyclerView.class);
        target.historyPlaceholder = Utils.findRequiredViewAsType(source, R.id.historyPlaceholder, "field 'historyPlaceholder'", ConstraintLayout.class);
        target.linearLayoutHistoryLeft = Utils.findRequiredViewAsType(source, R.id.linearHistoryLeft, "field 'linearLayoutHistoryLeft'", LinearLayout.class);
        // Only the plain View is needed here, because the code sets a click listener and reads no
        // typed field.
        view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'backClick'");
        viewImageBack = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread has run
        // its reset. A fast double tap therefore calls backClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewBack, "method 'backTextClick'");
        viewTextBack = view;
        // Same debounced wiring as the image back button, but it calls backTextClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backTextClick();
            }
        });
    }

    @Override
    public void unbind() {
        MeasureActivity target = this.target;
        // The target is set to null on the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewSave = null;
        target.textViewDate = null;
        target.editTextChest = null;
        target.editTextWaist = null;
        target.editTextHips = null;
        target.editTextLeg = null;
        target.editTextWeight = null;
        target.imageViewBody = null;
        target.recyclerView = null;
        target.historyPlaceholder = null;
        target.linearLayoutHistoryLeft = null;

        // Clearing the listeners releases the anonymous classes that hold the activity, before the
        // view references are dropped.
        viewImageBack.setOnClickListener(null);
        viewImageBack = null;
        viewTextBack.setOnClickListener(null);
        viewTextBack = null;
    }
}
