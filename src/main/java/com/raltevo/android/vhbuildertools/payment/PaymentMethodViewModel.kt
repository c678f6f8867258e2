/*
 * Loads payment methods with one request and reports the outcome through three observable events:
 * loading, error and responseData. fetchPaymentMethods posts loading true, then sends the request
 * through GenericResponseCache, passing a success callback and a listener for failures. Every
 * completion path posts loading false, followed by exactly one of error or responseData.
 */
package com.raltevo.android.vhbuildertools.payment

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface611Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface611Response

class PaymentMethodViewModel : ViewModel() {
    private val logger = GenericResponseCache("EcoBillPaymentMethodViewModel")
    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<Boolean>()
    val responseData = SingleLiveEvent<Interface611Response>()

    /**
     * onPrepare does nothing; both failure callbacks end loading and flag an error.
     */
    private val listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
            // No action needed here
        }

        override fun onDataReady(
            volleyError: com.android.volley.VolleyError,
            requestType: InterfaceId
        ) {
            loading.postValue(false)
            error.postValue(true)
        }

        override fun onErrorResponse(
            failResponse: BaseResponse.CR,
            requestType: InterfaceId
        ) {
            loading.postValue(false)
            error.postValue(true)
        }
    }

    /**
     * A response that is not Interface611Response, has null data or gen, or has a status other
     * than SUCCESS all fall through to posting an error.
     */
    private fun handleInterface611Response(response: BaseResponse, requestType: InterfaceId) {
        loading.postValue(false)
        (response as? Interface611Response)?.let { res ->
            if (res.data?.gen?.status == ResponseStatus.SUCCESS.value) {
                responseData.postValue(res)
                // Returning here is what keeps a successful result from also posting an error.
                return
            }
        }
        error.postValue(true)
    }

    fun fetchPaymentMethods() {
        loading.postValue(true)
        logger.sendRequest(Interface611Request(),
            InterfaceId.INTERFACE_611,
            Interface611Response::class.java,
            { response, requestType -> handleInterface611Response(response, requestType) },
            listener
        )
    }
}
