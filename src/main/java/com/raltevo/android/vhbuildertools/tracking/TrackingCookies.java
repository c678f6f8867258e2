/*
 * Persists two tracking cookie strings in DataSecure preferences and applies them to SessionStore.
 * Each save method stores its cookie and applies it at once. restoreCookies reapplies both stored
 * values, the main cookie first and then the IP cookie.
 */
package com.raltevo.android.vhbuildertools.tracking;

import com.raltevo.android.vhbuildertools.session2.SessionStore;
import com.elvevo.app.utils.DataSecure;

public class TrackingCookies {

    public static void saveIpCookie(String cookie) {
        DataSecure.getInstance().putStringPref("custom_tracking_ip_cookie", cookie);
        SessionStore.setVersion(cookie);
    }

    // Re-applies the stored tracking cookies to the session, skipping empty ones
    public static synchronized void restoreCookies() {

        // The two preference keys differ in capitalization, and each must match the key its save
        // method writes.
        String Cookie = DataSecure.getInstance().getStringPref("Custom_Tracking_Cookie");
        if (!Cookie.isEmpty()) {
            SessionStore.parseEncodedPayload(Cookie);
        }

        String IpCookie = DataSecure.getInstance().getStringPref("custom_tracking_ip_cookie");
        if (!IpCookie.isEmpty()) {
            SessionStore.setVersion(IpCookie);
        }
    }

    public static void saveTrackingCookie(String cookie) {
        DataSecure.getInstance().putStringPref("Custom_Tracking_Cookie", cookie);
        SessionStore.parseEncodedPayload(cookie);
    }

}
