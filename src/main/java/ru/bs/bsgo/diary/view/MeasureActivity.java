/*
 * Lets the user enter chest, waist, hips, leg and weight, checks the values, and saves them. Each
 * save goes into the local repository, is posted to the server, and refreshes the history.
 * loadHistory fetches the stored measures off the main thread. showHistory sorts them, keeps one
 * entry per day, and hands them to a horizontal adapter whose delete callback comes back through
 * HistoryDeleteListener to deleteMeasure.
 */
package ru.bs.bsgo.diary.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.diary.sync.MeasureRepository;
import ru.bs.bsgo.diary.model.diary.item.MeasureItem;
import ru.bs.bsgo.diary.model.retrofit.ParametersService;
import ru.bs.bsgo.diary.view.history.MeasureHistoryAdapter;
import ru.bs.bsgo.helper.AnalyticsEvents;
import ru.bs.bsgo.retrofit.RetrofitHelper;

public class MeasureActivity extends AppCompatActivity {

    TextView textViewSave, textViewDate;
    ImageView imageViewBody;
    EditText editTextChest, editTextWaist, editTextHips, editTextLeg, editTextWeight;
    RecyclerView recyclerView;
    ConstraintLayout historyPlaceholder;
    LinearLayout linearLayoutHistoryLeft;

    /**
     * Replaced on each loadHistory call. deleteMeasure uses whichever instance was created last.
     */
    private MeasureRepository repository;
    private MeasureHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure);
        ButterKnife.bind(this);

        if (App.getInstance().getSettings().getGender() == 1)
            imageViewBody.setImageResource(R.drawable.ic_itis);

        textViewSave.setOnClickListener(this::saveMeasure);

        // Formatted with the default locale, so month names follow the device language.
        textViewDate.setText(new SimpleDateFormat("d MMMM yyyy").format(Calendar.getInstance().getTime()));

        loadHistory();
    }

    /**
     * Both history areas are hidden first. The fetch runs on the io scheduler and the result is
     * handled on the main thread. A non-empty list shows the history and its side panel. An empty
     * list or an error shows the placeholder.
     */
    public void loadHistory() {
        historyPlaceholder.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the panel's space in the layout while loading.
        linearLayoutHistoryLeft.setVisibility(View.INVISIBLE);
        repository = new MeasureRepository(this);
        repository
                .fetchMeasures()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(measureItems -> {
                    if (measureItems.size() > 0) {
                        linearLayoutHistoryLeft.setVisibility(View.VISIBLE);
                        showHistory(measureItems);
                    } else {
                        historyPlaceholder.setVisibility(View.VISIBLE);
                    }
                }, throwable -> historyPlaceholder.setVisibility(View.VISIBLE));
    }

    /**
     * Sorts newest first, then walks from the oldest item so each day key keeps its earliest item.
     * Prepending reverses the day order. For example, day1 09:00, day1 18:00 and day2 10:00 sort
     * to the 18:00, 09:00 then day2 order described by date, and the loop yields the map
     * day1→09:00, day2→10:00, which the second loop turns into [day2 10:00, day1 09:00].
     */
    private void showHistory(List<MeasureItem> measureItems) {
        Log.d("measure_activity", "work with history: " + measureItems.size());

        List<MeasureItem> sortedList = new ArrayList<>(measureItems);
        Collections.sort(sortedList, new DateDescendingComparator(this));

        // one entry per calendar day
        Map<String, MeasureItem> groupedItems = new LinkedHashMap<>();
        SimpleDateFormat sdf = new SimpleDateFormat("d MMMM");

        for (int i = sortedList.size() - 1; i >= 0; i--) {
            if (!groupedItems.containsKey(sdf.format(new Date(sortedList.get(i).getDate()))))
                groupedItems.put(sdf.format(new Date(sortedList.get(i).getDate())), sortedList.get(i));
        }

        List<MeasureItem> finalList = new ArrayList<>();
        for (Map.Entry<String, MeasureItem> day : groupedItems.entrySet())
            finalList.add(0, day.getValue());

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new MeasureHistoryAdapter(finalList, this, getSupportFragmentManager(), new HistoryDeleteListener(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Deletes from storage, then tells the adapter to drop the item with the same timestamp, then
     * shows a toast.
     */
    void deleteMeasure(long date) {
        repository.deleteMeasure(date);
        adapter.notifyItemForDate(date);
        Toast.makeText(this, "Удалено", Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the keyboard before checking input.
     */
    private void saveMeasure(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textViewSave.getWindowToken(), 0);

        try {
            // Integer.valueOf throws NumberFormatException on empty or non-numeric text. The catch
            // below turns that, or any other exception in this block, into the fill-all-fields
            // message.
            int chest = Integer.valueOf(editTextChest.getText().toString());
            int waist = Integer.valueOf(editTextWaist.getText().toString());
            int hips = Integer.valueOf(editTextHips.getText().toString());
            int leg = Integer.valueOf(editTextLeg.getText().toString());
            float weight = Float.valueOf(editTextWeight.getText().toString());

            Log.d("measure_activity", chest + " " + waist);
            // Each bound is exclusive: chest 10 is rejected and 11 is accepted, and weight 10.5 is
            // accepted.
            if (chest > 10 && chest < 400 &&
                    waist > 10 && waist < 400 &&
                    hips > 10 && hips < 400 &&
                    leg > 10 && leg < 400 &&
                    weight > 10 && weight < 400) {

                AnalyticsEvents.logOtherMeasured();

                Snackbar.make(imageViewBody, R.string.parameters_saved, Snackbar.LENGTH_SHORT).show();

                MeasureItem measureItem = new MeasureItem(chest, waist, hips, leg, weight);
                new MeasureRepository(this).saveMeasure(measureItem);

                new RetrofitHelper()
                        .getRetrofit(this)
                        .create(ParametersService.class)
                        .storeParameters(chest, waist, hips, leg, Math.round(weight))
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                responseBody -> Log.d("measure_activity", "response: " + responseBody.string()),
                                throwable -> Log.d("measure_activity", "error: " + throwable.toString())
                        );

                loadHistory();

                // Result code 1 tells the calling screen that a valid measure was saved.
                setResult(1);
            } else
                showMessage(getResources().getString(R.string.data_entered_incorrectly));
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Убедитесь, что все поля (грудь, талия, бедра, бедро и вес) заполнены");
        }
    }

    /**
     * Package-private so MeasureActivity_ViewBinding can call it from the image back button.
     */
    void backClick() {
        finish();
    }

    private void showMessage(String msg) {
        // The snackbar is anchored to the body image, the same view saveMeasure uses for its
        // confirmation.
        Snackbar.make(imageViewBody, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Called by MeasureActivity_ViewBinding for the text back button. It does the same as
     * backClick.
     */
    void backTextClick() {
        finish();
    }
}
