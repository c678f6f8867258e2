package com.raltevo.android.vhbuildertools.fingerprintutils

/**
 * Copies this result into a new [Result] holding the same value or the same exception.
 */
public fun <V> Result<V>.copyResult(): Result<V> = if (isSuccess) {
    Result.success(getOrThrow())
} else {
    // A failed Result always holds an exception, so this assertion cannot throw.
    Result.failure(exceptionOrNull()!!)
}
