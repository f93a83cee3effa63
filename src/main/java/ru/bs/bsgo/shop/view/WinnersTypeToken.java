/*
 * getType() on an instance gives Gson the ArrayList of WinnersItem type it needs to rebuild the
 * winners list.
 */
package ru.bs.bsgo.shop.view;

import java.util.ArrayList;

import ru.bs.bsgo.shop.model.item.WinnersItem;

/**
 * Subclass that fixes the type argument ArrayList<WinnersItem>; the activity is only stored.
 */
class WinnersTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<WinnersItem>> {
    final WinnersActivity activity;

    WinnersTypeToken(WinnersActivity activity) {
        this.activity = activity;
    }
}
