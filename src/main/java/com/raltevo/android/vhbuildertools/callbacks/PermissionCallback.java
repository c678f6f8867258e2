package com.raltevo.android.vhbuildertools.callbacks;

/**
 * Told the answer of the notification permission request that PermissionFragment / BaseActivity
 * launch after setPermissionCallback: true when the permission was granted.
 */
public interface PermissionCallback {

    void onResult(boolean granted);
}
