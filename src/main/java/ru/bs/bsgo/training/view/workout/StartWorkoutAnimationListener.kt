/*
 * Copies each animation frame's value onto the elevation of the StartWorkoutClickListener's view;
 * the animator must produce Float values.
 */
package ru.bs.bsgo.training.view.workout

import android.animation.ValueAnimator

internal class StartWorkoutAnimationListener(private val listener: StartWorkoutClickListener) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        listener.view.elevation = animation.animatedValue as Float
    }
}
