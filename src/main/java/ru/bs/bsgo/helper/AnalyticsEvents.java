/*
 * Static helpers that each report one YandexMetrica event named "statistics". The detail travels
 * either as a one-entry attribute map or as a hand-built JSON string that nests a category, an
 * action and a value.
 */
package ru.bs.bsgo.helper;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

import ru.bs.bsgo.App;

public class AnalyticsEvents {

    public static void logWorkoutEnd() {
        // A fresh map is built on each call. Its single key names the category and its value names
        // the action.
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("workout", "End of Workout");
        YandexMetrica.reportEvent("statistics", eventAttributes);
    }

    public static void logOtherMeasured() {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("other", "measured");
        YandexMetrica.reportEvent("statistics", eventAttributes);
    }

    public static void logPremiumScreen() {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("premium", "Screen opened");
        YandexMetrica.reportEvent("statistics", eventAttributes);
    }

    public static void logWorkoutStart() {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("workout", "Start of Workout");
        YandexMetrica.reportEvent("statistics", eventAttributes);
    }

    public static void logShownProducts(String value) {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("Shown Products", value);
        YandexMetrica.reportEvent("statistics", eventAttributes);
    }

    public static void logAdClicked(String value) {
        // The string form nests the value two levels deep; for example, logAdClicked("banner")
        // sends {"bs_ad":{"clicked":"banner"}}.
        YandexMetrica.reportEvent("statistics", "{\"bs_ad\":{\"clicked\":\"" + value + "\"}}");
    }

    public static void logAdShown(String value) {
        YandexMetrica.reportEvent("statistics", "{\"bs_ad\":{\"shown\":\"" + value + "\"}}");
    }

    public static void logTrainerChangeScreen(String value) {
        // The premium variant is built first and replaced with the free one when the user is not
        // premium. For example, value "menu" from a free user sends {"trainer
        // change":{"free":"screen opened from menu"}}.
        String json = "{\"trainer change\":{\"premium\":\"screen opened from " + value + "\"}}";
        if (!App.getInstance().getPremium().isPremium()) {
            json = "{\"trainer change\":{\"free\":\"screen opened from " + value + "\"}}";
        }
        YandexMetrica.reportEvent("statistics", json);
    }

    public static void logPremiumPurchase(String product) {
        YandexMetrica.reportEvent("statistics", "{\"premium\":{\"purchase\":\"" + product + "\"}}");
    }
}
