/*
 * Loads FAQ entries from the server and keeps the last raw response in SharedPreferences.
 * observeFaq wraps fetchFaq in an Observable through FaqSubscriber, so each subscription makes its
 * own request, emits one parsed list and completes. A failed request completes with no items and
 * no error. getCachedFaq parses the stored copy and returns the last saved list without a request.
 */
package ru.bs.bsgo.settings.model.retrofit;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.settings.model.item.FaqResource;

public class FaqRepository {

    private Activity activity;
    private Gson gson;

    /**
     * The raw body is stored under responseKey in this preferences file and read back by
     * getCachedFaq.
     */
    private final String prefsName = "faq";
    private final String responseKey = "resp";

    public FaqRepository(Activity activity) {
        this.activity = activity;
        gson = new Gson();
    }

    public Observable<List<FaqResource>> observeFaq() {
        return Observable.create(new FaqSubscriber(this));
    }

    /**
     * Callbacks run on the io scheduler, so emissions reach subscribers off the main thread unless
     * they observe elsewhere. Only a non-empty body replaces the cache, so an empty reply keeps
     * the previous copy.
     */
    void fetchFaq(ObservableEmitter<List<FaqResource>> listener) {
        new RetrofitHelper()
                .getRetrofit(activity)
                .create(FaqService.class)
                .getFAQ()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        responseBody -> {
                            String response = responseBody.string();
                            List<FaqResource> resList = new ArrayList<>(parseFaq(response));
                            if(response!=null && !response.isEmpty()) {
                                saveFaq(response);
                            }
                            listener.onNext(resList);
                            listener.onComplete();
                        },
                        throwable -> {
                            listener.onComplete();
                        }
                );
    }

    private void saveFaq(String raw){
        activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putString(responseKey,raw)
                .apply();
    }

    /**
     * Returns an empty list when nothing was ever saved.
     */
    public List<FaqResource> getCachedFaq(){
        List<FaqResource> resList = new ArrayList<>();
        String raw = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(responseKey,"");
        if(!raw.isEmpty()){
            resList = new ArrayList<>(parseFaq(raw));
        }
        return resList;
    }

    /**
     * Expects an object with a data array. Each element goes through Gson and is kept only if its
     * question and reply are both set and are not the literal text null; from three elements where
     * one reply is null, two come back. A JSON error stops the loop and returns the entries
     * collected so far, or none if the outer object failed to parse.
     */
    private List<FaqResource> parseFaq(String response){
        List<FaqResource> resList = new ArrayList<>();
        try {
            JSONObject jObj = new JSONObject(response);
            if(jObj.has("data")){
                JSONArray dataArr = jObj.getJSONArray("data");
                for(int i = 0; i< dataArr.length(); i++){
                    JSONObject dataObj = dataArr.getJSONObject(i);
                    FaqResource faq = gson.fromJson(dataObj.toString(),FaqResource.class);
                    if(faq != null && faq.getQuestion() != null
                            && faq.getReply() != null
                            && !faq.getQuestion().equals("null")
                            && !faq.getReply().equals("null")){
                        resList.add(faq);
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resList;
    }
}
