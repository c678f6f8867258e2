package com.raltevo.android.vhbuildertools.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvevo.App;

/**
 * Hands out ids that stay unique across process restarts: the last id given is kept in the
 * preferences file named by the caller, so a request code sent before the process died is not
 * handed out again to a new request.
 */
public class PersistentIdProvider {

    private static final String KEY_LAST_ID = "last_id";

    private final String fileName;

    private PersistentIdProvider(String fileName) {
        this.fileName = fileName;
    }

    public static PersistentIdProvider forFile(String fileName) {
        return new PersistentIdProvider(fileName);
    }

    /**
     * @return one more than the last id stored in the file (1 for a new file). Ids stay within
     * the lower 16 bits, which is all a permission or activity request code may use; after
     * 0xFFFF it starts again at 1.
     */
    public synchronized int nextId() {
        SharedPreferences prefs = App.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        int id = prefs.getInt(KEY_LAST_ID, 0) + 1;
        if (id > 0xFFFF) {
            id = 1;
        }
        prefs.edit().putInt(KEY_LAST_ID, id).apply();
        return id;
    }
}
