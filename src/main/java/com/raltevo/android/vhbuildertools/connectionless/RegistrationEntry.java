package com.raltevo.android.vhbuildertools.connectionless;

import com.raltevo.android.vhbuildertools.tasks.TaskCompletionSource;

/**
 * Pairs an ApiKey with the TaskCompletionSource for its registration.
 */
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
