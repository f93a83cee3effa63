/*
 * Handles one page request from BottomScrollListener: the pagination spinner shows on subscribe, a
 * non-empty page is appended to the fragment's adapter, and completion or failure hides the
 * spinner and clears the listener's loading flag so that the next bottom scroll can request again.
 */
package ru.bs.bsgo.profile.view;

import android.util.Log;
import android.view.View;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

class PaginationObserver implements io.reactivex.Observer<List<JSONObject>> {
  final BottomScrollListener parent;

  PaginationObserver(BottomScrollListener parent) {
    this.parent = parent;
  }

  @Override
  public void onSubscribe(Disposable d) {
    this.parent.fragment.progressPagination.setVisibility(View.VISIBLE);
  }

  @Override
  public void onNext(List<JSONObject> coinsList) {
    // An empty page adds nothing, so the last date stays the same and a later bottom scroll asks
    // for that same page again.
    if (coinsList.size() > 0) {
      this.parent.fragment.adapter.addItems(coinsList);
    }
  }

  @Override
  public void onError(Throwable e) {
    Log.d("pro_fr", "pagination error: " + e.getMessage());
    this.parent.fragment.progressPagination.setVisibility(View.GONE);
    this.parent.loading = false;
  }

  @Override
  public void onComplete() {
    Log.d("pro_fr","get events oncomplete");
    this.parent.fragment.progressPagination.setVisibility(View.GONE);
    this.parent.loading = false;
  }
}
