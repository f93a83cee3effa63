/*
 * Runnable that, when run, asks the fragment's customAdView to load the ad block
 * CustomAdView.blockId2, passing the fragment's current host activity from getActivity().
 */
package ru.bs.bsgo.shop.view;

import ru.bs.bsgo.premium.custom.CustomAdView;

class ShopLoadDelayTask implements Runnable {
    final ShopFragment fragment;

    ShopLoadDelayTask(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.customAdView.loadAd(fragment.getActivity(), CustomAdView.blockId2);
    }
}
