/*
 * Holds one value of a CacheableDataType in memory and writes changes through to AppCache. forType
 * loads any stored value for the type under an empty key and turns on saveToDisk. set and clear
 * then change the value under lock and call persist, where clear's null makes AppCache remove the
 * entry. hasValue also checks age when expires is set.
 */
package com.raltevo.android.vhbuildertools.cache;

import com.elvevo.bridge.data.CacheableDataType;

public class CachedData<T> {

    private final Object lock;
    /**
     * lock guards value and savedAt, while persistLock orders whole persist calls so snapshots
     * reach AppCache one at a time.
     */
    private final Object persistLock = new Object();
    String key;
    private T value;
    private boolean persistent;
    private CacheableDataType dataType;
    private long savedAt;
    private long maxAge;
    private boolean expires;
    private boolean saveToDisk;

    public CachedData() {
        this(new Object());
    }

    private CachedData(Object lock) {
        this.lock = lock;
    }

    /**
     * The snapshot is taken under lock, but the AppCache write runs outside it, so get and
     * hasValue are not held up by the write.
     */
    private void persist() {
        synchronized (persistLock) {
            CacheData data;
            synchronized (lock) {
                data = CacheData.wrap(value, dataType, key, savedAt, persistent);
            }
            AppCache.getInstance().put(data);
        }
    }

    public static <T> CachedData<T> forType(CacheableDataType type, boolean persistent) {
        return init(new CachedData<T>(), type, "", persistent);
    }

    private boolean isValid() {
        if (expires) {
            // Ages are in nanoseconds: with maxAge 5,000,000,000 and savedAt 2 s ago, age is
            // 2,000,000,000 and the value is valid.
            long age = (System.nanoTime() - savedAt);
            return maxAge > age;
        }
        return true;
    }

    private static <T> CachedData<T> init(CachedData<T> data, CacheableDataType type, String key, boolean persistent) {
        if (type == null)
            throw new IllegalArgumentException("Cacheable DataWrapper must have CacheableDataType");

        data.saveToDisk = true;
        data.dataType = type;
        data.key = key;
        data.persistent = persistent;
        // AppCache.get builds its result with the requested type, so load's type check passes
        // here.
        data.load(AppCache.getInstance().get(type, key));

        return data;
    }

    private void load(CacheData data) {
        // Rejects data of another type before touching the value.
        if (this.dataType != data.getType())
            throw new IllegalArgumentException("Not compatible interfaceData types. Expected: " + this.dataType.name() + " Got: " + data.getType().name());

        synchronized (lock) {
            this.value = (T) data.getValue();
            if (expires)
                savedAt = data.getTimestamp();
        }
    }

    public T get() {
        synchronized (lock) {
            return value;
        }
    }

    public void clear() {
        synchronized (lock) {
            this.value = null;
        }
        if (saveToDisk)
            persist();
    }

    public boolean hasValue() {
        synchronized (lock) {
            return value != null && isValid();
        }
    }

    public void set(T value) {
        synchronized (lock) {
            this.value = value;
            if (expires)
                savedAt = System.nanoTime();
        }

        if (saveToDisk)
            persist();
    }

}
