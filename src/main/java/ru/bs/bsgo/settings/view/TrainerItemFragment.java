/*
 * Shows one trainer card from a serialized "item" argument and lets the user choose that trainer.
 * The card loads the photo through Picasso with ImageTransform and fills in the name and
 * description. The button is either marked as already chosen or given a TrainerClickListener.
 * changeTrainer sends the id through Retrofit on an IO thread and handles the reply on the main
 * thread. On success, it clears cached media and workout data and restarts the app from
 * SplashScreen; otherwise, it restores the button. A static flag shared by every instance blocks
 * overlapping requests.
 */
package ru.bs.bsgo.settings.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONObject;

import ru.bs.bsgo.R;
import ru.bs.bsgo.SplashScreen;
import ru.bs.bsgo.helper.image.ImageTransform;
import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.settings.model.item.TrainerInfoItem;
import ru.bs.bsgo.settings.model.retrofit.TrainerService;
import ru.bs.bsgo.training.model.WorkoutRepository;
import ru.bs.bsgo.training.model.filecache.FileCache;

public class TrainerItemFragment extends Fragment {

    /**
     * Package-visible so TrainerClickListener can read the id; it stays null when the fragment has
     * no arguments.
     */
    TrainerInfoItem trainer;
    private ProgressBar progressBar;
    private Button chooseButton;
    /**
     * Static, so it covers every trainer fragment: while one change is in flight, taps on any
     * other card return early.
     */
    private static boolean changing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            trainer = (TrainerInfoItem) getArguments().getSerializable("item");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_trainer_item, container, false);

        // Relies on trainer having been set from the "item" argument in onCreate.
        RequestCreator creator = Picasso.get().load(trainer.getImage());
        creator.transform(new ImageTransform());
        creator.into((ImageView) root.findViewById(R.id.imageViewPhoto));

        ((TextView) root.findViewById(R.id.textViewName)).setText(trainer.getName());
        ((TextView) root.findViewById(R.id.textViewDescription)).setText(trainer.getDetails());

        progressBar = root.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);

        chooseButton = root.findViewById(R.id.buttonChoose);

        // The current trainer's button is greyed, relabelled and made unclickable, and it gets no
        // listener.
        if (trainer.isUser_trainer()) {
            chooseButton.setTextColor(getResources().getColor(R.color.secondary_text));
            chooseButton.setText(R.string.chosen);
            chooseButton.setClickable(false);
        } else {
            chooseButton.setOnClickListener(new TrainerClickListener(this));
        }

        return root;
    }

    /**
     * изменение тренера с отображением прогресса и перезагрузкой приложения
     */
    void changeTrainer(int id) {

        if (changing) {
            return;
        }

        // Set before the request and cleared in both callbacks, so a rejected or failed change
        // lets the user try again.
        changing = true;
        chooseButton.setTextColor(getResources().getColor(R.color.secondary_text));
        chooseButton.setClickable(false);

        progressBar.setVisibility(View.VISIBLE);

        new RetrofitHelper().getRetrofit(getActivity())
                .create(TrainerService.class)
                .changeTrainer(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {

                    // Reads the whole body as text; if the JSON is malformed or lacks the success
                    // field, the exception thrown in this consumer is passed by RxJava to the
                    // error handler below, which restores the button.
                    String response = responseBody.string();

                    Log.d("TrainerItemFragment", "trainer changed: " + response);

                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");

                    if (success) {
                        restartApp();
                    } else {
                        chooseButton.setTextColor(getResources().getColor(R.color.main_text));
                        chooseButton.setClickable(true);
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    // On success this runs after restartApp has already started SplashScreen and
                    // finished the activities.
                    changing = false;

                }, throwable -> {
                    chooseButton.setTextColor(getResources().getColor(R.color.main_text));
                    chooseButton.setClickable(true);
                    progressBar.setVisibility(View.INVISIBLE);
                    changing = false;
                    Log.d("TrainerItemFragment", "trainer changed error: " + throwable.toString());
                });
    }

    /**
     * перезагрузка программы после смены тренера: удаление закэшированных видео и звуков
     * и перезапуск с экрана заставки
     */
    private void restartApp() {
        // Both media folders and the workout cache are cleared, so none of the previous trainer's
        // cached files or workouts remain.
        new FileCache().deleteFolder("video", getActivity());
        new FileCache().deleteFolder("sound", getActivity());
        WorkoutRepository.clearCache(getContext());

        // Guarded because the fragment may no longer be attached when the response arrives.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), SplashScreen.class);
            getActivity().startActivity(intent);
            // finishAffinity finishes this activity and the ones below it with the same affinity,
            // leaving the newly started SplashScreen as the app's entry point.
            getActivity().finishAffinity();
        }
    }
}
