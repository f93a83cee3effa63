package ru.bs.bsgo.profile.view;

import android.util.Log;
import android.view.View;

import c.b.b.b_2;

import java.util.List;

import org.json.JSONObject;

/**
 * Appends the next page of coin days and shows a progress bar while it loads.
 */
class PaginationObserver implements c.b.p<List<JSONObject>> {
  final BottomScrollListener parent;

  PaginationObserver(BottomScrollListener parent) {
    this.parent = parent;
  }

  @Override
  public void a(b_2 d) {
    this.parent.fragment.progressPagination.setVisibility(View.VISIBLE);
  }

  @Override
  public void a(List<JSONObject> coinsList) {
    // An empty page adds nothing to the adapter.
    if (coinsList.size() > 0) {
      this.parent.fragment.adapter.addItems(coinsList);
    }
  }

  @Override
  public void a(Throwable e) {
    Log.d("pro_fr", "pagination error: " + e.getMessage());
    // The progress bar is hidden on error as well as on completion.
    this.parent.fragment.progressPagination.setVisibility(View.GONE);
  }

  @Override
  public void a() {
    Log.d("pro_fr","get events oncomplete");
    this.parent.fragment.progressPagination.setVisibility(View.GONE);
  }
}
