/*
 * Default implementation of all 45 callbacks of TapAndPayCallbacksStub, and each one refuses the
 * call by throwing UnsupportedOperationException. A request's callback subclasses it and overrides
 * only the answers that request expects, as ActivityCallback overrides onSuccess. An answer the
 * request did not ask for therefore fails at once instead of being silently dropped. Every method
 * takes a Status first, except onInitialized, which takes no arguments.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse;
import com.raltevo.android.vhbuildertools.capability.CapabilityInfo;
import com.raltevo.android.vhbuildertools.cards.Cards;
import com.raltevo.android.vhbuildertools.model.CardArt;
import com.raltevo.android.vhbuildertools.model.CardDetails;
import com.raltevo.android.vhbuildertools.model.CardState;
import com.raltevo.android.vhbuildertools.model.ChallengeInfo;
import com.raltevo.android.vhbuildertools.model.CredentialInfo;
import com.raltevo.android.vhbuildertools.model.DefaultPaymentInfo;
import com.raltevo.android.vhbuildertools.model.IssuerInfo;
import com.raltevo.android.vhbuildertools.model.PassDetails;
import com.raltevo.android.vhbuildertools.model.ProvisionResult;
import com.raltevo.android.vhbuildertools.model.PushResult;
import com.raltevo.android.vhbuildertools.model.RecordInfo;
import com.raltevo.android.vhbuildertools.model.TransactionList;
import com.raltevo.android.vhbuildertools.pushtokenize.PushCardDetails;
import com.raltevo.android.vhbuildertools.pushtokenize.PushProvisionSessionContext;
import com.raltevo.android.vhbuildertools.pushtokenize.PushTokenizeOptions;

/**
 * Base of the callbacks handed to one service request. A request's callback overrides the answer
 * that request expects; any other answer means the service and the client disagree about the
 * call, and is refused.
 */
public class BaseTapAndPayCallbacks extends TapAndPayCallbacksStub {

    /**
     * Protected, so only a subclass that overrides the expected answer gets built.
     */
    protected BaseTapAndPayCallbacks() {
        super();
    }

    /**
     * Each refused call gets a new exception with the same message, so the stack trace, not the
     * message, shows which callback arrived.
     */
    private static UnsupportedOperationException unexpected() {
        return new UnsupportedOperationException("Callback not expected for this request");
    }

    /**
     * Several answers share a shape: onTokenReceived, onAccountIdReceived, onDeviceIdReceived,
     * onTokenStatusReceived and onStringReceived all take a Status and a String. A subclass must
     * override the exact method its request answers with, because overriding a look-alike leaves
     * the real one throwing.
     */
    @Override public void onTokenReceived(Status status, String value) { throw unexpected(); }
    /**
     * onOperationDone, onDeleteDone, onSyncDone, onCancelDone, onRefreshDone, onResumeDone,
     * onSaveDone, onUpdateDone, onConnected, onNotified, onStatusReceived and onSuccess each take
     * only a Status. Only the one the request completes with should be overridden.
     */
    @Override public void onOperationDone(Status status) { throw unexpected(); }
    @Override public void onAccountIdReceived(Status status, String value) { throw unexpected(); }
    @Override public void onCancelled(Status status) { throw unexpected(); }
    /**
     * onBooleanResult, onFlagResult, onEnabledChanged, onFlagSet and onCheckResult all take a
     * Status and a boolean, so the same care applies to them.
     */
    @Override public void onBooleanResult(Status status, boolean value) { throw unexpected(); }
    @Override public void onBundleResult(Status status, Bundle bundle) { throw unexpected(); }
    @Override public void onPassDetails(Status status, PassDetails passDetails) { throw unexpected(); }
    @Override public void onDeviceIdReceived(Status status, String value) { throw unexpected(); }
    @Override public void onCardDetails(Status status, CardDetails cardDetails) { throw unexpected(); }
    @Override public void onFlagResult(Status status, boolean value) { throw unexpected(); }
    @Override public void onDeleteDone(Status status) { throw unexpected(); }
    @Override public void onSyncDone(Status status) { throw unexpected(); }
    @Override public void onWalletItemReceived(Status status, com.google.android.gms.tapandpay.firstparty.c walletItem) { throw unexpected(); }
    @Override public void onTokenStatusReceived(Status status, String value) { throw unexpected(); }
    @Override public void onCardInfoReceived(Status status, Cards cards) { throw unexpected(); }
    @Override public void onEnabledChanged(Status status, boolean value) { throw unexpected(); }
    @Override public void onPaymentDefaultSet(Status status, DefaultPaymentInfo info) { throw unexpected(); }
    @Override public void onCancelDone(Status status) { throw unexpected(); }
    @Override public void onBytesReceived(Status status, byte[] bytes) { throw unexpected(); }
    @Override public void onProvisionResult(Status status, ProvisionResult result) { throw unexpected(); }
    @Override public void onRefreshDone(Status status) { throw unexpected(); }
    @Override public void onResumeDone(Status status) { throw unexpected(); }
    @Override public void onSaveDone(Status status) { throw unexpected(); }
    @Override public void onPushResult(Status status, PushResult result) { throw unexpected(); }
    @Override public void onUpdateDone(Status status) { throw unexpected(); }
    @Override public void onTransactionListReceived(Status status, TransactionList list) { throw unexpected(); }
    @Override public void onCardStateReceived(Status status, CardState state) { throw unexpected(); }
    @Override public void onCardArtReceived(Status status, CardArt cardArt) { throw unexpected(); }
    @Override public void onConnected(Status status) { throw unexpected(); }
    @Override public void onIssuerReceived(Status status, IssuerInfo info) { throw unexpected(); }
    /**
     * ActivityCallback overrides this one to start the Status's resolution, or to deliver
     * RESULT_OK or RESULT_CANCELED to its activity.
     */
    @Override public void onSuccess(Status status) { throw unexpected(); }
    @Override public void onAssetReceived(Status status, PushProvisionSessionContext context) { throw unexpected(); }
    @Override public void onChallengeReceived(Status status, ChallengeInfo info) { throw unexpected(); }
    @Override public void onNotified(Status status) { throw unexpected(); }
    @Override public void onCredentialReceived(Status status, CredentialInfo info) { throw unexpected(); }
    @Override public void onCapabilityReceived(Status status, CapabilityInfo info) { throw unexpected(); }
    @Override public void onCardsReceived(Status status, PushCardDetails[] cards) { throw unexpected(); }
    @Override public void onRecordReceived(Status status, RecordInfo info) { throw unexpected(); }
    @Override public void onCredentialResponse(Status status, RetrieveInAppPaymentCredentialResponse response) { throw unexpected(); }
    @Override public void onStringReceived(Status status, String value) { throw unexpected(); }
    @Override public void onSettingReceived(Status status, PushTokenizeOptions options) { throw unexpected(); }
    @Override public void onFlagSet(Status status, boolean value) { throw unexpected(); }
    @Override public void onStatusReceived(Status status) { throw unexpected(); }
    @Override public void onCheckResult(Status status, boolean value) { throw unexpected(); }
    /**
     * This is the one callback without a Status, so an override cannot tell success from failure
     * by its arguments.
     */
    @Override public void onInitialized() { throw unexpected(); }
}
