/*
 * Click listener that holds a ShopFragment; its onClick body is empty, so a click delivered to it
 * changes nothing.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;

class NoPrizesClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    NoPrizesClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
