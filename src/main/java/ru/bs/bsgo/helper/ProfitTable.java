/*
 * Holds two sorted maps from a threshold to its ticket count, one for steps and one for water,
 * seeded with default thresholds. The target methods walk a map in ascending key order.
 */
package ru.bs.bsgo.helper;

import java.io.Serializable;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ProfitTable implements Serializable {

    private SortedMap<Integer, Integer> waterProfits;
    private SortedMap<Integer, Integer> stepProfits;

    public ProfitTable() {
        waterProfits = new TreeMap<>();
        stepProfits = new TreeMap<>();

        stepProfits.put(5000, 1);
        stepProfits.put(10000, 1);

        waterProfits.put(2000, 1);
    }

    public void addStepProfit(int value, int tickets) {
        // Putting an existing threshold replaces its ticket count, so each threshold appears only
        // once.
        if (stepProfits != null) stepProfits.put(value, tickets);
    }

    public void addWaterProfit(int value, int tickets) {
        if (waterProfits != null) waterProfits.put(value, tickets);
    }

    // First threshold above today's value, or the highest threshold if all are reached.
    public int nextStepTarget(int today) {
        // With an empty map the loop never runs and 0 is returned. With the defaults 5000 and
        // 10000, today 3000 gives 5000, and 5000 counts as reached and gives 10000. Today 12000
        // also gives 10000, because every key has been passed.
        int target = 0;
        for (Map.Entry<Integer, Integer> entry: stepProfits.entrySet()) {
            if (today < entry.getKey()) {
                target = entry.getKey();
                break;
            } else {
                target = entry.getKey();
            }
        }
        return target;
    }

    // First threshold above today's value, or the highest threshold if all are reached.
    public int nextWaterTarget(int today) {
        // The default map holds only 2000, so 1500 gives 2000, and any value of 2000 or more also
        // gives 2000.
        int target = 0;
        for (Map.Entry<Integer, Integer> entry: waterProfits.entrySet()) {
            if (today < entry.getKey()) {
                target = entry.getKey();
                break;
            } else {
                target = entry.getKey();
            }
        }
        return target;
    }
}
