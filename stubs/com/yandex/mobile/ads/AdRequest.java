// Stand-in for Yandex mobile ads AdRequest: not served.
package com.yandex.mobile.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
