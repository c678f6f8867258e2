/*
 * Loads the travel banner (INTERFACE_612) and requests payment (INTERFACE_614) through one
 * GenericResponseCache, publishing the results as LiveData for TravelLobbyBannerFragment. Each
 * request passes a result callback that reads the status code from the parsed response, plus a
 * listener whose two error methods handle failed calls. Banner outcomes go to loading,
 * bannerErrorState and bannerData; payment outcomes go to paymentResponse and errorMessage, which
 * are SingleLiveEvent fields.
 */
package com.raltevo.android.vhbuildertools.travellobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.android.volley.VolleyError
import com.renletix.leumicard.R
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface612Response
import com.elvevo.app.models.response.Interface614Response

class TravelLobbyBannerViewModel : ViewModel() {
    private val apiService = GenericResponseCache("TravelLobbiBannerViewModel")
    /**
     * Set true on a FAIL status or either listener error; the fragment hides its content when it
     * is true.
     */
    val bannerErrorState = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val bannerData = MutableLiveData<Interface612Response.DO>()
    val paymentResponse = SingleLiveEvent<Interface614Response>()
    /**
     * Holds an empty string on payment success and a message on failure, so the observer can tell
     * them apart.
     */
    val errorMessage = SingleLiveEvent<String>()

    fun loadBanner() {
        // Set before sending and cleared in the result callback and in both interface612Listener
        // methods.
        loading.value = true
        apiService.sendRequest(
            BaseRequest(),
            InterfaceId.INTERFACE_612,
            Interface612Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface612Response?, interfaceId: InterfaceId? ->
                loading.value = false
                // A null response only clears loading; a status that is neither SUCCESS nor FAIL
                // leaves bannerErrorState and bannerData unchanged.
                if (response != null) {
                    val status = response.dO.gen.status

                    if (status == ResponseStatus.SUCCESS.value) {
                        bannerErrorState.value = false
                        bannerData.value = response.dO
                    } else if (status == ResponseStatus.FAIL.value) {
                        bannerErrorState.value = true
                    }
                }
            },
            interface612Listener
        )
    }

    fun requestPayment() {
        apiService.sendRequest(
            BaseRequest(),
            InterfaceId.INTERFACE_614,
            Interface614Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface614Response?, interfaceId: InterfaceId? ->
                if (response != null) {
                    val status = response.dO.result.status
                    if (status == ResponseStatus.SUCCESS.value) {
                        // Set before paymentResponse, so the empty value reaches the fragment's
                        // filter instead of a stale failure message.
                        errorMessage.value = ""
                        paymentResponse.value = response
                    } else if (status == ResponseStatus.FAIL.value) {
                        errorMessage.value = response.dO.result.message
                    }
                }
            },
            interface614Listener
        )
    }

    /**
     * Both listeners are properties created at construction, so they already exist when the
     * fragment calls loadBanner or requestPayment.
     */
    private val interface612Listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(
            volleyError: VolleyError,
            requestType: InterfaceId
        ) {
            loading.value = false
            bannerErrorState.value = true
        }

        override fun onErrorResponse(
            failResponse: BaseResponse.CR,
            requestType: InterfaceId
        ) {
            loading.value = false
            bannerErrorState.value = true
        }
    }

    private val interface614Listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(
            volleyError: VolleyError,
            requestType: InterfaceId
        ) {
            // This path uses a fixed resource string, while onErrorResponse passes on the
            // server-provided messageText.
            errorMessage.value = AppUtils.getResourceString(R.string.serviceError)
        }

        override fun onErrorResponse(
            failResponse: BaseResponse.CR,
            requestType: InterfaceId
        ) {
            errorMessage.value = failResponse.messageText
        }
    }
}
