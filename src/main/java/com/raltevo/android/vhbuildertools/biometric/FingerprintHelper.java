/*
 * Coordinates fingerprint login at app level. A lazily built singleton initializes
 * FingerprintController with the registered activity, checks device support, and shows either
 * BiometricDialogFragment or FingerprintAuthDialogFragment with itself as the listener. Results
 * come back through onAuthenticated and onError, which record TOUCH or PASSWORD as the session's
 * auth method. They then pass the outcome to the most recently set FingerprintCallback. On a
 * rooted device that holds a stored key, handleRootedDevice turns biometrics off, clears the key
 * material and the session, and logs the event.
 */
package com.raltevo.android.vhbuildertools.biometric;

import android.annotation.TargetApi;

import com.raltevo.android.vhbuildertools.biometrics.FingerprintController;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.enums.AuthMethod;
import com.raltevo.android.vhbuildertools.device.RootChecker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;

@TargetApi(23)
public class FingerprintHelper implements FingerprintAuthListener {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed helper to
     * other threads.
     */
    private static volatile FingerprintHelper instance;
    /**
     * Kept across authentications until replaced by setListener or cleared by reset.
     */
    private FingerprintCallback listener;

    public interface FingerprintCallback {
        void onAuthenticated();

        void onError(CharSequence charSequence);
    }

    private FingerprintHelper() {
        initFingerprintSdk();
    }

    public static FingerprintHelper getInstance() {
        if (instance == null) {
            synchronized (FingerprintHelper.class) {
                if (instance == null) {
                    instance = new FingerprintHelper();
                }
            }
        }
        return instance;
    }

    private void initFingerprintSdk() {
        FingerprintController.init(App.getRegisteredActivity());
    }

    private boolean isHardwareAvailable() {
        return FingerprintController.isHardwareDetected();
    }

    /**
     * The next getInstance builds a new helper, which re-runs FingerprintController.init with
     * whatever activity is registered at that moment; the old callback goes with the old instance.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * Turns off the session's biometric flag, empties SecureSessionManager (exponent, modulus and
     * TokenStore) and resets the touch id counter.
     */
    public void disableAndClear() {
        AppSession.getInstance().setBiometric(false);
        SecureSessionManager.getInstance().clear();
        NavigationManager.getExistingInstance().resetTouchIdCount();
    }

    public void handleRootedDevice() {
        // Logs at every start whether the device supports fingerprint login; a rooted device is
        // handled below whatever it returns.
        checkSupport(true);
        // Only a device that both holds a stored key and is rooted is reset; the registered
        // activity must then be a MainActivity, since it is cast to reach its controller. The
        // logged label is the not-supported label with _TouchIDRooted appended.
        if (SecureSessionManager.getInstance().hasStoredKey() && RootChecker.getInstance().isRooted()) {
            disableAndClear();
            ((MainActivity) App.getRegisteredActivity()).getActivityController().clearSession();
            EventTracker.getInstance().logEvent(App.getRegisteredActivity().getString(R.string.analytics_category_global), App.getRegisteredActivity().getString(R.string.analytics_action_device_details), App.getRegisteredActivity().getString(R.string.analytics_label_touch_id_not_supported) + "_TouchIDRooted");
        }
    }

    /**
     * Returns whether fingerprint login may be offered; z only decides whether the hardware result
     * is logged. The config override returns true before any check, and a rooted device returns
     * false without logging, so only the hardware branch logs. Example: not rooted, no sensor, z
     * true → logs not-supported and returns false.
     */
    public boolean checkSupport(boolean z) {
        if (AppConfig.skipSupportCheck) {
            return true;
        }
        if (RootChecker.getInstance() != null && RootChecker.getInstance().isRooted()) {
            return false;
        }
        if (isHardwareAvailable()) {
            if (z) {
                EventTracker.getInstance().logEvent(App.getRegisteredActivity().getString(R.string.analytics_category_global), App.getRegisteredActivity().getString(R.string.analytics_action_device_details), App.getRegisteredActivity().getString(R.string.analytics_label_touch_id_supported));
            }
            return true;
        }
        if (z) {
            EventTracker.getInstance().logEvent(App.getRegisteredActivity().getString(R.string.analytics_category_global), App.getRegisteredActivity().getString(R.string.analytics_action_device_details), App.getRegisteredActivity().getString(R.string.analytics_label_touch_id_not_supported));
        }
        return false;
    }

    public void setListener(FingerprintCallback fingerprintCallback) {
        this.listener = fingerprintCallback;
    }

    /**
     * Both dialogs get this helper as listener, so their results pass through onAuthenticated or
     * onError below before reaching the callback.
     */
    public void authenticate() {
        if (AppConfig.useBiometricDialog) {
            BiometricDialogFragment.Companion.show(this);
        } else {
            FingerprintAuthDialogFragment.show(this);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.biometric.FingerprintAuthListener
    public void onAuthenticated() {
        App.logDebugWithTag("TAG", "FingerprintHelper  Authenticated");
        // Recorded before the callback runs, so the callback already sees TOUCH as the auth
        // method.
        AppSession.getInstance().setAuthMethod(AuthMethod.TOUCH);
        FingerprintCallback fingerprintCallback = this.listener;
        if (fingerprintCallback != null) {
            fingerprintCallback.onAuthenticated();
        }
    }

    @Override // com.raltevo.android.vhbuildertools.biometric.FingerprintAuthListener
    public void onError(CharSequence charSequence) {
        // Any error reported by the dialog falls back to PASSWORD, set before the callback is
        // told.
        AppSession.getInstance().setAuthMethod(AuthMethod.PASSWORD);
        App.logDebugWithTag("TAG", "FingerprintHelper Error " + ((Object) charSequence));
        FingerprintCallback fingerprintCallback = this.listener;
        if (fingerprintCallback != null) {
            fingerprintCallback.onError(charSequence);
        }
    }

    /** Drops the callback of an earlier authentication, so a new one starts without a listener. */
    public void reset() {
        this.listener = null;
    }

    /** Authenticates and reports the result to the given callback. */
    public void authenticate(FingerprintCallback fingerprintCallback) {
        setListener(fingerprintCallback);
        authenticate();
    }
}
