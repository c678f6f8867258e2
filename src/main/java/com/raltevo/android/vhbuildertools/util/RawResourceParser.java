package com.raltevo.android.vhbuildertools.util;

import com.elvevo.App;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * Reads the JSON bundled under res/raw (the stored interface answers ResponseLoader serves in
 * mock mode, canned popups, test pushes) and turns it into the given model class with Gson.
 */
public class RawResourceParser {

    private static final Gson gson = new Gson();

    /** The raw resource as text; a resource that cannot be read is an IllegalStateException. */
    public static String read(int rawResId) {
        try {
            return RawResourceReader.readRawResource(App.getAppContext(), rawResId);
        } catch (IOException e) {
            throw new IllegalStateException("Raw resource " + rawResId + " could not be read", e);
        }
    }

    /** The raw resource parsed into an instance of type. */
    public static <T> T parse(int rawResId, Class<T> type) {
        return gson.fromJson(read(rawResId), type);
    }
}
