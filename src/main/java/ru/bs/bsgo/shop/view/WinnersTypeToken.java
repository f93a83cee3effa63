package ru.bs.bsgo.shop.view;

import java.util.ArrayList;

import ru.bs.bsgo.shop.model.item.WinnersItem;

/**
 * Subclass that fixes the type argument ArrayList<WinnersItem>; the activity is only stored.
 */
class WinnersPrizesTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<WinnersItem>> {
    final WinnersActivity activity;

    WinnersPrizesTypeToken(WinnersActivity activity) {
        this.activity = activity;
    }
}
