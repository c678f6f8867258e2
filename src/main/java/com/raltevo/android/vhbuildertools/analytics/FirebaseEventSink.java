/*
 * Forwards each event name and parameter bundle to a Firebase AnalyticsConnector supplied at
 * construction.
 */
package com.raltevo.android.vhbuildertools.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/** Logs custom events to Firebase Analytics. */
public class FirebaseEventSink implements CrashlyticsEventSink {

    @NonNull private final AnalyticsConnector analytics;

    public FirebaseEventSink(@NonNull AnalyticsConnector analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(@NonNull String name, Bundle parameters) {
        // Every event goes out under the fixed origin "clx", and the bundle is passed on as given,
        // null included.
        analytics.logEvent("clx", name, parameters);
    }
}
