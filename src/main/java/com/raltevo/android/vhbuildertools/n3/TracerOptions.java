/*
 * An empty options type; SharedCloseable.obtain accepts it and ignores it.
 */
package com.raltevo.android.vhbuildertools.n3;

public final class TracerOptions {}
