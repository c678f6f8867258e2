/*
 * Declares an empty abstract class, which cannot itself be instantiated.
 */
package com.raltevo.android.vhbuildertools.resources2;

public abstract class ResourceBase {}
