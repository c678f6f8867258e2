package com.raltevo.android.vhbuildertools.assets;

import android.graphics.Bitmap;

/**
 * The picture of one card design (catalog image id), downloaded from the card's image URL. The
 * bitmap stays null until the download arrives.
 */
public class CardImage {

    private final int id;
    private final String url;
    private Bitmap bitmap;

    public CardImage(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
