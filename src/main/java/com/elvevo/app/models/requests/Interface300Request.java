/*
 * Device-info request built on BaseRequest300: the constructor reads the OS version, device model,
 * a secure key and a root check at build time and stores them in vars with the caller's flags.
 */
package com.elvevo.app.models.requests;

import android.os.Build;

import com.raltevo.android.vhbuildertools.loginflow.DeviceInfo;
import com.raltevo.android.vhbuildertools.device.RootChecker;
import com.elvevo.app.utils.DataSecure;

public class Interface300Request  extends BaseRequest300  {
    private Interface300Vars vars = new Interface300Vars();

    public Interface300Request (boolean isDM, String vnum, boolean nver) {
        // The raw Build.VERSION.RELEASE string goes through DeviceInfo.trimVersion before it is
        // stored.
        vars.osVer = DeviceInfo.getInstance().trimVersion(android.os.Build.VERSION.RELEASE);
        vars.mod= Build.MODEL;
        vars.isDM=isDM;
        vars.asd= DataSecure.getSecureKey();
        vars.vnum=vnum;
        vars.isR=RootChecker.getInstance().isRooted();
        vars.nVer=nver;
    }

    public static class Interface300Vars {
        String osVer;
        String mod;
        boolean isDM;
        String asd;
        String vnum;
        boolean isR;
        boolean nVer;
    }
}
