package ru.bs.bsgo.shop.view;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.bs.bsgo.shop.model.item.WinPrizeItem;

/**
 * Its getType() result is passed to Gson.fromJson to read a WinPrizeItem list.
 */
class WinPrizeTypeToken extends TypeToken<ArrayList<WinPrizeItem>> {
    final WinPrizeResponseCallback callback;

    WinPrizeTypeToken(WinPrizeResponseCallback callback) {
        this.callback = callback;
    }
}
