/*
 * Keeps only reward step entries whose value exceeds the count last recorded as sent for their
 * day. markStepsSent stores those per-day counts in the last_sent_steps preferences that
 * filterUnsentSteps reads back, with 0 as the default.
 */
package ru.bs.bsgo.diary.view.history

import android.content.Context
import ru.bs.bsgo.reward.RewardStepItem

class StepRewardFilter {

    fun filterUnsentSteps(stepList: ArrayList<RewardStepItem>, context: Context){
        val unsentSteps = ArrayList<RewardStepItem>()
        for(step in stepList){
            val date = step.date
            // The day key is the text before the first space, and a date with no space uses a
            // fixed default key.
            val stepDate = date.substringBefore(" ", "2010-10-10")
            val lastSentSteps = getLastSentSteps(context, stepDate)
            if (lastSentSteps < step.value){
                unsentSteps.add(step)
            }
        }
        stepList.clear()
        stepList.addAll(unsentSteps)
    }

    private fun getLastSentSteps(context: Context, stepDate: String): Int {
        val preferences = context.getSharedPreferences("last_sent_steps", Context.MODE_PRIVATE)
        return preferences.getInt(stepDate, 0)
    }

    fun markStepsSent(context: Context, stepList: ArrayList<RewardStepItem>){
        for(step in stepList){
            val date = step.date
            val stepDate = date.substringBefore(" ", "2010-10-10")
            context.getSharedPreferences("last_sent_steps", Context.MODE_PRIVATE).edit().putInt(stepDate, step.value).apply()
        }
    }
}
