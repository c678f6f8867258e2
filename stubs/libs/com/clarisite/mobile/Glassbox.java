// Stand-in for the Glassbox session-recording SDK (com.clarisite.mobile.Glassbox), which no public
// registry serves. Only the members the app calls. Nothing is recorded or sent: the stand-in keeps
// the state the calls give it (started, sensitive and tracked views, reported events) so that a
// caller or a test can read it back.
package com.clarisite.mobile;

import android.content.Context;
import android.view.View;

import com.clarisite.mobile.exceptions.GlassboxRecordingException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Glassbox {

    /** One reported custom event: its name and a copy of its fields. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> fields;

        Event(String name, Map<String, Object> fields) {
            this.name = name;
            this.fields = fields == null ? Collections.<String, Object>emptyMap() : new HashMap<>(fields);
        }
    }

    private static boolean started;
    private static StartupSettings settings;
    private static final List<View> sensitiveViews = new ArrayList<>();
    private static final List<View> trackedViews = new ArrayList<>();
    private static final List<Event> events = new ArrayList<>();

    private Glassbox() {
    }

    public static synchronized void start(Context context) throws GlassboxRecordingException {
        if (context == null) {
            throw new GlassboxRecordingException("No context to start recording with");
        }
        started = true;
    }

    public static synchronized void start(StartupSettings startupSettings) throws GlassboxRecordingException {
        if (startupSettings == null || startupSettings.getApplicationContext() == null) {
            throw new GlassboxRecordingException("Startup settings need an application context");
        }
        settings = startupSettings;
        started = true;
    }

    public static synchronized void setViewAsSensitive(View view) {
        if (view != null && !sensitiveViews.contains(view)) {
            sensitiveViews.add(view);
        }
    }

    /** Views are tracked only while recording runs; before start the call is ignored. */
    public static synchronized void trackView(View view) {
        if (!started) {
            return;
        }
        if (view != null && !trackedViews.contains(view)) {
            trackedViews.add(view);
        }
    }

    /** Events are kept only while recording runs; before start they are dropped. */
    public static synchronized void reportCustomEvent(String eventName, Map<String, Object> customFields) {
        if (!started) {
            return;
        }
        events.add(new Event(eventName, customFields));
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    public static synchronized StartupSettings getStartupSettings() {
        return settings;
    }

    public static synchronized List<Event> getReportedEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized boolean isSensitive(View view) {
        return sensitiveViews.contains(view);
    }

    public static synchronized boolean isTracked(View view) {
        return trackedViews.contains(view);
    }
}
