/*
 * Builds the request body for interface 576. The constructor wraps the caller's guid, otp, fpr and
 * two flags in a Vars object, which Gson writes under the key "vars". Vars also adds two values
 * read from the device while it is being constructed: a root check result and a trimmed OS release
 * string.
 */
package com.elvevo.app.models.requests;

import android.os.Build;

import com.raltevo.android.vhbuildertools.loginflow.DeviceInfo;
import com.raltevo.android.vhbuildertools.device.RootChecker;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Interface576Request extends BaseRequest {
    @SerializedName("vars")
    @Expose
    public Vars mVars;

    /**
     * The root state and OS version are captured when this constructor runs. A request built early
     * and sent later still reports the values from construction time.
     */
    public Interface576Request(String guid, String otp, String fpr, boolean isDM,boolean nVer) {
        mVars = new Vars(guid, otp, fpr,isDM,nVer);
    }

    public class Vars {
        @SerializedName("guid")
        @Expose
        public String guid;
        @SerializedName("otp")
        @Expose
        public String otp;
        @SerializedName("fpr")
        @Expose
        public String fpr;

        @SerializedName("isDM")
        @Expose
        public boolean isDM;

        @SerializedName("nVer")
        @Expose
        public boolean nVer;
        @SerializedName("isR")
        @Expose
        public boolean isR;
        @SerializedName("osVer")
        @Expose
        public String osVer;

        public Vars(String guid, String otp, String fpr,boolean isDM,boolean nVer) {
            this.guid = guid;
            this.otp = otp;
            this.fpr = fpr;
            this.isDM=isDM;
            this.nVer=nVer;
            // isR and osVer are filled in from the device, not from the caller
            this.isR=RootChecker.getInstance().isRooted();
            this.osVer= DeviceInfo.getInstance().trimVersion(Build.VERSION.RELEASE );
        }
    }
}
