/*
 * Shows one step of a countdown on the activity that owns the task: while the task's counter is
 * above zero it displays that number and calls animateCount(1000), and at zero or below it
 * displays the go string and calls animateCount(2000).
 */
package ru.bs.bsgo.training.view;

import ru.bs.bsgo.R;

class CountdownTicker implements Runnable {
    final CounterActivity.CountdownTask owner;

    CountdownTicker(CounterActivity.CountdownTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.counter > 0) {
            owner.activity.counterText.setText(owner.counter + "");
            owner.activity.animateCount(1000);
        } else {
            owner.activity.counterText.setText(owner.activity.getResources().getString(R.string.go));
            owner.activity.animateCount(2000);
        }
    }
}
