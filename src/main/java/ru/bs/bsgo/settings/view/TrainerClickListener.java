/*
 * Click listener that asks its TrainerItemFragment to change to the id of the trainer that
 * fragment currently shows.
 */
package ru.bs.bsgo.settings.view;

import android.view.View;

class TrainerClickListener implements View.OnClickListener {

    final TrainerItemFragment fragment;

    TrainerClickListener(TrainerItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changeTrainer(fragment.trainer.getId());
    }
}
