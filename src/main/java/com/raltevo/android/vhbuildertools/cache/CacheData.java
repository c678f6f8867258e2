/*
 * Wraps a cached value with its type, type-prefixed key, timestamp and persistence flag, and
 * converts it to and from CacheEntry with Gson. wrap builds one for writing and toEntry serializes
 * its value. fromEntry rebuilds one from a stored entry, deserializing with the type's reflect
 * type or data class.
 */
package com.raltevo.android.vhbuildertools.cache;

import com.google.gson.Gson;
import com.elvevo.bridge.data.CacheableDataType;

public class CacheData {

    private String key = "";
    private CacheableDataType type;
    private long timestamp;
    private Object value;
    private boolean persistent;

    public CacheData(Object value, CacheableDataType type, String key, long timestamp, boolean persistent) {
        this.timestamp = timestamp;
        this.type = type;
        // The key is prefixed with the type name, e.g. a type named X with key "a" gives "Xa", the
        // form AppCache.get looks up.
        this.key = type.name() + key;
        this.value = value;
        this.persistent = persistent;
    }

    private Object deserialize(CacheEntry entry) {
        Gson gson = new Gson();
        // Generic types pass their reflect Type so Gson keeps type arguments; the stored JSON
        // value sits in the entry's key field.
        if(type.isGeneric()) {
            return gson.fromJson(entry.getKey(), type.getReflectType());

        }else {
            return gson.fromJson(entry.getKey(), type.getDataClass());

        }
    }

    public static CacheData fromEntry(CacheEntry entry, CacheableDataType type) {
        return new CacheData(entry, type);
    }

    public static CacheData wrap(Object value, CacheableDataType type, String key, long timestamp, boolean persistent) {
        return new CacheData(value, type, key, timestamp, persistent);
    }

    private String serialize() {
        Gson gson = new Gson();
        if (type.isGeneric()) {
            return gson.toJson(value, type.getReflectType());
        } else {
            return gson.toJson(value);
        }
    }

    public CacheEntry toEntry() {
        // The serialized value goes into CacheEntry's first parameter, named key, and the prefixed
        // key into payload.
        return new CacheEntry(serialize(), key, timestamp);
    }

    public String getKey() {
        return key;
    }

    public CacheableDataType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isPersistent() {
        return persistent;
    }

    private CacheData(CacheEntry entry, CacheableDataType type){
        this.type = type;
        // A null entry leaves value null, key empty and timestamp zero.
        if (entry == null) {
            value = null;
        } else {
            key = entry.getPayload();
            timestamp = entry.getTimestamp();
            value = deserialize(entry);
        }

    }

}
