/*
 * Sends a card number, CVV and expiry date as an Interface 664 request and turns the outcome into
 * events for the screen. identifyCard sets loading to true. The shared apiClient then passes
 * either a parsed response to handleIdentificationResponse or a failure to callback, and each of
 * these paths sets loading back to false. On a successful status the response may store pKey and
 * log the login process before identificationResult fires. Otherwise one of popupEvent,
 * messageEvent or failEvent fires, checked in that order.
 */
package com.raltevo.android.vhbuildertools.login8

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.elvevo.app.models.requests.Interface664Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface664Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess
import com.elvevo.app.utils.DataSecure

/**
 * ViewModel for card identification (Interface 664).
 */
class CardIdentificationViewModel : ViewModel() {

    /**
     * One client instance sends every request from this ViewModel, and the tag string is passed to
     * it as given.
     */
    private val apiClient = GenericResponseCache("LoginCardIdentificationViewModel")

    /** Success data of the identification request. */
    val identificationResult = SingleLiveEvent<Interface664Response.DO?>()

    /** Popup data returned when identification fails. */
    val popupEvent = SingleLiveEvent<LoginPopupData?>()

    /** Error message returned when identification fails without a popup. */
    val messageEvent = SingleLiveEvent<String?>()

    /**
     * Set to true when identifyCard starts and back to false by whichever handler receives the
     * result.
     */
    val loading = SingleLiveEvent<Boolean?>()

    /** Failure result; null on a network error. */
    val failEvent = SingleLiveEvent<BaseResponse.CR?>()

    private val callback = object : GenericResponseListener {
        override fun onPrepare() = Unit

        // This handler receives a VolleyError, so it runs on transport failures; setting failEvent
        // to null lets observers tell this case apart from a server failure that carries a CR.
        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            loading.value = false
            failEvent.value = null
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.value = false
            failEvent.value = failResponse
        }
    }

    private fun handleIdentificationResponse(response: Interface664Response, requestType: InterfaceId) {
        loading.value = false

        // Only gen.status decides success. When the status is anything else, a response that has
        // both a popup and an errorMessage shows only the popup.
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
            // A null or empty pKey leaves the stored fingerprint unchanged.
            if (!response.dO.pKey.isNullOrEmpty()) {
                DataSecure.saveFingerprint(response.dO.pKey)
            }
            // Nothing is tracked when the process is NONE; any other process is tracked under key
            // 4 with its value as text.
            if (response.dO.getProcess() != LoginProcess.NONE) {
                EventTracker.getInstance().trackValue(4, response.dO.getProcess().value.toString())
            }
            identificationResult.value = response.dO
        } else if (response.dO.popup != null) {
            popupEvent.value = response.dO.popup
        } else if (response.dO.errorMessage != null) {
            messageEvent.value = response.dO.errorMessage
        } else {
            failEvent.value = response.CR
        }
    }

    /**
     * The fields go into the request in the order card number, CVV, expiry, with the
     * CARD_IDENTIFICATION message type; nothing here checks them, so an empty field is sent as is.
     */
    fun identifyCard(cardNumber: String, cvv: String, expirationDate: String) {
        loading.value = true
        apiClient.sendRequest(
            Interface664Request(cardNumber, cvv, expirationDate, ApiMessageType.CARD_IDENTIFICATION.rawType),
            InterfaceId.INTERFACE_664,
            Interface664Response::class.java,
            { res, requestType -> handleIdentificationResponse(res, requestType) },
            callback
        )
    }
}
