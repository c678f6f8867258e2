/*
 * A ViewModel sends three backend requests (609, 610 and 645) through one GenericResponseCache. It
 * exposes a loading flag, a one-shot error event and a one-shot result for each interface. Each
 * fetch posts loading as true and sends its request. A successful reply goes to its handle method,
 * which clears loading and publishes the typed response only when its status equals SUCCESS;
 * otherwise it raises the error event. Network errors and failure replies go to the shared
 * callback, which clears loading and raises the error event. All three requests share loading and
 * error.
 */
package com.raltevo.android.vhbuildertools.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.elvevo.app.models.requests.Interface609Request
import com.elvevo.app.models.requests.Interface610Request
import com.elvevo.app.models.requests.Interface645Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface609Response
import com.elvevo.app.models.response.Interface610Response
import com.elvevo.app.models.response.Interface645Response

class ServicesViewModel : ViewModel() {

    private val serviceClient = GenericResponseCache("external_services")
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    /**
     * The code here only ever sets this to true, as a one-shot signal; it is never set to false.
     */
    private val _error = SingleLiveEvent<Boolean>()
    val error: LiveData<Boolean> = _error

    /**
     * Each result is published only when its reply's status is SUCCESS. Observers get it once, as
     * a single event.
     */
    val result609 = SingleLiveEvent<Interface609Response>()
    val result610 = SingleLiveEvent<Interface610Response>()
    val result645 = SingleLiveEvent<Interface645Response>()


    /**
     * Shared by all three fetches. Any network error or failure reply ends loading and raises the
     * error event, whichever request it came from.
     */
    private val callback: GenericResponseCache.GenericResponseListener = object : GenericResponseCache.GenericResponseListener{

        override fun onPrepare() {
        }

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            _loading.value = false
            _error.value = true
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            _loading.value = false
            _error.value = true
        }
    }

    /***
     * Fetches Interface 609 and updates result609 LiveData
     */
    fun fetchInterface609() {
        // postValue can be called from any thread. The handlers below set value directly, which
        // must happen on the main thread.
        _loading.postValue(true)
        serviceClient.sendRequest(Interface609Request(), InterfaceId.INTERFACE_609,
            Interface609Response::class.java, { response, requestType ->
                handle609Response(response,requestType)
            }, callback)
    }

    /***
     * Fetches Interface 610 and updates result610 LiveData
     */
    fun fetchInterface610() {
        _loading.postValue(true)
        serviceClient.sendRequest(Interface610Request(), InterfaceId.INTERFACE_610,
            Interface610Response::class.java, { response, requestType ->
                handle610Response(response,requestType)
            }, callback)

    }

    /***
     * Fetches Interface 645 and updates result645 LiveData
     */
    fun fetchInterface645(whatsappInd: String) {
        // whatsappInd is passed into the request unchanged.
        _loading.postValue(true)
        serviceClient.sendRequest(Interface645Request(whatsappInd), InterfaceId.INTERFACE_645,
            Interface645Response::class.java, { response, requestType ->
                handle645Response(response,requestType)
            }, callback)
    }

    private fun handle609Response(response: BaseResponse, requestType: InterfaceId) {
        _loading.value = false

        // The safe cast and null-safe chain make any mismatch count as an error. If the reply is
        // not an Interface609Response, or dO or gen is null, null is compared with SUCCESS.value,
        // the test is false, and the error event fires.
        if((response as? Interface609Response)?.dO?.gen?.status == ResponseStatus.SUCCESS.value) {
            // This cast matches the type already checked in the condition.
            result609.value = response as Interface609Response
        } else {
            _error.value = true
        }
    }

    private fun handle610Response(response: BaseResponse, requestType: InterfaceId) {
        _loading.value = false

        // Same rule as for 609: the wrong type, a missing dO or gen, or a non-SUCCESS status
        // raises the error event.
        if((response as? Interface610Response)?.dO?.gen?.status == ResponseStatus.SUCCESS.value) {
            result610.value = response as Interface610Response
        } else {
            _error.value = true
        }
    }

    private fun handle645Response(response: BaseResponse, requestType: InterfaceId) {
        _loading.value = false

        // Same status check, which here decides whether result645 is published.
        if((response as? Interface645Response)?.dO?.gen?.status == ResponseStatus.SUCCESS.value) {
            result645.value = response as Interface645Response
        } else {
            _error.value = true
        }
    }
}
