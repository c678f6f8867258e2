/*
 * Declares asynchronous access, as Tasks, to an installation's auth token, with an optional forced
 * refresh, and to its identifier.
 */
package com.raltevo.android.vhbuildertools.m5;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationIdProvider {
    @NonNull
    Task<InstallationTokenResult> getToken(boolean forceRefresh);

    @NonNull
    Task<String> getId();
}
