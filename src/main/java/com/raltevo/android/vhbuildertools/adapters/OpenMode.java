package com.raltevo.android.vhbuildertools.adapters;

/**
 * How many rows of a swipe list may stand open at once: Single closes the open row when another
 * one opens, Multiple lets each row open and close on its own.
 */
public enum OpenMode {
    Single,
    Multiple
}
