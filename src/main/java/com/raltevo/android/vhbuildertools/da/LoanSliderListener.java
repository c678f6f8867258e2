package com.raltevo.android.vhbuildertools.da;

/**
 * Listener of the loan amount slider (SeekBarFloater2) on the loan screens: told of each new
 * value while the slider moves, and of a tap on the slider's edit button.
 */
public interface LoanSliderListener {

    /** The slider moved to {@code value}, in unformatted mode. */
    void onValueChanged(int value);

    /** The slider moved to {@code value}, in number-formatted mode. */
    void onFormattedValueChanged(int value);

    /** The edit button was tapped while the payment is editable. */
    void onEditTapped();

    /** The edit button was tapped while the payment is not editable. */
    void onLockedEditTapped();
}
