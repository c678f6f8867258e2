/*
 * Callbacks the lost/stolen card dialogs send to their host on user actions.
 */
package com.raltevo.android.vhbuildertools.lostandstolen;

public interface CardActionListener {

    void onConfirmed();

    void onCancelled();

    void onDismissed();

    void onCallRequested();

    void onUpdateRequested();
}
