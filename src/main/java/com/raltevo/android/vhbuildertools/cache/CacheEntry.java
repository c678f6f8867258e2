/*
 * Holds one stored cache record and turns it to and from JSON with Gson, limited to fields marked
 * @Expose. Only key and timestamp are written; payload exists only in memory.
 */
package com.raltevo.android.vhbuildertools.cache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CacheEntry {
    // Serialized names match the stored JSON format.
    @Expose
    @SerializedName("c")
    private String key;
    @Expose
    @SerializedName("b")
    private long timestamp;
    /**
     * Not exposed, so toJson omits it and fromJson leaves it null.
     */
    private String payload;

    /**
     * Parameter order is key, payload, timestamp; CacheData.toEntry passes the serialized value as
     * key.
     */
    public CacheEntry(String key, String payload, long timestamp) {

        this.payload = payload;
        this.timestamp = timestamp;
        this.key = key;
    }

    /**
     * A null json string gives a null entry.
     */
    public static CacheEntry fromJson(String json) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.fromJson(json, CacheEntry.class);
    }

    public String getPayload() {
        return payload;
    }

    public String toJson() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.toJson(this);
    }

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
