/*
 * Stores each bitmap Volley loads in the AssetManager2 singleton, keyed by the request URL and the
 * size limit given at construction.
 */
package com.raltevo.android.vhbuildertools.request2;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.raltevo.android.vhbuildertools.util.AssetManager2;

public class ImageResponseListener implements Response.Listener<Bitmap> {

    private String url;
    private int maxSize;

    public ImageResponseListener(String url, int maxSize) {
        this.url = url;
        this.maxSize = maxSize;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        AssetManager2.getInstance().storeBitmap(bitmap, url, maxSize);
    }
}
