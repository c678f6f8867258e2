package com.raltevo.android.vhbuildertools.Qe;

import com.raltevo.android.vhbuildertools.config.AppConfig;

/**
 * The image address of a benefit or card as the screens load it (the models' Im field).
 */
public class ImageUrls {

    /**
     * The address as the server sent it; null while image loading is turned off
     * (AppConfig.imageLoadingDisabled), so the screens keep their placeholder.
     */
    public static String forLoading(String imageUrl) {
        if (AppConfig.imageLoadingDisabled) {
            return null;
        }
        return imageUrl;
    }
}
