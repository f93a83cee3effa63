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
        // Opens WinPrizeActivity, with getActivity() as the Context for the Intent.
        fragment.startActivity(new Intent(fragment.getActivity(), WinPrizeActivity.class));
    }
}
