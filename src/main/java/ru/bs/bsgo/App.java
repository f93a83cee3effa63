/*
 * Application subclass that publishes itself as a static singleton in onCreate and lazily loads
 * premium, settings and profit-table objects, caching each on first access. Each getter fills its
 * field from its store on the first call and returns the cached object after that; resetCache
 * nulls all three so the next getter call reloads from storage.
 */
package ru.bs.bsgo;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import ru.bs.bsgo.utils.SettingsStore;
import ru.bs.bsgo.helper.ProfitHelper;
import ru.bs.bsgo.helper.ProfitTable;
import ru.bs.bsgo.premium.PremiumStorage;
import ru.bs.bsgo.premium.item.Premium;

public class App extends Application {

    private static App instance;
    private Premium premium;
    private Settings settings;
    private ProfitTable profitTable;


    public static App getInstance() {
        return instance;
    }

    public Premium getPremium() {
        // Loaded on first call and kept until resetCache or process death.
        if (premium == null) {
            premium = PremiumStorage.loadPremium(this);
        }
        return premium;
    }

    public synchronized ProfitTable getProfitTable() {
        if (profitTable == null) {
            profitTable = ProfitHelper.loadProfit(App.this.getApplicationContext());
        }
        return profitTable;
    }

    public synchronized Settings getSettings() {
        if (settings == null) {
            settings = SettingsStore.loadSettings(App.this.getApplicationContext());
        }
        return settings;
    }

    public void setProfitTable(ProfitTable profitTable) {
        this.profitTable = profitTable;
    }

    /**
     * Only drops the cached references; later getter calls rebuild each object from its store.
     */
    public void resetCache() {
        settings = null;
        profitTable = null;
        premium = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set only here, so getInstance returns null if called before
        // Application.onCreate has run.
        instance = this;
        // Activates YandexMetrica analytics and lets it track activity lifecycle on its own.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_METRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
