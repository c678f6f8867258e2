/*
 * createToken posts true to loading and sends the 630 body through a GenericResponseCache named
 * after this class, with a success lambda and a shared listener. The lambda posts false to loading
 * and the reply to tokenEvent. The listener's two failure callbacks post true to errorEvent, and
 * its onPrepare posts false to loading. Every event is a SingleLiveEvent set with postValue, which
 * delivers on the main thread whichever thread calls it.
 */
package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.elvevo.app.models.requests.Interface630Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface630Response

/**
 * The digital-bill card choice: asks for the token (630) that opens the bill site for the chosen
 * card. The answer goes to [tokenResponse]; a failed request or answer raises [serviceError].
 */
class ChooseCardViewModel : ViewModel() {

    private val requests = GenericResponseCache("ChooseCardViewModel")
    private val loadingEvent = SingleLiveEvent<Boolean>()
    private val errorEvent = SingleLiveEvent<Boolean>()
    private val tokenEvent = SingleLiveEvent<Interface630Response>()

    private val listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
            loadingEvent.postValue(false)
        }

        override fun onDataReady(volleyError: VolleyError?, requestType: InterfaceId?) {
            // A VolleyError here and a failed service answer below raise the same error event, so
            // observers cannot tell them apart.
            errorEvent.postValue(true)
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR?, requestType: InterfaceId?) {
            errorEvent.postValue(true)
        }
    }

    fun loading(): LiveData<Boolean> = loadingEvent

    fun serviceError(): LiveData<Boolean> = errorEvent

    fun tokenResponse(): LiveData<Interface630Response> = tokenEvent

    fun createToken(cardIndex: Int?, returnUrl: String, action: Int, position: Int) {
        loadingEvent.postValue(true)
        requests.sendRequest(Interface630Request(cardIndex, returnUrl, action, position), InterfaceId.INTERFACE_630,
            Interface630Response::class.java,
            { response: BaseResponse, _: InterfaceId ->
                loadingEvent.postValue(false)
                // The cast relies on sendRequest parsing into the Interface630Response class
                // passed above.
                tokenEvent.postValue(response as Interface630Response)
            }, listener)
    }
}
