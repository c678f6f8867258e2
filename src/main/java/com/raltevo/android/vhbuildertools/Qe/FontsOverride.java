package com.raltevo.android.vhbuildertools.Qe;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of the default typefaces (a static field of {@link Typeface}, such as
 * "SANS_SERIF") with a font loaded from the app's assets, so every view that uses the default
 * family draws with the app font. App.onCreate calls it once at start.
 */
public final class FontsOverride {

    private FontsOverride() {
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        replaceFont(staticTypefaceFieldName, typeface);
    }

    static void replaceFont(String staticTypefaceFieldName, Typeface newTypeface) {
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("FontsOverride", "Can not set default typeface " + staticTypefaceFieldName, e);
        }
    }
}
