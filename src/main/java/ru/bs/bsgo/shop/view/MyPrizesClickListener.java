package ru.bs.bsgo.shop.view;

import android.content.Intent;
import android.view.View;

class MyPrizesClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    MyPrizesClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens WinPrizeActivity, with g() as the Context for the Intent.
        fragment.startActivity(new Intent(fragment.g(), WinPrizeActivity.class));
    }
}
