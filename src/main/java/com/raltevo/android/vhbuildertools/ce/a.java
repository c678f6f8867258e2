package com.raltevo.android.vhbuildertools.ce;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner;
import com.raltevo.android.vhbuildertools.googlepay.PayCallback;
import com.raltevo.android.vhbuildertools.pushtokenize.PushCardDetails;

import java.util.List;

/**
 * The Google Pay state of the device, looked up through GooglePayProvisioner: g() is true when the
 * wallet gave its hardware id (a wallet is set up on the device), f() when one of the wallet's
 * tokens is active, that is Google Pay pays by default with a card of ours. Both stay false until
 * i(listener) has finished; the listener is told once both values are known (also after an
 * error, with the values found so far).
 */
public class a {

    private boolean registered = false;
    private boolean defaultApp = false;

    public void i(final m listener) {
        GooglePayProvisioner.INSTANCE.fetchHardwareId(new PayCallback() {
            @Override
            public void onHardwareId(@NonNull String hardwareId) {
                registered = true;
                fetchDefault(listener);
            }

            @Override
            public void onError(String error) {
                registered = false;
                defaultApp = false;
                listener.applyPendingExtraData();
            }
        });
    }

    private void fetchDefault(final m listener) {
        GooglePayProvisioner.INSTANCE.fetchTokens(new PayCallback() {
            @Override
            public void onTokens(@NonNull List<PushCardDetails> tokensList) {
                boolean active = false;
                for (PushCardDetails token : tokensList) {
                    if (token.isActive()) {
                        active = true;
                        break;
                    }
                }
                defaultApp = active;
                listener.applyPendingExtraData();
            }

            @Override
            public void onError(String error) {
                defaultApp = false;
                listener.applyPendingExtraData();
            }
        });
    }

    /** Whether a Google Pay wallet is set up on the device. */
    public boolean g() {
        return registered;
    }

    /** Whether Google Pay holds an active (default) token. */
    public boolean f() {
        return defaultApp;
    }
}
