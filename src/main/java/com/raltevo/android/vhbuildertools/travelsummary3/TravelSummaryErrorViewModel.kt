/*
 * Loads the travel summary and reports loading, error and result to observers as single-fire live
 * events. loadTravelSummary raises the loading flag, then sends the request through the response
 * cache; a returned response goes to handleResponse, while failures arrive through
 * requestCallback.
 */
package com.raltevo.android.vhbuildertools.travelsummary3

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface654Response

class TravelSummaryErrorViewModel : ViewModel() {

    private val apiClient = GenericResponseCache("TravelSummaryErrorScreenViewModel")

    val loadingFlag = SingleLiveEvent<Boolean>()
    val errorFlag = SingleLiveEvent<Boolean>()
    val responseLiveData = SingleLiveEvent<Interface654Response>()

    /**
     * Failure paths: onErrorResponse clears loading and raises the error flag, while onDataReady
     * only raises the error flag.
     */
    private val requestCallback = object : GenericResponseCache.GenericResponseListener {

        override fun onPrepare() {
        }

        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            errorFlag.postValue(true)
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loadingFlag.postValue(false)
            errorFlag.postValue(true)
        }
    }

    private fun handleResponse(response: BaseResponse?, requestType: InterfaceId) {
        loadingFlag.postValue(false)
        // The response counts as success only if it is an Interface654Response whose
        // data.gen.status equals ResponseStatus.SUCCESS.value; a null response, another type or
        // any other status posts an error instead.
        response?.takeIf {
            (it as? Interface654Response)?.data?.gen?.status == ResponseStatus.SUCCESS.value
        }?.apply {
            // The cast succeeds because takeIf only lets an Interface654Response through.
            responseLiveData.postValue(this as Interface654Response)
        } ?: run {
            errorFlag.postValue(true)
        }
    }

    fun loadTravelSummary() {
        // postValue lets the flags be set from any thread.
        loadingFlag.postValue(true)

        apiClient.sendRequest(
            BaseRequest(), InterfaceId.INTERFACE_654, Interface654Response::class.java,
            { response, requestType ->
                handleResponse(
                    response,
                    requestType
                )
            },
            requestCallback
        )
    }


}
