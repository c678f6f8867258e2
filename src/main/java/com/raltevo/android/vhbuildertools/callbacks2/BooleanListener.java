/*
 * Callback contract that delivers a single on/off state, passed as isChecked.
 */
package com.raltevo.android.vhbuildertools.callbacks2;

public interface BooleanListener {
    void onToggle(boolean isChecked);
}
