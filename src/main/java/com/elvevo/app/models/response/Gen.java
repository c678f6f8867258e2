package com.elvevo.app.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gen implements Serializable {

    @SerializedName("RC")
    @Expose
    private int mReturnCode;

    @SerializedName("Status")
    @Expose
    private int mStatus;

    /**
     * The empty default survives when Msg is absent, because Gson builds this class through its
     * no-arg constructor. An explicit null in the JSON still replaces it with null.
     */
    @SerializedName("Msg")
    @Expose
    private String mErrorMessage = "";

    /** The error text shown on failure: the same as getErrorMessage. */
    public String getError() {
        return getErrorMessage();
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * The "Msg" text, the same value as getErrorMessage.
     */
    public String getMsg() {
        return mErrorMessage;
    }

    public int getReturnCode() {
        return mReturnCode;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * The "Status" value as the result the splash checks compare with SUCCESS / FAIL.
     */
    public int getResult() {
        return mStatus;
    }

    /**
     * The same value as getStatus.
     */
    public int getFlag() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "Gen{" +
                "mReturnCode=" + mReturnCode +
                ", mStatus=" + mStatus +
                ", mErrorMessage='" + mErrorMessage + '\'' +
                '}';
    }

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    @SerializedName("Code")
    private int code;

    public int getCode() {
        return code;
    }

    /**
     * The "Status" value, the same as getStatus, under the name the money screens read.
     */
    public int getStatusCode() {
        return mStatus;
    }

    /**
     * The "RC" reason code, the same as getReturnCode.
     */
    public int getReasonCode() {
        return mReturnCode;
    }
}
