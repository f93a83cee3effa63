/*
 * Fills the workout screen of a hosting activity from a Workout: the information header, an
 * optional premium preview, the exercise list and two start buttons. bindWorkout is the entry
 * point. It must run before any start button is tapped, because the listeners read the lateinit
 * workout it stores. Views are looked up by id on each access rather than cached.
 */
package ru.bs.bsgo.training.view.workout

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import ru.bs.bsgo.App
import ru.bs.bsgo.ViewIds
import ru.bs.bsgo.helper.image.CircleTransform
import ru.bs.bsgo.training.model.snapshot.WorkoutStorage
import ru.bs.bsgo.training.model.itemnew.Workout
import ru.bs.bsgo.training.model.itemnew.WorkoutExercise
import ru.bs.bsgo.training.model.itemnew.WorkoutInformation
import ru.bs.bsgo.training.model.itemnew.WorkoutPremiumPreview
import ru.bs.bsgo.training.view.ExerciseAdapter

class WorkoutScreen(val activity:androidx.fragment.app.FragmentActivity) {
    /**
     * Set by bindWorkout and read by StartWorkoutClickListener; reading it before the first bind
     * throws.
     */
    lateinit var workout: Workout

    fun bindWorkout(workout: Workout) {

            val workoutInformation = workout.workoutInformation
            bindInformation(workoutInformation)
            // Stored before the start listeners are attached below, so the listeners are only
            // installed once it is set.
            this.workout = workout
            // The preview block is made visible only when the workout has a preview; otherwise
            // premWorkoutLayout is left as it is.
            if (workout.premiumPreview != null) bindPremiumPreview(workout.premiumPreview)

            bindExercises(workout.exercisesList)

            // Each start button gets its own listener, which is given that same button.
            activity.findViewById<Button>(ViewIds.buttonStartTrain1).setOnClickListener(createClickListener(activity.findViewById(ViewIds.buttonStartTrain1)))
            activity.findViewById<Button>(ViewIds.buttonStartTrain2).setOnClickListener(createClickListener(activity.findViewById(ViewIds.buttonStartTrain2)))

    }

    private fun bindInformation(information: WorkoutInformation) {
        // A workout that WorkoutStorage reports as recent gets "Продолжить" (continue) on both
        // buttons; any other gets "Начать" (start).
        val text = if (WorkoutStorage(this.activity).isRecent(information.id)) "Продолжить" else "Начать"
        activity.findViewById<Button>(ViewIds.buttonStartTrain1).text = text
        activity.findViewById<Button>(ViewIds.buttonStartTrain2).text = text
        // duration is divided by 60 with integer division, so a value of 150 shows as "2 мин".
        activity.findViewById<TextView>(ViewIds.textViewDuration).setText(String.format("%d мин", information.duration / 60))
        activity.findViewById<TextView>(ViewIds.textViewDescription).setText(information.details)
        activity.findViewById<TextView>(ViewIds.textViewWorkoutInfoName).text = information.name

        // The update date is shown only to premium users. A date_active that does not parse as
        // yyyy-MM-dd hides the line instead of failing the bind. The month name comes from the
        // default locale.
        if (App.getInstance().premium.isPremium) {
            try{
                val date = SimpleDateFormat("yyyy-MM-dd").parse(information.date_active)
                activity.findViewById<TextView>(ViewIds.textViewDateActive).text = "Обновлено ${SimpleDateFormat("dd MMMM").format(date)}"
                activity.findViewById<TextView>(ViewIds.textViewDateActive).visibility = View.VISIBLE
            }catch (pe:ParseException){
                activity.findViewById<TextView>(ViewIds.textViewDateActive).visibility = View.GONE
            }


        } else{
            activity.findViewById<TextView>(ViewIds.textViewDateActive).visibility = View.GONE
        }
        // Picasso loads the image asynchronously, so the info layout is shown before the image
        // arrives.
        Picasso.get().load(information.image).into(activity.findViewById<ImageView>(ViewIds.imageViewWorkoutImage))
        activity.findViewById<ConstraintLayout>(ViewIds.workoutInfoLayout).visibility = View.VISIBLE
    }

    private fun bindPremiumPreview(preview: WorkoutPremiumPreview?) {
        activity.findViewById<ConstraintLayout>(ViewIds.premWorkoutLayout).visibility = View.VISIBLE
        Picasso.get().load(preview?.image).transform(CircleTransform()).into(activity.findViewById<ImageView>(ViewIds.imageViewPremWorkoutImage))
        activity.findViewById<TextView>(ViewIds.textViewPremWorkoutName).text = preview?.name
        // Tapping anywhere in the preview block opens PremiumActivity through
        // PremiumClickListener.
        activity.findViewById<ConstraintLayout>(ViewIds.premWorkoutLayout).setOnClickListener(PremiumClickListener(this))
    }

    private fun bindExercises(list: List<WorkoutExercise>) {
        val recyclerView = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(ViewIds.recyclerViewExercises)
        activity.findViewById<ConstraintLayout>(ViewIds.constraintListExercise).visibility = View.VISIBLE
        // A new layout manager and ExerciseAdapter are created on every bind, replacing any
        // earlier ones.
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        val exerciseAdapter = ExerciseAdapter(list, activity)
        recyclerView.adapter = exerciseAdapter
        recyclerView.isNestedScrollingEnabled = true
    }

    private fun createClickListener(view: View):View.OnClickListener {
        return StartWorkoutClickListener(this, view)
    }

}
