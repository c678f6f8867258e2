// Stand-in for com.google.firebase.appindexing.FirebaseUserActions (Firebase App Indexing, not
// served by the registries this build reads). The actions the device would log are kept in memory
// per process: start records an action as open, end records it as done. Each call answers with an
// already completed task.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUserActions {

    private static FirebaseUserActions instance;

    private final List<Action> started = new ArrayList<>();
    private final List<Action> ended = new ArrayList<>();

    public static synchronized FirebaseUserActions getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseUserActions();
        }
        return instance;
    }

    public synchronized Task<Void> start(Action action) {
        started.add(action);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> end(Action action) {
        started.remove(action);
        ended.add(action);
        return Tasks.forResult(null);
    }

    /** The actions ended so far, oldest first. */
    public synchronized List<Action> getEnded() {
        return new ArrayList<>(ended);
    }
}
