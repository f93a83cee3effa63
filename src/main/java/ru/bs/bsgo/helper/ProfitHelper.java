/*
 * Keeps the ticket reward thresholds. updateProfit parses a server JSON array into ProfitItems,
 * builds a ProfitTable from the step and water entries, installs it on the App instance and saves
 * it as JSON in the "profit" preferences. loadProfit reads that saved JSON back and falls back to
 * a default table when nothing has been saved.
 */
package ru.bs.bsgo.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

import ru.bs.bsgo.App;
import ru.bs.bsgo.helper.item.ProfitItem;

public class ProfitHelper {

    public static ProfitTable loadProfit(Context context) {
        ProfitTable table = readSavedProfit(context);
        // With no saved JSON, the caller gets a fresh table holding its built-in defaults.
        if (table == null) table = new ProfitTable();
        return table;
    }

    private static ProfitTable readSavedProfit(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("profit", Context.MODE_PRIVATE);
        String data = preferences.getString("item", "");
        ProfitTable table = null;
        // The empty string is the default that getString returns for a missing key, so only stored
        // data is parsed.
        if (!data.equals("")) table = new Gson().fromJson(data, ProfitTable.class);
        return table;
    }

    public static void updateProfit(Context context, JSONArray json) {
        ArrayList<ProfitItem> items = new Gson().fromJson(json.toString(), new ProfitItemListType().getType());

        // The table starts from the defaults, so server items add thresholds or overwrite existing
        // ones; for example, a step_profit item with value 10000 and 2 tickets replaces the
        // default 1 ticket at 10000.
        ProfitTable profitTable = new ProfitTable();

        for (ProfitItem item : items) {
            // The current type is recorded in Crashlytics, so a later crash report carries the
            // last item type seen. Types other than the two below are ignored.
            Crashlytics.setString("type", item.getType());
            if (item.getType().equals("step_profit")) {
                profitTable.addStepProfit(item.getValue(), item.getTickets());
            } else if (item.getType().equals("water_profit")) {
                profitTable.addWaterProfit(item.getValue(), item.getTickets());
            }
        }

        App.getInstance().setProfitTable(profitTable);
        saveProfit(context, profitTable);
    }

    private static void saveProfit(Context context, ProfitTable profitTable) {
        SharedPreferences preferences = context.getSharedPreferences("profit", Context.MODE_PRIVATE);
        preferences.edit().putString("item", new Gson().toJson(profitTable)).apply();
    }
}
