/*
 * A title-less dialog runs a biometric check while it is in the foreground and reports the result
 * to a FingerprintAuthListener. The companion show builds the fragment, stores the listener and
 * hands the fragment to DialogManager. Each onResume posts initAuthentication to the main looper.
 * That call creates a fresh CancellationSignal and starts BiometricAuthenticator with an
 * AuthListener bound to the fragment. onPause and onDismiss cancel that signal. AuthListener sends
 * success to dismissal plus onAuthenticated, failures to handleFailure, and a key change to an
 * analytics event plus an INTERFACE_679 request.
 */
package com.raltevo.android.vhbuildertools.biometric

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.biometric2.FailureReason
import com.raltevo.android.vhbuildertools.biometric2.FingerprintListener
import com.raltevo.android.vhbuildertools.authentication.BiometricAuthenticator
import com.raltevo.android.vhbuildertools.session.AppSession
import com.elvevo.app.models.response.login_screens.LoginProcess
import com.android.volley.VolleyError
import android.os.CancellationSignal
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.models.requests.Interface679Request
import com.elvevo.app.models.response.BaseResponse

/**
 * This class defines a DialogFragment
 */
internal class BiometricDialogFragment : DialogFragment() {

    /**
     * Set by the companion show before the fragment is shown. AuthListener reads it through a
     * getter on each event, so it sees the current value.
     */
    private var callback: FingerprintAuthListener? = null
    /**
     * A new signal replaces this one on every start. Cancelling reaches only the newest attempt,
     * and does nothing while it is still null.
     */
    private var cancellationSignal: CancellationSignal? = null
    private val client = GenericResponseCache("BiometricManager")
    /**
     * Both network errors and failure responses to the reset request only hide LoadingIndicator.
     * No listener is told.
     */
    private val responseCallback = object : GenericResponseCache.GenericResponseListener {

        override fun onPrepare() {
        }

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            LoadingIndicator.dismiss()
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            LoadingIndicator.dismiss()
        }
    }
    /**
     * Cancels the running attempt before closing. The state-loss variant lets this run even after
     * the fragment's state has been saved.
     */
    private fun resetAndDismiss(){
        cancelAuthentication()
        dismissAllowingStateLoss()
    }

    /**
     * A login state of NONE is sent as LOGIN, so neither the event value nor the request carries
     * NONE. For example, NONE becomes LOGIN, and LOGIN's value, as a string, is the event value.
     */
    private fun sendResetRequest() {
        var state = AppSession.getInstance().loginState
        if (state == LoginProcess.NONE) {
            state = LoginProcess.LOGIN
        }

        EventTracker.getInstance().logEventWithValue(
            getString(R.string.biometric_category),
            getString(R.string.biometric_action_secure),
            getString(R.string.biometric_label_reset),
            state.value.toString()
        )

        // A successful reply goes to onResetResponse; errors and failure replies go to
        // responseCallback.
        client.sendRequest(Interface679Request(state, null), InterfaceId.INTERFACE_679,
            BaseResponse::class.java, { response, requestType ->
                onResetResponse(response, requestType)
            }, responseCallback)
    }

    // The reset result is not handled.
    private fun onResetResponse(response: BaseResponse, requestType: InterfaceId) {
    }
    private fun cancelAuthentication() {
        cancellationSignal?.cancel()
    }

    private fun setCallback(fingerprintCallback: FingerprintAuthListener?) {
        callback = fingerprintCallback
    }

    /**
     * Only TIMEOUT, LOCKED_OUT and ERROR_CANCELED change anything; any other reason leaves the
     * dialog open. Of the three, only LOCKED_OUT passes the message to the listener; the other two
     * close the dialog without notice.
     */
    private fun handleFailure(
        fingerprintCallback: FingerprintAuthListener?,
        failureReason: FailureReason,
        fatal: Boolean,
        errorMessage: CharSequence?,
        errorCode: Int
    ) {

        if (failureReason == FailureReason.TIMEOUT) {
            resetAndDismiss()
        }
        // The error is reported first, then the dialog is closed. The running attempt is cancelled
        // in onDismiss.
        if (failureReason == FailureReason.LOCKED_OUT) {
            fingerprintCallback?.onError(errorMessage)
            dismissAllowingStateLoss()
        }

        if (failureReason == FailureReason.ERROR_CANCELED) {
            resetAndDismiss()
        }
    }

    /**
     * Holds the fragment itself and reaches its private members, so every event acts on that
     * instance.
     */
    private class AuthListener(private val fragment: BiometricDialogFragment) :
        FingerprintListener {
        private val callback: FingerprintAuthListener?
            get() = fragment.callback

        /**
         * Dismissal is requested before the listener is told of success.
         */
        override fun onSuccess() {
            fragment.dismissAllowingStateLoss()
            callback?.onAuthenticated()
        }

        override fun onFailure(
            failureReason: FailureReason,
            fatal: Boolean,
            errorMessage: CharSequence,
            errorCode: Int
        ) {
            fragment.handleFailure(callback,failureReason,fatal,errorMessage,errorCode)
        }

        /**
         * The dialog stays open and authentication is not cancelled here.
         */
        override fun onKeyChanged() {
            Log.d("BiometricManager", "onKeyChanged")
            fragment.sendResetRequest()
        }

    }
    /**
     * Posting defers authenticate to a later main-thread turn, after onResume has returned.
     */
    private fun startAuthentication() {
        Handler(Looper.getMainLooper()).post {
            initAuthentication(this)
        }
    }
    /**
     * Stops the attempt whenever the fragment leaves the foreground. onResume then starts a new
     * one.
     */
    override fun onPause() {
        cancelAuthentication()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startAuthentication()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Shows the dialog fragment.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Commits with state loss allowed and swallows IllegalStateException, so a show that
        // cannot be committed fails without throwing.
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (_: IllegalStateException) {
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        cancelAuthentication()
        super.onDismiss(dialog)
    }

    companion object {

        fun show(fingerprintCallback: FingerprintAuthListener) {
            val fragment = BiometricDialogFragment()
            fragment.setCallback(fingerprintCallback)
            DialogManager.getInstance().showFragment(fragment, "biometric_manager")
        }

        /**
         * The !! cannot fail, because the field was assigned on the line before.
         */
        private fun initAuthentication(fragment: BiometricDialogFragment) {
            fragment.cancellationSignal = CancellationSignal()
            BiometricAuthenticator.authenticator.authenticate(
                fragment,
                fragment.cancellationSignal!!, AuthListener(fragment)
            )
        }
    }
}
