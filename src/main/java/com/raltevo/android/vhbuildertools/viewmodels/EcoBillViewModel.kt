/*
 * Keeps three single-shot events private and hands them out only through the accessor functions.
 * joinEcoBill raises loading and sends request 617 through the cache. Then either the result
 * callback ends loading and publishes the cast answer, or the listener reports the failure.
 */
package com.raltevo.android.vhbuildertools.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.elvevo.app.models.requests.Interface617Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface617Response

/**
 * Joins the digital bill (617) with the chosen e-mail address. The answer goes to [joinResult]
 * whatever its type; only a failed request or a failed answer raises [errorState].
 */
class EcoBillViewModel : ViewModel() {

    private val requests = GenericResponseCache("EcoBillViewModel")
    private val loading = SingleLiveEvent<Boolean>()
    private val error = SingleLiveEvent<Boolean>()
    private val result = SingleLiveEvent<Interface617Response>()

    private val listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
            loading.postValue(false)
        }

        // A network failure and a server error both post the same true value, so observers cannot
        // tell them apart.
        override fun onDataReady(volleyError: VolleyError?, requestType: InterfaceId?) {
            error.postValue(true)
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR?, requestType: InterfaceId?) {
            error.postValue(true)
        }
    }

    /**
     * Typed as LiveData so observers cannot post to it.
     */
    fun loadingState(): LiveData<Boolean> = loading

    fun errorState(): LiveData<Boolean> = error

    fun joinResult(): LiveData<Interface617Response> = result

    /**
     * overrideCard and email go into the 617 request after a null first argument. Loading is
     * posted true before sending; false comes from onPrepare or from the result callback.
     */
    fun joinEcoBill(overrideCard: Boolean, email: String) {
        loading.postValue(true)
        requests.sendRequest(Interface617Request(null, overrideCard, email), InterfaceId.INTERFACE_617,
            Interface617Response::class.java,
            { response: BaseResponse, _: InterfaceId ->
                loading.postValue(false)
                result.postValue(response as Interface617Response)
            }, listener)
    }
}
