package ru.bs.bsgo.shop.view;

import java.util.ArrayList;

import ru.bs.bsgo.shop.model.item.WinnersItem;

/**
 * Subclass that fixes the type argument ArrayList<WinnersItem>; the activity is only stored.
 */
class WinnersPrizesTypeToken extends b.b.c.c.i<ArrayList<WinnersItem>> {
    final WinnersActivity activity;

    WinnersPrizesTypeToken(WinnersActivity activity) {
        this.activity = activity;
    }
}
