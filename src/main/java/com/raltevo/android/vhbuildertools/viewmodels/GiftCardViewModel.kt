package com.raltevo.android.vhbuildertools.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface504Response

/**
 * The home page gift card section's data (interface 504). The first [init] shows the section's
 * progress and loads every gift card; [loadGiftCards] sends the request the section built (all
 * cards, or one gift card), [refresh] loads every card again. A successful answer goes to
 * [getGiftCardData]; a failed request or answer raises [getError]. The appearance of the cards is
 * tracked once per view model.
 */
class GiftCardViewModel : ViewModel() {

    private val requests = GenericResponseCache("GiftCardViewModel")
    private val loading = SingleLiveEvent<Boolean>()
    private val progressVisible = MutableLiveData<Boolean>()
    private val giftCardData = MutableLiveData<Interface504Response>()
    private val error = MutableLiveData<Boolean>()

    private var firstLoad = true
    private var appearanceTracked = false

    private val listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
        }

        override fun onDataReady(volleyError: VolleyError?, requestType: InterfaceId?) {
            endLoading()
            error.value = true
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR?, requestType: InterfaceId?) {
            endLoading()
            error.value = true
        }
    }

    fun getLoading(): LiveData<Boolean> = loading

    fun getProgressVisible(): LiveData<Boolean> = progressVisible

    fun getGiftCardData(): LiveData<Interface504Response> = giftCardData

    fun getError(): LiveData<Boolean> = error

    /**
     * Only the first call shows the progress, clears the error and loads; later calls leave the
     * last answer in place for the new observers.
     */
    fun init() {
        if (firstLoad) {
            firstLoad = false
            progressVisible.value = true
            error.value = false
            loadGiftCards(BaseRequest())
        }
    }

    fun loadGiftCards(request: BaseRequest) {
        loading.value = true
        requests.sendRequest(request, InterfaceId.INTERFACE_504, Interface504Response::class.java,
            { response: BaseResponse, _: InterfaceId -> handleInterface504(response as Interface504Response) },
            listener)
    }

    /** Loads every gift card again. */
    fun refresh() {
        loadGiftCards(BaseRequest())
    }

    fun shouldTrackAppearance(): Boolean = !appearanceTracked

    fun onAppearanceTracked() {
        appearanceTracked = true
    }

    private fun handleInterface504(response: Interface504Response) {
        endLoading()
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
            error.value = false
            giftCardData.value = response
        } else {
            error.value = true
        }
    }

    private fun endLoading() {
        loading.value = false
        progressVisible.value = false
    }
}
