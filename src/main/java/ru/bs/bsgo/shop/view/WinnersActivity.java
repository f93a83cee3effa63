/*
 * Shows the winners of one challenge, grouped by prize. The challenge id comes from the "id"
 * extra, and loadWinners sends the request on an IO thread with the result delivered on the main
 * thread to a callback holding this activity. parseWinners turns a response string into
 * WinnersPrizeItem objects, and showWinnersPrizes fills the list and hides the progress bar.
 */
package ru.bs.bsgo.shop.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.R;
import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.shop.model.item.WinnersItem;
import ru.bs.bsgo.shop.model.item.WinnersPrizeItem;
import ru.bs.bsgo.shop.model.retrofit.ShopService;
import ru.bs.bsgo.shop.view.adapter.WinnersPrizeAdapter;

public class WinnersActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressBar progressBar;

    void backClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winners);
        ButterKnife.bind(this);

        // A missing extra gives -1, which sends no request, so the progress bar stays visible over
        // an empty list.
        loadWinners(getIntent().getIntExtra("id", -1));
    }

    private void loadWinners(int id) {
        if (id != -1) {
            new RetrofitHelper().getRetrofit(this).create(ShopService.class).getWinners(id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WinnersResponseCallback(this));
        }
    }

    /**
     * Expects data.challenge_prizes to be an array whose entries hold prize_name, prize_image and
     * a winners array. A missing key throws JSONException to the caller before anything is shown,
     * so the progress bar stays visible.
     */
    void parseWinners(String string) throws JSONException {
        Log.d("WinnersActivity", "json: " + string);
        ArrayList<WinnersPrizeItem> winnersPrizeItems = new ArrayList<>();

        JSONObject jsonObject = new JSONObject(string);
        JSONObject data = jsonObject.getJSONObject("data");
        JSONArray array = data.getJSONArray("challenge_prizes");
        for (int i = 0; i < array.length(); i++) {
            JSONObject prizeObject = array.getJSONObject(i);
            String prize_name = prizeObject.getString("prize_name");
            String prize_image = prizeObject.getString("prize_image");
            // Gson maps each winner object onto WinnersItem. For two prizes with 3 and 0 winners
            // the result holds two items in response order, the second with an empty list.
            ArrayList<WinnersItem> winnersItems = new Gson().fromJson(prizeObject.getJSONArray("winners").toString(),
                    new WinnersTypeToken(this).getType());
            winnersPrizeItems.add(new WinnersPrizeItem(prize_name, prize_image, winnersItems));
        }
        showWinnersPrizes(winnersPrizeItems);
    }

    private void showWinnersPrizes(ArrayList<WinnersPrizeItem> winnersPrizeItems) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        WinnersPrizeAdapter wpAdapter = new WinnersPrizeAdapter(winnersPrizeItems, this);
        recyclerView.setAdapter(wpAdapter);
        // Set to GONE only after the adapter is in place, so the spinner covers the whole load and
        // parse.
        progressBar.setVisibility(View.GONE);
    }
}
