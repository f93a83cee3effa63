/*
 * Counts down on the endless premium screen, showing the time left as hours, minutes and seconds
 * in that activity's three text views.
 */
package ru.bs.bsgo.premium

import android.os.CountDownTimer
import android.widget.TextView
import ru.bs.bsgo.ViewIds

/**
 * Countdown timer used on the endless premium screen.
 */
open class EndlessCountDownTimer(
    private val activity: EndlessPremiumActivity,
    private val totalMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // The activity's splitTimeLeft turns the remaining milliseconds into two-digit strings,
        // and each tick rewrites all three views.
        val (h, m, s) = activity.splitTimeLeft(millisUntilFinished)
        activity.findViewById<TextView>(ViewIds.textViewHour).text = h
        activity.findViewById<TextView>(ViewIds.textViewMinutes).text = m
        activity.findViewById<TextView>(ViewIds.textViewSeconds).text = s
    }

    override fun onFinish() {
    }
}
