package com.raltevo.android.vhbuildertools.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.Logger;

/** An event sink that only logs that events are skipped, used when there is no Firebase Analytics instance. */
public class NoFirebaseEventSink implements CrashlyticsEventSink {

    @Override
    public void logEvent(@NonNull String name, Bundle parameters) {
        // Drops the event. Name and parameters are ignored, and one log line is written per call.
        Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
