/*
 * Indexes a fixed list of deep-link items, read from a bundled raw resource, as note documents in
 * the Firebase App Indexing index, and records user actions for each one. A single shared instance
 * holds the context. reindexAll drives the flow: shouldReindex compares the stored version
 * preference with the running app version, and only on a mismatch is the index cleared and every
 * item re-added through indexNote. The version check always overwrites the stored value, so a new
 * version is reported as a change only once.
 */
package com.raltevo.android.vhbuildertools.indexing;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.RawResourceParser;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.AppIndexingObject;
import com.elvevo.app.utils.DataSecure;

/**
 *
 * Indexes the app's deep-link items with the App Indexing API
 *
 * and re-indexes them whenever the app version changes.
 *
 */

public class IndexingManager {

    private final Context appContext;

    private AppIndexingObject indexingObject;

    /**
     * Preference key holding the app version recorded by the last version check.
     */
    private static String LAST_UPDATE_KEY="LAST_UPDATE_VERSION";

    private IndexingManager(Context appContext) {
        this.appContext = appContext;
    }

    private static volatile IndexingManager instance;

    /**
     * Double-checked locking on the volatile field creates at most one instance; the context from
     * the first call is kept and contexts passed on later calls are ignored.
     */
    public static IndexingManager getInstance(Context appContext){
        if(instance == null){
            synchronized (IndexingManager.class){
                if(instance == null){
                    instance = new IndexingManager(appContext);
                }
            }
        }
        return instance;
    }

    private Action buildCommentAction(String name, String url) {
        String type = "CommentAction";

        return new Action.Builder(type)
                 .setObject(name, url)
                .setMetadata(new Action.Metadata.Builder().setUpload(false))
                .build();
    }

    private Action buildViewAction(String name, String url) {
        return com.google.firebase.appindexing.builders.Actions.newView( name,url);
    }

    private void indexNoteWithApi(String title, String description, String url) {
        Indexable comment = Indexables.noteDigitalDocumentBuilder()
                .setName(title)
                .setText(description)
                .setUrl(url)
                .build();

        // The update runs asynchronously; both listeners only log the outcome, so a failed insert
        // is neither retried nor reported to the caller.
        Task<Void> task = FirebaseAppIndex.getInstance(appContext).update(comment);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d("indexNote", "App Indexing API: Successfully added note to index");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e("indexNote", "App Indexing API: Failed to add note to index. " + exception.getMessage());
            }
        });
    }

    public void indexNote(String name, String url) {
         buildCommentAction(name, url);
        // Ends a comment action, then indexes the note with an empty description, then ends a view
        // action, all for the same name and URL.
        com.google.firebase.appindexing.FirebaseUserActions.getInstance(appContext).end(buildCommentAction(name, url));
        indexNoteWithApi(name,"", url);
        com.google.firebase.appindexing.FirebaseUserActions.getInstance(appContext).end(buildViewAction(name, url));
    }


    /**
     * Returns true only when the given version is non-empty and equal to the running app version;
     * both branches write the running version to the preference. Example: stored "1.2" with
     * running "1.3" returns false and stores "1.3", so the next call with "1.3" returns true.
     */
    public static boolean checkAndStoreVersion(String version){
        if(!"".equals(version) && version.equals(AppUtils.getAppVersionName())){
            DataSecure.getInstance().putStringPref(LAST_UPDATE_KEY,AppUtils.getAppVersionName());

            return true;
        }else{
            // store new version
            DataSecure.getInstance().putStringPref(LAST_UPDATE_KEY,AppUtils.getAppVersionName());
            return false;
        }
    }

    public void clearIndex() {
        FirebaseAppIndex.getInstance(appContext).removeAll();
    }

    private boolean shouldReindex() {
      // Because checkAndStoreVersion writes the current version, a second call within the same
      // version returns false.
      return !checkAndStoreVersion(DataSecure.getInstance().getStringPref(LAST_UPDATE_KEY));
    }

    public void reindexAll(){
        if(shouldReindex()){
            // Clearing first removes every previously indexed entry, including ones no longer in
            // the resource, before the list is indexed again.
            clearIndex();
            // load the items from the bundled raw resource
            indexingObject = RawResourceParser.parse(R.raw.appindexing,AppIndexingObject.class);
            for (AppIndexingObject.DLIndexItems item : indexingObject.getData().getCategory()) {
                // Each category item's search text serves as both the note name and the action
                // name, paired with its URL.
                indexNote(item.getSearch(),item.getUrl());
            }
        }

    }
}
