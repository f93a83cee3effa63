// Stand-in for Yandex Metrica's YandexMetricaConfig: the served one refuses the placeholder key,
// so a plain analytics stand-in takes any key.
package com.yandex.metrica;

public final class YandexMetricaConfig {

    private YandexMetricaConfig() {
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static final class Builder {

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
