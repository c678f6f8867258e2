package com.raltevo.android.vhbuildertools.locationpermission;

import android.location.Location;

import androidx.annotation.NonNull;

/**
 * Told by LocationHelper when a new location arrives.
 */
public interface LocationPermissionListener {

    void onLocationReceived(@NonNull Location location);
}
