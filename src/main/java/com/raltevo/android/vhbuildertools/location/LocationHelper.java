package com.raltevo.android.vhbuildertools.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raltevo.android.vhbuildertools.locationpermission.LocationPermissionListener;

/**
 * Keeps the device location for the benefits screens (distance sorting, 111 requests): asks for
 * ACCESS_FINE_LOCATION, sends the user to the location settings when location is off, and passes
 * every new location to the registered listener.
 */
public class LocationHelper {

    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;

    public interface LocationCallback {
        void onLocation(@NonNull Location location);
    }

    private static final LocationHelper instance = new LocationHelper();

    private LocationPermissionListener listener;
    // Held weakly: the activity and the home fragment live shorter than this singleton.
    private java.lang.ref.WeakReference<com.raltevo.android.vhbuildertools.Ne.LocationSettingsOpener> settingsOpener = new java.lang.ref.WeakReference<>(null);
    private java.lang.ref.WeakReference<com.raltevo.android.vhbuildertools.Ne.LocationReadyListener> homeListener = new java.lang.ref.WeakReference<>(null);
    private Location lastLocation;
    private boolean updatesStarted;
    private final java.util.List<LocationCallback> pendingCallbacks = new java.util.ArrayList<>();

    private final LocationListener updatesListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            handleNewLocation(location);
        }
    };

    public static LocationHelper getInstance() {
        return instance;
    }

    public void setListener(LocationPermissionListener listener) {
        this.listener = listener;
    }

    /**
     * The screen that opens the system location settings (MainActivity); without one the settings
     * are opened from the activity passed to checkLocationEnabled.
     */
    public void setSettingsOpener(com.raltevo.android.vhbuildertools.Ne.LocationSettingsOpener opener) {
        this.settingsOpener = new java.lang.ref.WeakReference<>(opener);
    }

    /**
     * The home screen, told once the first location has arrived so that it loads its location data.
     */
    public void setHomeListener(com.raltevo.android.vhbuildertools.Ne.LocationReadyListener homeListener) {
        this.homeListener = new java.lang.ref.WeakReference<>(homeListener);
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Asks for the location permission when it is missing; with the permission, starts updates.
     */
    public void checkPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        if (hasPermission(activity)) {
            startLocationUpdates(activity);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    public void checkLocationEnabled(Activity activity) {
        if (activity != null && !isLocationEnabled(activity)) {
            promptLocationEnable(activity);
        }
    }

    public void promptLocationEnable(Activity activity) {
        com.raltevo.android.vhbuildertools.Ne.LocationSettingsOpener opener = settingsOpener.get();
        if (opener != null) {
            opener.openLocationSettings();
        } else if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * Starts listening to the network and GPS providers, if the permission is granted. The last
     * known location is delivered at once.
     */
    public void startLocationUpdates(Activity activity) {
        if (activity == null || !hasPermission(activity)) {
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            boolean requested = false;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    Location known = manager.getLastKnownLocation(provider);
                    if (known != null && (lastLocation == null || known.getTime() > lastLocation.getTime())) {
                        handleNewLocation(known);
                    }
                    if (!updatesStarted) {
                        manager.requestLocationUpdates(provider, 60_000L, 100f, updatesListener, Looper.getMainLooper());
                        requested = true;
                    }
                }
            }
            updatesStarted = updatesStarted || requested;
        } catch (SecurityException e) {
            Log.e("LocationHelper", "location permission missing", e);
        }
    }

    /**
     * Delivers the next location to the callback (the current one when already known).
     */
    public void requestLocation(Activity activity, LocationCallback callback) {
        if (lastLocation != null) {
            callback.onLocation(lastLocation);
        } else {
            pendingCallbacks.add(callback);
        }
        startLocationUpdates(activity);
    }

    public void handleNewLocation(Location location) {
        if (location == null) {
            return;
        }
        boolean first = lastLocation == null;
        lastLocation = location;
        java.util.List<LocationCallback> waiting = new java.util.ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (LocationCallback callback : waiting) {
            callback.onLocation(location);
        }
        if (listener != null) {
            listener.onLocationReceived(location);
        }
        com.raltevo.android.vhbuildertools.Ne.LocationReadyListener home = homeListener.get();
        if (first && home != null) {
            home.runLocationStep();
        }
    }

    /**
     * The user answered the location permission dialog: start updates if it was granted.
     */
    public void onLocationPermissionAction() {
        Activity activity = com.elvevo.App.getRegisteredActivity();
        if (activity != null) {
            startLocationUpdates(activity);
        }
    }
}
