/*
 * Runs one fingerprint attempt at a time through the platform FingerprintManager and reports each
 * outcome to a FingerprintListener. init stores the application context and the manager in static
 * fields. startListening first cancels any running attempt, then checks hardware and enrolment,
 * then authenticates, with an encrypt cipher when one is returned. The single static
 * CancellationSignal marks the running attempt: stopListening cancels it, and callbacks clear it
 * only while it is still theirs. Fatal errors turn their platform code into a FailureReason
 * through toFailureReason.
 */
package com.raltevo.android.vhbuildertools.biometrics;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.raltevo.android.vhbuildertools.biometric2.BiometricKeyCipher;
import com.raltevo.android.vhbuildertools.biometric2.FailureReason;
import com.raltevo.android.vhbuildertools.biometric2.FingerprintListener;

import javax.crypto.Cipher;

/**
 * Listens on the device's fingerprint sensor (FingerprintManager) for the fingerprint dialog.
 * init must run before the other calls; one attempt runs at a time.
 */
@TargetApi(23)
@SuppressWarnings("deprecation")
public final class FingerprintController {
    /**
     * Only the application context is kept, so this static field holds no activity.
     */
    private static Context context;
    private static FingerprintManager fingerprintManager;
    private static CancellationSignal cancellationSignal;

    private FingerprintController() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static boolean isHardwareDetected() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    public static void startListening(final FingerprintListener listener) {
        stopListening();
        // Before init the manager is null, so this reports a fatal NO_HARDWARE with an empty
        // message and code 0, and returns.
        if (!isHardwareDetected()) {
            listener.onFailure(FailureReason.NO_HARDWARE, true, "", 0);
            return;
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            listener.onFailure(FailureReason.NO_FINGERPRINTS_REGISTERED, true, "", 0);
            return;
        }
        // The lambda forwards to onKeyChanged and returns Unit, as the Kotlin function type
        // requires.
        Cipher cipher = BiometricKeyCipher.BiometricKeyCompanion.initEncryptCipher(context, () -> {
            listener.onKeyChanged();
            return kotlin.Unit.INSTANCE;
        });
        // With a null cipher, the attempt runs without a CryptoObject.
        FingerprintManager.CryptoObject cryptoObject = cipher == null ? null : new FingerprintManager.CryptoObject(cipher);
        final CancellationSignal signal = new CancellationSignal();
        // The signal is stored before authenticate, so a stopListening call at any later point can
        // cancel this attempt.
        cancellationSignal = signal;
        fingerprintManager.authenticate(cryptoObject, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // The shared signal is cleared only if it still belongs to this attempt, so a late
                // callback from an older attempt cannot drop the signal of a newer one.
                if (cancellationSignal == signal) {
                    cancellationSignal = null;
                }
                listener.onSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected finger is not fatal: the sensor keeps listening, and the listener
                // gets an empty message with code 0.
                listener.onFailure(FailureReason.AUTHENTICATION_FAILED, false, "", 0);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                // Help events also arrive as non-fatal AUTHENTICATION_FAILED, so only the platform
                // help code and text tell them apart.
                listener.onFailure(FailureReason.AUTHENTICATION_FAILED, false, helpString, helpCode);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (cancellationSignal == signal) {
                    cancellationSignal = null;
                }
                // Errors end the attempt, so fatal is true. For example, FINGERPRINT_ERROR_LOCKOUT
                // arrives as LOCKED_OUT together with the platform's message and code.
                listener.onFailure(toFailureReason(errorCode), true, errString, errorCode);
            }
        }, null);
    }

    public static void stopListening() {
        // The field is read and cleared first, so a second call finds nothing to cancel. The
        // isCanceled check skips a signal that is already cancelled.
        CancellationSignal signal = cancellationSignal;
        cancellationSignal = null;
        if (signal != null && !signal.isCanceled()) {
            signal.cancel();
        }
    }

    /**
     * Maps a FingerprintManager / BiometricPrompt error code to a FailureReason.
     */
    public static FailureReason toFailureReason(int errorCode) {
        // Both cancel codes become ERROR_CANCELED and both lockout codes become LOCKED_OUT. Any
        // code not listed becomes UNKNOWN.
        switch (errorCode) {
            case FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE:
                return FailureReason.HARDWARE_UNAVAILABLE;
            case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                return FailureReason.TIMEOUT;
            case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
            case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
                return FailureReason.ERROR_CANCELED;
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT:
                return FailureReason.LOCKED_OUT;
            case FingerprintManager.FINGERPRINT_ERROR_NO_FINGERPRINTS:
                return FailureReason.NO_FINGERPRINTS_REGISTERED;
            case FingerprintManager.FINGERPRINT_ERROR_HW_NOT_PRESENT:
                return FailureReason.NO_HARDWARE;
            default:
                return FailureReason.UNKNOWN;
        }
    }
}
