/*
 * Shows the user's profile. Cached items are drawn first, then ProfileRepository's observable
 * delivers fresh data to CoinsObserver or EventsObserver, each given this fragment.
 * handleProfileItems walks JSON items by their "type". An "events" array fills the RecyclerView
 * through CoinsDayAdapter. A "user" object becomes userData and updates app settings, the
 * Crashlytics user id, the avatar and ticket progress. The edit icon opens ProfileEditActivity
 * only once userData exists, and a RESULT_OK return reloads while skipping the cache.
 */
package ru.bs.bsgo.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.utils.SettingsStore;
import ru.bs.bsgo.utils.SupportReport;
import ru.bs.bsgo.premium.custom.CustomAdView;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;
import ru.bs.bsgo.profile.data.ProfileRepository;
import ru.bs.bsgo.profile.model.item.ProfileUserData;
import ru.bs.bsgo.profile.view.custom.TicketMaxView;

public class ProfileFragment extends Fragment {

    /**
     * Last parsed user record. It stays null until a "user" item is handled, and openEditor does
     * nothing while it is null.
     */
    private ProfileUserData userData;

    /**
     * Shown only when the events array yields no objects.
     */
    ConstraintLayout placeholder;

    LinearLayout linearContent;

    /**
     * Replaced by a new CoinsDayAdapter on every showEvents call.
     */
    CoinsDayAdapter adapter;

    CustomPremiumButton premiumButton;

    ProgressBar progressPagination;

    ImageView imageViewEdit;

    CustomAdView customAdView;

    TicketMaxView ticketMaxView;

    NestedScrollView scrollView;

    SwipeRefreshLayout refreshLayout;

    /**
     * Hides the edit icon until a "user" item makes it visible again. With clearBefore false,
     * cached items are drawn first so the screen fills at once. With true, used after an edit, the
     * possibly stale cache is skipped and only the fresh result is shown.
     */
    void loadProfile(boolean clearBefore){
        imageViewEdit.setVisibility(View.INVISIBLE);
        ProfileRepository profileRepository = new ProfileRepository(getActivity());
        if (!clearBefore) {
            handleProfileItems(profileRepository.getCachedProfile());
        }
        // CoinsObserver receives this fragment for the repository's result.
        profileRepository.observeProfile().subscribe(new CoinsObserver(this));
    }

    /**
     * Does nothing before userData is parsed. Request code 1234 is the one onActivityResult
     * matches.
     */
    private void openEditor(){
        if (userData!=null){
            Intent intent = new Intent(getActivity(), ProfileEditActivity.class);
            intent.putExtra("item", userData);
            startActivityForResult(intent, 1234);
        }
    }

    /**
     * Fetches again without redrawing the cache or hiding the edit icon, and delivers to
     * EventsObserver instead of CoinsObserver.
     */
    private void refreshProfile(){
        ProfileRepository profileRepository = new ProfileRepository(getActivity());
        profileRepository.observeProfile().subscribe(new EventsObserver(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        premiumButton.updateState(getActivity(), true);
        // The views were bound in onCreateView, so listeners and the first load can run here.
        imageViewEdit.setOnClickListener(view -> {openEditor();});
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // false draws the cached profile before the network answer arrives.
        loadProfile(false);
        customAdView.loadAd(getActivity(), CustomAdView.blockId3);
        scrollView.setOnScrollChangeListener(new BottomScrollListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Must precede the progressPagination call, because the view fields stay null until bind
        // assigns them.
        ButterKnife.bind(this, view);
        progressPagination.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("pro_fr", "hidden: " + hidden);
        if (!hidden){
            refreshProfile();
        }
    }

    void handleProfileItems(List<JSONObject> items){
        // Skips all items once the fragment is detached, because settings and Picasso need the
        // activity. The refresh spinner is still stopped below.
        if (getActivity()!=null){
            for (JSONObject item: items){
                // An item missing "type" or with a bad events "data" is logged and skipped, and
                // the remaining items still run.
                try {
                    String type = item.getString("type");
                    if (type.equals("events")){
                        JSONArray array = item.getJSONArray("data");
                        showEvents(array);
                    } else if (type.equals("user")){
                        try {
                            // Gson maps the "data" object onto ProfileUserData by field name.
                            userData = new Gson().fromJson(item.get("data").toString(), ProfileUserData.class);
                            App.getInstance().getSettings().setGender(userData.getGender());
                            // The id must be numeric. Otherwise Long.parseLong throws, and the
                            // catch below skips the avatar, the tickets and the edit icon, though
                            // userData and gender are already set.
                            App.getInstance().getSettings().setUserId(Long.parseLong(userData.getId()));
                            // Persists the values just set on the app's settings object.
                            new SettingsStore(getActivity()).saveSettings();
                            Crashlytics.setString("userId", userData.getId());
                            // The literal text "null" counts as no avatar.
                            if (userData.getAvatar() != null && !userData.getAvatar().equals("null")){
                                Picasso.get()
                                        .load(userData.getAvatar())
                                        .into(imageViewEdit);
                            }
                            if (userData.getTickets_month()!=null){
                                ticketMaxView.updateProgress(userData.getTickets_month().getTotal(), userData.getTickets_month().getMax(), getActivity());
                                // Stored as text; a total of 3 and a max of 10 give "3/10".
                                SupportReport.tickets = userData.getTickets_month().getTotal() + "/" + userData.getTickets_month().getMax();
                            }
                            // The edit icon appears only after the whole user item is handled
                            // without an exception.
                            imageViewEdit.setVisibility(View.VISIBLE);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
        // Stops the pull-to-refresh spinner every time, whether or not any item was handled.
        refreshLayout.setRefreshing(false);
    }

    void showEvents(JSONArray array){
        if (getActivity()!=null) {
            ArrayList<JSONObject> objects = new ArrayList<>();
            // Elements that are not JSON objects are logged and left out, so the list can be
            // shorter than the array.
            for (int i = 0; i < array.length(); i++) {
                try {
                    objects.add(array.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An array that yields 0 objects shows the placeholder; any other size hides it.
            if (objects.size() == 0) {
                placeholder.setVisibility(View.VISIBLE);
            } else {
                placeholder.setVisibility(View.GONE);
            }
            // The RecyclerView is looked up in the activity's layout rather than this fragment's
            // view. If it is absent, only the placeholder is updated.
            RecyclerView recyclerView = getActivity().findViewById(R.id.recycler);
            if (recyclerView != null) {
                SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
                // Change animations are off so that updated items redraw in place without a
                // cross-fade.
                animator.setSupportsChangeAnimations(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new CoinsDayAdapter(objects, getActivity());
                recyclerView.setAdapter(adapter);
                // With nested scrolling off, scrolling goes to the outer NestedScrollView, which
                // carries BottomScrollListener.
                recyclerView.setNestedScrollingEnabled(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("pro_fr", "onActivityResult, request: " + requestCode + " result: " + resultCode);
        // Only RESULT_OK, which saveChanges sets, triggers a reload. Leaving the editor with back
        // returns no result and changes nothing.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK){
            Toast.makeText(getActivity(), R.string.saved, Toast.LENGTH_SHORT).show();
            // true skips the cache, which may still hold the profile from before the edit.
            loadProfile(true);
        }
    }

}
