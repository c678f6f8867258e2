package com.raltevo.android.vhbuildertools.da;

/**
 * Listener of the loan amount slider (SeekBarFloater2) on the loan screens: told of each new
 * value while the slider moves, and of a tap on the slider's edit button.
 */
public interface d {

    /** The slider moved to {@code value}, in unformatted mode. */
    void u6(int value);

    /** The slider moved to {@code value}, in number-formatted mode. */
    void k4(int value);

    /** The edit button was tapped while the payment is editable. */
    void B2();

    /** The edit button was tapped while the payment is not editable. */
    void M1();
}
