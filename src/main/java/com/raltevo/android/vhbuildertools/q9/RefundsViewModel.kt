package com.raltevo.android.vhbuildertools.q9

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.models.requests.Interface543Request
import com.elvevo.app.models.requests.Interface545Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface543Response
import com.elvevo.app.models.response.Interface545Response

/**
 * ViewModel for the refunds screen.
 *
 * Responsibilities:
 *  - Fetching the business refund panel (interface 543) via [GenericResponseCache].
 *  - Fetching merchant details (interface 545).
 *  - Exposing live data fields for panel state, merchant loading state, and errors.
 */
class RefundsViewModel(ownerTag: String) : ViewModel() {

    /**
     * Calls use ?. so nothing is sent while this is null.
     */
    private var requestManager: GenericResponseCache? = GenericResponseCache(ownerTag)

    // -------------------------------------------------------------------------
    // Merchant (per-item detail) fetch state
    // -------------------------------------------------------------------------

    /** Emits `true` when a merchant-detail fetch begins, `false` when it ends. */
    val merchantLoading = SingleLiveEvent<Boolean?>()

    /**
     * Emits the failure result when the merchant-detail request returns a
     * failed response (via [merchantListener]).
     */
    val failResponse = SingleLiveEvent<BaseResponse.CR?>()

    /**
     * Holds the error message of a merchant-detail response whose status is
     * not SUCCESS (set in [onMerchantResponse]).
     */
    val errorMessage = SingleLiveEvent<String?>()

    // -------------------------------------------------------------------------
    // Panel (business list) fetch state
    // -------------------------------------------------------------------------

    /**
     * Emits the [Interface543Response.DO.BusinessPanel] object each time a
     * business panel is fetched.
     */
    val businessPanel = MutableLiveData<Interface543Response.DO.BusinessPanel?>()

    /** `true` while a panel fetch is in progress. */
    val panelLoading = MutableLiveData<Boolean?>()

    /** Emits `true` when a panel fetch fails and the error view should be shown. */
    val panelError = MutableLiveData<Boolean?>()

    /** Emits `true` when the panel returns a SUCCESS status but zero businesses. */
    val panelEmpty = SingleLiveEvent<Boolean?>()

    // -------------------------------------------------------------------------
    // Internal flags
    // -------------------------------------------------------------------------

    /**
     * When true, the next panel request sets [panelLoading] to `true`.
     */
    private var isFirstRequest = true

    // -------------------------------------------------------------------------
    // Panel response handling
    // -------------------------------------------------------------------------

