package com.raltevo.android.vhbuildertools.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevo.app.models.response.Interface453Response;

/**
 * View binding adapters called from the generated binding classes. They share their behaviour with
 * the adapters in ImageLoader.
 */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        ImageLoader.loadImage(view, url, placeholder, error);
    }

    /**
     * The height is in dp; 0 lets the view wrap its content.
     */
    public static void setViewHeight(View view, int heightDp) {
        ImageLoader.setHeight(view, heightDp);
    }

    public static void bindTxt(TextView view, Interface453Response.DO.DLPan.Txt txt) {
        ImageLoader.applyTxt(view, txt);
    }
}
