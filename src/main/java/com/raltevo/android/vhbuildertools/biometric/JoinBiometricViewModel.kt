package com.raltevo.android.vhbuildertools.biometric

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface372Request
import com.elvevo.app.models.requests.Interface671Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.DO372
import com.elvevo.app.models.response.Interface372Response
import com.elvevo.app.models.response.Interface671Response
import com.elvevo.app.models.response.login_screens.LoginPopupData

/**
 * View model of the join-biometric registration screen: sends the user's choice (interface 671
 * with the biometry flag) and loads the biometric terms (interface 372). The screen reads the
 * outcomes through nextScreenEvent(), popupEvent() (registration popup), failureEvent() and
 * termsEvent().
 */
class JoinBiometricViewModel : ViewModel() {

    private val client = GenericResponseCache("JoinBiometricViewModel")

    private val nextScreen = SingleLiveEvent<Interface671Response.DO?>()
    private val popup = SingleLiveEvent<LoginPopupData?>()
    private val failure = SingleLiveEvent<Boolean?>()
    private val terms = SingleLiveEvent<DO372?>()

    private val requestCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            failure.value = true
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            failure.value = true
        }
    }

    fun nextScreenEvent(): LiveData<Interface671Response.DO?> = nextScreen

    fun popupEvent(): LiveData<LoginPopupData?> = popup

    fun failureEvent(): LiveData<Boolean?> = failure

    fun termsEvent(): LiveData<DO372?> = terms

    /** Sends whether the user joins biometric identification. */
    fun sendJoinChoice(join: Boolean) {
        client.sendRequest(
            Interface671Request(ApiMessageType.JOIN_BIOMETRIC_IDENTIFICATION.rawType, biometry = join),
            InterfaceId.INTERFACE_671,
            Interface671Response::class.java,
            { response, _ ->
                // Success first, then a registration popup; any other answer is a failure.
                when {
                    response.payload.gen.status == ResponseStatus.SUCCESS.value -> nextScreen.value = response.payload
                    response.payload.popup != null -> popup.value = response.payload.popup
                    else -> failure.value = true
                }
            },
            requestCallback
        )
    }

    /** Loads the terms the check box links to; an id that is not a number is a failure. */
    fun loadTerms(agreementId: String?) {
        val id = agreementId?.toIntOrNull() ?: run {
            failure.value = true
            return
        }
        client.sendRequest(
            Interface372Request(id),
            InterfaceId.INTERFACE_372,
            Interface372Response::class.java,
            { response, _ ->
                if (response.getDO()?.gen?.status == ResponseStatus.SUCCESS.value) {
                    terms.value = response.DO
                } else {
                    failure.value = true
                }
            },
            requestCallback
        )
    }
}
