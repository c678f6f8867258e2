package com.raltevo.android.vhbuildertools.listeners;

/**
 * Told when the user agrees, from the contacts-permission popup, to grant the permission.
 */
public interface ContactPermissionListener {
    void onContactPermissionApproved();
}
