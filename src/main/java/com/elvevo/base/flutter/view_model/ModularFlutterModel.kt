package com.elvevo.base.flutter.view_model

import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.elvevo.App
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper
import com.elvevo.app.models.requests.FlutterInterfaceRequest
import com.elvevo.app.models.requests.Interface382Request
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.requests.Interface435Request
import com.elvevo.app.models.requests.Interface539Request
import com.elvevo.app.models.requests.Interface652Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface382Response
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface435Response
import com.elvevo.app.models.response.Interface539Response
import com.elvevo.app.models.response.Interface652Response
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.util.AppUtils
import io.flutter.plugin.common.MethodChannel

/**
 * The requests of a Flutter host screen (ModularFlutterFragment). The module's flow events load
 * the app's own data here and each result reaches the fragment through its own event; the
 * module's interface requests and calls go out through the screen's FlutterResponseCache and are
 * answered on the channel with the raw JSON.
 */
class ModularFlutterModel(private val requestCache: FlutterResponseCache) : ViewModel() {

    private val requestClient = GenericResponseCache(ModularFlutterModel::class.java.simpleName)

    /** True while one of the loads below is waiting for its answer. */
    val loading = SingleLiveEvent<Boolean>()
    /** A failed load as [BaseResponse.CR, InterfaceId]: the failure and the interface it came from. */
    val errors = SingleLiveEvent<Array<Any>>()
    /** A letter's file, asked for by openLetter. */
    val attachmentResponse = SingleLiveEvent<Interface539Response>()
    /** The same answer as attachmentResponse, for a screen that tracks letters that were opened. */
    val letterResponse = SingleLiveEvent<Interface539Response>()
    val billingCycleResponse = SingleLiveEvent<Interface435Response.DO>()
    val detailsResponse = SingleLiveEvent<Interface652Response>()
    /** Raised when the module hands the card actions back to the app's own screen. */
    val navigationReset = SingleLiveEvent<Boolean>()
    val registrationResponse = SingleLiveEvent<Interface382Response>()

    /** The last load asked for; refresh() sends it again. */
    private var lastLoad: (() -> Unit)? = null

    private val errorListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(error: VolleyError?, id: InterfaceId?) {
            loading.postValue(false)
        }

        override fun onErrorResponse(error: BaseResponse.CR?, id: InterfaceId?) {
            loading.postValue(false)
            if (error != null && id != null) errors.postValue(arrayOf(error, id))
        }
    }

    private fun load(request: () -> Unit) {
        lastLoad = request
        loading.postValue(true)
        request()
    }

    /** An answer whose status is not success is reported through errors with its CR. */
    private fun fail(response: BaseResponse, id: InterfaceId) {
        errors.postValue(arrayOf(response.CR, id))
    }

    /** The card's details (interface 652); the fragment picks retroactive billing or the OTP screen. */
    fun loadCardDetails(cIndex: Int) = load {
        val appHash = SmsRetrieverHelper.getInstance().getAppHash(App.getAppContext())
        requestClient.sendRequest(Interface652Request(cIndex, appHash), InterfaceId.INTERFACE_652,
            Interface652Response::class.java, { response, _ ->
                loading.postValue(false)
                detailsResponse.postValue(response)
            }, errorListener)
    }

    /** The billing-date panels of the card (interface 435), for the change billing date screen. */
    fun loadBillingCycle(cIndex: Int) = load {
        requestClient.sendRequest(Interface435Request(cIndex), InterfaceId.INTERFACE_435,
            Interface435Response::class.java, { response, id ->
                loading.postValue(false)
                if (response.getDO().gen.status == ResponseStatus.SUCCESS.value) {
                    billingCycleResponse.postValue(response.getDO())
                } else {
                    fail(response, id)
                }
            }, errorListener)
    }

    /** The 2024 actions screen is the app's card info screen: no request, the fragment opens it. */
    fun loadActionsScreen() {
        navigationReset.postValue(true)
    }

    /** The card's charges (interface 382) for the charges screen, sorted as the module asks. */
    fun loadChargesDetails(cardNumber: String, minNextDebit: String, sortParams: Int) = load {
        requestClient.sendRequest(Interface382Request(cardNumber, sortParams, minNextDebit), InterfaceId.INTERFACE_382,
            Interface382Response::class.java, { response, id ->
                loading.postValue(false)
                if (response.DO?.gen?.status == ResponseStatus.SUCCESS.value) {
                    registrationResponse.postValue(response)
                } else {
                    fail(response, id)
                }
            }, errorListener)
    }

    /** A letter's file (interface 539). */
    fun loadLetter(letterId: String) = load {
        requestClient.sendRequest(Interface539Request(letterId), InterfaceId.INTERFACE_539,
            Interface539Response::class.java, { response, id ->
                loading.postValue(false)
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    attachmentResponse.postValue(response)
                    letterResponse.postValue(response)
                } else {
                    fail(response, id)
                }
            }, errorListener)
    }

    /** The module asked to reload: the last load is sent again; before any load nothing is sent. */
    fun refresh() {
        lastLoad?.let { load(it) }
    }

    /**
     * An SSO address is exchanged for a signed one (interface 434, action 42, as the app's other
     * screens do) and opened in the browser.
     */
    fun openSsoUrl(url: String) {
        loading.postValue(true)
        requestClient.sendRequest(Interface434Request(SSO_ACTION, url), InterfaceId.INTERFACE_434,
            Interface434Response::class.java, { response, id ->
                loading.postValue(false)
                val gen = response.getData()?.gen
                if (gen != null && gen.status == ResponseStatus.SUCCESS.value) {
                    AppUtils.openBrowserUrl(App.getAppContext(), gen.url)
                } else {
                    fail(response, id)
                }
            }, errorListener)
    }

    /** An interface the module needs while it shows its loading state: the loader shows meanwhile. */
    fun handleInterfaceRequest(interfaceNum: Int, vars: Any?, result: MethodChannel.Result) {
        sendForModule(interfaceNum, vars, result, true)
    }

    /** An interface the module sends in the background: no loader. */
    fun handleInterfaceCall(interfaceNum: Int, vars: Any?, result: MethodChannel.Result) {
        sendForModule(interfaceNum, vars, result, false)
    }

    /**
     * The module's vars go out as they are; its answer is the raw JSON. An interface number the app
     * does not know, a failed transport or a failure answer are answered as errors.
     */
    private fun sendForModule(interfaceNum: Int, vars: Any?, result: MethodChannel.Result, showLoading: Boolean) {
        val id = InterfaceId.fromInt(interfaceNum)
        if (id == null) {
            result.error("UNKNOWN_INTERFACE", "Interface $interfaceNum is not known", null)
            return
        }
        if (showLoading) loading.postValue(true)
        requestCache.sendRequest(FlutterInterfaceRequest(vars), id, { json, _ ->
            if (showLoading) loading.postValue(false)
            result.success(json)
        }, object : FlutterResponseCache.FlutterModuleListener {
            override fun onPrepare() {}

            override fun onDataReady(error: VolleyError?, requestId: InterfaceId?) {
                if (showLoading) loading.postValue(false)
                result.error("NETWORK", error?.message, interfaceNum)
            }

            override fun onErrorResponse(error: BaseResponse.CR?, requestId: InterfaceId?) {
                if (showLoading) loading.postValue(false)
                result.error("RESPONSE", error?.toString(), interfaceNum)
            }
        })
    }

    companion object {
        /** The action of interface 434 that signs an SSO address. */
        private const val SSO_ACTION = 42
    }
}
