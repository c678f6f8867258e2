package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface371Request
import com.elvevo.app.models.requests.Interface686Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.ClientPopUp
import com.elvevo.app.models.response.Interface371Response
import com.elvevo.app.models.response.Interface686Response

/**
 * View model of the digital-card OTP screen. verifyOtp sends the typed code with the card index
 * (interface 686); a verified code carries the retroactive-billing details the screen opens. A
 * popup button can ask for the service-and-support screen (interface 371).
 */
class DigitalCardOTPViewModel : ViewModel() {

    private val client = GenericResponseCache("DigitalCardOTPViewModel")

    val verificationResult = SingleLiveEvent<Interface686Response.DO>()
    val serviceAndSupportEvent = SingleLiveEvent<Interface371Response>()
    val popUpEvent = SingleLiveEvent<ClientPopUp?>()
    val otpErrorEvent = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String?>()
    val loadingState = SingleLiveEvent<Boolean>()

    /** A failed request ends the loading state and shows the generic error (a null message). */
    private val requestCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
        }

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            loadingState.value = false
            errorMessage.value = null
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loadingState.value = false
            errorMessage.value = failResponse.messageText
        }
    }

    /**
     * Outcomes are checked in order: success, the reply's popup, a failed code (the screen's OTP
     * error), then the reply's message.
     */
    fun verifyOtp(otp: String, cardIndex: Int) {
        loadingState.value = true
        client.sendRequest(
            Interface686Request(otp, cardIndex),
            InterfaceId.INTERFACE_686,
            Interface686Response::class.java,
            { response, _ ->
                loadingState.value = false
                val data = response.dO
                when {
                    data.gen.status == ResponseStatus.SUCCESS.value -> verificationResult.value = data
                    data.popup != null -> popUpEvent.value = data.popup
                    data.gen.status == ResponseStatus.FAIL.value -> otpErrorEvent.value = true
                    else -> errorMessage.value = data.gen.errorMessage.takeUnless { it.isNullOrEmpty() }
                }
            },
            requestCallback
        )
    }

    /** Asks for the service-and-support details; their screen opens on a successful reply. */
    fun requestServiceAndSupport() {
        loadingState.value = true
        client.sendRequest(
            Interface371Request(),
            InterfaceId.INTERFACE_371,
            Interface371Response::class.java,
            { response, _ ->
                loadingState.value = false
                if (response.result?.status == ResponseStatus.SUCCESS.value) {
                    serviceAndSupportEvent.value = response
                } else {
                    errorMessage.value = response.result?.messageText
                }
            },
            requestCallback
        )
    }
}
