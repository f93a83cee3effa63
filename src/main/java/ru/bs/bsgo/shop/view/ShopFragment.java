/*
 * Shop tab that fetches giveaways from the challenge endpoint and shows either the new or the old
 * ones in one RecyclerView, chosen by a toggle whose position 0 goes with the new list.
 * loadShopInfo sends the request on an IO thread and handles the result on the main thread.
 * parseShopInfo stores both lists in fields, and the show methods put a fresh GiveawayAdapter over
 * the chosen list. The view fields are filled by ShopFragment_ViewBinding in onCreateView, so
 * everything else assumes they are set.
 */
package ru.bs.bsgo.shop.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.R;
import ru.bs.bsgo.custom.toggle.ToggleSwitch;
import ru.bs.bsgo.premium.custom.CustomAdView;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;
import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.shop.model.item.GiveawayItem;
import ru.bs.bsgo.shop.model.retrofit.ShopService;
import ru.bs.bsgo.shop.view.adapter.GiveawayAdapter;

public class ShopFragment extends Fragment {

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ToggleSwitch switchGiveawayType;
    ImageView imageViewMyPrizes;
    ProgressBar progressBar;
    CustomAdView customAdView;
    ConstraintLayout placeholder;
    CustomPremiumButton premiumButton;

    /**
     * Null until the first successful parse. Each reload replaces them as a whole, and the show
     * methods read them.
     */
    private ArrayList<GiveawayItem> newGiveaways, oldGiveaways;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_shop, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        premiumButton.updateState(getActivity(), false);
        refreshLayout.setOnRefreshListener(new ShopRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        switchGiveawayType.setCheckedPosition(0);
        switchGiveawayType.setOnChangeListener(new GiveawayTypeChangeListener(this));
        loadShopInfo();
        // The first request starts at once, and a separate task is posted to the main looper to
        // run 500 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new ShopLoadDelayTask(this), 500);
    }

    /**
     * Puts the UI into a loading state before sending the request: it stops the swipe spinner,
     * hides the prizes icon and shows the progress bar.
     */
    final void loadShopInfo() {
        refreshLayout.setRefreshing(false);
        imageViewMyPrizes.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new RetrofitHelper().getRetrofit(getActivity()).create(ShopService.class).getShopInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(body -> {
            // string() reads the whole body, which can be consumed only once.
            String response = body.string();
            Log.d("ShopFragment", "shop response: " + response);
            // An empty body, or a response whose success flag is false, leaves the lists and
            // placeholder as they were; only the progress bar is hidden.
            if (!response.isEmpty()) {
                if (new JSONObject(response).getBoolean("success")) {
                    parseShopInfo(response);
                }
            }
            progressBar.setVisibility(View.INVISIBLE);
        }, e -> {
            // A network or HTTP failure shows the placeholder, and the lists keep their earlier
            // contents.
            Log.d("ShopFragment", "error: " + e.toString());
            progressBar.setVisibility(View.INVISIBLE);
            placeholder.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Does nothing while the list is still null. The third argument is false here and true in
     * showNewGiveaways, and each call builds a new adapter.
     */
    final void showOldGiveaways() {
        if (oldGiveaways != null) {
            GiveawayAdapter adapter = new GiveawayAdapter(oldGiveaways, getActivity(), false, getFragmentManager());
            recyclerView.setAdapter(adapter);
        }
    }

    final void showNewGiveaways() {
        if (newGiveaways != null) {
            GiveawayAdapter adapter = new GiveawayAdapter(newGiveaways, getActivity(), true, getFragmentManager());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Any JSONException, such as a missing data object or array, is only printed. If it is thrown
     * after newGiveaways was set, the new list is already replaced while oldGiveaways, the toggle
     * and the shown list keep their earlier state.
     */
    private void parseShopInfo(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            // won_prizes decides the icon: VISIBLE with one click listener, or INVISIBLE, which
            // keeps its layout space, with another.
            if (data.getBoolean("won_prizes")) {
                imageViewMyPrizes.setVisibility(View.VISIBLE);
                imageViewMyPrizes.setOnClickListener(new MyPrizesClickListener(this));
            } else {
                imageViewMyPrizes.setVisibility(View.INVISIBLE);
                imageViewMyPrizes.setOnClickListener(new NoPrizesClickListener(this));
            }
            // A TypeToken subclass supplies the generic list type, which cannot be passed as a
            // plain class. getJSONArray throws if the key is missing or is not an array.
            newGiveaways = new Gson().fromJson(data.getJSONArray("new").toString(),
                    new NewGiveawaysTypeToken(this).getType());
            oldGiveaways = new Gson().fromJson(data.getJSONArray("old").toString(), new OldGiveawaysTypeToken(this).getType());
            // The toggle is reset to position 0 so it matches the new list shown next, even if the
            // old list was picked before the reload.
            switchGiveawayType.setCheckedPosition(0);
            showNewGiveaways();

            // The placeholder appears only when both lists are empty. With 0 new and 3 old, it
            // stays hidden even though the new list shown is empty.
            if (newGiveaways.size() == 0 && oldGiveaways.size() == 0) {
                placeholder.setVisibility(View.VISIBLE);
            } else {
                placeholder.setVisibility(View.GONE);
            }
            Log.d("ShopFragment", "parse response, newGiveaway: " + newGiveaways.size() + " lastGiveaway: " + oldGiveaways.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
