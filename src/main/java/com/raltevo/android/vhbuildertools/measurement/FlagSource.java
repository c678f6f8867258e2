/*
 * Reports through isFlagSet whether a flag is set; implementations decide how.
 */
package com.raltevo.android.vhbuildertools.measurement;

public interface FlagSource {
    boolean isFlagSet();
}