    /**
     * Listener for the business-panel (interface 543) request manager.
     * Covers network errors and failed responses.  Non-SUCCESS response statuses
     * and empty-business results are handled inside [onPanelResponse].
     */
    private val panelListener: GenericResponseCache.GenericResponseListener =
        object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
        }

        // Loading is cleared and the error flag is raised.
        override fun onDataReady(
            volleyError: com.android.volley.VolleyError,
            requestType: InterfaceId
        ) {
            panelLoading.postValue(false)
            panelError.postValue(true)
        }

        override fun onErrorResponse(
            failResponse: BaseResponse.CR,
            requestType: InterfaceId
        ) {
            panelLoading.postValue(false)
            panelError.postValue(true)
        }
    }

    /**
     * The loading state shows once per cycle. Later refreshes keep the existing content instead of
     * blanking it with a spinner.
     */
    private fun showPanelLoading() {
        if (isFirstRequest) {
            panelLoading.postValue(true)
            panelError.postValue(false)
            isFirstRequest = false
        }
    }

    /**
     * Inspects the top-level response status from the refund panel, then emits
     * either the business panel, the empty state or an error signal.
     */
    private fun onPanelResponse(response: BaseResponse?, requestType: InterfaceId?) {
        // Loading is cleared first, whatever the outcome below.
        panelLoading.postValue(false)
        // This cast assumes the response came from requestPanel, which registers
        // Interface543Response. Any other type throws ClassCastException.
        val panelResponse = response as Interface543Response

        val status: Int = panelResponse.dO.gen.status

        if (status == ResponseStatus.SUCCESS.value) {
            if (panelResponse.dO.hasNoBusinessPanel()) {
                // The first-request flag is re-armed so the next refresh shows loading again.
                isFirstRequest = true
                panelEmpty.postValue(true)
            } else {
                panelError.postValue(false)
                // businessPanel is assumed non-null once hasNoBusinessPanel() returned false. A
                // null here would throw.
                val businessPanelData = panelResponse.dO.businessPanel!!
                businessPanel.postValue(businessPanelData)

                // Analytics reads panel rather than businessPanel, so the two can differ in what
                // gets tracked.
                trackRefundsAppear(panelResponse.dO.panel)
            }
        } else {
            panelError.postValue(true)
        }
    }

    // -------------------------------------------------------------------------
    // Merchant detail fetch (per-item, interface 545)
    // -------------------------------------------------------------------------

    /**
     * Listener for individual merchant detail fetches (interface 545).
     * Network errors set loading to false; failed responses also post to [failResponse].
     * Non-SUCCESS response statuses are handled inside [onMerchantResponse].
     */
    private val merchantListener: GenericResponseCache.GenericResponseListener =
        object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
        }

        override fun onDataReady(
            volleyError: com.android.volley.VolleyError,
            requestType: InterfaceId
        ) {
            merchantLoading.postValue(false)
        }

        override fun onErrorResponse(
            failResponse: BaseResponse.CR,
            requestType: InterfaceId
        ) {
            merchantLoading.postValue(false)
            this@RefundsViewModel.failResponse.postValue(failResponse)
        }
    }

    /**
     * Checks the top-level response status before delegating to [showResponseMessage].
     * Only a [ResponseStatus.SUCCESS] status proceeds to open the redirect URL.
     * All other statuses (including unknown) produce an [errorMessage] signal.
     */
    private fun onMerchantResponse(response: BaseResponse?, requestType: InterfaceId?) {
        merchantLoading.postValue(false)
        val merchantResponse = response as Interface545Response

        // The status is nullable. Null is treated the same as any non-SUCCESS status.
        val status: Int? = merchantResponse.dO.resultInfo.status

        if (status == null || status != ResponseStatus.SUCCESS.value) {
            errorMessage.postValue(merchantResponse.dO.resultInfo.errorMessage)
        } else {
            showResponseMessage(merchantResponse)
        }
    }

    private fun showResponseMessage(response: Interface545Response?) {
        // An empty redirect URL silently does nothing, with no error emitted.
        if (response != null && response.dO.resultInfo.redirectUrl.isNotEmpty()) {
            // The application context is used, so this does not depend on any Activity.
            AppUtils.openBrowserUrl(App.getAppContext(), response.dO.resultInfo.redirectUrl)
        }
    }

    // -------------------------------------------------------------------------
    // Analytics
    // -------------------------------------------------------------------------

    private fun trackRefundsAppear(panel: Interface543Response.DO.Panel?) {
        // No event is logged for a null or empty list. The label is the business count, for
        // example "3".
        if (panel != null && !panel.businessList.isEmpty()) {
            EventTracker.getInstance().logEvent(
                App.getAppContext().getString(R.string.analytics_category_refunds_appear),
                App.getAppContext().getString(R.string.analytics_action_refunds_appear),
                panel.businessList.size.toString()
            )
        }
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    private var loadStarted = false

    /**
     * Starts loading the refund panel if it has not been started yet.
     * Safe to call multiple times — subsequent calls are no-ops.
     */
    fun load(index: Int) {
        // This guard makes repeated calls send only one panel request until reload() clears it.
        if (!loadStarted) {
            loadStarted = true
            showPanelLoading()
            requestPanel(index)
        }
    }

    /**
     * Forces a fresh panel load, resetting the guard flags first.
     */
    fun reload(index: Int) {
        // Both flags are reset so load() passes its guard and shows loading again.
        loadStarted = false
        isFirstRequest = true
        load(index)
    }

    private fun requestPanel(index: Int) {
        requestManager?.sendRequest(
            Interface543Request(index),
            InterfaceId.INTERFACE_543,
            Interface543Response::class.java,
            this::onPanelResponse,
            panelListener
        )
    }

    /**
     * Fetches detail for a single merchant.
     * Emits [merchantLoading] events and posts a failed response to [failResponse].
     */
    fun requestMerchant(merchantNum: String) {
        // This is set true before sending. It is cleared by onMerchantResponse or by either
        // listener callback.
        merchantLoading.postValue(true)
        requestManager?.sendRequest(
            Interface545Request(merchantNum, null),
            InterfaceId.INTERFACE_545,
            Interface545Response::class.java,
            this::onMerchantResponse,
            merchantListener
        )
    }

    /**
     * Requests the panel again.
     */
    fun refreshPanel(index: Int) {
        // This bypasses the loadStarted guard. Loading shows only if isFirstRequest is still true.
        showPanelLoading()
        requestPanel(index)
    }
}
