/*
 * Sends the user's choices for notifications and for mail and SMS as one request through
 * GenericResponseCache, and turns the outcome into one-shot LiveData events. A success payload
 * goes to approvalResult, and its login process value is sent to the event tracker. A non-success
 * payload emits its popup, or failureEvent when it has none. Network errors and error responses
 * also emit failureEvent. Callers observe the three events, then call approveNotifications.
 */
package com.raltevo.android.vhbuildertools.loginapprove

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface671Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface671Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess

class LoginApproveNotificationsViewModel : ViewModel() {
    private val apiClient = GenericResponseCache("LoginApproveNotificationsViewModel")

    /**
     * Each of these events is set with postValue, so the request callbacks can fire them from any
     * thread.
     */
    val approvalResult = SingleLiveEvent<Interface671Response.DO>()
    val failureEvent = SingleLiveEvent<Boolean>()
    val popupData = SingleLiveEvent<LoginPopupData>()

    private val requestCallback = object : GenericResponseListener {
        override fun onPrepare() = Unit

        // Both failure callbacks post the same true value, so observers cannot tell a transport
        // error from an error response.
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            failureEvent.postValue(true)
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            failureEvent.postValue(true)
        }
    }

    /**
     * A null response posts nothing, so no observer is notified for it.
     */
    private fun handleApprovalResponse(response: Interface671Response?, requestType: InterfaceId) {
        response?.let {
            with(it.payload) {
                if (gen.flag == ResponseStatus.SUCCESS.value) {
                    approvalResult.postValue(this)
                    // Only a process other than NONE is tracked, as event id 4 with its value as
                    // text.
                    if (process != LoginProcess.NONE) {
                        EventTracker.getInstance().trackValue(
                            4,
                            process.value.toString()
                        )
                    }
                } else {
                    this.popup?.let {
                        this@LoginApproveNotificationsViewModel.popupData.postValue(it)
                    } ?: run {
                        failureEvent.postValue(true)
                    }
                }
            }
        }
    }

    fun approveNotifications(isNotificationsApproved: Boolean, isMailAndSmsApproved: Boolean) {
        apiClient.sendRequest(
            Interface671Request(
                ApiMessageType.APPROVE_NOTIFICATIONS_MESSAGES.rawType,
                isNotificationsApproved,
                isMailAndSmsApproved
            ),
            InterfaceId.INTERFACE_671,
            Interface671Response::class.java,
            GenericResultCallback<Interface671Response> { response: Interface671Response?, requestType: InterfaceId ->
                handleApprovalResponse(response, requestType)
            },
            requestCallback
        )
    }
}
