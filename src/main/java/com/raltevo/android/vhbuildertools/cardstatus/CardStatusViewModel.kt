/*
 * Loads a card's details by index through the 606 interface and submits card processes through the
 * 602 interface, publishing progress, errors and results as LiveData for a screen to observe.
 * loadCard sends at most one request until reload clears the requested flag, while
 * retryCardDetails fetches again without that guard. The needsRefresh flag decides whether
 * showLoading resets the loading and error state. It is set at start, on reload, after a
 * confirmation prompt or a consumed pocket selection, so later fetches otherwise keep the current
 * content. Transport and server failures reach observers through two listener objects, one per
 * request kind.
 */
package com.raltevo.android.vhbuildertools.cardstatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.homepocket.PocketsHomeView
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface602Request
import com.elvevo.app.models.requests.Interface606Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface602Response
import com.elvevo.app.models.response.Interface606Response

class CardStatusViewModel(ownerTag: String) : ViewModel() {
    /**
     * Called with ?. throughout, so while this is null every request is skipped without any
     * callback.
     */
    private var requestClient: GenericResponseCache? = GenericResponseCache(ownerTag)
    /**
     * Starts true so the first showLoading call shows the loading state, and showLoading clears it
     * again once used.
     */
    private var needsRefresh = true
    /**
     * Only reload clears this, so repeated loadCard calls send a single request.
     */
    private var requested = false

    var cardLocked = false

    ///Observable data from server
    val cardLoading = SingleLiveEvent<Boolean>() //True while the process request is running
    val indexLoading = MutableLiveData<Boolean>() //True while card details are loading
    val message = SingleLiveEvent<String>()
    val showError = MutableLiveData<Boolean>()
    val failure = SingleLiveEvent<BaseResponse.CR>()
    val cardDetails = MutableLiveData<Interface606Response.DO>()
    /**
     * Fired when a successful 606 response has no pocket panel; needsRefresh is set at the same
     * time so the next fetch shows loading again.
     */
    val needsConfirmation = SingleLiveEvent<Boolean>()
    val processResult = SingleLiveEvent<Interface602Response>()

    //Consume one pending pocket selection and force the loading state again
    private fun releaseLock() {
        // The counter lives on PocketsHomeView and is shared, so the > 0 check keeps it from going
        // negative, and each call consumes at most one selection.
        if (PocketsHomeView.pocketSelection > 0) {
            needsRefresh = true
            PocketsHomeView.pocketSelection--
        }
    }

    private fun showLoading() {
        if (needsRefresh) {
            indexLoading.value = true
            showError.value = false
            needsRefresh = false
        }
    }

    /**
     * Example: loadCard(3) followed by loadCard(3) sends one 606 request, and reload(3) is needed
     * to send another.
     */
    fun loadCard(index: Int) {
        if (!requested) {
            requested = true
            showLoading()
            fetchCardDetails(index)
        }
    }

    private fun fetchCardDetails(index: Int) {
        // The index is sent as its decimal string, so 7 becomes "7"; indexLoading is cleared on
        // every parsed response before the status is checked.
        requestClient?.sendRequest(Interface606Request("$index"),
            InterfaceId.INTERFACE_606, Interface606Response::class.java, { response, _ ->
                indexLoading.value = false
                val result: Interface606Response = response as Interface606Response
                if (result.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    if (result.dO.isPocketPanelNull()) {
                        needsRefresh = true
                        needsConfirmation.value = true
                    } else {
                        showError.value = false
                        cardDetails.value = result.dO
                    }
                } else {
                    showError.value = true
                }
            }, indexListener)
    }

    fun reload(index: Int) {
        requested = false
        needsRefresh = true
        loadCard(index)
    }

    /**
     * cardLoading is cleared for every parsed response, but processResult is set only for a
     * success status, so other statuses emit nothing further.
     */
    fun requestProcess(process: Int, cardIndex: String) {
        cardLoading.value = true
        requestClient?.sendRequest(
            Interface602Request(process, cardIndex),
            InterfaceId.INTERFACE_602, Interface602Response::class.java, { response, _ ->
                cardLoading.value = false
                val result: Interface602Response = response as Interface602Response
                if (result.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    processResult.value = result
                }
            }, processListener)
    }

    //Fetch card details again after releasing a pending pocket selection
    fun retryCardDetails(index: Int) {
        // Order matters: releaseLock may set needsRefresh, which showLoading reads next to decide
        // whether to reset the loading and error state.
        releaseLock()
        showLoading()
        fetchCardDetails(index)
    }

    /**
     * Both callbacks set showError for the 606 request, and only onErrorResponse also clears
     * indexLoading.
     */
    private val indexListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}
        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            showError.value = true
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            indexLoading.value = false
            showError.value = true
        }
    }

    //Listener for the process (602) request
    private val processListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}
        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            cardLoading.value = false
        }

        // A server failure is forwarded through failure, while a transport error in onDataReady
        // only stops the loading state.
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            cardLoading.value = false
            failure.value = failResponse
        }
    }
}
