/*
 * Keeps CacheData values as JSON in a private SharedPreferences file behind one lazily built
 * instance. put deletes the preference for a null value, commits persistent data on the caller's
 * thread, and otherwise serializes on a single background thread before applying the write from
 * PutTask.onPostExecute. get rebuilds CacheData for a type and key from the stored JSON.
 */
package com.raltevo.android.vhbuildertools.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.elvevo.App;
import com.elvevo.bridge.data.CacheableDataType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppCache {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private ExecutorService executor;

    private AppCache(){
        // One worker thread, so queued serializations run in submission order.
        this.executor = Executors.newSingleThreadExecutor();
        prefs = App.getAppContext().getSharedPreferences("application_cached_data", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    private static class InstanceHolder {
        static final AppCache instance = new AppCache();
    }

    public static AppCache getInstance(){
        return InstanceHolder.instance;
    }

    public void put(CacheData data){
        if (data.getValue() == null)
        {
            editor.remove(data.getKey());
            editor.commit();
            return;
        }
        if(data.isPersistent())
        {
            CacheEntry entry = data.toEntry();
            // entry.getPayload() holds the type-prefixed key from CacheData, the same string get
            // builds.
            editor.putString(entry.getPayload(), entry.toJson());
            editor.commit();
        }else{
            new PutTask(editor).executeOnExecutor(executor, data);
        }
    }

    public CacheData get(CacheableDataType type, String key){
        String fullKey=type.name()+key;
        // When no string is stored, Gson returns null for the null input, and fromEntry then
        // yields data with a null value.
        CacheEntry entry = CacheEntry.fromJson(prefs.getString(fullKey,null));
        return CacheData.fromEntry(entry, type);
    }

    private static class PutTask extends AsyncTask<CacheData,Void,CacheEntry>{
        private SharedPreferences.Editor editor;

        private PutTask(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        protected CacheEntry doInBackground(CacheData... cacheData) {
            CacheEntry entry = cacheData[0].toEntry();
            return entry;
        }

        @Override
        protected void onPostExecute(CacheEntry entry) {
            // Runs on the main thread; apply queues the disk write instead of blocking like
            // commit.
            editor.putString(entry.getPayload(),entry.toJson());
            editor.apply();
        }
    }
}
