package com.raltevo.android.vhbuildertools.a6;

/**
 * A screen that can be left on request: A7 takes it one step back (the fixed-charge edit screen
 * goes back through NavigationHelper).
 */
public interface a {
    void A7();
}
