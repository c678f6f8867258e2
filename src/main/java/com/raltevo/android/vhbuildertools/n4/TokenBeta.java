/*
 * An empty final class with no members of its own.
 */
package com.raltevo.android.vhbuildertools.n4;

public final class TokenBeta {}
