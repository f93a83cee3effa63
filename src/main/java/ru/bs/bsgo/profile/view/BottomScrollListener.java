/*
 * Loads the next page of coin days when the profile's scroll view can scroll down no further. On
 * each scroll change it asks the fragment's adapter for its last date. A non-empty date with no
 * request in flight sets loading and subscribes a PaginationObserver to the repository's page
 * load, run on the io scheduler and delivered on the main thread; that observer clears loading
 * when the request ends.
 */
package ru.bs.bsgo.profile.view;

import android.util.Log;

import androidx.core.widget.NestedScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ru.bs.bsgo.profile.data.ProfileRepository;

class BottomScrollListener implements NestedScrollView.OnScrollChangeListener {
  final ProfileFragment fragment;
  /** Set while a page is requested, so that further scroll events ask for no page. */
  boolean loading;

  BottomScrollListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // Direction 1 checks whether the view can still scroll down.
    if (this.fragment.adapter != null && !this.fragment.scrollView.canScrollVertically(1)) {
      Log.d("pro_fr", "bottom");

      String lastDate = this.fragment.adapter.getLastDate();
      Log.d("pro_fr", "recycler bottom: " + lastDate);
      // An empty date means the adapter is empty or its last day's date couldn't be read, so no
      // page is requested.
      if (!lastDate.equals("") && !loading) {
        loading = true;
        ProfileRepository repository = new ProfileRepository(this.fragment.getActivity());
        repository
            .loadEventsPage(lastDate)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PaginationObserver(this));
      }
    }
  }
}
