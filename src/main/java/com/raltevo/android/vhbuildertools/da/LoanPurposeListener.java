package com.raltevo.android.vhbuildertools.da;

/**
 * Listener of the loan purpose list (LoanPurposePicker): told when the user picks a purpose; the
 * picker's getSelection() then gives the chosen purpose.
 */
public interface LoanPurposeListener {

    void peek();
}
