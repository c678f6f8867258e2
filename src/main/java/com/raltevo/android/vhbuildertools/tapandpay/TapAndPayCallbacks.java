/*
 * Declares the replies the tap-and-pay service sends back over binder, one method per reply shape.
 * Every method but onInitialized receives a Status first. AccountIdCallback, CardsCallback and
 * StringCallback hand that Status to TaskUtil, which sets a task result on success and an
 * ApiException otherwise. TapAndPayCallbacksStub maps each incoming transaction code to exactly
 * one of these methods. TapAndPayServiceProxy writes an implementation into every request as a
 * strong binder so the service has somewhere to answer.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import android.os.Bundle;
import android.os.IInterface;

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
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse;

/**
 * Extends IInterface so that implementations, such as subclasses of TapAndPayCallbacksStub, expose
 * a binder that request parcels can carry.
 */
public abstract interface TapAndPayCallbacks extends IInterface {
  /**
   * Transaction 43; the string comes from Parcel.readString and may be null.
   */
  public abstract void onTokenReceived(Status paramStatus, String paramString);
  
  public abstract void onOperationDone(Status paramStatus);
  
  /**
   * Transaction 23; AccountIdCallback, which PaymentStatusRequestor installs, settles its task
   * from this.
   */
  public abstract void onAccountIdReceived(Status paramStatus, String paramString);
  
  public abstract void onCancelled(Status paramStatus);
  
  /**
   * Transaction 49; the flag is read after the Status, like the other boolean replies on codes 11,
   * 13, 21 and 55.
   */
  public abstract void onBooleanResult(Status paramStatus, boolean bool);
  
  public abstract void onBundleResult(Status paramStatus, Bundle bundle);
  
  public abstract void onPassDetails(Status paramStatus, PassDetails paramPassDetails);
  
  public abstract void onDeviceIdReceived(Status paramStatus, String paramString);
  
  public abstract void onCardDetails(Status paramStatus, CardDetails paramCardDetails);
  
  public abstract void onFlagResult(Status paramStatus, boolean bool);
  
  public abstract void onDeleteDone(Status paramStatus);
  
  public abstract void onSyncDone(Status paramStatus);
  
  /**
   * Transaction 48; the parameter type comes from Play services.
   */
  public abstract void onWalletItemReceived(Status paramStatus, com.google.android.gms.tapandpay.firstparty.c paramWalletItem);
  
  public abstract void onTokenStatusReceived(Status paramStatus, String paramString);
  
  public abstract void onCardInfoReceived(Status paramStatus, Cards paramCards);
  
  public abstract void onEnabledChanged(Status paramStatus, boolean bool);
  
  public abstract void onPaymentDefaultSet(Status paramStatus, DefaultPaymentInfo paramDefaultPaymentInfo);
  
  public abstract void onCancelDone(Status paramStatus);
  
  /**
   * Transaction 52; the array may be null when the sender wrote a null array.
   */
  public abstract void onBytesReceived(Status paramStatus, byte[] paramArrayOfByte);
  
  public abstract void onProvisionResult(Status paramStatus, ProvisionResult paramProvisionResult);
  
  public abstract void onRefreshDone(Status paramStatus);
  
  public abstract void onResumeDone(Status paramStatus);
  
  public abstract void onSaveDone(Status paramStatus);
  
  public abstract void onPushResult(Status paramStatus, PushResult paramPushResult);
  
  public abstract void onUpdateDone(Status paramStatus);
  
  public abstract void onTransactionListReceived(Status paramStatus, TransactionList paramTransactionList);
  
  public abstract void onCardStateReceived(Status paramStatus, CardState paramCardState);
  
  public abstract void onCardArtReceived(Status paramStatus, CardArt paramCardArt);
  
  public abstract void onConnected(Status paramStatus);
  
  public abstract void onIssuerReceived(Status paramStatus, IssuerInfo paramIssuerInfo);
  
  public abstract void onSuccess(Status paramStatus);
  
  public abstract void onAssetReceived(Status paramStatus, PushProvisionSessionContext paramPushProvisionSessionContext);
  
  public abstract void onChallengeReceived(Status paramStatus, ChallengeInfo paramChallengeInfo);
  
  public abstract void onNotified(Status paramStatus);
  
  public abstract void onCredentialReceived(Status paramStatus, CredentialInfo paramCredentialInfo);
  
  public abstract void onCapabilityReceived(Status paramStatus, CapabilityInfo paramCapabilityInfo);
  
  /**
   * Transaction 50, the only reply carrying a typed array; CardsCallback, installed by
   * DeviceStatusRequestor, wraps it with CardDetailsList.of.
   */
  public abstract void onCardsReceived(Status paramStatus, PushCardDetails[] paramArrayOfPushCardDetails);
  
  public abstract void onRecordReceived(Status paramStatus, RecordInfo paramRecordInfo);
  
  public abstract void onCredentialResponse(Status paramStatus, RetrieveInAppPaymentCredentialResponse paramRetrieveInAppPaymentCredentialResponse);
  
  /**
   * Transaction 19; StringCallback, installed by CardListRequestor, settles its task from this.
   */
  public abstract void onStringReceived(Status paramStatus, String paramString);
  
  public abstract void onSettingReceived(Status paramStatus, PushTokenizeOptions paramPushTokenizeOptions);
  
  public abstract void onFlagSet(Status paramStatus, boolean paramBoolean);
  
  public abstract void onStatusReceived(Status paramStatus);
  
  public abstract void onCheckResult(Status paramStatus, boolean paramBoolean);
  
  /**
   * Transaction 10, with no Status and no payload; the stub calls it without reading the parcel.
   */
  public abstract void onInitialized();
}
