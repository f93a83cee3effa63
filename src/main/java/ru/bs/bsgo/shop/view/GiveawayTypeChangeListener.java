/*
 * Toggle listener that switches ShopFragment between giveaway lists by toggle position: position 0
 * shows new giveaways, position 1 shows old ones, and any other position is ignored.
 */
package ru.bs.bsgo.shop.view;

import ru.bs.bsgo.custom.toggle.ToggleSwitch;

class GiveawayTypeChangeListener implements ToggleSwitch.OnToggleListener {
    final ShopFragment fragment;

    GiveawayTypeChangeListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(int position) {
        if(position == 0) {
            fragment.showNewGiveaways();
        }
        else if(position == 1) {
            fragment.showOldGiveaways();
        }
    }
}
