package com.raltevo.android.vhbuildertools.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.raltevo.android.vhbuildertools.pushtokenize.PushCardDetails;

import java.util.List;

/**
 * The device wallet as GooglePayProvisioner uses it. The get methods answer through their task;
 * the start methods open the wallet's flow and answer through the activity's onActivityResult
 * with the request code given.
 */
public interface WalletService {

    /** The wallet's stable hardware id. */
    Task<String> getHardwareId();

    /** The id of the active wallet; fails with status 15002 when the device has no wallet yet. */
    Task<String> getCardTokenIds();

    /** The card tokens held by the wallet (empty when none is provisioned). */
    Task<List<PushCardDetails>> getTokens();

    /** Provisions a card from its opaque payment card data. */
    void startProvisionFromData(Activity activity, String opaquePaymentCard, int network, int tokenServiceProvider, String displayName, int requestCode);

    /** Provisions a card from the issuer token id. */
    void startProvisionFromToken(Activity activity, String tokenId, int requestCode);

    /** Asks the wallet to select (make default) the token with this reference id. */
    void startTokenRequest(Activity activity, String tokenReferenceId, int tokenServiceProvider, int requestCode);

    /** Opens the wallet's own set-up so that cards can be pushed to it. */
    void startPushProvisioning(Activity activity, int requestCode);
}
