package com.raltevo.android.vhbuildertools.recovery;

/**
 * Told by RecoverIdentificationDetailsDialog which recovery option the user picked; option is the
 * option's code (112, 113 or 114).
 */
public interface RecoverDialogListener {
    void onRecoverOptionSelected(int option);
}
