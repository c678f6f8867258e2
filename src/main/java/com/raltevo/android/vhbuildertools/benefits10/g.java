package com.raltevo.android.vhbuildertools.benefits10;

/**
 * The benefits lobby as seen from a benefit screen opened inside it: d6() switches the lobby to
 * the "my benefits" tab.
 */
public interface g {
    void d6();
}
