package com.raltevo.android.vhbuildertools.fonts;

import android.graphics.Typeface;

import com.elvevo.App;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts from its assets (Max-Font/...). Each asset path is loaded once and kept, so the
 * views that set a font by path share one Typeface. regular and bold are the two faces the lists use.
 */
public final class Fonts {

    private static final Map<String, Typeface> loaded = new HashMap<>();

    public static Typeface regular = load("Max-Font/maxbeta6_regular.ttf");
    public static Typeface bold = load("Max-Font/maxbeta6_medium.ttf");

    private Fonts() {
    }

    /**
     * The typeface of the font asset at the given path; null when the path is null or the asset
     * can't be read, so the caller's view keeps its default typeface.
     */
    public static synchronized Typeface load(String path) {
        if (path == null) {
            return null;
        }
        Typeface typeface = loaded.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(App.getAppContext().getAssets(), path);
                loaded.put(path, typeface);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return typeface;
    }
}
