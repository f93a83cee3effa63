// Stand-in for Yandex mobile ads AdSize: not served.
package com.yandex.mobile.ads;

public final class AdSize {

    public static final AdSize BANNER_300x250 = new AdSize();
    public static final AdSize BANNER_320x100 = new AdSize();

    private AdSize() {
    }
}
