/*
 * Requests template data through GenericResponseCache and exposes the result as one-shot events.
 * requestTemplate sends an Interface373Request. A non-null typed response posts its DO to details,
 * and listener error callbacks post the failure object. loading is posted only from onDataReady,
 * and only with true.
 */
package com.raltevo.android.vhbuildertools.template

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.elvevo.app.models.requests.Interface373Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface373Response

class TemplateViewModel : ViewModel() {
    private val requestManager = GenericResponseCache(TemplateViewModel::class.java.simpleName)
    val details = SingleLiveEvent<Interface373Response.DO>()
    val failure = SingleLiveEvent<BaseResponse.CR>()
    val loading = SingleLiveEvent<Boolean>()

    private val requestCallback = object : GenericResponseCache.GenericResponseListener {

        override fun onPrepare() {
            //No implementation
        }

        // Posts true to loading; the VolleyError and request type are not read.
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            loading.postValue(true)
        }

        // Unlike onDataReady, this does not touch loading.
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            failure.postValue(failResponse)
        }
    }

    fun requestTemplate() {
        // The request carries the string "373" alongside INTERFACE_373 and names
        // Interface373Response as the type to parse into.
        requestManager.sendRequest(
            Interface373Request("373"),
            InterfaceId.INTERFACE_373,
            Interface373Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface373Response?, requestType: InterfaceId ->
                onTemplateResponse(response, requestType)
            },
            requestCallback
        )
    }

    private fun onTemplateResponse(response: Interface373Response?, requestType: InterfaceId) {
        // A null response posts nothing, so details observers get no event for that request.
        if (response != null) {
            details.postValue(response.DO)
        }
    }
}
