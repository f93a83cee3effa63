/*
 * Picks event data out of a profile response list: each object whose "type" is "events" has its
 * "data" array passed to the fragment's showEvents. An object missing either key is skipped while
 * the rest are still checked. Completion or failure stops the refresh spinner.
 */
package ru.bs.bsgo.profile.view;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class EventsObserver implements io.reactivex.Observer<List<JSONObject>> {
  final ProfileFragment fragment;

  EventsObserver(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) { }

  @Override
  public void onNext(List<JSONObject> eventsList) {
    for (JSONObject object : eventsList) {
      try {
        if (object.getString("type").equals("events")) {
          this.fragment.showEvents(object.getJSONArray("data"));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    this.fragment.refreshLayout.setRefreshing(false);
  }

  @Override
  public void onComplete() {
    this.fragment.refreshLayout.setRefreshing(false);
  }
}
