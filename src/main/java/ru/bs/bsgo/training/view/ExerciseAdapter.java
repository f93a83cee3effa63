/*
 * Feeds a RecyclerView with a workout's items, showing rests and exercises in two row layouts.
 * getItemViewType picks the type by checking whether an item is a Rest, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the row from the same list position.
 * Exercise rows show the count with a seconds or reps label, the image loaded by Picasso, the name
 * and optional details, and start the video screen when tapped; rest rows show only the rest
 * length.
 */
package ru.bs.bsgo.training.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.bs.bsgo.R;
import ru.bs.bsgo.training.model.itemnew.Exercise;
import ru.bs.bsgo.training.model.itemnew.Rest;
import ru.bs.bsgo.training.model.itemnew.WorkoutExercise;

public class ExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Holds the four views of an exercise row, looked up once when the row is inflated so binding
     * does not search the layout again.
     */
    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView nameText;
        public TextView infoText;
        public TextView detailsText;


        public ExerciseViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.imageView);
            nameText = v.findViewById(R.id.textViewName);
            infoText = v.findViewById(R.id.textViewInfo);
            detailsText = v.findViewById(R.id.textViewDetails);
        }
    }

    /**
     * Holds the single text view of a rest row; the rest layout reuses the textViewInfo id.
     */
    public static class RestViewHolder extends RecyclerView.ViewHolder {


        public TextView restText;


        public RestViewHolder(View v) {
            super(v);
            restText = v.findViewById(R.id.textViewInfo);
        }
    }


    /**
     * getItemViewType returns these codes and both onCreateViewHolder and onBindViewHolder branch
     * on them, so the three must agree.
     */
    private final int viewTypeExercise = 0;
    private final int viewTypeRest = 1;
    /**
     * A new list holding the same item references, so adding to or removing from the caller's list
     * later does not change what the adapter shows.
     */
    private List<WorkoutExercise> items;
    /**
     * Package-visible so ExerciseVideoClickListener can start the video screen with it; also used
     * here to read string resources.
     */
    Context context;


    public ExerciseAdapter(List<WorkoutExercise> items, Context context) {
        this.context = context;
        this.items = new ArrayList<>(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        Log.d("ex_rec_ad", "viewType: " + viewType);

        if (viewType == viewTypeRest) {
            RestViewHolder restViewHolder = (RestViewHolder) holder;
            // The cast holds because getItemViewType returns the rest type only for Rest
            // instances.
            Rest item = (Rest) items.get(position);
            // Shows the rest length followed by a fixed suffix string, while exercise rows take
            // their label from resources.
            restViewHolder.restText.setText(item.getDurationSeconds() + " секунд");
            return;
        }

        if (viewType == viewTypeExercise) {

            ExerciseViewHolder exerciseViewHolder = (ExerciseViewHolder) holder;

            // Every item that is not a Rest reaches this cast, so the list must hold only Rest and
            // Exercise items.
            Exercise exercise = (Exercise) items.get(position);

            // A new listener is set on every bind, so a recycled row opens the video of the
            // exercise it now shows.
            exerciseViewHolder.itemView.setOnClickListener(new ExerciseVideoClickListener(this, exercise));

            // The same number means seconds for timed exercises and repetitions otherwise; a value
            // of 15 shows as 15 followed by either the seconds or the reps string.
            if (exercise.isDuration()) {
                exerciseViewHolder.infoText.setText(exercise.getDurationSecondsOrRepsCount() + " " + context.getResources().getString(R.string.seconds));
            } else {
                exerciseViewHolder.infoText.setText(exercise.getDurationSecondsOrRepsCount() + " " + context.getResources().getString(R.string.reps));
            }
            Picasso.get().load(exercise.getImage()).into(exerciseViewHolder.image);
            exerciseViewHolder.nameText.setText(exercise.getName());
            // Details that are null or the literal text null are treated as absent.
            if (exercise.getDetails() != null && !exercise.getDetails().equals("null")) {
                exerciseViewHolder.detailsText.setText(exercise.getDetails().toLowerCase());
            } else {
                // Rows are recycled, so without this a row would keep the details of the exercise
                // it showed before.
                exerciseViewHolder.detailsText.setText("");
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the exercise layout; any other value falls through to the rest layout.
        if (viewType == viewTypeExercise) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.exercise_item, parent, false);


            return new ExerciseViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_item_rest, parent, false);

        return new RestViewHolder(itemView);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {

        if (items.get(position) instanceof Rest) {
            return viewTypeRest;
        }
        return viewTypeExercise;
    }
}
