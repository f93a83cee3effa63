/*
 * Pairs a progress count with a next-profit value for one diary counter. The class has no setters,
 * and the no-argument constructor sets both values to zero.
 */
package ru.bs.bsgo.diary.model.diary.item;

import java.io.Serializable;

public class DiaryDayItemElement implements Serializable {
    private int passed;
    private int next_profit_value;

    public int getNext_profit_value() {
        return next_profit_value;
    }

    public int getPassed() {
        return passed;
    }

    public DiaryDayItemElement(int _passed, int _next_profit_value) {
        passed = _passed;
        next_profit_value = _next_profit_value;
    }

    public DiaryDayItemElement() {
        passed = 0;
        next_profit_value = 0;
    }
}
