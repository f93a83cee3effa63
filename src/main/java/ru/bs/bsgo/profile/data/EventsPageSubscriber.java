/*
 * Runs one request for a page of profile events each time an Observable built from it is
 * subscribed. It builds ProfileService from the repository's context, calls getEvents with 10 and
 * the cursor, and copies the response's data array into a list of JSONObject. It emits that list
 * once and then completes. ProfileRepository.loadEventsPage creates one of these per call, so
 * every new subscription issues a fresh request.
 */
package ru.bs.bsgo.profile.data;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.bs.bsgo.profile.model.retrofit.ProfileService;
import ru.bs.bsgo.retrofit.RetrofitHelper;

class EventsPageSubscriber implements ObservableOnSubscribe<List<JSONObject>> {

    final ProfileRepository repository;
    final String cursor;

    EventsPageSubscriber(ProfileRepository repository, String cursor) {
        this.repository = repository;
        this.cursor = cursor;
    }

    @Override
    public void subscribe(final ObservableEmitter<List<JSONObject>> emitter) {

        final ProfileService service = new RetrofitHelper().getRetrofit(repository.context).create(ProfileService.class);
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, so the emitter is signalled from the main thread.
        service.getEvents(10, cursor)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (ResponseBody responseBody) -> {
                            String json = responseBody.string();
                            Log.d("profile_helper", "json: " + json);

                            // The body must be an object with a data array: for example,
                            // {"data":[{...},{...}]} yields a two-element list, and an empty array
                            // emits an empty list.
                            JSONArray events = new JSONObject(json).getJSONArray("data");
                            List<JSONObject> result = new ArrayList<>();
                            for (int i = 0; i < events.length(); i++) {
                                result.add(events.getJSONObject(i));
                            }
                            // Exactly one list is emitted per successful request, and completion
                            // follows it directly.
                            emitter.onNext(result);
                            emitter.onComplete();
                        },
                        (Throwable throwable) -> {
                            // On failure only the error is logged, and no list is emitted before
                            // emitter.onComplete().
                            Log.d("profile_helper", "error: " +
                                    throwable.toString());
                            emitter.onComplete();
                        });
    }
}
