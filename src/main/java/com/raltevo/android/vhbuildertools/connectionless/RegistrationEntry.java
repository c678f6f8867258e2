/*
 * Holder that pairs an ApiKey with a TaskCompletionSource, each read through its own getter.
 */
package com.raltevo.android.vhbuildertools.connectionless;

import com.google.android.gms.common.api.internal.ApiKey;

import com.google.android.gms.tasks.TaskCompletionSource;

final class RegistrationEntry {
    private ApiKey apiKey;
    private TaskCompletionSource taskSource;

    RegistrationEntry() {
    }

    public final ApiKey getApiKey() {
        return this.apiKey;
    }

    public final TaskCompletionSource getTaskSource() {
        return this.taskSource;
    }
}
