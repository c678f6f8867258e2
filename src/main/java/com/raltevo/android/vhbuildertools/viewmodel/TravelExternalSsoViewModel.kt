package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface694Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface694Response

/**
 * The external travel partner's landing screen: fetchScreen asks interface 694 for the lottie that
 * runs before the partner's page opens and for the screen shown when the user comes back.
 */
internal class TravelExternalSsoViewModel : ViewModel() {
    private val requestManager = GenericResponseCache(TravelExternalSsoViewModel::class.java.simpleName)

    /** A successful 694 response. */
    val lottieResponse = SingleLiveEvent<Interface694Response>()

    /** A 694 answer whose status is not SUCCESS (its CR), or null after a network error. */
    val statusError = SingleLiveEvent<BaseResponse.CR?>()
    val loading = SingleLiveEvent<Boolean>()

    /** A system error or redirect reported by the server. */
    val errorResponse = SingleLiveEvent<BaseResponse.CR?>()

    private val listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
            loading.postValue(false)
        }

        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            loading.postValue(false)
            statusError.postValue(null)
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.postValue(false)
            errorResponse.postValue(failResponse)
        }
    }

    fun fetchScreen(guid: String) {
        loading.postValue(true)
        requestManager.sendRequest(
            Interface694Request(guid),
            InterfaceId.INTERFACE_694,
            Interface694Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface694Response, _: InterfaceId ->
                loading.postValue(false)
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    lottieResponse.postValue(response)
                } else {
                    statusError.postValue(response.CR)
                }
            },
            listener
        )
    }
}
