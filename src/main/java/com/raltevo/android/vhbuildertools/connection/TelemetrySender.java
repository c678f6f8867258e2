package com.raltevo.android.vhbuildertools.connection;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

/** Sends client telemetry to Play services; the task ends once the data is handed over. */
public interface TelemetrySender {
    Task<Void> log(TelemetryData telemetryData);
}
