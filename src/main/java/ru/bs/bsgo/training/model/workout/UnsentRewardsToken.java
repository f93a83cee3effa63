/*
 * Gson type token for ArrayList<RewardWorkoutItem>, used by sendUnsent to read the stored list
 * with its element type.
 */
package ru.bs.bsgo.training.model.workout;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.bs.bsgo.reward.RewardWorkoutItem;

class UnsentRewardsToken extends TypeToken<ArrayList<RewardWorkoutItem>> {
    final UnsentWorkoutStore owner;

    UnsentRewardsToken(final UnsentWorkoutStore owner) {
        this.owner = owner;
    }
}
