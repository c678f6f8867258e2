/*
 * Turns each WalletService call into a requestor and passes it to the single
 * TapAndPayServiceClient made in the constructor, so every call of one instance uses the same
 * bound-service client. The three get calls give the requestor this client and return the task
 * that execute hands back. The four start calls give the requestor the activity and request code,
 * and use no return value.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.raltevo.android.vhbuildertools.pushtokenize.PushCardDetails;
import com.raltevo.android.vhbuildertools.pushtokenize.PushTokenizeRequest;
import com.raltevo.android.vhbuildertools.wallet.WalletService;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Client of the device wallet's TapAndPay service. Each method runs one requestor on the bound
 * service: the get methods answer through their task, the start methods through the activity's
 * result for the request code.
 */
public final class TapAndPayClient implements WalletService {
    /**
     * Built once from the constructor's context; all seven calls go through it.
     */
    private final TapAndPayServiceClient serviceClient;

    public TapAndPayClient(Context context) {
        this.serviceClient = new TapAndPayServiceClient(context);
    }

    @Override
    public Task<String> getHardwareId() {
        return this.serviceClient.execute(new PaymentStatusRequestor(this));
    }

    @Override
    public Task<String> getCardTokenIds() {
        return this.serviceClient.execute(new CardListRequestor(this));
    }

    @Override
    public Task<List<PushCardDetails>> getTokens() {
        return this.serviceClient.execute(new DeviceStatusRequestor(this));
    }

    @Override
    public void startProvisionFromData(Activity activity, String opaquePaymentCard, int network, int tokenServiceProvider, String displayName, int requestCode) {
        // The requestor takes the token service provider first and the network fourth, which
        // differs from this method's parameter order; keep the two orders matched when changing
        // either one.
        this.serviceClient.execute(new PaymentTokenRequestor(tokenServiceProvider, opaquePaymentCard, displayName, network, activity, requestCode));
    }

    @Override
    public void startProvisionFromToken(Activity activity, String tokenId, int requestCode) {
        // The token id becomes the push-tokenize payload as its UTF-8 bytes. A null tokenId throws
        // NullPointerException here, before anything reaches the service.
        PushTokenizeRequest request = new PushTokenizeRequest.Builder()
            .setPayload(tokenId.getBytes(StandardCharsets.UTF_8))
            .build();
        this.serviceClient.execute(new CardActionRequestor(request, activity, requestCode));
    }

    @Override
    public void startTokenRequest(Activity activity, String tokenReferenceId, int tokenServiceProvider, int requestCode) {
        this.serviceClient.execute(new AccountTokenRequestor(tokenServiceProvider, tokenReferenceId, activity, requestCode));
    }

    @Override
    public void startPushProvisioning(Activity activity, int requestCode) {
        this.serviceClient.execute(new WalletInfoRequestor(activity, requestCode));
    }
}
