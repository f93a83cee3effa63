/*
 * Serializable rest step with a duration, a sound and a className that defaults to its own
 * qualified name.
 */
package ru.bs.bsgo.training.model.itemnew

import java.io.Serializable

data class Rest @JvmOverloads constructor(
    val durationSeconds: Int,
    val sound: String,
    val className: String = "ru.bs.bsgo.training.model.itemnew.Rest",
) : WorkoutExercise, Serializable
