package com.raltevo.android.vhbuildertools.permissions;

/**
 * Told by LocationPermissionDialog that the user pressed its approve button, so the screen goes on
 * to ask for (or turn on) the permission it explained.
 */
public interface PermissionApproveListener {

    void onPermissionApproved();
}
