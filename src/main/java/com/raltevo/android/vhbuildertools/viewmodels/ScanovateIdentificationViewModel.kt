package com.raltevo.android.vhbuildertools.viewmodels

import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface674Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface674Response
import com.elvevo.app.models.response.login_screens.LoginPopupData

/**
 * View model of the identification-by-document screen. startScan asks the server (interface 674)
 * for the scanning web flow of the chosen document type; a successful reply carries the web view
 * data the screen opens.
 */
class ScanovateIdentificationViewModel : ViewModel() {

    private val client = GenericResponseCache("ScanovateIdentificationViewModel")

    val errorReset = SingleLiveEvent<Boolean>()
    val interface674Response = SingleLiveEvent<Interface674Response>()
    val loading = SingleLiveEvent<Boolean>()
    val responseError = SingleLiveEvent<BaseResponse.CR?>()
    val loginPopup = SingleLiveEvent<LoginPopupData?>()
    val errorMessage = SingleLiveEvent<String?>()

    /**
     * Every failure ends the loading state; a service error publishes a null CR.
     */
    private val requestCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
        }

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            loading.value = false
            responseError.value = null
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.value = false
            responseError.value = failResponse
        }
    }

    /**
     * A shown error is cleared before the request goes out. Outcomes are checked in order:
     * success, a popup, the reply's message, then the CR.
     */
    fun startScan(documentType: Int) {
        errorReset.value = true
        loading.value = true
        client.sendRequest(
            Interface674Request(documentType),
            InterfaceId.INTERFACE_674,
            Interface674Response::class.java,
            { response, _ ->
                loading.value = false
                val data = response.dO
                when {
                    data.gen.status == ResponseStatus.SUCCESS.value -> interface674Response.value = response
                    data.popup != null -> loginPopup.value = data.popup
                    !data.gen.errorMessage.isNullOrEmpty() -> errorMessage.value = data.gen.errorMessage
                    else -> responseError.value = response.CR
                }
            },
            requestCallback
        )
    }
}
