/*
 * Saves the gender as soon as the toggle changes: the selected index, as plain text under
 * "gender", goes to ProfileService.saveInfo through a Retrofit service built on each toggle. The
 * request runs on the io scheduler and its result is handled on the main thread, where success
 * shows the save icon and failure shows the no-internet message.
 */
package ru.bs.bsgo.profile.view;

import android.util.Log;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import ru.bs.bsgo.custom.toggle.ToggleSwitch;
import ru.bs.bsgo.profile.model.retrofit.ProfileService;
import ru.bs.bsgo.retrofit.RetrofitHelper;

class GenderToggleListener implements ToggleSwitch.OnToggleListener {
  final ProfileEditActivity activity;

  GenderToggleListener(ProfileEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onToggle(int idx) {
    ProfileService service = (new RetrofitHelper()).getRetrofit(activity.getApplicationContext()).create(ProfileService.class);
    Map<String, RequestBody> map = new HashMap<>();
    // The toggle index itself is the value sent, e.g. index 1 is sent as "1".
    RequestBody body = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(idx));
    map.put("gender", body);

    service.saveInfo(map)
     .subscribeOn(io.reactivex.schedulers.Schedulers.io())
     .observeOn(AndroidSchedulers.mainThread())
     .subscribe((responseBody) -> {
       Log.d("pr_edit_act", "response: " + responseBody.string());
       // On success the save-changes icon is shown; on failure showNoInternet runs instead.
       this.activity.imageViewSaveChanges.setVisibility(View.VISIBLE);
     }, (e) -> {
       Log.d("pr_edit_act", "error: " + e.toString());
       this.activity.showNoInternet();
     });
  }
}
