/*
 * Serializable data class that pairs an optional image with an optional name.
 */
package ru.bs.bsgo.training.model.itemnew

import java.io.Serializable

data class WorkoutPremiumPreview(
    val image: String?,
    val name: String?,
) : Serializable
