/*
 * Pull-to-refresh listener: each refresh gesture that SwipeRefreshLayout reports calls the
 * ShopFragment's loadShopInfo() to reload its content.
 */
package ru.bs.bsgo.shop.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ShopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ShopFragment fragment;

    ShopRefreshListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadShopInfo();
    }
}
