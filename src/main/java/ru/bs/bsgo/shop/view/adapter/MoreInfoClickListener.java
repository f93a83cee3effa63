/*
 * Click listener that builds a new GiveawayInfoFragment on each click and shows it through the
 * adapter's FragmentManager under the tag "BottomSheetGiveawayInfo".
 */
package ru.bs.bsgo.shop.view.adapter;

import android.view.View;

import ru.bs.bsgo.shop.view.GiveawayInfoFragment;

class MoreInfoClickListener implements View.OnClickListener {
    final GiveawayAdapter adapter;

    MoreInfoClickListener(GiveawayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GiveawayInfoFragment giveawayInfoFragment = new GiveawayInfoFragment();
        giveawayInfoFragment.show(adapter.fragmentManager, "BottomSheetGiveawayInfo");
    }
}
