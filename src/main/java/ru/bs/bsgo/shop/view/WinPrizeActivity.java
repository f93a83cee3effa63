/*
 * Screen that lists the prizes the user has won. onCreate calls the won-prizes endpoint on an IO
 * thread and delivers the result on the main thread to a callback that holds this activity.
 * showPrizes puts any given list into the RecyclerView.
 */
package ru.bs.bsgo.shop.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import ru.bs.bsgo.R;
import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.shop.model.item.WinPrizeItem;
import ru.bs.bsgo.shop.model.retrofit.ShopService;
import ru.bs.bsgo.shop.view.adapter.WinPrizeAdapter;

public class WinPrizeActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    private final String tag = "WinPrizeActivity";

    void backClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_prize);
        // Binding comes before the request, so recyclerView is set by the time the main-thread
        // callback can run.
        ButterKnife.bind(this);

        new RetrofitHelper().getRetrofit(this).create(ShopService.class).getWon()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WinPrizeResponseCallback(this));
    }

    /**
     * Sets the layout manager here rather than in onCreate, and builds a new adapter on each call.
     */
    void showPrizes(ArrayList<WinPrizeItem> winPrizeItems) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        WinPrizeAdapter adapter = new WinPrizeAdapter(winPrizeItems, this);
        recyclerView.setAdapter(adapter);
    }
}
