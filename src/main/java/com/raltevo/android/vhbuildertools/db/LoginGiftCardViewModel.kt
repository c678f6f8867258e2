package com.raltevo.android.vhbuildertools.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface677Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface677Response
import com.elvevo.app.models.response.login_screens.LoginPopupData

/**
 * View model of the gift-card login screen: sends the entered card name (interface 677) and
 * reports exactly one outcome per answer. The screen reads the outcomes through resultEvent()
 * (success), errorEvent() (error answer), failureEvent() (service failure) and popupEvent()
 * (registration popup).
 */
class LoginGiftCardViewModel : ViewModel() {

    private val client = GenericResponseCache("LoginGiftCardViewModel")

    private val result = SingleLiveEvent<Interface677Response.DO?>()
    private val error = SingleLiveEvent<BaseResponse.CR>()
    private val failure = SingleLiveEvent<Boolean?>()
    private val popup = SingleLiveEvent<LoginPopupData?>()

    private val requestCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            failure.value = true
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            error.value = failResponse
        }
    }

    fun resultEvent(): LiveData<Interface677Response.DO?> = result

    fun errorEvent(): LiveData<BaseResponse.CR> = error

    fun failureEvent(): LiveData<Boolean?> = failure

    fun popupEvent(): LiveData<LoginPopupData?> = popup

    /** Sends the card name the user entered. */
    fun sendCardName(name: String) {
        client.sendRequest(
            Interface677Request(name),
            InterfaceId.INTERFACE_677,
            Interface677Response::class.java,
            { response, _ ->
                // Success first, then a registration popup; any other answer is an error.
                when {
                    response.dO.gen.status == ResponseStatus.SUCCESS.value -> result.value = response.dO
                    response.dO.loginPopup != null -> popup.value = response.dO.loginPopup
                    else -> error.value = response.CR
                }
            },
            requestCallback
        )
    }
}
