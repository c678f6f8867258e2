/*
 * Lists the two trace levels; LogConfig starts at FULL.
 */
package com.raltevo.android.vhbuildertools.logging;

public enum TraceLevel {
    FULL, NONE
}
