/*
 * Turns the workout endpoint's JSON reply into a Workout. It takes the root "data" array unless
 * "data" equals one of two no-workout markers. Each element's "type" then decides whether its
 * "data" becomes the workout information, the premium preview (both through Gson) or the exercise
 * list. Exercise entries are read field by field into Exercise or Rest objects. No state is kept;
 * each call builds new objects.
 */
package ru.bs.bsgo.training.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.training.model.itemnew.Exercise;
import ru.bs.bsgo.training.model.itemnew.Rest;
import ru.bs.bsgo.training.model.itemnew.Workout;
import ru.bs.bsgo.training.model.itemnew.WorkoutExercise;
import ru.bs.bsgo.training.model.itemnew.WorkoutInformation;
import ru.bs.bsgo.training.model.itemnew.WorkoutPremiumPreview;

public class WorkoutJsonParser {

    /**
     * A JSONException is printed and yields null, as do an empty body and a no-workout reply, so
     * callers must handle a null workout.
     */
    public static Workout parseWorkout(String bodyJson) {
        Workout workout = null;
        try {
            workout = parseWorkoutArray(extractDataArray(bodyJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return workout;
    }

    private static Workout parseWorkoutArray(JSONArray array) throws JSONException {
        // A missing data array, from an empty body or a no-workout marker, becomes a null workout.
        if (array == null) return null;
        final Workout workout = new Workout();
        // Elements with other types are skipped. A repeated type overwrites the earlier value, and
        // a missing section leaves that part of the Workout unset.
        for (int i=0; i<array.length(); i++){
            final JSONObject item = array.getJSONObject(i);
            final String type = item.getString("type");
            if (type.equals("workout")){
                workout.setWorkoutInformation(new Gson()
                        .fromJson(item.getJSONObject("data").toString(), WorkoutInformation.class));
            } else if (type.equals("workout_exercises")){
                workout.setExercisesList(parseExercises(item.getJSONArray("data")));
            } else if (type.equals("pay_workout_demo")){
                workout.setPremiumPreview(new Gson()
                        .fromJson(item.getJSONObject("data").toString(), WorkoutPremiumPreview.class));
            }
        }

        return workout;
    }

    private static boolean hasWorkoutData(JSONObject object) throws JSONException {
        // get() throws a JSONException when "data" is absent. The value's toString() is compared,
        // so a "data" string equal to "no_workout" or "No workout." means there is no workout.
        return !object.get("data").toString().equals("no_workout") &&
                !object.get("data").toString().equals("No workout.");
    }

    private static List<WorkoutExercise> parseExercises(JSONArray array) throws JSONException {
        final List<WorkoutExercise> list = new ArrayList<>();

        for (int i=0; i<array.length(); i++){
            // Each list element keeps its fields under its own "data" object.
            final JSONObject item = array.getJSONObject(i).getJSONObject("data");
            final String type = item.getString("type");
            // Only "duration" and "reps" become Exercise, and only "rest" and "tabataRest" become
            // Rest; any other type is dropped.
            if (type.equals("duration") || type.equals("reps")){
                final Exercise exercise = parseExercise(item);
                list.add(exercise);
            } else if (type.equals("rest") || type.equals("tabataRest")){
                final Rest rest = parseRest(item);
                list.add(rest);
            }
        }

        return list;
    }

    private static Rest parseRest(JSONObject item) throws JSONException {
        // The concrete class name is stored in the item along with its values.
        final String className = Rest.class.getName();
        final int value = item.getInt("value");
        final JSONObject exercise = item.getJSONObject("exercise");
        // A rest entry still needs an "exercise" object with a "sound" key, or getJSONObject or
        // getString throws.
        final String sound = exercise.getString("sound");

        return new Rest(value, sound, className);
    }

    private static Exercise parseExercise(JSONObject item) throws JSONException {
        final String type = item.getString("type");

        // "duration" makes a timed exercise; "reps" gives false.
        final boolean isTimerExercise = type.equals("duration");
        final int value = item.getInt("value");
        final JSONObject exercise = item.getJSONObject("exercise");
        final String image = exercise.getString("image");
        final String sound = exercise.getString("sound");
        final String video = exercise.getString("video");
        final String name = exercise.getString("name");
        // Each of these keys must be present, or the JSONException aborts the whole parse and the
        // result is null.
        final String details = exercise.getString("details");

        final String className = Exercise.class.getName();
        return new Exercise(isTimerExercise, value, image, sound, video, name, details, className);
    }

    private static JSONArray extractDataArray(String bodyJson) throws JSONException {
        JSONArray dataArray = null;
        // An empty body skips parsing and yields null.
        if (!bodyJson.isEmpty()){
            final JSONObject rootObject = new JSONObject(bodyJson);
            if (hasWorkoutData(rootObject)){
                // If "data" is neither a marker nor an array, this throws, and parseWorkout
                // catches it and returns null.
                dataArray = rootObject.getJSONArray("data");
            }
        }
        return dataArray;
    }
}
