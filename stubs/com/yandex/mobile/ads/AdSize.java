// Stand-in for Yandex mobile ads AdSize: not served.
package com.yandex.mobile.ads;

public final class AdSize {

    public static final AdSize BANNER_300x250 = new AdSize(300, 250);
    public static final AdSize BANNER_320x100 = new AdSize(320, 100);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
