/*
 * Callback contract for a notification that carries no arguments, fired through onAction.
 */
package com.raltevo.android.vhbuildertools.callbacks2;

public interface VoidListener {
    void onAction();
}
