package com.raltevo.android.vhbuildertools.listeners;

/**
 * A login screen that shows a dialog whose OK answer comes back to it (FailWithApproveUrlDialog's
 * benefit dialog): the answer arrives as onAgreeResult.
 */
public interface ScreenActionListener extends OkClickListener {

    void onAgreeResult();

    @Override
    default void onOkClicked() {
        onAgreeResult();
    }
}
