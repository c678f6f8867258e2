package com.raltevo.android.vhbuildertools.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** EventSink for custom events sent to an external analytics service. */
public interface CrashlyticsEventSink {
  /**
   * Logs an event to an external analytics service.
   * @param name event name
   * @param parameters parameter bundle
   */
  void logEvent(@NonNull String name, Bundle parameters);
}
