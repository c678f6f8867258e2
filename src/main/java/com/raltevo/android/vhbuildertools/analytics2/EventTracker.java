/*
 * Records analytics events in two places: as a row in a local tracking database, and as a Firebase
 * event once init has supplied a Firebase Analytics instance. The logging wrappers all funnel into
 * trackEvent and pass the GUID from DataSecure as the session. trackEvent lowercases the texts,
 * refreshes the session clock in SessionStore, stamps a local time with a colon offset, inserts a
 * ProposalData row and builds a Firebase bundle. trackValue and setLogField write numbered fields
 * into SessionStore, and refreshSessionTime can clear those fields when more than 30 minutes pass
 * between events.
 */
package com.raltevo.android.vhbuildertools.analytics2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.raltevo.android.vhbuildertools.tracking.EventCache;
import com.raltevo.android.vhbuildertools.filelog.FileLogger;
import com.raltevo.android.vhbuildertools.location.LocationHelper;
import com.raltevo.android.vhbuildertools.session2.ProposalData;
import com.raltevo.android.vhbuildertools.session2.SessionStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvevo.app.utils.DataSecure;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class EventTracker {

    /**
     * Stays null until init runs; while it is null, trackEvent still writes database rows but
     * sends nothing to Firebase.
     */
    private FirebaseAnalytics analytics;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lazy
     * check.
     */
    private static EventTracker instance = new EventTracker();

    public synchronized static EventTracker getInstance()
    {
        return instance;
    }

    /**
     * Turns spaces and hyphens into underscores for Firebase names and values, e.g. "card-page
     * open" becomes "card_page_open"; a null value throws NullPointerException, which trackEvent's
     * catch absorbs.
     */
    private String sanitizeName(String value)
    {
        value = value.replace(" ", "_");
        value = value.replace("-", "_");
        return value;
    }

    @SuppressLint("InvalidAnalyticsName")
    public synchronized void init(Context context) {
        // Later calls keep the first instance, whatever context they pass.
        if(analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
    }

    /**
     * Stores value in the SessionStore field that setLogField maps to index. For index 9 the given
     * value is ignored and replaced by the last known location as "lat,lon", e.g. 32.1 and 34.8
     * give "32.1,34.8", or by "1" when either coordinate is exactly 0. Any exception from the
     * location lookup or the store is printed and swallowed.
     */
    public void trackValue(int index, String value) {
        try {
            if(index == 9) {
                double lat = LocationHelper.getInstance().getLastLocation().getLatitude();
                double lon = LocationHelper.getInstance().getLastLocation().getLongitude();
                if(lon == 0 || lat == 0) {
                    value = "1";
                } else {
                    value = lat + "," + lon;
                }
            }
            setLogField(index, value);
        } catch(Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Resolves the three string resource ids through ctx and forwards the texts to logEvent; a
     * null ctx logs nothing. A missing resource makes getString throw before logEvent's try block
     * is reached, so that exception reaches the caller.
     */
    public synchronized void logEventFromResources(Context ctx, int categoryId, int actionId, int labelId) {
        if (null == ctx)
            return;

        Reference<Context> ctxWeakRef = null;

        ctxWeakRef = new WeakReference<Context>(ctx);

        logEvent(ctxWeakRef.get().getString(categoryId), ctxWeakRef.get().getString(actionId), ctxWeakRef.get().getString(labelId));
    }

    /**
     * Same as logEventFromResources: the three ids are string resources read through ctx.
     */
    public void logEvent(Context ctx, int categoryId, int actionId, int labelId) {
        logEventFromResources(ctx, categoryId, actionId, labelId);
    }

    /**
     * Writes to logcat with the category as tag, then records the event with value "null", which
     * trackEvent stores as an empty string. The workflow fields are empty, so no workflow
     * parameters go to Firebase.
     */
    public void logEvent(String category, String action, String label) {
        try {
            Log.d(category, category + " : " + action + " : " + label);
            trackEvent("Event", DataSecure.getInstance().getGuid(), "", category, action, label, "null", "", "", "", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Like logEvent but carries value through; a null value or the text "null" is stored as empty.
     */
    public void logEventWithValue(String category, String action, String label, String value) {
        try {
            Log.d(category, category + " : " + action + " : " + label + " : " + value);
            trackEvent("Event", DataSecure.getInstance().getGuid(), "", category, action, label, value, "", "", "", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * A tag whose label is a number (the card page's panel tags): logged as its decimal text.
     */
    public void logEventWithValue(String category, String action, int label, String value) {
        logEventWithValue(category, action, String.valueOf(label), value);
    }

    /**
     * Records a workflow step without writing to logcat. The stored value is "null", hence empty,
     * and the last argument, value, fills trackEvent's workflow slot. workflowName, workflowStep
     * and TotalSteps become Firebase parameters when they are non-empty.
     */
    public void logEventWithSteps(String category, String action, String label, String workflowName, String workflowStep, String TotalSteps, String value) {
        try {
            trackEvent("Event", DataSecure.getInstance().getGuid(), "", category, action, label, "null", workflowName, workflowStep, TotalSteps, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes all eight texts straight through; workFlow fills only the stored workflow column and
     * is not sent to Firebase.
     */
    public void logEventWithWorkflow(String category, String action, String label, String value, String workflowName, String workflowStep, String TotalSteps, String workFlow) {
        try {
            trackEvent("Event", DataSecure.getInstance().getGuid(), "", category, action, label, value, workflowName, workflowStep, TotalSteps, workFlow);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the event first, then appends "category - action - label" to the analytics file log; a
     * failure in the file write is not caught here.
     */
    public void logEventAndLog(String category, String action, String label) {
        String EventLog = null;
        logEvent(category, action, label);
        EventLog = category + " - " + action + " - " + label;
        FileLogger.getInstance().write(FileLogger.getInstance().analyticsLog, EventLog);
    }

    /**
     * Records a screen view with event type "ScreenEvent", the screen name and every other field
     * empty. The empty category also becomes the Firebase event name.
     */
    public void trackScreen(String screen) {
        try {
            if (DataSecure.getInstance() != null) {
                trackEvent("ScreenEvent", DataSecure.getInstance().getGuid(), screen, "", "", "", "", "", "", "", "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the value in the session field mapped to the given key
     *
     * @param key   set field according to key
     * @param value set field value
     */
    private void setLogField(int key, String value) {
        // Keys without a case, such as 10 to 14, 18, 19 or anything above 24, are ignored. Key 9
        // receives the location text that trackValue builds.
        switch (key) {
            case 1:
                SessionStore.setPrimaryPhone(value);
                break;
            case 2:
                SessionStore.setClientName(value);
                break;
            case 3:
                SessionStore.setPlanCode(value);
                break;
            case 4:
                SessionStore.setPlanName(value);
                break;
            case 5:
                SessionStore.setPlanType(value);
                break;
            case 6:
                SessionStore.setPlanStatus(value);
                break;
            case 7:
                SessionStore.setPlanDate(value);
                break;
            case 8:
                SessionStore.setPlanAmount(value);
                break;
            case 9:
                SessionStore.setPlanCurrency(value);
                break;
            case 15:
                SessionStore.setCardNumber(value);
                break;
            case 16:
                SessionStore.setCardType(value);
                break;
            case 17:
                SessionStore.setCardExpiry(value);
                break;
            case 20:
                SessionStore.setCardHolder(value);
                break;
            case 21:
                SessionStore.setCardIssuer(value);
                break;
            case 22:
                SessionStore.setCardBank(value);
                break;
            case 23:
                SessionStore.setCardStatus(value);
                break;
            case 24:
                SessionStore.setCardLimit(value);
                break;
            default:
                break;
        }
    }

    /**
     * Starts a new session when none exists, refreshes the last activity time,
     * and clears the stored fields when the last activity is more than 30 minutes old
     *
     * @return current time
     */
    private long refreshSessionTime() {
        // LastSession more then 30 min from current time
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // An empty auth token field means there is no session yet: a fresh UUID session id is
        // stored and the current time is written to the redirect URL field.
        if ("".equals(SessionStore.getAuthToken())) {
            SessionStore.setSessionId(UUID.randomUUID().toString());
            SessionStore.setRedirectUrl("" + currentTime);

        } else {
            if ("".equals(SessionStore.getRefreshToken())) {
                //no recorded activity time
            } else {
                // The refresh token field is read as a millisecond timestamp. Non-numeric text
                // makes parseLong throw, and trackEvent's catch takes it before any row is
                // inserted or event is sent.
                long lastSessionUseTime = Long.parseLong(SessionStore.getRefreshToken());
                // 1,800,000 ms is 30 minutes. E.g. a stored time of 1,000,000 and a current time
                // of 2,900,000 differ by 1,900,000, so every stored field is reset under a new
                // session id.
                if ((currentTime - lastSessionUseTime) > 1800000) {
                    //Session expired
                    SessionStore.setSessionId(UUID.randomUUID().toString());
                    SessionStore.setRedirectUrl("" + currentTime);
                    SessionStore.setAuthToken("");
                    SessionStore.setRefreshToken("");
                    SessionStore.setPrimaryPhone("");
                    SessionStore.setClientName("");
                    SessionStore.setPlanCode("");
                    SessionStore.setPlanName("");
                    SessionStore.setPlanType("");
                    SessionStore.setPlanStatus("");
                    SessionStore.setPlanDate("");
                    SessionStore.setPlanAmount("");
                    SessionStore.setPlanCurrency("");
                    SessionStore.setCardNumber("");
                    SessionStore.setCardType("");
                    SessionStore.setCardExpiry("");
                    SessionStore.setCardHolder("");
                    SessionStore.setCardIssuer("");
                    SessionStore.setCardBank("");
                    SessionStore.setCardStatus("");
                    SessionStore.setCardLimit("");
                } else {
                    //Session still active
                    SessionStore.setRedirectUrl("" + currentTime);
                }
            }
        }

        return currentTime;
    }
    private void trackEvent(String eventType, String session, String screenName, String logCategory, String logAction, String logLabel, String value, String workflowName, String workflowStep, String TotalSteps, String workflow) {
        try {

            // Only category, action and label are lowercased; the screen name and the workflow
            // fields keep their case.
            if (logCategory != null)
                logCategory = logCategory.toLowerCase();

            if (logAction != null)
                logAction = logAction.toLowerCase();

            if (logLabel != null)
                logLabel = logLabel.toLowerCase();

            if(EventCache.getInstance() != null) {
                if(EventCache.getInstance().getDatabase() != null) {
                    // The session clock is refreshed only when the database is available, so
                    // events sent while it is missing neither extend nor expire the session.
                    long time = refreshSessionTime();

                    // Locale.US keeps the digits ASCII whatever the device locale is.
                    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.US);
                    String localTime = DATE_FORMAT.format(new Date(time));
                    // "Z" gives an offset such as "+0200". When the third-to-last character is not
                    // already a colon, a colon is inserted before the last two digits, e.g. "13:05:09+0200"
                    // becomes "13:05:09+02:00".
                    if(!(":".equals(localTime.substring(localTime.length() - 3, localTime.length() - 2)))) {
                        localTime = localTime.substring(0, localTime.length() - 2) + ":" + localTime.substring(localTime.length() - 2);
                    }

                    // Turns the "null" placeholder that the wrappers pass into an empty stored
                    // value; the Firebase bundle never carries value.
                    if(value == null || value.equals("null")) {
                        value = "";
                    }

                    EventCache.getInstance().getDatabase().insertTrackingDefinition(new ProposalData(eventType, session, screenName, logCategory, logAction, logLabel, value, localTime, workflowName,workflowStep,TotalSteps,workflow));
                }
            }

            // Action and label always go into the bundle, and the three workflow fields go in only
            // when they are non-empty.
            if(analytics != null) {
                Bundle params = new Bundle();
                String paramValue = sanitizeName(logAction);
                params.putString("event_action", paramValue);

                paramValue = sanitizeName(logLabel);
                params.putString("event_label", paramValue);

                if(!TextUtils.isEmpty(workflowName)) {
                    paramValue = sanitizeName(workflowName);
                    params.putString("workflow_description", paramValue);
                }

                if(!TextUtils.isEmpty(workflowStep)) {
                    paramValue = sanitizeName(workflowStep);
                    params.putString("workflow_step", paramValue);
                }

                if(!TextUtils.isEmpty(TotalSteps)) {
                    paramValue = sanitizeName(TotalSteps);
                    params.putString("workflow_total_step", paramValue);
                }

                // The sanitized category is the Firebase event name: e.g. category "My Cards" is
                // lowercased to "my cards" above and logged as "my_cards".
                paramValue = sanitizeName(logCategory);
                analytics.logEvent(paramValue, params);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
