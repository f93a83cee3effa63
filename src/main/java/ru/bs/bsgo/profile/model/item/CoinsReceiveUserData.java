package ru.bs.bsgo.profile.model.item;

import java.util.ArrayList;
import java.util.List;

//получение списка всех начислений наград за день (день + список)
public class CoinsReceiveUserData implements ProfileUIData {

    private List<DayDataCoins> data;

    /**
     * Copies the given list, so later changes to the caller's list don't reach this object.
     */
    public CoinsReceiveUserData(List<DayDataCoins> data) {
        this.data = new ArrayList<>(data);
    }

    public List<DayDataCoins> getData() {
        return data;
    }
}
