package com.raltevo.android.vhbuildertools.connection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

/**
 * Options of the telemetry client: the API the telemetry is logged for. They travel to the
 * telemetry service as the extras of its GetServiceRequest (toBundle).
 */
public final class TelemetryOptions implements Api.ApiOptions.Optional {
    private final String api;

    public TelemetryOptions(@Nullable String api) {
        this.api = api;
    }

    @Nullable
    public String getApi() {
        return api;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TelemetryOptions && java.util.Objects.equals(api, ((TelemetryOptions) obj).api);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(api);
    }
}
