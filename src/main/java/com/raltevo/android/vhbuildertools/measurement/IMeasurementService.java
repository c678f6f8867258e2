/*
 * Declares the calls that MeasurementServiceStub unpacks from Binder transactions and hands to a
 * subclass. These calls cover event logging, user and conditional user properties, session begin
 * and end, consent, default parameters, trigger URIs and uploads. Most of the methods take an E5
 * as a per-call argument. Results go back as lists, strings, byte arrays or a SessionInfo. Two
 * methods instead take a callback object, ITriggerUrisCallback or IUploadBatchesCallback, through
 * which results can be delivered.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.E5;
import com.google.android.gms.measurement.internal.J;
import com.google.android.gms.measurement.internal.P5;
import com.google.android.gms.measurement.internal.e;
import com.google.android.gms.measurement.internal.g;
import com.google.android.gms.measurement.internal.m5;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void beginAppSession(E5 appMetadata);

    void deleteConditionalUserProperty(g conditionalUserProperty);

    void endAppSession(E5 appMetadata);

    /**
     * The stub writes the returned list with writeTypedList, so returning null sends a null marker
     * rather than an empty list.
     */
    List<g> getConditionalUserProperties(String first, String second, E5 appMetadata);

    List<g> getConditionalUserPropertiesByOrigin(String first, String second, String third);

    String getAppInstanceId(E5 appMetadata);

    SessionInfo getAppSessionInfo(E5 appMetadata);

    /**
     * A null array returned here reaches the caller as null, which differs from an empty array.
     */
    byte[] getEventBytes(J event, String name);

    List<m5> getTriggerUris(E5 appMetadata, Bundle bundle);

    List<P5> getUserProperties(String first, String second, String third, boolean flag);

    List<P5> getUserPropertiesByName(String first, String second, boolean flag, E5 appMetadata);

    List<P5> getUserPropertiesForApp(E5 appMetadata, boolean flag);

    void logDeferredEvent(long value, String first, String second, String third);

    void logEvent(J event, String first, String second);

    void logEventForApp(J event, E5 appMetadata);

    void resetAnalyticsData(E5 appMetadata);

    void resetAppMeasurement(E5 appMetadata);

    void setAppMeasurementEnabled(E5 appMetadata);

    void setAppMetadata(E5 appMetadata);

    void setConditionalUserProperty(g conditionalUserProperty, E5 appMetadata);

    void setConsentSettings(E5 appMetadata, e consent);

    void setDefaultParams(Bundle bundle, E5 appMetadata);

    /**
     * The callback is null when the caller sent no binder, because MeasurementServiceStub passes
     * that null through unchanged.
     */
    void setTriggerUrisCallback(E5 appMetadata, Bundle bundle, ITriggerUrisCallback callback);

    void setUserProperty(P5 userProperty, E5 appMetadata);

    void uploadAppData(E5 appMetadata);

    /**
     * As with setTriggerUrisCallback, the callback can be null, a local object, or an
     * UploadBatchesCallbackProxy around a remote binder.
     */
    void uploadBatches(E5 appMetadata, UploadBatchIds uploadBatchIds, IUploadBatchesCallback callback);
}
