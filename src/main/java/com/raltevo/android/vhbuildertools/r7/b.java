package com.raltevo.android.vhbuildertools.r7;

import java.util.Date;

/**
 * Listener of the date picker popup (DatePickerPopup): told the date the user confirmed, and told
 * when the popup goes away.
 */
public interface b {

    /** The user confirmed {@code selectedDate}. */
    void l6(Date selectedDate);

    /** The popup was dismissed. */
    void y();
}
