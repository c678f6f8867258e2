/*
 * Holds one shared int constant, set to 2 when the class loads.
 */
package com.raltevo.android.vhbuildertools.reveal;

public class RevealConstants {
    public static final int CIRCULAR_REVEAL_TYPE;

    static {
        CIRCULAR_REVEAL_TYPE = 2;
    }
}
