/*
 * Runs on the app side of the tap-and-pay binder and turns each incoming callback transaction into
 * one TapAndPayCallbacks call. The constructor passes the callbacks interface descriptor to
 * BaseStub. dispatchTransaction chooses a case by code, reads the Status and then any payload in
 * the order the service wrote them, calls enforceNoDataAvail, and only then invokes the callback.
 * Concrete subclasses supply the callback bodies, so the decoding here stays the same whichever
 * request installed the callback.
 */
package com.raltevo.android.vhbuildertools.tapandpay;

import android.os.Bundle;
import android.os.Parcel;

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
 * Abstract because it implements none of the callbacks itself; it supplies only the decoding that
 * routes transactions to them.
 */
public abstract class TapAndPayCallbacksStub extends BaseStub
  implements TapAndPayCallbacks
{
  public TapAndPayCallbacksStub()
  {
    // This descriptor differs from the ITapAndPayService descriptor that TapAndPayServiceProxy
    // writes at the head of outgoing requests; it names the reverse, callbacks direction.
    super("com.google.android.gms.tapandpay.internal.ITapAndPayServiceCallbacks");
  }
  
  // Unmarshals each callback transaction and forwards it to the matching callback method.
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Worked example: code 23 with a parcel holding a Status then a string reads both, runs the
    // end-of-data check, calls onAccountIdReceived, breaks out and returns true. Code 7 matches no
    // case and returns false with nothing read.
    switch (paramInt1) {
      // Status-only replies, here and under codes 5, 6, 9, 12, 14, 22, 25, 29, 38, 40, 44 and 45,
      // still decode the Status through its CREATOR before the end-of-data check.
      case 2: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        // Every case except 10 calls enforceNoDataAvail after its last read and before the
        // callback, so the callback is entered only once the whole reply has been consumed; moving
        // the call earlier would run it with payload still unread.
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onSuccess(status);
        break;
      }
      // Payload readers follow the Status; reading them in any other order than the service wrote
      // them would misparse every field after the first.
      case 3: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        Bundle bundle = (Bundle)ParcelHelper.createParcelable(paramParcel1, Bundle.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onBundleResult(status, bundle);
        break;
      }
      // Each parcelable payload is built by its own type's CREATOR, matched to the cast on the
      // same line.
      case 4: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        PassDetails passDetails = (PassDetails)ParcelHelper.createParcelable(paramParcel1, PassDetails.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onPassDetails(status, passDetails);
        break;
      }
      case 5: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onSaveDone(status);
        break;
      }
      case 6: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onStatusReceived(status);
        break;
      }
      // Code 7 has no case, so the handled codes jump from 6 to 8.
      case 8: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        PushResult pushResult = (PushResult)ParcelHelper.createParcelable(paramParcel1, PushResult.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onPushResult(status, pushResult);
        break;
      }
      case 9: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onConnected(status);
        break;
      }
      // Code 10 is the only case that reads nothing and skips enforceNoDataAvail, so onInitialized
      // fires regardless of what the parcel holds and the method still returns true.
      case 10: 
        onInitialized();
        break;
      
      // Boolean replies read their flag with ParcelHelper.readBoolean straight after the Status;
      // codes 11, 13, 21, 49 and 55 share this layout and differ only in the callback reached.
      case 11: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        boolean bool = ParcelHelper.readBoolean(paramParcel1);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        onEnabledChanged(status, bool);
        break;
      }
      case 12: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onDeleteDone(status);
        break;
      }
      // onCheckResult shares its layout with onBooleanResult on code 49; only the transaction code
      // tells them apart.
      case 13: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        boolean bool = ParcelHelper.readBoolean(paramParcel1);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCheckResult(status, bool);
        break;
      }
      case 14: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onNotified(status);
        break;
      }
      case 15: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        CardDetails cardDetails = (CardDetails)ParcelHelper.createParcelable(paramParcel1, CardDetails.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCardDetails(status, cardDetails);
        break;
      }
      // Code 16 has no case and falls to the default branch.
      case 17: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        // RetrieveInAppPaymentCredentialResponse is a Play services type but decodes the same way,
        // through its CREATOR.
        RetrieveInAppPaymentCredentialResponse retrieveInAppPaymentCredentialResponse = (RetrieveInAppPaymentCredentialResponse)ParcelHelper.createParcelable(paramParcel1, RetrieveInAppPaymentCredentialResponse.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCredentialResponse(status, retrieveInAppPaymentCredentialResponse);
        break;
      }
      // String replies on codes 18, 19, 23, 24 and 43 read one string with Parcel.readString,
      // which yields null when the sender wrote null; callbacks receiving these strings must
      // accept null.
      case 18: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        String str = paramParcel1.readString();
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onTokenStatusReceived(status, str);
        break;
      }
      // Code 19 reaches onStringReceived, from which StringCallback settles the task handed to
      // CardListRequestor.
      case 19: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        String str = paramParcel1.readString();
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onStringReceived(status, str);
        break;
      }
      // PushTokenizeOptions arrives here as a reply payload, while PushTokenizeRequest travels the
      // other way inside requestCardAction.
      case 20: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        PushTokenizeOptions pushTokenizeOptions = (PushTokenizeOptions)ParcelHelper.createParcelable(paramParcel1, PushTokenizeOptions.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onSettingReceived(status, pushTokenizeOptions);
        break;
      }
      case 21: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        boolean bool = ParcelHelper.readBoolean(paramParcel1);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onFlagSet(status, bool);
        break;
      }
      case 22: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCancelled(status);
        break;
      }
      // Code 23 reaches onAccountIdReceived, the callback AccountIdCallback implements for
      // PaymentStatusRequestor.
      case 23: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        String str = paramParcel1.readString();
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onAccountIdReceived(status, str);
        break;
      }
      // Same layout as code 23; only the code separates a device id from an account id, so the two
      // cases must not be swapped.
      case 24: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        String str = paramParcel1.readString();
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onDeviceIdReceived(status, str);
        break;
      }
      case 25: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onUpdateDone(status);
        break;
      }
      // Code 26 has no case; handling resumes at 27.
      case 27: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        CardArt cardArt = (CardArt)ParcelHelper.createParcelable(paramParcel1, CardArt.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCardArtReceived(status, cardArt);
        break;
      }
      case 28: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        CardState cardState = (CardState)ParcelHelper.createParcelable(paramParcel1, CardState.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCardStateReceived(status, cardState);
        break;
      }
      case 29: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onOperationDone(status);
        break;
      }
      case 30: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        DefaultPaymentInfo defaultPaymentInfo = (DefaultPaymentInfo)ParcelHelper.createParcelable(paramParcel1, DefaultPaymentInfo.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onPaymentDefaultSet(status, defaultPaymentInfo);
        break;
      }
      case 31: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ProvisionResult provisionResult = (ProvisionResult)ParcelHelper.createParcelable(paramParcel1, ProvisionResult.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onProvisionResult(status, provisionResult);
        break;
      }
      // Codes 32 to 34 have no case, and neither do 36 and 37 between here and code 38.
      case 35: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ChallengeInfo challengeInfo = (ChallengeInfo)ParcelHelper.createParcelable(paramParcel1, ChallengeInfo.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onChallengeReceived(status, challengeInfo);
        break;
      }
      case 38: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onRefreshDone(status);
        break;
      }
      case 39: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        CredentialInfo credentialInfo = (CredentialInfo)ParcelHelper.createParcelable(paramParcel1, CredentialInfo.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCredentialReceived(status, credentialInfo);
        break;
      }
      case 40: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onResumeDone(status);
        break;
      }
      case 41: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        RecordInfo recordInfo = (RecordInfo)ParcelHelper.createParcelable(paramParcel1, RecordInfo.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onRecordReceived(status, recordInfo);
        break;
      }
      // Cards comes from the cards package; the case otherwise mirrors the other single-parcelable
      // replies.
      case 42: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        Cards cards = (Cards)ParcelHelper.createParcelable(paramParcel1, Cards.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCardInfoReceived(status, cards);
        break;
      }
      // Last of the string replies; its value goes to onTokenReceived, not to
      // onTokenStatusReceived, which code 18 feeds.
      case 43: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        String s = paramParcel1.readString();
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onTokenReceived(status, s);
        break;
      }
      case 44: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onSyncDone(status);
        break;
      }
      case 45: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCancelDone(status);
        break;
      }
      case 46: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        TransactionList transactionList = (TransactionList)ParcelHelper.createParcelable(paramParcel1, TransactionList.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onTransactionListReceived(status, transactionList);
        break;
      }
      case 47: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        CapabilityInfo capabilityInfo = (CapabilityInfo)ParcelHelper.createParcelable(paramParcel1, CapabilityInfo.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCapabilityReceived(status, capabilityInfo);
        break;
      }
      // The Play services parcelable read here is passed on as-is to onWalletItemReceived.
      case 48: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        com.google.android.gms.tapandpay.firstparty.c walletItem = (com.google.android.gms.tapandpay.firstparty.c)ParcelHelper.createParcelable(paramParcel1, com.google.android.gms.tapandpay.firstparty.c.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onWalletItemReceived(status, walletItem);
        break;
      }
      case 49: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        boolean bool = ParcelHelper.readBoolean(paramParcel1);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onBooleanResult(status, bool);
        break;
      }
      // The only typed-array reply. createTypedArray reads a count and then that many
      // PushCardDetails records through CREATOR, returning null for a negative count; a list of 3
      // cards is therefore a count of 3 followed by 3 entry records. CardsCallback, installed by
      // DeviceStatusRequestor, wraps the array with CardDetailsList.of.
      case 50: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        PushCardDetails[] arrayOfPushCardDetails = paramParcel1.createTypedArray(PushCardDetails.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onCardsReceived(status, arrayOfPushCardDetails);
        break;
      }
      case 51: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        IssuerInfo issuerInfo = (IssuerInfo)ParcelHelper.createParcelable(paramParcel1, IssuerInfo.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onIssuerReceived(status, issuerInfo);
        break;
      }
      // createByteArray returns null when a null array was written, so onBytesReceived can receive
      // null as well as an empty array.
      case 52: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        byte[] arrayOfByte = paramParcel1.createByteArray();
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onBytesReceived(status, arrayOfByte);
        break;
      }
      // PushProvisionSessionContext is decoded exactly like the model types, by its own CREATOR
      // after the Status.
      case 53: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        PushProvisionSessionContext pushProvisionSessionContext = (PushProvisionSessionContext)ParcelHelper.createParcelable(paramParcel1, PushProvisionSessionContext.CREATOR);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onAssetReceived(status, pushProvisionSessionContext);
        break;
      }
      // Code 55 is the highest handled code; 54 and every code above 55 reach the default branch.
      case 55: {
        Status status = (Status)ParcelHelper.createParcelable(paramParcel1, Status.CREATOR);
        boolean bool = ParcelHelper.readBoolean(paramParcel1);
        ParcelHelper.enforceNoDataAvail(paramParcel1);
        
        onFlagResult(status, bool);
        break;
      }
      // An unmatched code returns false at once, leaving the request parcel untouched.
      default: 
        return false;
    } 
    // Reached only via a break, so every handled code, code 10 included, returns true.
    return true;
  }
}
