/*
 * Starts a workout when a start button is tapped. It plays a short button animation, serializes
 * the screen's workout information and exercise list to JSON, puts them in the intent as extras
 * and opens CounterActivity. The exercise list is written by a Gson that has
 * WorkoutExerciseInterfaceAdapter registered for WorkoutExercise, so each item carries its class
 * name. Plain Gson is used for the information object.
 */
package ru.bs.bsgo.training.view.workout

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ru.bs.bsgo.training.model.itemnew.WorkoutExercise
import ru.bs.bsgo.training.model.itemnew.interfaceAdapter.WorkoutExerciseInterfaceAdapter
import ru.bs.bsgo.training.view.CounterActivity

internal class StartWorkoutClickListener(private val screen:WorkoutScreen, val view:View):View.OnClickListener {
    /**
     * This reads screen.workout, which is lateinit, so it relies on bindWorkout having run first.
     */
    override fun onClick(v:View?) {

        //Анимация кнопки :)
        val anim = ValueAnimator.ofFloat(2f, 6f)
        anim.addUpdateListener(StartWorkoutAnimationListener(this))
        anim.repeatMode = ValueAnimator.REVERSE
        anim.start()


        val intent = Intent(screen.activity, CounterActivity::class.java)

        val workoutJson = Gson().toJson(screen.workout.workoutInformation)

        val builder = GsonBuilder()
        builder.registerTypeAdapter(WorkoutExercise::class.java, WorkoutExerciseInterfaceAdapter())
        val exercisesJson = builder.create().toJson(screen.workout.exercisesList)

        intent.putExtra("workout", workoutJson)
        intent.putExtra("workout_exercises", exercisesJson)
        screen.activity.startActivity(intent)
    }
}
