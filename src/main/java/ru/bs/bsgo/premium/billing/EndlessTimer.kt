/*
 * Keeps the endless offer deadline as epoch millis under the key timer in the endless_timer
 * preferences and answers questions about it. saveTimer writes or clears the deadline, and the
 * checks also read the premium state held by App.
 */
package ru.bs.bsgo.premium.billing

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ru.bs.bsgo.App

/**
 * Utility object responsible for storing and checking the endless
 * subscription special offer timer.
 */
object EndlessTimer {

    @JvmStatic
    fun saveTimer(context: Context, timerTime: String) {
        // The literal string null clears the stored deadline, while text that fails to parse
        // leaves the previous value in place.
        if (timerTime == "null") {
            context.getSharedPreferences("endless_timer", Context.MODE_PRIVATE).edit().clear().apply()
        } else {
            try {
                // Parsed in the device's default time zone, to the minute.
                val calendar = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(timerTime)
                context.getSharedPreferences("endless_timer", Context.MODE_PRIVATE).edit()
                    .putLong("timer", calendar.time).apply()
            } catch (ignore: ParseException) {
            }
        }
    }

    @JvmStatic
    fun isTimerActive(context: Context?): Boolean {
        if (context == null) return false
        val instance = App.getInstance()
        val premium = instance.premium
        if (!premium.showEndlessSubscription) {
            return false
        }
        val timer =
            context.getSharedPreferences("endless_timer", Context.MODE_PRIVATE).getLong("timer", 0)
        if (timer == 0L) {
            return false
        }
        val calendar = Calendar.getInstance()
        val diff = timer - calendar.timeInMillis
        // Active only for a deadline from 1 ms to just under 24 hours ahead, so a past deadline or
        // one a day or more away counts as inactive.
        return diff in 1..86399999L
    }

    @JvmStatic
    fun getRemainingMillis(context: Context?): Long {
        if (context == null) return 0
        val timer =
            context.getSharedPreferences("endless_timer", Context.MODE_PRIVATE).getLong("timer", 0)
        val now = Calendar.getInstance()
        // May be negative, and with no deadline stored it equals minus the current time.
        return timer - now.timeInMillis
    }

    @JvmStatic
    fun isTimerExpired(context: Context?): Boolean {
        if (context == null) return false
        if (App.getInstance().premium.idPremium == "endless") {
            return false
        }
        if (!App.getInstance().premium.showEndlessSubscription) {
            return false
        }
        val preferences = context
            .getSharedPreferences("endless_timer", Context.MODE_PRIVATE)
        val timerTime = preferences.getLong("timer", 0)
        return if (timerTime == 0L) {
            true
        } else {
            val now = Date()
            // Returns true while now is before the deadline and false once it has passed.
            now.time < timerTime
        }
    }
}
