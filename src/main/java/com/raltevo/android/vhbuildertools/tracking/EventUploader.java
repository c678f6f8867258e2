package com.raltevo.android.vhbuildertools.tracking;

import android.content.Context;
import android.util.Log;

import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.config.NetworkConfig;
import com.raltevo.android.vhbuildertools.storage.TrackingDefinitionDatabase;
import com.raltevo.android.vhbuildertools.http.CustomTrackingRequest;
import com.raltevo.android.vhbuildertools.session2.ProposalData;
import com.elvevo.app.utils.DataSecure;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads cached tracking events from the tracking database to a custom tracking endpoint. A
 * fixed-rate Timer, started from the constructor when custom tracking is enabled, calls trySend.
 * flush forces a send on a new thread. Both paths go through sendPending, which claims the static
 * uploading flag, reads every stored event, serializes the events with buildPayload and
 * addDataFields, and passes the JSON to postEvents. postEvents deletes the sent rows only when the
 * request succeeds, then runs the once-per-process purge of day-old events and releases the flag.
 * All of this state is static and shared by every instance.
 */
public class EventUploader {

    /*\
     ********************  STATIC VARIABLES  ********************
    \*/
    static public TrackingDefinitionDatabase database;
    /**
     * Stops a second send from starting while one is in progress. Set in sendPending, and cleared
     * in postEvents, when sendPending finds nothing to send, or when sendPending catches an exception.
     */
    static private volatile boolean uploading = false;
    /**
     * Holds the size of the last list passed to buildPayload. postEvents uses it as the number of
     * rows to delete after a successful post.
     */
    static private int pendingCount;
    static public Timer uploadTimer;

    /**
     * Cleared on the first purge, so purgeOldEvents does its work at most once per process.
     */
    static private boolean purgeDue = true;


    /*\
     ********************  CONSTRUCTOR  ********************
    \*/
    public EventUploader(Context context) {
        // Sets the shared static database that every send path reads. It must be set before
        // trySend or flush runs; otherwise sendPending's catch absorbs the resulting failure.
        database = new TrackingDefinitionDatabase(context);

        // --- start upload timer ---
        if (AppConfig.customTrackingEnabled) {
            startTimer();
        }
    }


    /*\
     ********************  PUBLIC STATIC METHODS  ********************
    \*/
    static void trySend(boolean inBackground){
        sendPending(inBackground);
    }

    // --- build JSON payload ---
    public static JSONObject buildPayload(ArrayList<ProposalData> cachedEvents) {
        try {
            pendingCount = cachedEvents.size();

            JSONObject payload = new JSONObject();
            // Fixed top-level fields: g is always 4, and c carries DataSecure's device id.
            payload.put("g", 4);
            payload.put("c", DataSecure.getInstance().getOrCreateDeviceId());

            JSONArray events_array = new JSONArray();
            for (int i = 0; i < cachedEvents.size(); i++) {
                JSONObject new_event = new JSONObject();
                new_event.put("s", (cachedEvents.get(i).getCustomerName()));

                // The title chooses the event shape. ScreenEvent adds only u. Event adds eight
                // fields, with u set to NA. Any other title gets just the common fields.
                if("ScreenEvent".equals(cachedEvents.get(i).getTitle())){
                    new_event.put("u", (cachedEvents.get(i).getBranch()));
                } else if("Event".equals(cachedEvents.get(i).getTitle())){
                    new_event.put("ec", (cachedEvents.get(i).getStatus()));
                    new_event.put("ea", (cachedEvents.get(i).getDescription()));
                    new_event.put("el", (cachedEvents.get(i).getReference()));
                    new_event.put("ev", (cachedEvents.get(i).getCategory()));
                    new_event.put("wd", (cachedEvents.get(i).getAmount()));
                    new_event.put("ws", (cachedEvents.get(i).getCurrency()));
                    new_event.put("wt", (cachedEvents.get(i).getDueDate()));
                    new_event.put("si", (cachedEvents.get(i).getPeriod()));
                    new_event.put("u", ("NA"));
                }

                // These common fields are written for every event whatever its title; ts is the
                // same timestamp string that purgeOldEvents parses.
                new_event.put("ts", (cachedEvents.get(i).getMessage()));
                new_event.put("it", (cachedEvents.get(i).getMinimum()));
                new_event.put("i", (cachedEvents.get(i).getBalance()));
                new_event.put("t", (cachedEvents.get(i).getLimit()));
                new_event.put("ip", (cachedEvents.get(i).getLabel()));
                new_event.put("fp", (cachedEvents.get(i).getHint()));
                // addDataFields adds to and returns the same object.
                JSONObject reBuiltEvent = addDataFields(new_event, cachedEvents.get(i));
                events_array.put(reBuiltEvent);
            }
            payload.put("events", events_array);

            return payload;
        } catch (JSONException _e) {
            // Any JSONException discards the whole batch by returning null. sendPending then fails
            // on request.toString(), lands in its catch and releases the flag.
            _e.printStackTrace();
            return null;
        }
    }

