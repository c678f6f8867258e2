package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface602Request
import com.elvevo.app.models.requests.Interface623Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface602Response
import com.elvevo.app.models.response.Interface623Response

/**
 * The abroad currency pockets of the travel lobby: loads the pockets list (623) and runs a pocket
 * process (602), for one owner tag.
 */
class PocketsViewModel(ownerTag: String) : ViewModel() {

    private val requestClient = GenericResponseCache(ownerTag)

    /** Makes load send one request only; refreshPockets always sends. */
    private var requested = false

    private val loading = SingleLiveEvent<Boolean>()
    private val progress = MutableLiveData<Boolean>()
    private val failure = SingleLiveEvent<BaseResponse.CR>()
    private val pockets = MutableLiveData<Interface623Response.DO>()
    private val detail = SingleLiveEvent<Interface602Response>()
    private val error = MutableLiveData<Boolean>()

    /** True while a process request runs; the card shows the loading indicator. */
    fun loadingEvent(): LiveData<Boolean> = loading

    /** True while the pockets list loads; the card shows its header animation. */
    fun progressEvent(): LiveData<Boolean> = progress

    fun failureEvent(): LiveData<BaseResponse.CR> = failure

    fun pocketsData(): LiveData<Interface623Response.DO> = pockets

    /** The answer of a successful process request. */
    fun detailEvent(): LiveData<Interface602Response> = detail

    /** True when the pockets list could not be loaded. */
    fun errorFlag(): LiveData<Boolean> = error

    fun load() {
        if (!requested) {
            requested = true
            fetchPockets()
        }
    }

    fun refreshPockets() {
        requested = true
        fetchPockets()
    }

    private fun fetchPockets() {
        progress.value = true
        error.value = false
        requestClient.sendRequest(
            Interface623Request(), InterfaceId.INTERFACE_623, Interface623Response::class.java,
            { response, _ ->
                progress.value = false
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    pockets.value = response.dO
                } else {
                    error.value = true
                }
            }, pocketsListener
        )
    }

    /** Runs the pocket process for the card at cIndex. */
    fun loadPockets(processCode: Int, cIndex: String) {
        loading.value = true
        pendingProcesses++
        requestClient.sendRequest(
            Interface602Request(processCode, cIndex), InterfaceId.INTERFACE_602, Interface602Response::class.java,
            { response, _ ->
                processDone()
                // A non-success status emits nothing; observers only see loading go false.
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    detail.value = response
                }
            }, processListener
        )
    }

    private fun processDone() {
        loading.value = false
        if (pendingProcesses > 0) pendingProcesses--
    }

    private val pocketsListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(error: VolleyError, id: InterfaceId) {
            progress.value = false
            this@PocketsViewModel.error.value = true
        }

        override fun onErrorResponse(error: BaseResponse.CR, id: InterfaceId) {
            progress.value = false
            this@PocketsViewModel.error.value = true
        }
    }

    private val processListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(error: VolleyError, id: InterfaceId) {
            processDone()
        }

        override fun onErrorResponse(error: BaseResponse.CR, id: InterfaceId) {
            processDone()
            failure.value = error
        }
    }

    companion object {
        /** Process requests still running, over every pockets view model. */
        private var pendingProcesses = 0

        /** True while a process request runs, so a pockets list arriving meanwhile is not shown. */
        @JvmStatic
        fun isBusy(): Boolean = pendingProcesses > 0
    }
}
