// Stand-in for com.google.firebase.appindexing.FirebaseAppIndex (Firebase App Indexing, not served
// by the registries this build reads). The device's on-device index is a host service; here it is
// kept in memory per process: update adds or replaces items by URL, removeAll empties it. Each call
// answers with an already completed task.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAppIndex {

    private static FirebaseAppIndex instance;

    private final Map<String, Indexable> index = new LinkedHashMap<>();

    public static synchronized FirebaseAppIndex getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    public synchronized Task<Void> update(Indexable... indexables) {
        for (Indexable item : indexables) {
            index.put(item.getUrl(), item);
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> removeAll() {
        index.clear();
        return Tasks.forResult(null);
    }

    /** What the index holds now, in the order it was added. */
    public synchronized List<Indexable> getIndexed() {
        return new ArrayList<>(index.values());
    }
}
