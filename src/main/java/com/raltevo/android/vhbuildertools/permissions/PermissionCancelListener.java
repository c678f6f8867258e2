package com.raltevo.android.vhbuildertools.permissions;

/**
 * Told by LocationPermissionDialog that the user cancelled it without approving.
 */
public interface PermissionCancelListener {

    void onPermissionCanceled();
}
