/*
 * Sends single-field custom events to the Glassbox SDK through one eagerly created singleton, and
 * every event uses the name held in eventName, so only the field key tells the reports apart. Each
 * report method builds a fresh one-entry HashMap and calls Glassbox.reportCustomEvent. The values
 * come from callers, from DataSecure entries, from the app Context and Settings.Secure, or from a
 * location fix. Location is asynchronous: checkLocationAndReport asks LocationHelper for a fix,
 * and the fix comes back through the sendGpsLocation callback rather than as a return value.
 */
package com.raltevo.android.vhbuildertools.analytics3;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import com.clarisite.mobile.Glassbox;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.location.LocationHelper;
import com.elvevo.App;
import com.elvevo.app.utils.DataSecure;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class GlassboxEventReporter {
    /**
     * Created when the class loads, and the private constructor below stops any other instance, so
     * getInstance always returns this same object.
     */
    private static final GlassboxEventReporter instance = new GlassboxEventReporter();
    /**
     * Shared event name for every report sent by this class; changing it regroups all of them at
     * once.
     */
    private String eventName = "LEUMI_CARD_EVENT";
    private String deviceIdKey = "DeviceIDApp";
    public String systemLogErrorKey = "SystemLogError";

    private GlassboxEventReporter() {
    }

    public static GlassboxEventReporter getInstance() {
        return instance;
    }

    /**
     * Reached as the LocationHelper callback set up in requestLocationUpdate. A null location
     * means no fix, and then nothing is sent; otherwise the field value is Location.toString().
     */
    private void sendGpsLocation(Location location){
        Log.d("onLocationChanged", "sendGpsLocation -> " + location);
        if(location!=null){
            HashMap<String, Object> customFields = new HashMap<>();
            customFields.put("location", location.toString());
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    private void requestLocationUpdate() {
        // Nothing is returned here; any fix LocationHelper produces is handed to sendGpsLocation
        // through the method reference.
        LocationHelper.getInstance().requestLocation(App.getRegisteredActivity(), this::sendGpsLocation);
    }


    public void reportDeviceId(String id){
        // The guard drops only the empty string: a null id makes "".equals return false, so it is
        // still sent, with a null map value.
        if(!"".equals(id)) {
            HashMap<String, Object> customFields = new HashMap<>();
            customFields.put(deviceIdKey, id);
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    /**
     * Same empty-string rule as reportDeviceId, but the caller picks the field key.
     */
    public void reportCustomField(String key, String id){
        if(!"".equals(id)) {
            HashMap<String, Object> customFields = new HashMap<>();
            customFields.put(key, id);
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    public void reportFingerprint(String id){
        if(!"".equals(id)) {
            HashMap<String, Object> customFields = new HashMap<>();
            customFields.put("CTFINGERPRINT", id);
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    public void checkLocationAndReport(){
        // Calls methods directly on App.getRegisteredActivity(), so an activity must be registered
        // there before this runs.
        LocationManager locationManager = (LocationManager) App.getRegisteredActivity()
                .getSystemService(Context.LOCATION_SERVICE);

        final boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // GPS on means a fix is requested. GPS off means a fix is requested only when
        // shouldShowRequestPermissionRationale returns false; when it returns true, nothing is
        // requested and no event follows.
        if (gpsEnabled) {
            requestLocationUpdate();
        } else if (!App.getRegisteredActivity().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocationUpdate();
        }
    }

    public void reportImei() {
        // The value sent under DeviceImei is whatever getAndroidId returns from
        // Settings.Secure.ANDROID_ID, with the same empty-string skip.
        String imei = getAndroidId();
        if(!"".equals(imei)) {
            HashMap<String, Object> customFields = new HashMap<>();
            customFields.put("DeviceImei", imei);
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    public void reportCurrentTime(){
        Date currentTime = Calendar.getInstance().getTime();
        HashMap<String, Object> customFields = new HashMap<>();
        if(currentTime!=null) {
            // Date.toString() renders in the JVM default time zone, so the text sent depends on
            // the device's zone setting.
            customFields.put("time", currentTime.toString());
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    public void reportIdNumber(String id){
        if(!"".equals(id)) {
            HashMap<String, Object> customFields = new HashMap<>();
            customFields.put("iDnumber", id);
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    public void reportLocale(){
        Locale locale = App.getAppContext().getResources().getConfiguration().locale;
        if(locale!=null&&!"".equals(locale)) {
            HashMap<String, Object> customFields = new HashMap<>();
            // Sent as a BCP 47 tag from toLanguageTag, for example en-US, not in
            // Locale.toString()'s en_US form.
            customFields.put("locale", locale.toLanguageTag());
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    public void reportUserPhone(){
        // DataSecure is read twice with the same key, once for the check and once for the value
        // sent.
        if(!"".equals(DataSecure.getInstance().getValue(AppConfig.USER_PHONE_KEY))) {
            HashMap<String, Object> customFields = new HashMap<>();
            customFields.put("userphone", DataSecure.getInstance().getValue(AppConfig.USER_PHONE_KEY));
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    public void reportUsername(){
        if (!"".equals(DataSecure.getInstance().getValue(AppConfig.USER_NAME_KEY))) {
            HashMap<String, Object> customFields = new HashMap<>();
            customFields.put("username", DataSecure.getInstance().getValue(AppConfig.USER_NAME_KEY));
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    public void reportUsernameValue(String username){
        // The check looks at the stored USER_NAME_KEY value, not the argument. With a stored name
        // present, the given username is sent even if it is empty; with none stored, nothing is
        // sent.
        if (!"".equals(DataSecure.getInstance().getValue(AppConfig.USER_NAME_KEY))) {
            HashMap<String, Object> customFields = new HashMap<>();
            customFields.put("username", username);
            Glassbox.reportCustomEvent(eventName, customFields);
        }
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        return Settings.Secure.getString(App.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
