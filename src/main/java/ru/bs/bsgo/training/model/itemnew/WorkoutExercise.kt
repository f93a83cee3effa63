/*
 * Marker interface with no members; Exercise and Rest implement it to share one type.
 */
package ru.bs.bsgo.training.model.itemnew

interface WorkoutExercise
