package com.raltevo.android.vhbuildertools.renderer;

import android.media.ImageReader;

/*
 * Creates an ImageReader.Builder for the given size.
 */
public final class ImageReaderFactory {

    /**
     * ImageReader.Builder exists only from API level 33, so callers must check the device level
     * first.
     */
    public static ImageReader.Builder builder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

}
