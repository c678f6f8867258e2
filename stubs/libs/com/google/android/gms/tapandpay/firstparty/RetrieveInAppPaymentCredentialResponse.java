// Stand-in for com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse
// (play-services-tapandpay), which no public registry serves. The wallet service's answer to an
// in-app payment credential request, read from the callback parcel through CREATOR.
package com.google.android.gms.tapandpay.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

public final class RetrieveInAppPaymentCredentialResponse implements Parcelable {
    private final byte[] credential;
    private final int cryptogramType;
    private final String tokenId;

    public RetrieveInAppPaymentCredentialResponse(byte[] credential, int cryptogramType, String tokenId) {
        this.credential = credential;
        this.cryptogramType = cryptogramType;
        this.tokenId = tokenId;
    }

    public byte[] getCredential() { return credential; }
    public int getCryptogramType() { return cryptogramType; }
    public String getTokenId() { return tokenId; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(credential);
        dest.writeInt(cryptogramType);
        dest.writeString(tokenId);
    }

    public static final Creator<RetrieveInAppPaymentCredentialResponse> CREATOR =
            new Creator<RetrieveInAppPaymentCredentialResponse>() {
                @Override
                public RetrieveInAppPaymentCredentialResponse createFromParcel(Parcel in) {
                    return new RetrieveInAppPaymentCredentialResponse(in.createByteArray(), in.readInt(), in.readString());
                }

                @Override
                public RetrieveInAppPaymentCredentialResponse[] newArray(int size) {
                    return new RetrieveInAppPaymentCredentialResponse[size];
                }
            };
}
