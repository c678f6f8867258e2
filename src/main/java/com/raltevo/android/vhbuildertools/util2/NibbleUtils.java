/*
 * Extracts the low four bits of an int; for example, 0x5A yields 0xA.
 */
package com.raltevo.android.vhbuildertools.util2;

import android.annotation.SuppressLint;

public class NibbleUtils {

    @SuppressLint("WrongConstant")
    public static int lowNibble(int value){
        return value & 0xf;
    }

}
