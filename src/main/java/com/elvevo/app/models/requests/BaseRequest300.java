/*
 * Leaner request header with the same JSON keys as BaseRequest minus FprSdk, FprSdkReqId and Lang,
 * all filled once in the constructor from DataSecure and AppConfig.
 */
package com.elvevo.app.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.google.gson.annotations.SerializedName;
import com.elvevo.app.utils.DataSecure;

public class BaseRequest300  implements Parcelable {

    //    data contract
    @SerializedName("SId")
    private String mGuid;

    @SerializedName("AppId")
    private String mAppId;

    @SerializedName("Pl")
    private String mPlatform;

    @SerializedName("DId")
    private String mDeviceID;

    @SerializedName("Cv")
    private String mVersion;

    @SerializedName("BVer")
    private String mVersionName;

    @SerializedName("Fpr")
    private String mFingerPrint;

    @SerializedName("AppTp")
    private String mAppType;

    /**
     * Values are read once per instance, so a request built before a config or key change keeps
     * the values it saw at construction.
     */
    public BaseRequest300() {
        mGuid = DataSecure.getInstance().getOrCreateDeviceId();
        mAppId = AppConfig.appId;
        mPlatform = AppConfig.platform;
        mDeviceID = DataSecure.getInstance().getOrCreateDeviceId();
        mVersion = AppConfig.wsVersion;
        mVersionName = AppConfig.appVersionName;
        mFingerPrint = DataSecure.getInstance().buildSecureKey();
        mAppType = AppConfig.appType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the eight header fields as strings in declaration order, the same layout as
        // BaseRequest without its three session-derived fields.
        parcel.writeString(this.mGuid);
        parcel.writeString(this.mAppId);
        parcel.writeString(this.mPlatform);
        parcel.writeString(this.mDeviceID);
        parcel.writeString(this.mVersion);
        parcel.writeString(this.mVersionName);
        parcel.writeString(this.mFingerPrint);
        parcel.writeString(this.mAppType);

    }
}
