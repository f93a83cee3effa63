/*
 * Routes a tap on the view wired by VideoShowActivity_ViewBinding to VideoShowActivity.click, with
 * ButterKnife's base class ignoring repeat taps made in quick succession.
 */
package ru.bs.bsgo.training.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoShowClickAction extends DebouncingOnClickListener {

    final VideoShowActivity_ViewBinding binding;
    final VideoShowActivity activity;

    VideoShowClickAction(VideoShowActivity_ViewBinding binding, VideoShowActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click();
    }
}
