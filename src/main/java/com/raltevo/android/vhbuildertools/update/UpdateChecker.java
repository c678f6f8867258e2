/*
 * Both checks read the same ClientVersion, compare it with the installed version code, and pass it
 * to the popup in a Bundle. Each check returns true only when it showed a popup. Neither uses its
 * view or presenter argument. A missing splash response or ClientVersion, or a package that cannot
 * be found, makes both checks return false.
 */
package com.raltevo.android.vhbuildertools.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.raltevo.android.vhbuildertools.base.BaseActivity;
import com.raltevo.android.vhbuildertools.popups.UpdateApplicationPopup;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.app.activities.splash.SplashPresenter;
import com.elvevo.app.fragments.dialogs.NewStyleUpdateVersionPopup;
import com.elvevo.app.models.response.ClientVersion;
import com.elvevo.app.models.response.Interface300Response;

/**
 * Decides at the splash whether the running version must or may be updated, from the ClientVersion
 * of the configuration (300) already held in AppSession: X is the lowest version code still
 * served, Y the current one. A must-update shows NewStyleUpdateVersionPopup, a may-update
 * UpdateApplicationPopup; either one stops the splash there.
 */
public class UpdateChecker {

    /**
     * One shared checker with no state of its own, so every call reads AppSession afresh.
     */
    private static final UpdateChecker INSTANCE = new UpdateChecker();

    public static UpdateChecker getInstance() {
        return INSTANCE;
    }

    private ClientVersion clientVersion() {
        Interface300Response response = AppSession.getInstance().getSplashResponse();
        // Before the 300 response is held, or when it has no data, there is nothing to compare
        // against.
        if (response == null || response.getResponseData() == null) {
            return null;
        }
        return response.getResponseData().getClientVersion();
    }

    private long versionCode(BaseActivity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // The long form includes the major-version bits as well as versionCode.
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // Treating an unknown version as the highest possible makes both comparisons fail, so
            // no popup is shown.
            return Long.MAX_VALUE;
        }
    }

    private Bundle args(ClientVersion clientVersion) {
        Bundle args = new Bundle();
        // Stored as a Serializable under the key "ClientVersion".
        args.putSerializable("ClientVersion", clientVersion);
        return args;
    }

    public boolean checkForceUpdate(BaseActivity activity, SplashPresenter.SplashView view, SplashPresenter presenter) {
        ClientVersion clientVersion = clientVersion();
        // Example: with X = 40 and version 38 installed, 38 < 40 and the forced popup is shown;
        // version 40 or more returns false.
        if (clientVersion == null || versionCode(activity) >= clientVersion.getX()) {
            return false;
        }
        activity.showDialogWhenAllowed(NewStyleUpdateVersionPopup.newInstance(args(clientVersion)), NewStyleUpdateVersionPopup.class.getSimpleName());
        return true;
    }

    public boolean checkOptionalUpdate(BaseActivity activity, SplashPresenter.SplashView view, SplashPresenter presenter) {
        ClientVersion clientVersion = clientVersion();
        // Y is compared the same way: with Y = 45, version 42 installed gets the optional popup.
        if (clientVersion == null || versionCode(activity) >= clientVersion.getY()) {
            return false;
        }
        // Shown straight on the support fragment manager, not through showDialogWhenAllowed as the
        // forced popup is.
        UpdateApplicationPopup.show(activity.getSupportFragmentManager(), args(clientVersion));
        return true;
    }
}
