package com.raltevo.android.vhbuildertools.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.creditlist.CreditProductsDataObject
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface415Request
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.requests.Interface503Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface415Response
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface503Response
import org.json.JSONException
import org.json.JSONObject

/**
 * The home page credit products section (interface 503): one section row per aggregated loan
 * type, then one row per loan proposal. The section's actions go out as 513 (the loans wizard, a
 * raw JSON answer), 415 (fixed charge edit) and 434 (an SSO link) requests, each answered through
 * its own event. Shared per activity, like the section views that observe it.
 */
class CreditProductsViewModel : ViewModel() {

    private val requests = GenericResponseCache("CreditProductsViewModel")

    val isLoading: LiveData<Boolean> = SingleLiveEvent()
    val progressVisible: LiveData<Boolean> = MutableLiveData()
    val failResponse: LiveData<BaseResponse.CR> = SingleLiveEvent()
    val titleData: LiveData<String> = MutableLiveData()
    val products: LiveData<List<CreditProductsDataObject>> = MutableLiveData()
    val fixedChargeResponse: LiveData<Interface415Response> = SingleLiveEvent()
    val loanResponse: LiveData<String> = SingleLiveEvent()
    val ssoLinkResponse: LiveData<Interface434Response.DO> = SingleLiveEvent()
    val loadingError: LiveData<Boolean> = MutableLiveData()

    /** True until the first load after construction or [reload], which shows the progress. */
    private var firstLoad = true

    /** Errors of the 503 request show the section's loading error, not a popup. */
    private val panelsListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
        }

        override fun onDataReady(error: VolleyError?, id: InterfaceId?) {
            progressVisible.post(false)
            loadingError.post(true)
        }

        override fun onErrorResponse(error: BaseResponse.CR?, id: InterfaceId?) {
            progressVisible.post(false)
            loadingError.post(true)
        }
    }

    /** Errors of the action requests end the loading and go to the section's failure handling. */
    private val actionListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
        }

        override fun onDataReady(error: VolleyError?, id: InterfaceId?) {
            isLoading.post(false)
        }

        override fun onErrorResponse(error: BaseResponse.CR?, id: InterfaceId?) {
            isLoading.post(false)
            error?.let { failResponse.post(it) }
        }
    }

    private val jsonListener = object : FlutterResponseCache.FlutterModuleListener {
        override fun onPrepare() {
        }

        override fun onDataReady(error: VolleyError?, id: InterfaceId?) {
            isLoading.post(false)
        }

        override fun onErrorResponse(error: BaseResponse.CR?, id: InterfaceId?) {
            isLoading.post(false)
            error?.let { failResponse.post(it) }
        }
    }

    /** The first call shows the progress and clears the loading error; later calls only request. */
    fun loadData() {
        if (firstLoad) {
            firstLoad = false
            progressVisible.post(true)
            loadingError.post(false)
        }
        requestProducts()
    }

    /** Loads again from the loading-error state, showing the progress as on the first load. */
    fun reload() {
        firstLoad = true
        loadData()
    }

    /** Refreshes the products without showing the progress. */
    fun updateData() {
        requestProducts()
    }

    fun loadLoansWizard() {
        isLoading.post(true)
        FlutterResponseCache("flutter_loans_main").sendRequest(
            BaseRequest(), InterfaceId.INTERFACE_513,
            { body: String?, _: InterfaceId? -> handleInterface513(body) }, jsonListener
        )
    }

    fun loadFixedCharge() {
        isLoading.post(true)
        requests.sendRequest(
            Interface415Request(), InterfaceId.INTERFACE_415, Interface415Response::class.java,
            { response: Interface415Response?, _: InterfaceId? -> handleInterface415(response) }, actionListener
        )
    }

    /** actionType is the "action" of the panel's action parameters, -1 when they have none. */
    fun fetchSSOLink(actionType: Int) {
        isLoading.post(true)
        requests.sendRequest(
            Interface434Request(actionType), InterfaceId.INTERFACE_434, Interface434Response::class.java,
            { response: Interface434Response?, _: InterfaceId? -> handleInterface434(response) }, actionListener
        )
    }

    private fun requestProducts() {
        requests.sendRequest(
            Interface503Request(), InterfaceId.INTERFACE_503, Interface503Response::class.java,
            { response: Interface503Response?, _: InterfaceId? -> handleInterface503(response) }, panelsListener
        )
    }

    private fun handleInterface503(response: Interface503Response?) {
        progressVisible.post(false)
        val data = response?.dO ?: return
        when (data.gen.status) {
            ResponseStatus.SUCCESS.value -> {
                AppSession.getInstance().setInterface503Response(response)
                titleData.post(data.pnl.title)
                products.post(toRows(data.pnl))
                loadingError.post(false)
            }
            ResponseStatus.FAIL.value -> loadingError.post(true)
        }
    }

    /** One section row per aggregated loan type, in the answer's order, then the proposals. */
    private fun toRows(panel: Interface503Response.DO.Pnl): List<CreditProductsDataObject> {
        val rows = mutableListOf<CreditProductsDataObject>()
        panel.aggregatedLoanData.forEach {
            rows.add(CreditProductsDataObject(type = TYPE_SECTION, loansData = it))
        }
        panel.proposalLoanPanels.forEach {
            rows.add(CreditProductsDataObject(type = TYPE_LOAN_PANEL, proposal = it))
        }
        return rows
    }

    private fun handleInterface415(response: Interface415Response?) {
        isLoading.post(false)
        val general = response?.payload?.general ?: return
        if (general.status == ResponseStatus.SUCCESS.value) {
            fixedChargeResponse.post(response)
        } else if (general.status == ResponseStatus.FAIL.value) {
            response.result?.let { failResponse.post(it) }
        }
    }

    private fun handleInterface434(response: Interface434Response?) {
        isLoading.post(false)
        val data = response?.data ?: return
        if (data.gen.status == ResponseStatus.SUCCESS.value) {
            ssoLinkResponse.post(data)
        } else if (data.gen.status == ResponseStatus.FAIL.value) {
            response.result?.let { failResponse.post(it) }
        }
    }

    /**
     * The body is parsed only for DO.Gen.Status; on 0 the whole body goes on to the loans screen.
     * A malformed body only ends the loading.
     */
    private fun handleInterface513(body: String?) {
        isLoading.post(false)
        if (body == null) return
        try {
            val status = JSONObject(body).getJSONObject("DO").getJSONObject("Gen").getInt("Status")
            if (status == ResponseStatus.SUCCESS.value) {
                loanResponse.post(body)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun <T> LiveData<T>.post(value: T) {
        (this as MutableLiveData<T>).postValue(value)
    }

    private companion object {
        // The row types of the section's adapter.
        const val TYPE_SECTION = 0
        const val TYPE_LOAN_PANEL = 1
    }
}
