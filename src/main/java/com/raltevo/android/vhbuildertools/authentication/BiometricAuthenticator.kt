/*
 * Shows the system biometric prompt for one authentication attempt and turns its outcome into
 * FingerprintListener calls. authenticate builds the prompt with a cancel button and a callback.
 * When BiometricKeyCipher returns an encrypt cipher, the attempt is tied to it through a
 * CryptoObject; otherwise the prompt runs without one. The prompt and its cancel button share the
 * caller's CancellationSignal, and the single instance comes from the lazy companion property.
 */
package com.raltevo.android.vhbuildertools.authentication

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.fragment.app.Fragment
import com.raltevo.android.vhbuildertools.biometric2.BiometricKeyCipher
import com.raltevo.android.vhbuildertools.biometric2.FailureReason
import com.raltevo.android.vhbuildertools.biometric2.FingerprintListener
import com.raltevo.android.vhbuildertools.biometrics.FingerprintController
import com.renletix.leumicard.R

/**
 * Runs one attempt on the device's biometric prompt (BiometricPrompt) for the biometric dialog,
 * with a cipher from BiometricKeyCipher, and reports to a FingerprintListener. The caller's
 * CancellationSignal ends the attempt.
 */
class BiometricAuthenticator private constructor() {

    fun authenticate(fragment: Fragment, cancellationSignal: CancellationSignal, listener: FingerprintListener) {
        val context = fragment.requireContext()
        val executor = context.mainExecutor
        val prompt = BiometricPrompt.Builder(context)
            .setTitle(context.getString(R.string.fingerprint_hint))
            .setNegativeButton(context.getString(R.string.dialog_cancel), executor) { _, _ ->
                cancellationSignal.cancel()
                // The cancel button cancels the signal itself, then reports a final (true) cancel
                // with the user-cancel error code.
                listener.onFailure(FailureReason.ERROR_CANCELED, true, "", BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED)
            }
            .build()
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                listener.onSuccess()
            }

            override fun onAuthenticationFailed() {
                // A non-matching biometric is reported as not final (false) with code 0, because
                // the prompt stays open for another try.
                listener.onFailure(FailureReason.AUTHENTICATION_FAILED, false, "", 0)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                // Errors end the attempt (true); a null message is passed on as an empty string.
                listener.onFailure(FingerprintController.toFailureReason(errorCode), true, errString ?: "", errorCode)
            }
        }
        // The lambda forwards a key change reported by BiometricKeyCipher to
        // listener.onKeyChanged.
        val cipher = BiometricKeyCipher.initEncryptCipher(context) { listener.onKeyChanged() }
        if (cipher != null) {
            prompt.authenticate(BiometricPrompt.CryptoObject(cipher), cancellationSignal, executor, callback)
        } else {
            prompt.authenticate(cancellationSignal, executor, callback)
        }
    }

    companion object {
        /**
         * Created on first access; lazy's default mode synchronizes that first creation.
         */
        val authenticator: BiometricAuthenticator by lazy { BiometricAuthenticator() }
    }
}
