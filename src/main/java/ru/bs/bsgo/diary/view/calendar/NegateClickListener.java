/*
 * On tap, takes the WaterCard's undoWater() result, flips its sign and passes it to addWater.
 */
package ru.bs.bsgo.diary.view.calendar;

import android.view.View;

class NegateClickListener implements View.OnClickListener {
    final WaterCard counter;

    NegateClickListener(WaterCard counter) {
        this.counter = counter;
    }

    @Override
    public void onClick(View view) {
        counter.addWater(counter.undoWater()*(-1));
    }
}
