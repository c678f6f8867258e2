package com.raltevo.android.vhbuildertools.details;

import android.view.View;

/**
 * The screen that opens the single-transaction popup (PerutHiyuvimSingleTransactionPopup.setListener).
 * The popup reports to it a tap on the service-friend row, and hands it the view to share when
 * the storage permissions a screenshot share needs are missing, so the host can ask for them and
 * share once they are granted.
 */
public interface TransactionDetailsHost {

    /**
     * The service-friend row was tapped; the popup itself then sends the SMS or opens the link.
     * Hosts that keep no state about it need not react.
     */
    default void onServiceFriendClicked() {
        // the popup performs the action; a host only overrides this to follow it
    }

    /**
     * The share needs READ/WRITE_EXTERNAL_STORAGE: the host requests them and shares rootView when
     * they are granted.
     */
    void onSharePermissionMissing(View rootView);
}
