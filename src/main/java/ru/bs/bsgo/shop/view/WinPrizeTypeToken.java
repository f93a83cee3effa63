package ru.bs.bsgo.shop.view;

import com.google.gson.b.a_2;

import java.util.ArrayList;

import ru.bs.bsgo.shop.model.item.WinPrizeItem;

/**
 * Its b() result is passed to Gson.fromJson to read a WinPrizeItem list.
 */
class WinPrizeTypeToken extends a_2<ArrayList<WinPrizeItem>> {
    final WinPrizeResponseCallback callback;

    WinPrizeTypeToken(WinPrizeResponseCallback callback) {
        this.callback = callback;
    }
}
