/*
 * Loads the user profile from the network, caches the raw response in shared preferences and pages
 * through profile events. observeProfile returns an Observable whose ProfileSubscriber calls back
 * into the private fetchProfile through the static fetchProfileFor bridge, so each subscription
 * issues a new request. On success a non-empty body is saved and the parsed list is emitted. On
 * failure the error is passed to the subscriber. getCachedProfile reparses the last saved body
 * with the same ProfileParser, so a previous result is available without a request. loadEventsPage
 * delegates to EventsPageSubscriber, which reads the context field.
 */
package ru.bs.bsgo.profile.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.profile.model.retrofit.ProfileService;
import ru.bs.bsgo.retrofit.RetrofitHelper;

public class ProfileRepository {

    private final String prefsName = "profile";
    private final String responseKey = "pr_response";

    /**
     * Package-private so EventsPageSubscriber can build its Retrofit instance from the same
     * context.
     */
    Context context;

    /**
     * Passed to getProfile only; EventsPageSubscriber uses its own literal 10 rather than this
     * field.
     */
    private final int pageSize = 10;

    public ProfileRepository(Context context) {
        this.context = context;
    }

    /**
     * Static and package-private so ProfileSubscriber can reach the private fetchProfile; the raw
     * emitter type is passed on unchecked.
     */
    static void fetchProfileFor(ProfileRepository repository, ObservableEmitter emitter) {
        repository.fetchProfile(emitter);
    }

    public Observable<List<JSONObject>> observeProfile() {
        return Observable.create(new ProfileSubscriber(this));
    }

    /**
     * Overwrites the single cached response under pr_response in the profile preferences file;
     * apply writes to disk asynchronously.
     */
    private void saveResponse(String json) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(responseKey, json).apply();
    }

    private void fetchProfile(final ObservableEmitter<List<JSONObject>> emitter) {

        final ProfileService service = new RetrofitHelper().getRetrofit(context).create(ProfileService.class);
        service.getProfile(pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (ResponseBody responseBody) -> {
                            String json = responseBody.string();
                            Log.d("profile_helper", "json: " + json);

                            // An empty body skips the save, which leaves the previously cached
                            // response in place.
                            if (!json.isEmpty())
                                saveResponse(json);
                            emitter.onNext(ProfileParser.parseProfile(json));
                            emitter.onComplete();
                        },
                        (Throwable throwable) -> {
                            Log.d("profile_helper", "error: " + throwable.toString());
                            // Unlike the events page, a failed profile request ends the stream
                            // with onError instead of a silent completion.
                            emitter.onError(throwable);
                        });
    }

    public Observable<List<JSONObject>> loadEventsPage(String cursor) {

        Log.d("profile_helper", "pagination: " + cursor);
        return Observable.create(new EventsPageSubscriber(this, cursor));
    }

    /**
     * Returns an empty list when nothing has been saved or the saved text fails to parse; in that
     * case the exception is only printed.
     */
    public List<JSONObject> getCachedProfile() {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = sp.getString(responseKey, "");

        List<JSONObject> cachedProfile = new ArrayList<>();
        if (!json.isEmpty()) {
            try {
                cachedProfile = new ArrayList<>(ProfileParser.parseProfile(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cachedProfile;
    }
}
