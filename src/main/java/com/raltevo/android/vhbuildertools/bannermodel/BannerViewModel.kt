package com.raltevo.android.vhbuildertools.bannermodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface621Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface621Response

/**
 * State of the home checklist banner: [loading] while the checklist (Interface 621) is fetched,
 * [error] when it failed, and the checklist's progress [indicator] when it arrived.
 */
class BannerViewModel : ViewModel() {
    private val apiService = GenericResponseCache("BannerViewModel")
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val indicator = MutableLiveData<Interface621Response.Indicator>()

    /**
     * Fetches the checklist; [hasAnyCard] and [isAnyCardSelected] tell the server whether the user
     * has a wallet card and whether one is the default.
     */
    fun fetchIndicator(hasAnyCard: Boolean, isAnyCardSelected: Boolean) {
        loading.value = true
        apiService.sendRequest(
            Interface621Request(1, hasAnyCard, isAnyCardSelected),
            InterfaceId.INTERFACE_621,
            Interface621Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface621Response?, _: InterfaceId? ->
                loading.value = false
                if (response != null) {
                    if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                        error.value = false
                        indicator.value = response.dO.indicator
                    } else {
                        error.value = true
                    }
                }
            },
            listener
        )
    }

    private val listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            loading.value = false
            error.value = true
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.value = false
            error.value = true
        }
    }
}
