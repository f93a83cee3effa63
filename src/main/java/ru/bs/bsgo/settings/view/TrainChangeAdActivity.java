/*
 * Sends a request to change trainer along one of two routes. Premium users go straight to
 * TrainerChangingActivity; other users see this screen. The screen shows one of three trainer
 * layouts at random and sends a tap on the next button to PremiumActivity. The static start method
 * makes the choice between the two routes. An instance picks its random trainer once ButterKnife
 * has bound its views.
 */
package ru.bs.bsgo.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import java.util.Random;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.PremiumActivity;

public class TrainChangeAdActivity extends androidx.appcompat.app.AppCompatActivity {

    ConstraintLayout buttonNext;
    ImageView imageViewTrainerFront;
    ImageView imageViewLeftBack;
    ImageView imageViewRightBack;
    TextView textViewTrainerName;
    TextView textViewTrainerText;

    /**
     * These indices are compared against Random.nextInt(3), which returns only 0, 1 or 2, so
     * exactly one branch of showRandomTrainer always matches.
     */
    private final int trainerIndexFirst = 0;
    private final int trainerIndexSecond = 1;
    private final int trainerIndexThird = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_train_change_ad);
        ButterKnife.bind(this);

        // Finishing after PremiumActivity is launched drops this screen from the back stack, so
        // leaving the premium screen does not return here.
        buttonNext.setOnClickListener(v -> {
            startPremium(TrainChangeAdActivity.this);
            finish();
        });

        showRandomTrainer();
    }

    /**
     * Checks premium status at the moment of the call, so callers can always use this entry point
     * instead of choosing an activity themselves.
     */
    public static void start(Context context) {

        if (App.getInstance().getPremium().isPremium()) {
            startTrainerChanging(context);
        } else {
            startTrainChangeAd(context);
        }
    }

    private static void startTrainerChanging(Context context) {
        Intent intent = new Intent(context, TrainerChangingActivity.class);
        context.startActivity(intent);
    }

    private static void startTrainChangeAd(Context context) {
        Intent intent = new Intent(context, TrainChangeAdActivity.class);
        context.startActivity(intent);
    }

    private static void startPremium(Context context) {
        Intent intent = new Intent(context, PremiumActivity.class);
        context.startActivity(intent);
    }

    /**
     * Example: randomInt 1 puts the second trainer drawable in front, the first on the left and
     * the third on the right, and sets that trainer's hard-coded name and description text.
     */
    private void showRandomTrainer() {

        Random random = new Random();
        // A new Random is made on each call, and each of the three layouts is equally likely.
        int randomInt = random.nextInt(3);

        if (randomInt == trainerIndexFirst) {
            imageViewTrainerFront.setImageResource(R.drawable.trainer_1);
            imageViewLeftBack.setImageResource(R.drawable.trainer_2);
            imageViewRightBack.setImageResource(R.drawable.trainer_3);
            textViewTrainerName.setText("Анна Петрова");
            textViewTrainerText.setText("Автор самых массовых фитнес-марафонов «ФитСтарт». Человек посадивший на шпагат тысячи людей");
        } else if (randomInt == trainerIndexSecond) {
            imageViewTrainerFront.setImageResource(R.drawable.trainer_2);
            imageViewLeftBack.setImageResource(R.drawable.trainer_1);
            imageViewRightBack.setImageResource(R.drawable.trainer_3);
            textViewTrainerName.setText("Мария Соколова");
            textViewTrainerText.setText("Блоггер, вайнер, комик, телеведущая. Тебе будет не только эффективно тренироваться, но ещё и весело");
        } else if (randomInt == trainerIndexThird) {
            imageViewTrainerFront.setImageResource(R.drawable.trainer_3);
            imageViewLeftBack.setImageResource(R.drawable.trainer_2);
            imageViewRightBack.setImageResource(R.drawable.trainer_1);
            textViewTrainerName.setText("Иван Петров");
            textViewTrainerText.setText("Зоженька всея Руси. Человек, который просушил сотни тысяч людей. Идеолог и создатель #ФитПроект");
        }
    }
}