    /*\
     ********************  PRIVATE STATIC METHODS  ********************
    \*/
    private static void purgeOldEvents(){
        // purge old events from database
        if(purgeDue){
            purgeDue = false;

            // The purge reads its own fresh copy of the table rather than the batch just posted,
            // so rows already deleted after a successful post are not revisited.
            if(database.countTrackingDefinitions() > 0) {
                ArrayList<ProposalData> cachedEvents = database.getAllTrackingDefinitions();
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.US);
                Date now = new Date();

                if(cachedEvents == null){
                    return;
                }

                for(int i=0; i<cachedEvents.size(); i++) {
                    String dateStr = cachedEvents.get(i).getMessage();
                    try {
                        // A timestamp that does not match the pattern is logged and its row kept;
                        // the loop moves on to the next event.
                        Date date = sdf.parse(dateStr);

                        long timeDiff = now.getTime() - date.getTime();

                        // Example: an event 25 hours old gives 90,000,000 ms, which is above
                        // 86,400,000, so it is deleted; one 23 hours old gives 82,800,000 and
                        // stays.
                        if(timeDiff > 86400000L) {
                            // delete events older than one day
                            int eventId = cachedEvents.get(i).getCode();
                            database.deleteTrackingDefinition(eventId);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    private static void postEvents(JSONObject request, ArrayList<ProposalData> cachedEvents) {

        Log.d("test1516", request.toString().trim());
        CustomTrackingRequest tracking_request = new CustomTrackingRequest(AppConfig.customTrackingUrl, request.toString().trim());
        // Rows are deleted only on success; on failure they stay in the table for a later pass.
        // Deletion walks the first pendingCount entries of cachedEvents and deletes each by its
        // code.
        if (tracking_request.sendTracking(NetworkConfig.writeTimeoutMs)) {
            for (int i = 0; i < pendingCount; i++) {
                int eventId = cachedEvents.get(i).getCode();
                database.deleteTrackingDefinition(eventId);
            }
        }

        // This runs whether or not the post succeeded, and the flag is released only afterwards,
        // so no new send can start during the purge.
        purgeOldEvents();
        uploading = false;
    }

    public static void flush() {
        sendPending(true);
    }

    private static JSONObject addDataFields(JSONObject actual_event, ProposalData cachedEvent){
        try {
            // Each optional data field is written only when it is non-null and non-empty. The keys
            // skip d10–d14 and d18–d19, so those keys never appear.
            if (cachedEvent.getNote() != null && !"".equals(cachedEvent.getNote())) {
                actual_event.put("d1", cachedEvent.getNote());
            }
            if (cachedEvent.getExtra() != null && !"".equals(cachedEvent.getExtra())) {
                actual_event.put("d2", cachedEvent.getExtra());
            }
            if (cachedEvent.getUrl() != null && !"".equals(cachedEvent.getUrl())) {
                actual_event.put("d3", cachedEvent.getUrl());
            }
            if (cachedEvent.getToken() != null && !"".equals(cachedEvent.getToken())) {
                actual_event.put("d4", cachedEvent.getToken());
            }
            if (cachedEvent.getIcon() != null && !"".equals(cachedEvent.getIcon())) {
                actual_event.put("d5", cachedEvent.getIcon());
            }
            if (cachedEvent.getColor() != null && !"".equals(cachedEvent.getColor())) {
                actual_event.put("d6", cachedEvent.getColor());
            }
            if (cachedEvent.getSound() != null && !"".equals(cachedEvent.getSound())) {
                actual_event.put("d7", cachedEvent.getSound());
            }
            if (cachedEvent.getTag() != null && !"".equals(cachedEvent.getTag())) {
                actual_event.put("d8", cachedEvent.getTag());
            }
            if (cachedEvent.getImage() != null && !"".equals(cachedEvent.getImage())) {
                actual_event.put("d9", cachedEvent.getImage());
            }

            if (cachedEvent.getPrimaryAction() != null && !"".equals(cachedEvent.getPrimaryAction())) {
                actual_event.put("d15", cachedEvent.getPrimaryAction());
            }
            if (cachedEvent.getSecondaryAction() != null && !"".equals(cachedEvent.getSecondaryAction())) {
                actual_event.put("d16", cachedEvent.getSecondaryAction());
            }
            if (cachedEvent.getTertiaryAction() != null && !"".equals(cachedEvent.getTertiaryAction())) {
                actual_event.put("d17", cachedEvent.getTertiaryAction());
            }

            if (cachedEvent.getCancelAction() != null && !"".equals(cachedEvent.getCancelAction())) {
                actual_event.put("d20", cachedEvent.getCancelAction());
            }

            if (cachedEvent.getRetryAction() != null && !"".equals(cachedEvent.getRetryAction())) {
                actual_event.put("d21", cachedEvent.getRetryAction());
            }

            if (cachedEvent.getCloseAction() != null && !"".equals(cachedEvent.getCloseAction())) {
                actual_event.put("d22", cachedEvent.getCloseAction());
            }

            if (cachedEvent.getHelpAction() != null && !"".equals(cachedEvent.getHelpAction())) {
                actual_event.put("d23", cachedEvent.getHelpAction());
            }

            if (cachedEvent.getFooter() != null && !"".equals(cachedEvent.getFooter())) {
                actual_event.put("d24", cachedEvent.getFooter());
            }
        } catch (JSONException e) {
            // A JSONException keeps the fields already added and returns the partial event rather
            // than failing the batch.
            e.printStackTrace();
        }
        return actual_event;
    }
    private static void postEventsInBackground(final JSONObject request, final ArrayList cachedEvents) {
        postEvents(request, cachedEvents);
    }

    /**
     * A synchronized test-and-set: if two callers pass sendPending's unsynchronized check at the
     * same time, only one of them gets true.
     */
    private static synchronized boolean claimUpload() {
        if (uploading) {
            return false;
        }
        uploading = true;
        return true;
    }

    private static void sendPending(boolean inBackground) {
        try {
            // The plain !uploading test is a cheap early exit; claimUpload is the real guard.
            // countTrackingDefinitions runs before the claim, so an empty table never takes the
            // flag.
            if (!uploading && database.countTrackingDefinitions() > 0 && claimUpload()) {

                ArrayList<ProposalData> cachedEvents = database.getAllTrackingDefinitions();

                if(cachedEvents == null){
                    uploading = false;
                    return;
                }

                JSONObject request = buildPayload(cachedEvents);

                // This string check confirms that the events array holds at least one object; an
                // empty array releases the flag without posting.
                if(!request.toString().contains("\"events\":[{")) {
                    uploading = false;
                    return;
                }

                // flush passes true and posts on a new thread. The timer passes false and posts on
                // its own Timer thread, which stays busy until postEvents returns.
                if (inBackground) {
                    new Thread(() -> postEventsInBackground(request, cachedEvents)).start();
                }else{
                    postEvents(request, cachedEvents);
                }
            }

        } catch (Exception _e) {
            _e.printStackTrace();
            // Clear current pending if we receive any type of exception
            uploading = false;
        }
    }

    /*\
     ********************  TIMER  ********************
    \*/
    public static void startTimer(){
        uploadTimer = new Timer();
        // The first run comes after NetworkConfig.readTimeoutMs, then one run every
        // NetworkConfig.connectTimeoutMs milliseconds, each sending synchronously on the timer
        // thread.
        uploadTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                trySend(false);
            }
        }, NetworkConfig.readTimeoutMs, NetworkConfig.connectTimeoutMs);
    }
}
