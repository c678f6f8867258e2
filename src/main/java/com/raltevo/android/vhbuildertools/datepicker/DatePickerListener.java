package com.raltevo.android.vhbuildertools.datepicker;

import java.util.Date;

/**
 * The date picker popup's listener (vhb.r7.b, which DatePickerPopup.setListeners takes) under the
 * names the profile question screen implements: the confirmed date goes to onDateSelected, the
 * popup's dismissal to onDismissed.
 */
public interface DatePickerListener extends com.raltevo.android.vhbuildertools.r7.b {

    void onDateSelected(Date date);

    void onDismissed();

    @Override
    default void l6(Date selectedDate) {
        onDateSelected(selectedDate);
    }

    @Override
    default void y() {
        onDismissed();
    }
}
