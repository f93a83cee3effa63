/*
 * Sorts taps on a view into single and double clicks by the time between one click and the one
 * before it, and leaves what each kind does to subclasses.
 */
package ru.bs.bsgo.training.view.custom;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // two clicks within 300 ms count as a double click
        if(clickTime - lastClickTime < 300){
            onDoubleClick(v);
        } else {
            onSingleClick(v);
        }
        // Updated after every click, doubles included, so three quick taps give single, double,
        // double.
        lastClickTime = clickTime;
    }

    public abstract void onSingleClick(View v);
    public abstract void onDoubleClick(View v);
}
