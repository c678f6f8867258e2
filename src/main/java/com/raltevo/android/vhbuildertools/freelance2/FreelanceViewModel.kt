/*
 * Loads a freelance balance panel and submits freelance actions through one GenericResponseCache,
 * exposing the results as LiveData. start sends the balance request once until restart clears the
 * started flag, while refresh re-requests on every call. prepareLoading shows the loading state
 * only when initialLoad is set, so later refreshes keep the old panel on screen. A successful
 * balance response stores the freelance info in AppSession and then posts either promptVisible or
 * the panel. An action request opens the returned URL on success and posts an error text on
 * failure.
 */
package com.raltevo.android.vhbuildertools.freelance2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.elvevo.App
import com.renletix.leumicard.R
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface589Response

class FreelanceViewModel : ViewModel() {

    /**
     * Guards start so repeated calls send only one balance request; only restart resets it.
     */
    private var started: Boolean = false
    private var apiClient: GenericResponseCache? = GenericResponseCache("FreelanceViewModel")

    /**
     * True before the first load and after a prompt or restart; prepareLoading consumes it.
     */
    private var initialLoad: Boolean = true // initial

    val actionLoading = SingleLiveEvent<Boolean>()
    /**
     * MutableLiveData keeps its last value, so a new observer sees the current loading, failure
     * and panel state right away.
     */
    val balanceLoading = MutableLiveData<Boolean>()

    val errorMessage = SingleLiveEvent<String>() // action result error
    val failure = SingleLiveEvent<BaseResponse.CR>()
    val loadFailed = MutableLiveData<Boolean>()

    val balancePanel = MutableLiveData<Interface589Response.BalancePanelDO>()

    /**
     * Any failed balance load sets loadFailed and ends
     * balanceLoading.
     */
    private val balanceCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() { }
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            balanceLoading.postValue(false)
            loadFailed.postValue(true)
        }
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            balanceLoading.postValue(false)
            loadFailed.postValue(true)
        }
    }

    /**
     * Both failure paths end actionLoading. Only a server error response also posts its CR to
     * failure; onDataReady posts nothing else.
     */
    private val actionCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() { }
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            actionLoading.postValue(false)
        }
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            actionLoading.postValue(false)
            failure.postValue(failResponse)
        }
    }

    val promptVisible = SingleLiveEvent<Boolean>()

    /**
     * A status other than SUCCESS or FAIL only ends the loading state.
     */
    private fun onActionResponse(response: BaseResponse, requestType: InterfaceId) {
        actionLoading.postValue(false)
        // The cast relies on Interface434Response being the class registered for this request, as
        // submitAction does.
        val message = response as Interface434Response
        if (message.data.result.status == ResponseStatus.SUCCESS.value) {
            AppUtils.openBrowserUrl(App.getAppContext(), message.data.result.url)
        } else if (message.data.result.status == ResponseStatus.FAIL.value) {
            val context = App.getAppContext()
            EventTracker.getInstance().logEvent(
                context.getString(R.string.analytics_freelancers_category_cube_appear),
                context.getString(R.string.analytics_freelancers_action_cube_clicked_error),
                context.getString(R.string.analytics_freelancers_label_cube_clicked_error)
            )
            errorMessage.postValue(message.data.result.errorText)
        }
    }

    private fun requestBalance() {
        apiClient?.sendRequest(
            BaseRequest(),
            InterfaceId.INTERFACE_589,
            Interface589Response::class.java,
            GenericResponseCache.GenericResultCallback(::onBalanceResponse),
            balanceCallback
        )
    }

    private fun onBalanceResponse(response: BaseResponse, requestType: InterfaceId) {
        balanceLoading.postValue(false)
        response as Interface589Response
        if (response.dO.result.status == ResponseStatus.SUCCESS.value) {
            AppSession.getInstance().setFreelanceInfo(response.dO.freelanceInfo)
            if (response.dO.needsPrompt) {
                // the prompt replaces the panel; the next load shows loading again
                initialLoad = true
                promptVisible.postValue(true)
            } else {
                loadFailed.postValue(false)
                // The !! throws if a successful response without a prompt carries no balancePanel.
                balancePanel.postValue(response.dO.balancePanel!!)
            }
        } else {
            // A non-success status keeps the old panel and only marks the load failed;
            // balanceLoading was already cleared above.
            loadFailed.postValue(true)
        }
    }

    private fun prepareLoading() {
        if (initialLoad) {
            // 初始化后，刷新时保留老数据，不需要 loading
            balanceLoading.postValue(true)
            // Clearing loadFailed here hides a previous error while the first load runs.
            loadFailed.postValue(false)
            initialLoad = false
        }
    }

    fun start() {
        if (!started) {
            started = true
            prepareLoading()
            requestBalance()
        }
    }

    /**
     * Resetting both flags makes start send a new request and show loading again, even after an
     * earlier start.
     */
    fun restart() {
        started = false
        initialLoad = true
        start()
    }

    fun submitAction(action: Int) {
        // There is no started guard here, so each call sends its own request.
        actionLoading.postValue(true)
        apiClient?.sendRequest(
            Interface434Request(action),
            InterfaceId.INTERFACE_434,
            Interface434Response::class.java,
            GenericResponseCache.GenericResultCallback(::onActionResponse),
            actionCallback
        )
    }

    fun refresh() {
        // Unlike start, this sends a request on every call; loading is shown only while
        // initialLoad is still set.
        prepareLoading()
        requestBalance()
    }
}
