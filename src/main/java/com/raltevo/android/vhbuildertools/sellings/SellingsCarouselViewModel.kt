/*
 * Loads the sellings carousel panel through Interface 562 and sends carousel link actions through
 * Interface 434 on one apiClient. reload shows the loading state only on its first call after
 * creation or after resetAndReload; refresh reloads without it. A SUCCESS response publishes the
 * panel and sets failure to false, and a FAIL response sets failure to true. Link actions publish
 * the whole Interface434Response through oaResponseEvent when it has a gen, publish server errors
 * through failEvent, and dismiss the global LoadingIndicator.
 */
package com.raltevo.android.vhbuildertools.sellings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface562Response

/**
 * ViewModel for the sellings carousel (Interface 562 + Interface 434).
 */
class SellingsCarouselViewModel : ViewModel() {

    companion object {
        /**
         * Every instance shares this list, and this class never adds to it. getCachedItems returns
         * the same list typed as read-only, so callers that hold it see later changes.
         */
        @JvmField val cachedItems = mutableListOf<String>()
        fun getCachedItems(): List<String> = cachedItems
    }

    private val apiClient = GenericResponseCache("SellingsCaruselNewViewModel")
    /**
     * Controls showLoadingOnce: it is true at creation and again after resetAndReload, and
     * showLoadingOnce sets it back to false.
     */
    private var firstLoad = true

    val loading = MutableLiveData<Boolean>()
    val panelData = MutableLiveData<Interface562Response.DO.Pnl?>()
    /**
     * Set to true after any failed load, and to false on success or when the first loading state
     * is shown.
     */
    val failure = MutableLiveData<Boolean>()
    val failEvent = SingleLiveEvent<BaseResponse.CR?>()
    val oaResponseEvent = SingleLiveEvent<Interface434Response>()

    private val callback = object : GenericResponseListener {
        override fun onPrepare() = Unit

        // On a transport failure the panel is set to null, so observers drop the previous carousel
        // content.
        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            failure.value = true
            panelData.value = null
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.value = false
            failure.value = true
        }
    }

    private val oaCallback = object : GenericResponseListener {
        override fun onPrepare() = Unit

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            LoadingIndicator.dismiss()
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            LoadingIndicator.dismiss()
            failEvent.value = failResponse
        }
    }

    /**
     * The event fires whenever data.gen is present; the status inside gen is not checked here, so
     * the observer has to read it.
     */
    private fun handleOaResponse(response: BaseResponse?, requestType: InterfaceId?) {
        (response as Interface434Response?)?.let { oaResponse ->
            oaResponse.data?.gen?.let {
                oaResponseEvent.value = oaResponse
            }
        }
    }

    private fun handleSellingsResponse(response: Interface562Response?, requestType: InterfaceId?) {
        loading.value = false
        // A null response or dO changes neither failure nor panelData, and a status other than
        // SUCCESS or FAIL changes nothing either; loading has already been cleared above in both
        // cases.
        response?.dO?.let { responseData ->
            val gen = responseData.gen
            val panel = responseData.pnl

            when (gen.status) {
                ResponseStatus.SUCCESS.value -> {
                    failure.value = false
                    panelData.value = panel
                }
                ResponseStatus.FAIL.value -> {
                    failure.value = true
                }
            }
        }
    }

    private fun loadSellings() {
        apiClient.sendRequest(
            BaseRequest(),
            InterfaceId.INTERFACE_562,
            Interface562Response::class.java,
            { res, requestType -> handleSellingsResponse(res as Interface562Response, requestType) },
            callback
        )
    }

    /**
     * For example, the first reload sets loading to true, failure to false and firstLoad to false.
     * A second reload skips this block and goes straight to loadSellings.
     */
    private fun showLoadingOnce() {
        if (firstLoad) {
            loading.value = true
            failure.value = false
            firstLoad = false
        }
    }

    /**
     * Sends the request without touching loading or failure, so the current carousel stays shown
     * until the response replaces it.
     */
    fun refresh() {
        loadSellings()
    }

    fun reload() {
        showLoadingOnce()
        loadSellings()
    }

    /**
     * Resets firstLoad before reload so the loading state is shown again.
     */
    fun resetAndReload() {
        firstLoad = true
        reload()
    }

    /**
     * The action is passed through unchanged. Any LoadingIndicator is dismissed before the request
     * is sent and again by oaCallback when a failure arrives.
     */
    fun submitOaAction(action: Int, oaUrl: String) {
        LoadingIndicator.dismiss()
        apiClient.sendRequest(
            Interface434Request(action, oaUrl),
            InterfaceId.INTERFACE_434,
            Interface434Response::class.java,
            { res, requestType -> handleOaResponse(res, requestType) },
            oaCallback
        )
    }
}
