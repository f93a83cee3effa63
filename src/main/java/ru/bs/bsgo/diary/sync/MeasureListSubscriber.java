/*
 * Produces the list of body measurements for MeasureRepository.fetchMeasures, preferring the local
 * store and falling back to the server. When nothing is stored, it requests the parameters list
 * and turns each record into a MeasureItem with a timestamp built from its created_at text. It
 * saves each item through the repository and emits the whole list once. Because every downloaded
 * item is saved, a later subscription finds them locally and skips the network.
 */
package ru.bs.bsgo.diary.sync;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.bs.bsgo.diary.model.diary.item.MeasureItem;
import ru.bs.bsgo.diary.model.retrofit.ParametersService;
import ru.bs.bsgo.retrofit.RetrofitHelper;

class MeasureListSubscriber implements ObservableOnSubscribe<List<MeasureItem>> {
    /**
     * Supplies both the local store and the context used to build the network client.
     */
    final MeasureRepository repository;

    MeasureListSubscriber(MeasureRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MeasureItem>> emitter) {
        // Locally stored measures are emitted without asking the server.
        List<MeasureItem> cached = new ArrayList<>(repository.loadMeasures());
        if (cached.size()>0) {
            emitter.onNext(cached);
            emitter.onComplete();
            return;
        }
        new RetrofitHelper().getRetrofit(repository.context)
                .create(ParametersService.class)
                .getParameters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    String response = responseBody.string();
                    JSONObject root = new JSONObject(response);
                    // A false success flag and an empty data array both end the stream with an
                    // error that carries no message, so subscribers cannot tell the two apart.
                    if (root.getBoolean("success")){
                        JSONArray array = root.getJSONArray("data");
                        if (array.length()>0){
                            List<MeasureItem> items = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                int chest = object.getInt("chest");
                                int hips = object.getInt("hips");
                                int leg = object.getInt("leg");
                                int waist = object.getInt("waist");
                                int weight = object.getInt("weight");
                                String datetime = object.getString("created_at");
                                // created_at is read as a date and a time separated by one space,
                                // the date split on dashes and the time on colons; a date part
                                // with month 05 and a time part 14:30 give month index 4, hour 14
                                // and minute 30.
                                String[] split = datetime.split(" ");
                                String ds = split[0];
                                String ts = split[1];
                                String[] d = ds.split("-");
                                String[] t = ts.split(":");

                                // Seconds and milliseconds are never set, so they keep the values
                                // of the current clock reading.
                                Calendar instance = Calendar.getInstance();
                                instance.set(Calendar.YEAR,Integer.parseInt(d[0]));
                                instance.set(Calendar.MONTH,Integer.parseInt(d[1])-1);
                                instance.set(Calendar.DAY_OF_MONTH,Integer.parseInt(d[2]));
                                instance.set(Calendar.HOUR_OF_DAY,Integer.parseInt(t[0]));
                                instance.set(Calendar.MINUTE,Integer.parseInt(t[1]));

                                MeasureItem item = new MeasureItem(instance.getTimeInMillis(), chest, waist, hips, leg, weight);
                                items.add(item);
                                repository.saveMeasure(item);
                            }
                            // The list is emitted only after every record is parsed and saved, so
                            // subscribers get one complete batch.
                            emitter.onNext(items);
                            emitter.onComplete();
                        }else {
                            emitter.onError(new Throwable());
                        }
                    }
                    else emitter.onError(new Throwable());
                }, throwable -> emitter.onError(throwable));
    }
}
