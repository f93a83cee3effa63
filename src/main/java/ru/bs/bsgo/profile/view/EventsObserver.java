package ru.bs.bsgo.profile.view;

import c.b.b.b_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the "data" array of each item typed "events" to showEvents; other types are ignored.
 */
class EventsObserver implements c.b.p<List<JSONObject>> {
  final ProfileFragment fragment;

  EventsObserver(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(b_2 d) { }

  @Override
  public void a(List<JSONObject> eventsList) {
    for (JSONObject object : eventsList) {
      try {
        if (object.getString("type").equals("events")) {
          this.fragment.showEvents(object.getJSONArray("data"));
        }
      } catch (JSONException e) {
        // An item without the expected keys is skipped and the loop goes on.
        e.printStackTrace();
      }
    }
  }

  @Override
  public void a(Throwable e) {
    // The refresh indicator stops on error and completion alike.
    this.fragment.refreshLayout.setRefreshing(false);
  }

  @Override
  public void a() {
    this.fragment.refreshLayout.setRefreshing(false);
  }
}
