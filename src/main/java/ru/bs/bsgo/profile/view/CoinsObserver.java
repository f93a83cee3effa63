package ru.bs.bsgo.profile.view;

import c.b.b.b_2;

import java.util.List;

import org.json.JSONObject;

/**
 * Passes the loaded list to handleProfileItems. The refresh indicator stops on error or
 * completion.
 */
class CoinsObserver implements c.b.p<List<JSONObject>> {
  final ProfileFragment fragment;

  CoinsObserver(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(b_2 d) {  }

  @Override
  public void a(List<JSONObject> coinsList) {
    this.fragment.handleProfileItems(coinsList);
  }

  @Override
  public void a(Throwable e) {
    this.fragment.refreshLayout.setRefreshing(false);
  }

  @Override
  public void a() {
    this.fragment.refreshLayout.setRefreshing(false);
  }
}
