/*
 * Loads an image URL as a bitmap through Volley, hands it to ImageResponseListener for storage and
 * only logs failures.
 */
package com.raltevo.android.vhbuildertools.request2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.elvevo.App;

public class ImageLoadRequest extends ImageRequest {
    public ImageLoadRequest(final String url, final int maxSize) {
        // A maximum width and height of 0 decode the image at full size, and RGB_565 uses two
        // bytes per pixel; maxSize goes only to the listener for storage.
        this(url, new ImageResponseListener(url, maxSize), 0, 0, null, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Only a non-null message is logged, and an exception while logging is caught
                    // and logged as a placeholder.
                    if (error != null && error.getMessage() != null) {
                        App.logDebugWithTag("Image error:", error.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    App.logDebugWithTag("Image error !!!", "");
                }
            }
        });
    }

    public ImageLoadRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, ImageView.ScaleType scaleType, Bitmap.Config config, Response.ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, scaleType, config, errorListener);
    }

}
