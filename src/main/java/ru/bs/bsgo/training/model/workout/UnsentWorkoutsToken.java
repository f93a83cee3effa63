/*
 * Gson type token for ArrayList<RewardWorkoutItem>, used by saveUnsent to read the stored list
 * before appending to it.
 */
package ru.bs.bsgo.training.model.workout;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.bs.bsgo.reward.RewardWorkoutItem;

class UnsentWorkoutsToken extends TypeToken<ArrayList<RewardWorkoutItem>> {
    final UnsentWorkoutStore owner;

    UnsentWorkoutsToken(final UnsentWorkoutStore owner) {
        this.owner = owner;
    }
}
