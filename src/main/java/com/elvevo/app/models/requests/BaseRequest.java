/*
 * Common header that every request model here inherits: its fields are filled at construction from
 * the DataSecure and AppSession singletons and from AppConfig constants, and the SerializedName
 * keys give the short JSON names Gson uses. Subclasses add their own vars object, so a serialized
 * request carries these header keys next to vars. It is also Parcelable, writing and reading the
 * eleven header strings in one fixed order.
 */
package com.elvevo.app.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.google.gson.annotations.SerializedName;
import com.elvevo.app.utils.DataSecure;

public class BaseRequest implements Parcelable {

    //    data contract
    @SerializedName("SId")
    private String mGuid = DataSecure.getInstance().getGuid();

    @SerializedName("AppId")
    private String mAppId = AppConfig.appId;

    @SerializedName("Pl")
    private String mPlatform = AppConfig.platform;

    @SerializedName("DId")
    private String mDeviceID = DataSecure.getInstance().getOrCreateDeviceId();

    @SerializedName("Cv")
    private String mVersion = AppConfig.wsVersion;

    @SerializedName("BVer")
    private String mVersionName = AppConfig.appVersionName;

    @SerializedName("Fpr")
    private String mFingerPrint = DataSecure.getInstance().buildSecureKey();

    @SerializedName("FprSdk")
    private String mFingerPrintSdk = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getFingerprintSdk();

    @SerializedName("FprSdkReqId")
    private String mFingerPrintRequestId = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getFingerprintSdkRequestId();

    @SerializedName("AppTp")
    private String mAppType = AppConfig.appType;

    @SerializedName("Lang")
    private String mLang = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getWalletName();

    public BaseRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in BaseRequest(Parcel) exactly; only these header
        // strings go into the parcel, not any subclass fields such as vars.
        dest.writeString(this.mGuid);
        dest.writeString(this.mAppId);
        dest.writeString(this.mPlatform);
        dest.writeString(this.mDeviceID);
        dest.writeString(this.mVersion);
        dest.writeString(this.mVersionName);
        dest.writeString(this.mFingerPrint);
        dest.writeString(this.mFingerPrintSdk);
        dest.writeString(this.mFingerPrintRequestId);
        dest.writeString(this.mAppType);
        dest.writeString(this.mLang);
    }

    protected BaseRequest(Parcel in) {
        // By this point the field initializers have already run and called the singletons; these
        // reads then overwrite each field with the parceled value, in the same order it was
        // written.
        this.mGuid = in.readString();
        this.mAppId = in.readString();
        this.mPlatform = in.readString();
        this.mDeviceID = in.readString();
        this.mVersion = in.readString();
        this.mVersionName = in.readString();
        this.mFingerPrint = in.readString();
        this.mFingerPrintSdk = in.readString();
        this.mFingerPrintRequestId = in.readString();
        this.mAppType = in.readString();
        this.mLang = in.readString();
    }

    public static final Parcelable.Creator<BaseRequest> CREATOR = new Parcelable.Creator<BaseRequest>() {
        @Override
        public BaseRequest createFromParcel(Parcel source) {
            return new BaseRequest(source);
        }

        @Override
        public BaseRequest[] newArray(int size) {
            return new BaseRequest[size];
        }
    };
}
