/*
 * Serializable workout step with media paths, text and one count that isDuration qualifies.
 * className defaults to this class's qualified name, and JvmOverloads lets Java callers omit it.
 */
package ru.bs.bsgo.training.model.itemnew

import java.io.Serializable

data class Exercise @JvmOverloads constructor(
    val isDuration: Boolean,
    val durationSecondsOrRepsCount: Int,
    val image: String,
    val sound: String,
    val video: String,
    val name: String,
    val details: String,
    val className: String = "ru.bs.bsgo.training.model.itemnew.Exercise",
) : WorkoutExercise, Serializable
