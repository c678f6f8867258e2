/*
 * Defers building a NamedValue labelled "internal.appMetadata" around an E2 made from the stored
 * C2 and name until call() runs.
 */
package com.raltevo.android.vhbuildertools.measurement;

import com.raltevo.android.vhbuildertools.internal.NamedValue;
import com.google.android.gms.measurement.internal.C2;
import com.google.android.gms.measurement.internal.E2;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    private C2 metadataService;
    private String packageName;

    public AppMetadataCallable(C2 service, String name) {
        this.metadataService = service;
        this.packageName = name;
    }

    /**
     * Each call builds a fresh E2 and NamedValue, and nothing is cached, so repeated calls return
     * distinct objects.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        C2 service = this.metadataService;
        String name = this.packageName;
        return new NamedValue("internal.appMetadata", new E2(service, name));
    }
}
