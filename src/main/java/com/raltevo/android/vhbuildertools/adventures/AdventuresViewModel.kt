/*
 * Fetches an adventures list (INTERFACE_640) and the details of one selected item (INTERFACE_434)
 * through a GenericResponseCache, and publishes the results as LiveData for the screen to observe.
 * In the list path, loadAdventures prepares the loader state and sends the request. Then
 * handleAdventuresResponse or adventuresCallback hides the loader and posts the data, noAdventures
 * or hasError. In the details path, fetchDetails raises isLoading, and handleDetailsResponse or
 * detailsCallback clears it and posts detailsData, errorMessage or failResponse. All updates use
 * postValue, so they can come from any thread, and firstLoad is shared between startInitialLoad,
 * refresh and the panel-absent branch.
 */
package com.raltevo.android.vhbuildertools.adventures

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
import com.elvevo.app.fragments.travel_lobby.before_travel.HomeTravelFragment
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.requests.Interface640Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface640Response

/**
 * ViewModel for managing the Adventures flow (list + details).
 */
class AdventuresViewModel : ViewModel() {

    /**
     * Every call goes through ?., so while this is null no request is sent and no state changes.
     */
    private var apiClient: GenericResponseCache? = GenericResponseCache("AdventuresViewModel")
    /**
     * startInitialLoad clears this flag; refresh and a panel-absent response set it again, so the
     * next load shows the loader again.
     */
    private var firstLoad = true

    // Common UI state
    val isLoading = SingleLiveEvent<Boolean>()
    /**
     * showLoader and hasError belong to the list path only; the details path reports progress
     * through isLoading.
     */
    val showLoader = MutableLiveData<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val failResponse = SingleLiveEvent<BaseResponse.CR>()
    val hasError = MutableLiveData<Boolean>()
    val noAdventures = SingleLiveEvent<Boolean>()

    // Data state
    val adventuresData = MutableLiveData<Interface640Response.DO?>()
    val detailsData = SingleLiveEvent<Interface434Response.DO?>()

    // ───────────── Public APIs ─────────────

    /** Load the adventures list. */
    fun loadAdventures() {
        // The loader state is posted before the request goes out, so it can't land after a fast
        // response.
        startInitialLoad()
        fetchAdventures()
    }

    /** Retry list. */
    fun refresh() {
        // Forces the loader and error reset even after an earlier load, for example a retry after
        // hasError became true.
        firstLoad = true
        loadAdventures()
    }

    /** Load the details for a selected item. */
    fun fetchDetails(url: String) {
        // Whichever of handleDetailsResponse or the detailsCallback methods runs sets this back to
        // false.
        isLoading.postValue(true)
        apiClient?.sendRequest(
            Interface434Request(42, url),
            InterfaceId.INTERFACE_434,
            Interface434Response::class.java,
            { response, _ -> handleDetailsResponse(response) },
            detailsCallback
        )
    }

    // ───────────── Initial state helpers ─────────────

    private fun startInitialLoad() {
        // Only the first call resets the state; later loadAdventures calls fetch without showing
        // the loader or clearing hasError.
        if (firstLoad) {
            showLoader.postValue(true)
            hasError.postValue(false)
            firstLoad = false
        }
    }

    // ───────────── Network calls ─────────────

    private fun fetchAdventures() {
        // The request carries the label that HomeTravelFragment.getLabel() returns at call time.
        apiClient?.sendRequest(
            Interface640Request(HomeTravelFragment.getLabel()),
            InterfaceId.INTERFACE_640,
            Interface640Response::class.java,
            { response, _ -> handleAdventuresResponse(response) },
            adventuresCallback
        )
    }

    // ───────────── Response handlers ─────────────

    private fun handleAdventuresResponse(response: BaseResponse?) {
        val adventuresResponse = response as Interface640Response
        // Only SUCCESS counts as success; any other code posts hasError true and leaves
        // adventuresData as it was.
        when (adventuresResponse.dO.result.code) {
            ResponseStatus.SUCCESS.value -> {
                val panelAbsent = adventuresResponse.dO.isPanelAbsent
                // With the panel absent, adventuresData and hasError are left unchanged, and
                // firstLoad is reset so a later load shows the loader again.
                if (panelAbsent) {
                    firstLoad = true
                    showLoader.postValue(false)
                    noAdventures.postValue(true)
                } else {
                    adventuresData.postValue(adventuresResponse.dO)
                    showLoader.postValue(false)
                    hasError.postValue(false)
                }
            }
            else -> {
                showLoader.postValue(false)
                hasError.postValue(true)
            }
        }
    }

    private fun handleDetailsResponse(response: BaseResponse?) {
        // Cleared before the null checks, so the indicator stops even when nothing else is posted.
        isLoading.postValue(false)
        if (response == null) return
        val data = (response as Interface434Response).data
        val underlyingContent = data?.result
        if (underlyingContent == null) return
        // A status that is neither SUCCESS nor FAIL posts nothing beyond the cleared isLoading.
        if (underlyingContent.status == ResponseStatus.SUCCESS.value) {
            detailsData.postValue(data)
        } else if (underlyingContent.status == (ResponseStatus.FAIL.value)) {
            errorMessage.postValue(underlyingContent.errorMessage)
        }
    }

    // ───────────── Callbacks ─────────────

    private val adventuresCallback = object : GenericResponseListener {
        override fun onPrepare() { /* no-op */ }

        // A server-reported failure on the list only sets hasError; unlike the details path, the
        // CR is not forwarded.
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            showLoader.postValue(false)
            hasError.postValue(true)
        }

        // Receives the network error, hides the loader and sets hasError.
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            showLoader.postValue(false)
            hasError.postValue(true)
        }
    }

    private val detailsCallback = object : GenericResponseListener {
        override fun onPrepare() { /* no-op */ }

        // The parameter failResponse shadows the property, so this@AdventuresViewModel is needed
        // to reach the LiveData.
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            isLoading.postValue(false)
            this@AdventuresViewModel.failResponse.postValue(failResponse)
        }

        // A network error on details only stops the indicator; no message or fail response is
        // posted.
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            isLoading.postValue(false)
        }
    }
}
