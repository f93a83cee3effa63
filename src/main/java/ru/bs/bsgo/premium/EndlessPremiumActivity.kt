/*
 * Shows the endless subscription offer with a horizontal advantages list, a struck-through old
 * price, a close button and a continue button that opens the premium screen. When EndlessTimer
 * reports the offer timer active, a countdown to its deadline runs in countDownTimer. Otherwise
 * the timer block and its image are hidden.
 */
package ru.bs.bsgo.premium

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.TimeZone
import ru.bs.bsgo.R
import ru.bs.bsgo.ViewIds
import ru.bs.bsgo.premium.advantages.AdvantagesAdapter
import ru.bs.bsgo.premium.billing.EndlessTimer

class EndlessPremiumActivity : AppCompatActivity() {

    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.parseColor("#40D8CE")
        setContentView(R.layout.activity_endless_premium)
        findViewById<ImageView>(ViewIds.imageViewClose).setOnClickListener(CloseClickListener(this))
        findViewById<TextView>(ViewIds.textViewOldPrice).apply {
            // Keeps the existing paint flags and adds strike-through, so other text styling stays.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        setupEndlessList()
        // The countdown starts only when the timer is active, which means the deadline is less
        // than a day ahead, so splitTimeLeft's hour field fits.
        if (!EndlessTimer.isTimerActive(this)) {
            findViewById<ConstraintLayout>(ViewIds.timerLayout).visibility = View.GONE
            findViewById<ImageView>(ViewIds.imageViewVasya).visibility = View.GONE
        } else {
            val remaining = EndlessTimer.getRemainingMillis(this)
            startCountdown(remaining)
        }
        findViewById<ConstraintLayout>(ViewIds.endlessContinue).setOnClickListener(
            OpenPremiumListener(this)
        )

    }

    private fun setupEndlessList() {
        findViewById<RecyclerView>(ViewIds.recyclerViewEndless).layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(ViewIds.recyclerViewEndless).adapter = AdvantagesAdapter()
    }

    private fun startCountdown(millis: Long) {
        // An empty anonymous subclass of EndlessCountDownTimer that ticks every 1000 ms. start()
        // returns the timer, so it can be cancelled later.
        countDownTimer = object : EndlessCountDownTimer(this, millis, millis, 1000) {
        }.start()
    }

    override fun onDestroy() {
        // The countdown ends with the screen, so a closed or rotated screen keeps no timer.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    internal fun splitTimeLeft(millis: Long): Triple<String, String, String> {
        // Reading the millis as a GMT time since the epoch makes hour-of-day, minute and second
        // the parts of the duration. For example, 3723000 ms gives 01, 02, 03, and a day or more
        // wraps the hours.
        val timezoneUTC = TimeZone.getTimeZone("GMT")
        val cal = Calendar.getInstance(timezoneUTC).apply { timeInMillis = millis }
        return Triple(
            TwoDigitFormatter.formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY)),
            TwoDigitFormatter.formatTwoDigits(cal.get(Calendar.MINUTE)),
            TwoDigitFormatter.formatTwoDigits(cal.get(Calendar.SECOND))
        )
    }

}
