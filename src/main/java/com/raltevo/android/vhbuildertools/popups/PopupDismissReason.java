/*
 * Lists the reasons a popup may be closed, such as an error or a timeout.
 */
package com.raltevo.android.vhbuildertools.popups;

public enum PopupDismissReason {
    ERROR, TIME_OUT, DISMISS, CLOSE, EXIT, EXIT_SPLASH, EXIT_MSG
}
