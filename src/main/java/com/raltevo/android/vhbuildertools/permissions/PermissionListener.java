package com.raltevo.android.vhbuildertools.permissions;

/**
 * Told by BaseActivity.onRequestPermissionsResult about each permission of a request it sent:
 * self is true only for the listener that made the request, pendingRequestCode is the code the
 * request went out under and requestCode the caller's own code.
 */
public interface PermissionListener {

    void onPermissionGranted(boolean self, int pendingRequestCode, String permission, int requestCode);

    void onPermissionDenied(boolean self, int pendingRequestCode, String permission, int requestCode);
}
