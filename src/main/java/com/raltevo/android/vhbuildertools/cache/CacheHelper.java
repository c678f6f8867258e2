/*
 * Declares an empty final class with no fields or methods.
 */
package com.raltevo.android.vhbuildertools.cache;

public final class CacheHelper {
}
