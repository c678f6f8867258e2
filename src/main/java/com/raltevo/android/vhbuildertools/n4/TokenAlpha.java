/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.raltevo.android.vhbuildertools.n4;

public final class TokenAlpha {}
