/*
 * Sends an Interface632Request and exposes the outcome as LiveData for a screen to observe. The
 * request is built from HomeTravelFragment's counter dates and lobby type and goes through a
 * GenericResponseCache. load posts the loading state only while firstLoad is set, then sends the
 * request. The response handler or the listener's failure callbacks then clear the loader and post
 * either result or showError. A successful reply that reports isTitleless posts successEvent
 * instead and re-arms firstLoad, and reload re-arms it before loading.
 */
package com.raltevo.android.vhbuildertools.beforetravel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.elvevo.app.fragments.travel_lobby.before_travel.HomeTravelFragment
import com.elvevo.app.models.requests.Interface632Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface632Response

class BeforeTravelViewModel(ownerTag: String) : ViewModel() {

    /**
     * Whether the next load should show the loader
     */
    private var firstLoad = true
    private var requestManager: GenericResponseCache? = GenericResponseCache(ownerTag)

    val dismissEvent = SingleLiveEvent<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val failResponse = SingleLiveEvent<BaseResponse.CR?>()
    val showError = MutableLiveData<Boolean>()
    val successEvent = SingleLiveEvent<Boolean>()

    val result = MutableLiveData<Interface632Response.DO>()

    private fun requestInterface632() {
        // When getCounter returns null, no request is sent and nothing is posted, so any loading
        // value already posted stays as it is.
        HomeTravelFragment.getCounter()?.let { counter ->
            requestManager?.sendRequest(
                Interface632Request(counter.vacationStartDate, counter.vacationEndDate, HomeTravelFragment.getLobbyType()),
                InterfaceId.INTERFACE_632,
                Interface632Response::class.java,
                ::handleInterface632Response,
                listener
            )
        }
    }

    /**
     * postValue is used throughout, which is allowed from any thread the cache calls back on.
     */
    private fun handleInterface632Response(response: BaseResponse?, requestType: InterfaceId?) {
        // The cast throws if response is null or not an Interface632Response.
        val castedResponse = response as Interface632Response
        if (castedResponse.dO.gen.status == ResponseStatus.SUCCESS.value) {
            // A titleless reply leaves loading and showError untouched and sets firstLoad again,
            // so the next load call shows the loader.
            if (castedResponse.dO.isTitleless()) {
                firstLoad = true
                successEvent.postValue(true)
            } else {
                result.postValue(castedResponse.dO)
                loading.postValue(false)
                showError.postValue(false)
            }
        } else {
            loading.postValue(false)
            showError.postValue(true)
        }
    }

    /**
     * Given with every request, and set during construction, so it exists before load can run.
     * onErrorResponse and onDataReady both end in the same error state.
     */
    private val listener = object : GenericResponseCache.GenericResponseListener {

        override fun onPrepare() {
            // noopt
        }

        override fun onErrorResponse(
            failResponse: BaseResponse.CR,
            requestType: InterfaceId
        ) {
            loading.postValue(false)
            showError.postValue(true)
        }

        // Clears the loader and shows the error state.
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            loading.postValue(false)
            showError.postValue(true)
        }
    }

    /**
     * Example: calling load twice posts loading true and showError false only on the first call,
     * because the flag is cleared here.
     */
    private fun emitLoadingOnce() {
        if (firstLoad) {
            loading.postValue(true)
            showError.postValue(false)
            firstLoad = false
        }
    }

    fun load() {
        emitLoadingOnce()
        requestInterface632()
    }

    /**
     * Setting the flag first makes this load show the loader even after earlier loads cleared it.
     */
    fun reload() {
        firstLoad = true
        load()
    }
}
