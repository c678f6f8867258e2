package com.raltevo.android.vhbuildertools.existuserviewmodel

import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface662Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface662Response

/**
 * View model of the existing-user screen. Leaving the screen (cancel) asks the server for the
 * identification options (interface 662); a successful reply is published on navigateEvent and
 * carries the screen to open next.
 */
class LoginExistUserViewModel : ViewModel() {

    private val client = GenericResponseCache("LoginExistUserViewModel")

    val navigateEvent = SingleLiveEvent<Interface662Response.DO>()
    val errorEvent = SingleLiveEvent<BaseResponse.CR?>()
    val loadingEvent = SingleLiveEvent<Boolean>()

    /**
     * Every failure ends the loading state; a service error publishes a null CR.
     */
    private val requestCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
            loadingEvent.value = true
        }

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            loadingEvent.value = false
            errorEvent.value = null
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loadingEvent.value = false
            errorEvent.value = failResponse
        }
    }

    fun cancel() {
        client.sendRequest(
            Interface662Request(),
            InterfaceId.INTERFACE_662,
            Interface662Response::class.java,
            { response, _ ->
                loadingEvent.value = false
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    navigateEvent.value = response.dO
                } else {
                    errorEvent.value = response.CR
                }
            },
            requestCallback
        )
    }
}
