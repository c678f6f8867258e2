/*
 * Turns incoming Binder transactions for the measurement service into calls on the
 * IMeasurementService methods that a subclass implements. The constructor passes the service
 * descriptor string to BaseStub. dispatchTransaction then chooses a case by transaction code,
 * reads that call's arguments from the parcel in a fixed order, runs the method, and writes a
 * no-exception header followed by any result into the reply. In codes 29 and 31, the callback
 * binders become local objects or proxies before the call. Codes with no case, including 3, 8, 22,
 * 23 and 28, return false.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.raltevo.android.vhbuildertools.tapandpay.BaseStub;
import com.raltevo.android.vhbuildertools.internal.ParcelCodec;
import com.google.android.gms.measurement.internal.E5;
import com.google.android.gms.measurement.internal.J;
import com.google.android.gms.measurement.internal.P5;
import com.google.android.gms.measurement.internal.e;
import com.google.android.gms.measurement.internal.g;
import com.google.android.gms.measurement.internal.m5;

import java.util.List;

public abstract class MeasurementServiceStub extends BaseStub implements IMeasurementService {
    /**
     * The descriptor string must match the interface token that the calling side writes, or the
     * two sides describe different interfaces.
     */
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    // Reads the arguments of an incoming call, checks that nothing is left unread and dispatches by transaction code.
    @Override // com.raltevo.android.vhbuildertools.tapandpay.BaseStub
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // This is declared ahead of the switch but assigned only in case 29, where the incoming
        // binder may be null, local or remote.
        IUploadBatchesCallback uploadBatchesCallback;
        // Each case reads its arguments in exactly the order the caller wrote them. The parcel is
        // read sequentially, so swapping two reads misparses that value and every value after it.
        switch (code) {
            case 1: {
                // Code 1 reads the J first and then the E5, following the parameter order of
                // logEventForApp.
                J event = ParcelCodec.createParcelable(parcel, J.CREATOR);
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                logEventForApp(event, appMetadata);
                // The no-exception header must be written before any result, because the caller
                // reads the header first and then the result after it; for void methods the reply
                // holds only this header.
                reply.writeNoException();
                return true;
            }
            case 2: {
                P5 userProperty = ParcelCodec.createParcelable(parcel, P5.CREATOR);
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                setUserProperty(userProperty, appMetadata);
                reply.writeNoException();
                return true;
            }
            // These codes have no case of their own and fall into the default path; returning
            // false tells BaseStub that the code was not handled here.
            case 3:
            case 8:
            case 22:
            case 23:
            case 28:
            default:
                return false;
            case 4: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                setAppMetadata(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 5: {
                J event = ParcelCodec.createParcelable(parcel, J.CREATOR);
                // readString yields null when the caller wrote a null string, so logEvent may
                // receive null for either string.
                String first = parcel.readString();
                String second = parcel.readString();
                ParcelCodec.enforceNoDataAvail(parcel);
                logEvent(event, first, second);
                reply.writeNoException();
                return true;
            }
            case 6: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                uploadAppData(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 7: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                // Code 7 reads the E5 first and the flag after it.
                boolean flag = ParcelCodec.readBoolean(parcel);
                ParcelCodec.enforceNoDataAvail(parcel);
                List<P5> userPropertiesForApp = getUserPropertiesForApp(appMetadata, flag);
                reply.writeNoException();
                // writeTypedList writes the element count and then each element, and a null list
                // is written as a null marker.
                reply.writeTypedList(userPropertiesForApp);
                return true;
            }
            case 9: {
                J event = ParcelCodec.createParcelable(parcel, J.CREATOR);
                String name = parcel.readString();
                ParcelCodec.enforceNoDataAvail(parcel);
                byte[] eventBytes = getEventBytes(event, name);
                reply.writeNoException();
                reply.writeByteArray(eventBytes);
                return true;
            }
            case 10: {
                // The long is read before the three strings; if that order changed, all three
                // strings would be misread.
                long value = parcel.readLong();
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                ParcelCodec.enforceNoDataAvail(parcel);
                logDeferredEvent(value, first, second, third);
                reply.writeNoException();
                return true;
            }
            case 11: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                String appInstanceId = getAppInstanceId(appMetadata);
                reply.writeNoException();
                // A null id is written as a null string, and the caller reads it back as null.
                reply.writeString(appInstanceId);
                return true;
            }
            case 12: {
                // Codes 12 and 13 both begin with a g, but only code 12 follows it with an E5.
                g conditionalUserProperty = ParcelCodec.createParcelable(parcel, g.CREATOR);
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                setConditionalUserProperty(conditionalUserProperty, appMetadata);
                reply.writeNoException();
                return true;
            }
            case 13: {
                g conditionalUserProperty = ParcelCodec.createParcelable(parcel, g.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                deleteConditionalUserProperty(conditionalUserProperty);
                reply.writeNoException();
                return true;
            }
            case 14: {
                String first = parcel.readString();
                String second = parcel.readString();
                // Here the flag sits between the two strings and the E5, unlike code 7, where the
                // flag follows the E5.
                boolean flag = ParcelCodec.readBoolean(parcel);
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                List<P5> userPropertiesByName = getUserPropertiesByName(first, second, flag, appMetadata);
                reply.writeNoException();
                reply.writeTypedList(userPropertiesByName);
                return true;
            }
            case 15: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                // Code 15 reads three strings and then the flag, with no E5, matching the
                // signature of getUserProperties.
                boolean flag = ParcelCodec.readBoolean(parcel);
                ParcelCodec.enforceNoDataAvail(parcel);
                List<P5> userProperties = getUserProperties(first, second, third, flag);
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            }
            case 16: {
                String first = parcel.readString();
                String second = parcel.readString();
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                List<g> conditionalUserProperties = getConditionalUserProperties(first, second, appMetadata);
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                return true;
            }
            case 17: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                ParcelCodec.enforceNoDataAvail(parcel);
                List<g> conditionalUserPropertiesByOrigin = getConditionalUserPropertiesByOrigin(first, second, third);
                reply.writeNoException();
                reply.writeTypedList(conditionalUserPropertiesByOrigin);
                return true;
            }
            case 18: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                resetAnalyticsData(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 19: {
                // Code 19 reads the Bundle before the E5, while code 24 reads the E5 before the
                // Bundle; each order is fixed for its own code.
                Bundle bundle = ParcelCodec.createParcelable(parcel, Bundle.CREATOR);
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                setDefaultParams(bundle, appMetadata);
                reply.writeNoException();
                return true;
            }
            case 20: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                endAppSession(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 21: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                SessionInfo appSessionInfo = getAppSessionInfo(appMetadata);
                reply.writeNoException();
                // The single SessionInfo result goes through ParcelCodec rather than
                // writeTypedList, since it is one object and not a list.
                ParcelCodec.writeParcelableAsReturnValue(reply, appSessionInfo);
                return true;
            }
            case 24: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                Bundle bundle = ParcelCodec.createParcelable(parcel, Bundle.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                List<m5> triggerUris = getTriggerUris(appMetadata, bundle);
                reply.writeNoException();
                reply.writeTypedList(triggerUris);
                return true;
            }
            case 25: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                beginAppSession(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 26: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                resetAppMeasurement(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 27: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                setAppMeasurementEnabled(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 29: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                UploadBatchIds uploadBatchIds = ParcelCodec.createParcelable(parcel, UploadBatchIds.CREATOR);
                // A caller may send no callback, in which case readStrongBinder yields null and
                // uploadBatches receives a null callback that its implementation must tolerate.
                IBinder strongBinder = parcel.readStrongBinder();
                if (strongBinder == null) {
                    uploadBatchesCallback = null;
                } else {
                    // queryLocalInterface returns the callback object itself when it lives in this
                    // process under this descriptor, so calls on it skip Binder. Otherwise it
                    // returns null, and the binder is wrapped in a proxy that sends transactions.
                    IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
                    if (localInterface instanceof IUploadBatchesCallback) {
                        uploadBatchesCallback = (IUploadBatchesCallback) localInterface;
                    } else {
                        uploadBatchesCallback = new UploadBatchesCallbackProxy(strongBinder);
                    }
                }
                // The check runs only after the binder has also been read; placed earlier, it
                // would treat the unread binder as leftover data.
                ParcelCodec.enforceNoDataAvail(parcel);
                uploadBatches(appMetadata, uploadBatchIds, uploadBatchesCallback);
                reply.writeNoException();
                return true;
            }
            case 30: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                // Code 30 reads the E5 and then the e.
                e consent = ParcelCodec.createParcelable(parcel, e.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                setConsentSettings(appMetadata, consent);
                reply.writeNoException();
                return true;
            }
            case 31: {
                E5 appMetadata = ParcelCodec.createParcelable(parcel, E5.CREATOR);
                Bundle bundle = ParcelCodec.createParcelable(parcel, Bundle.CREATOR);
                IBinder strongBinder = parcel.readStrongBinder();
                // Starting from null lets a missing binder pass null to setTriggerUrisCallback;
                // this follows the same pattern as code 29, with a default value instead of an
                // else branch.
                ITriggerUrisCallback triggerUrisCallback = null;
                if (strongBinder != null) {
                    IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
                    if (localInterface instanceof ITriggerUrisCallback) {
                        triggerUrisCallback = (ITriggerUrisCallback) localInterface;
                    } else {
                        // Wrapping a remote binder lets the implementation call
                        // onTriggerUrisReceived, which the proxy sends as transaction code 2.
                        triggerUrisCallback = new TriggerUrisCallbackProxy(strongBinder);
                    }
                }
                ParcelCodec.enforceNoDataAvail(parcel);
                setTriggerUrisCallback(appMetadata, bundle, triggerUrisCallback);
                reply.writeNoException();
                return true;
            }
        }
    }
}
