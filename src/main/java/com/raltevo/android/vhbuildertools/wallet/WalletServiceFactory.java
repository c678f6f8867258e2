package com.raltevo.android.vhbuildertools.wallet;

import android.content.Context;

import com.raltevo.android.vhbuildertools.tapandpay.TapAndPayClient;

/** Creates the wallet service: the TapAndPay client bound to the device's wallet. */
public final class WalletServiceFactory {
    private WalletServiceFactory() {
    }

    public static WalletService create(Context context) {
        return new TapAndPayClient(context);
    }
}
