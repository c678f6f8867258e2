package com.raltevo.android.vhbuildertools.Ne;

/**
 * The home screen, registered with the location helper (LocationHelper.setHomeListener): told to
 * run its location step again (permission, location services, then the location data request)
 * once the first location of the process has arrived.
 */
public interface LocationReadyListener {

    void runLocationStep();
}
