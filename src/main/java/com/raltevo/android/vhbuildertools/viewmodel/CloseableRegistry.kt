package com.raltevo.android.vhbuildertools.viewmodel

/**
 * Registry that tracks keyed and non-keyed [AutoCloseable]s and closes them all on [clear].
 *
 * A keyed `AutoCloseable` can later be retrieved through [getCloseable] with its `key`.
 *
 * The registry keeps a single thread-safety mechanism (a [lock][RegistryLock])
 * to make sure that all of the providers are thread-exclusive when modifying
 * or iterating over the underlying collection, as well as keeping track of
 * whether it is closed to not add other `AutoCloseable`s once
 * [clear] is called.
 */
public class CloseableRegistry {

    /**
     * Set once [clear] has been called; `AutoCloseable`s added afterwards are closed right away.
     */
    @Volatile
    private var isClosed = false

    /**
     * The `lock` that governs access to this registry instance;
     * ensures this instance is thread-safe.
     */
    private val lock = RegistryLock()

    /**
     * A `map` of `Closeable` instances to keys providing the ability
     * to register a closeable with an associated key for later retrieval
     * via [getCloseable].
     *
     * If a keyed `Closeable` is added with a key that already exists,
     * the existing keyed `Closeable` will be closed and replaced in the map
     * with the new `Closeable`.
     */
    private val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()

    /**
     * A `set` of `Closeable` instances registered with the registry that
     * are not associated with a key.
     */
    private val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    /**
     * Attempts to close an [AutoCloseable] and throws a [RuntimeException] when the close attempt
     * throws.
     */
    private fun AutoCloseable?.closeQuietly() {
        // Despite the name, a close failure is rethrown wrapped in RuntimeException; a null
        // receiver does nothing.
        try {
            this?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Add an [AutoCloseable] to the [CloseableRegistry] that is keyed by the value in
     * [key].
     *
     * If there is a `Closeable` keyed by [key] that already exists within the registry,
     * the `Closeable` is closed and replaced with the incoming `closeable`.
     *
     * @param key The key identifying this `Closeable` instance.
     */
    public fun addCloseable(key: String, closeable: AutoCloseable) {
        if (isClosed) {
            // attempt to add closeable after the registry has already been closed
            // so immediately close the closeable
            closeable.closeQuietly()
            return
        }

        // safely overwrite the keyed closeable
        synchronized(lock) {
            // put returns the closeable previously stored under this key; it is closed after the
            // lock is released, so its close code never runs while holding the lock.
            keyedCloseables.put(key, closeable)
        }?.closeQuietly()
    }

    /**
     * Attempts to close the internally maintained `closeables` (and those
     * keyed by a value) if the registry instance has
     * not already been closed.
     */
    internal fun clear() {
        // A second clear does nothing. The flag is set before closing, so an add made while
        // clearing closes its closeable at once.
        if (isClosed) {
            return
        }
        isClosed = true
        synchronized(lock) {
            // Keyed closeables are closed but stay in the map, so getCloseable can still return
            // them afterwards.
            keyedCloseables.values.forEach {
                it.closeQuietly()
            }

            closeables.forEach {
                it.closeQuietly()
            }
            closeables.clear()
        }
    }

    /**
     * Gets the [T] `Closeable` instance keyed by the [key].
     *
     * `T` must be declared as an `AutoCloseable`.
     *
     * @param key the key identifying this `Closeable` instance.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : AutoCloseable> getCloseable(key: String): T? {
        synchronized(lock) {
            // T is erased, so this cast is only checked against AutoCloseable; a wrong T fails
            // where the caller uses the result.
            return keyedCloseables[key] as? T
        }
    }
}
