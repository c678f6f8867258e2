/*
 * A TracerBase subclass that adds nothing, so its close() also does nothing.
 */
package com.raltevo.android.vhbuildertools.n3;

public final class TracerSession extends TracerBase {}
