/*
 * Groups one prize's name and image with the list of its winners. WinnersActivity.parseWinners
 * builds one of these for each entry of the challenge_prizes array: it reads the two strings by
 * hand and the winners through Gson.
 */
package ru.bs.bsgo.shop.model.item;

import java.io.Serializable;
import java.util.ArrayList;

public class WinnersPrizeItem implements Serializable {

    private String prize_name, prize_image;
    private ArrayList<WinnersItem> winners;

    public WinnersPrizeItem(String prize_name, String prize_image, ArrayList<WinnersItem> winners) {
        this.prize_name = prize_name;
        this.prize_image = prize_image;
        this.winners = winners;
    }

    public String getPrize_image() {
        return prize_image;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public ArrayList<WinnersItem> getWinners() {
        return winners;
    }
}
