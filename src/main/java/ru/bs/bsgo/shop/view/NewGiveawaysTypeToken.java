/*
 * Gson type token for an ArrayList of GiveawayItem; its getType() keeps the generic element type
 * that a plain class literal would erase.
 */
package ru.bs.bsgo.shop.view;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import ru.bs.bsgo.shop.model.item.GiveawayItem;

class NewGiveawaysTypeToken extends TypeToken<ArrayList<GiveawayItem>> {
    final ShopFragment fragment;

    NewGiveawaysTypeToken(ShopFragment fragment) {
        this.fragment = fragment;
    }
}
