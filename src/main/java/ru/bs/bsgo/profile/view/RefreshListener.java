/*
 * A pull-to-refresh gesture reloads the profile through the fragment's loadProfile, passing true.
 */
package ru.bs.bsgo.profile.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ProfileFragment fragment;

  RefreshListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    this.fragment.loadProfile(true);
  }
}
