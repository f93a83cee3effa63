/*
 * Shows a short banner in the layout captured by setUp. It inflates a view, plays a sound and
 * fades the view in, then fades it out and removes it after five seconds unless it was closed
 * first. State is held in static fields, so show does nothing until setUp has run with an
 * activity.
 */
package ru.bs.bsgo.reward.custom;

import android.animation.Animator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.bs.bsgo.R;
import ru.bs.bsgo.training.view.sound.SoundPlayer;

public class MiniMainNotification {

    private static LinearLayout parentlayout;
    private static Activity activity;

    public static void setUp(Activity act){
        activity = act;
        parentlayout = act.findViewById(R.id.notificationLayout);
    }

    /**
     * Each call adds its own view with its own timer, so several banners can be visible at once.
     * The title is always the goal_accomplished string, and text fills the description.
     */
    public static void show(String text,int points) {
        if(activity!=null) {
            // Inflating with a null parent drops the layout root's own layout parameters; addView
            // later applies the LinearLayout's defaults.
            final View v = LayoutInflater.from(activity).inflate(R.layout.notification_main,null);
            ((TextView) v.findViewById(R.id.textViewText)).setText(R.string.goal_accomplished);
            ((TextView) v.findViewById(R.id.textViewDescr)).setText(text);

            v.findViewById(R.id.imageViewClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    parentlayout.removeView(v);
                }
            });

            new SoundPlayer(activity).play(R.raw.workout_success);

            // Views may only be changed on the UI thread. Alpha is zeroed before adding so the
            // first frame is invisible, then the view fades in over 200 ms.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    v.setAlpha(0);
                    parentlayout.addView(v);
                    v.animate().alpha(1).setDuration(200).start();
                }
            });

            // A plain thread waits five seconds, then posts the fade-out back to the UI thread; an
            // interrupt only ends the wait early.
            new Thread(){
                @Override
                public void run() {
                    try {
                        sleep(5000);
                    } catch (InterruptedException e) {
                    }

                    if(activity!=null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                v.animate().setDuration(200).alpha(0).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animator) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        if(activity!=null) {
                                            parentlayout.removeView(v);
                                        }
                                        }

                                    @Override
                                    public void onAnimationCancel(Animator animator) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animator) {

                                    }
                                }).start();
                            }
                        });
                    }
                }
            }.start();
        }
    }
}
