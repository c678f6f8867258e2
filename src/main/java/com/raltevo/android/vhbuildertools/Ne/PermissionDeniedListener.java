package com.raltevo.android.vhbuildertools.Ne;

/**
 * Listener of the documents permission popup (DocumentsPermissionDeniedPopup): asked to open the
 * app's settings so that the user can grant the denied permission.
 */
public interface PermissionDeniedListener {

    void openAppSettings();
}
