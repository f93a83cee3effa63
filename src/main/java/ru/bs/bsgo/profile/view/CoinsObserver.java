/*
 * Receives the profile's coin-day list and hands it to the fragment's handleProfileItems. Both a
 * finished and a failed load stop the pull-to-refresh spinner, and the error itself is otherwise
 * dropped.
 */
package ru.bs.bsgo.profile.view;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONObject;

class CoinsObserver implements io.reactivex.Observer<List<JSONObject>> {
  final ProfileFragment fragment;

  CoinsObserver(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {  }

  @Override
  public void onNext(List<JSONObject> coinsList) {
    this.fragment.handleProfileItems(coinsList);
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
