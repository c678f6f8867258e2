/*
 * Receives a list of m5; TriggerUrisCallbackProxy and TriggerUrisCallbackStub carry it over
 * Binder.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.os.IInterface;

import com.google.android.gms.measurement.internal.m5;

import java.util.List;

public interface ITriggerUrisCallback extends IInterface {
    void onTriggerUrisReceived(List<m5> triggerUris);
}
