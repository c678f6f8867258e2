/*
 * Sends the checklist items from AddItemsPopup as an INTERFACE_625 request through
 * GenericResponseCache and reports the outcome on two LiveData fields. A response whose status
 * equals ResponseStatus.SUCCESS posts false to loadingFailed and then the response to
 * responseEvent. Any other status, and both failure callbacks of the listener, post true.
 */
package com.raltevo.android.vhbuildertools.checklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.elvevo.app.models.requests.Interface625Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface625Response

class AddItemsPopupViewModel : ViewModel() {

    val responseEvent = SingleLiveEvent<Interface625Response>()
    val loadingFailed = MutableLiveData<Boolean>()

    private val cache = GenericResponseCache("AddItemsPopupViewModel")
    private val listener: GenericResponseCache.GenericResponseListener =
        object : GenericResponseCache.GenericResponseListener {
            override fun onPrepare() {}
            override fun onDataReady(
                volleyError: com.android.volley.VolleyError,
                requestType: InterfaceId
            ) {
                // Both failure paths only raise the flag; the error object and request type are
                // not passed on.
                loadingFailed.postValue(true)
            }

            override fun onErrorResponse(
                failResponse: BaseResponse.CR,
                requestType: InterfaceId
            ) {
                loadingFailed.postValue(true)
            }
        }

    fun addItems(vacationId: Int?, items: String, appPayRegister: Boolean, appPayDefault: Boolean) {
        cache.sendRequest(
            Interface625Request(
                vacationId = vacationId,
                personalListDictionary = items,
                appPayRegister = appPayRegister,
                appPayDefault = appPayDefault
            ),
            InterfaceId.INTERFACE_625,
            Interface625Response::class.java,
            GenericResponseCache.GenericResultCallback<Interface625Response> { response, _ ->
                if (response != null) {
                    // A null response posts neither value.
                    if (response.dO.result.status == ResponseStatus.SUCCESS.value) {
                        // false goes out before the response so the popup can clear its indicator;
                        // postValue is used because it may be called from any thread.
                        loadingFailed.postValue(false)
                        responseEvent.postValue(response)
                    } else {
                        loadingFailed.postValue(true)
                    }
                }
            },
            listener
        )
    }
}
