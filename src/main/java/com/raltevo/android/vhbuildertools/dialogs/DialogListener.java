package com.raltevo.android.vhbuildertools.dialogs;

/**
 * Handed by a home page panel to HomePageLayout.HomePageListener.showDialogError / showAlert. The
 * home page holds it while its error dialog is open and calls q0() once when the dialog is
 * confirmed, so the panel can repeat what failed.
 */
public interface DialogListener {

    void q0();
}
