/*
 * Turns a LinearLayout's child views into mutually exclusive choices chosen by index. After
 * inflation each child gets a click listener that remembers its own index. A click on an unchecked
 * child goes through setCheckedPosition, which marks only that child selected, and then the index
 * goes to the listener. checkedPosition is the state both paths share.
 */
package ru.bs.bsgo.custom.toggle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of choices given as child views in the layout; the child at the checked position is
 * selected. A tap on another child checks it and tells the listener; setCheckedPosition does not.
 */
public class ToggleSwitch extends LinearLayout {

    public enum Position { LEFT, RIGHT }

    public interface OnToggleListener {
        void onToggle(int position);
    }

    /**
     * -1 means nothing is checked, so the first tap on any child counts as a change and is
     * reported.
     */
    private int checkedPosition = -1;
    private OnToggleListener listener;

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are wired only here, at inflation, so views added later get no click listener.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the child that is already checked does nothing and is not reported.
                    if (position != checkedPosition) {
                        setCheckedPosition(position);
                        if (listener != null) {
                            listener.onToggle(position);
                        }
                    }
                }
            });
        }
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside 0 to childCount - 1 is still stored, but it leaves every child
            // unselected.
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnChangeListener(OnToggleListener listener) {
        this.listener = listener;
    }
}
