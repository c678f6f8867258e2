/*
 * Sends a car-lead request carrying a phone and an email through GenericResponseCache and turns
 * the outcome into one-shot events for the screen. requestCarLead posts loading true first. Then
 * either the typed result callback or the shared listener posts loading false, together with
 * details, an error message or a failure object.
 */
package com.raltevo.android.vhbuildertools.carlead

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.elvevo.app.models.requests.Interface354Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface354Response

class CarLeadViewModel : ViewModel() {
    private val requestManager = GenericResponseCache(CarLeadViewModel::class.java.simpleName)
    val details = SingleLiveEvent<Interface354Response.DO>()
    val loading = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val failure = SingleLiveEvent<BaseResponse.CR>()

    private val listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
            // Do nothing
        }

        // Stops loading and posts null to errorMessage; the VolleyError and request type are not
        // read.
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            loading.postValue(false)
            errorMessage.postValue(null)
        }

        // A failure object from the request layer is passed through unchanged to failure
        // observers.
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.postValue(false)
            failure.postValue(failResponse)
        }
    }


    fun requestCarLead(phone: String, email: String) {
        loading.postValue(true)
        val request = Interface354Request(phone, email, 2)
        requestManager.sendRequest(
            request,
            com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_354,
            Interface354Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface354Response, requestType: InterfaceId ->
                onCarLeadResponse(response, requestType)
            },
            listener
        )
    }

    private fun onCarLeadResponse(response: Interface354Response, requestType: InterfaceId) {
        loading.postValue(false)
        // Success means DO.gen.status equals ResponseStatus.SUCCESS.value. Otherwise the message
        // is resultMessage.gen.text, falling back to CR.messageText when that text is null or
        // empty; for example, text "" yields CR.messageText.
        if (response.DO.gen.status == ResponseStatus.SUCCESS.value) {
            details.postValue(response.DO)
        } else {
            errorMessage.postValue(if (response.resultMessage.gen.text.isNullOrEmpty()) response.CR.messageText else response.resultMessage.gen.text)
        }
    }


}
