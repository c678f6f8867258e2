/*
 * Process-wide holder for the tracking-event database. init builds the single instance and must
 * run before getInstance, which returns null until then. The constructor opens the database for
 * writing and creates an EventUploader, which starts the periodic upload timer when custom
 * tracking is enabled. A SQLiteException is printed and swallowed, so getDatabase can then return
 * null.
 */
package com.raltevo.android.vhbuildertools.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.raltevo.android.vhbuildertools.storage.TrackingDefinitionDatabase;
import com.raltevo.android.vhbuildertools.session2.ProposalData;
import com.raltevo.android.vhbuildertools.base.BaseActivity;
import com.elvevo.App;

import java.util.ArrayList;

/* Cache Events in DB */

public class EventCache {

    /*\
     ********************  STATIC VARIABLES  ********************
    \*/
    private static EventCache eventCache = null;

    /*\
     ********************  INSTANCE VARIABLES  ********************
    \*/
    private TrackingDefinitionDatabase tracking_definition_database;
    private ArrayList<ProposalData> events = new ArrayList<>();

    /*\
     ********************  CONSTRUCTOR  ********************
    \*/
    @SuppressLint("SuspiciousIndentation")
    public EventCache(Context context, BaseActivity dialogHost) {
        events.clear();

        //open the DB
        try{
            tracking_definition_database = new TrackingDefinitionDatabase(App.getAppContext());
            // Called only to open the database now, so an open failure shows up as the
            // SQLiteException caught below rather than on first use.
            tracking_definition_database.getWritableDatabase();

            // --- start timer ---
            new EventUploader(App.getAppContext());
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }


    /*\
     ********************  SINGLETON METHODS  ********************
    \*/
    public static synchronized EventCache getInstance() {
        return eventCache;
    }

    public static synchronized void init() {
        // Each call replaces the instance and builds another EventUploader, which starts another
        // timer if tracking is enabled.
        eventCache = new EventCache(App.getAppContext(), (BaseActivity) App.getRegisteredActivity());
    }

    /*\
     ********************  PUBLIC INSTANCE METHODS  ********************
    \*/
    public TrackingDefinitionDatabase getDatabase() {
        return tracking_definition_database;
    }
}
