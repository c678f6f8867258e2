package com.raltevo.android.vhbuildertools.Ne;

/**
 * Registered with the location helper (Be.d): asked to open the system location settings when
 * location is needed and off.
 */
public interface LocationSettingsOpener {

    void openLocationSettings();
}
