/*
 * Holds a drawable resource id, a URL and a description. All three are set only in the constructor
 * and are read through getters.
 */
package ru.bs.bsgo.premium.item;

public class BsAdItem {
    private int drawable;
    private String url;
    private String description;

    public BsAdItem(int drawable, String url, String description){
        this.drawable = drawable;
        this.url = url;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getUrl() {
        return url;
    }
}
