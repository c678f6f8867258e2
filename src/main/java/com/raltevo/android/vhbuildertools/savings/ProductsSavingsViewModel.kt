/*
 * Loads the savings product's panels (585) for one owner tag and runs the requests behind its
 * buttons. Panel loading reports through progress, panels, removeAction and loadError. Button
 * requests report through loading, failResponse, errorMessage and each button's own result. The
 * 585, 465, 586 and 434 requests go through one GenericResponseCache keyed by the owner tag. The
 * 533 request goes through a FlutterResponseCache and comes back as a raw string. Live data that
 * holds state is MutableLiveData, so a re-attached view gets the last value; one-off events are
 * SingleLiveEvent.
 */
package com.raltevo.android.vhbuildertools.savings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.elvevo.App
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.requests.Interface586Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface465Response
import com.elvevo.app.models.response.Interface585Response
import com.elvevo.app.models.response.Interface586Response
import org.json.JSONException
import org.json.JSONObject

/**
 * The home page savings product (savings or savings plus) for one owner tag: loads its panels
 * (585) and runs the panel buttons: the savings actions (533, handed on as raw JSON for the
 * Flutter screen), the user agreement (465), an external link (586) and an SSO link (434).
 * productId only keys the owner tag of the view model; the 585 answer holds the panels of the
 * session's product.
 */
class ProductsSavingsViewModel(ownerTag: String) : ViewModel() {

    /**
     * Shared by all requests except 533, under this view model's owner tag.
     */
    private val requestClient = GenericResponseCache(ownerTag)

    /** Makes loadData send one request only; reloadData and refreshData always send. */
    private var requested = false

    private val loadingData = SingleLiveEvent<Boolean>()
    private val progressData = MutableLiveData<Boolean>()
    private val failData = SingleLiveEvent<BaseResponse.CR>()
    private val panelsData = MutableLiveData<Interface585Response.DO>()
    private val removeData = SingleLiveEvent<Boolean>()
    private val interfaceData = SingleLiveEvent<String>()
    private val agreementData = SingleLiveEvent<Interface465Response>()
    private val messageData = SingleLiveEvent<String>()
    private val errorData = MutableLiveData<Boolean>()

    /** True while a button request runs; the view shows the loading indicator. */
    val loading: LiveData<Boolean> get() = loadingData

    /** True while the panels load; the view shows its header animation. */
    val progress: LiveData<Boolean> get() = progressData

    val failResponse: LiveData<BaseResponse.CR> get() = failData

    val panels: LiveData<Interface585Response.DO> get() = panelsData

    /** Raised when the answer holds none of the product's panels. */
    val removeAction: LiveData<Boolean> get() = removeData

    /** The raw savings actions answer (533) for the Flutter screen. */
    val interfaceResponse: LiveData<String> get() = interfaceData

    val agreementResponse: LiveData<Interface465Response> get() = agreementData

    val errorMessage: LiveData<String> get() = messageData

    /** True when the panels could not be loaded. */
    val loadError: LiveData<Boolean> get() = errorData

    fun loadData(productId: Int) {
        if (!requested) {
            requested = true
            // requested is set before the request goes out, so a second call while it runs sends
            // nothing. Nothing here clears it, so after a failed load only reloadData or
            // refreshData tries again.
            fetchPanels()
        }
    }

    fun reloadData(productId: Int) {
        requested = true
        fetchPanels()
    }

    fun refreshData(productId: Int) {
        requested = true
        fetchPanels()
    }

    private fun fetchPanels() {
        progressData.value = true
        // Clears a previous error before each fetch, so the view leaves its error state while
        // loading.
        errorData.value = false
        requestClient.sendRequest(
            BaseRequest(), InterfaceId.INTERFACE_585, Interface585Response::class.java,
            { response, _ ->
                progressData.value = false
                // Only a SUCCESS status counts. An empty panel set raises removeAction and leaves
                // panels at its previous value, and any other status raises loadError.
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    if (response.dO.isEmpty()) {
                        removeData.value = true
                    } else {
                        panelsData.value = response.dO
                    }
                } else {
                    errorData.value = true
                }
            }, panelsListener
        )
    }

    fun openSavings() {
        loadingData.value = true
        // A new FlutterResponseCache is made on each call. Its answer is a string that is parsed
        // only to read DO.Gen.Status. The whole string is then forwarded to interfaceResponse, or
        // DO.Gen.Msg goes to errorMessage.
        FlutterResponseCache("savings_actions").sendRequest(
            BaseRequest(), InterfaceId.INTERFACE_533, { response, _ ->
                loadingData.value = false
                try {
                    val gen = JSONObject(response).getJSONObject("DO").getJSONObject("Gen")
                    if (gen.getInt("Status") == ResponseStatus.SUCCESS.value) {
                        interfaceData.value = response
                    } else {
                        messageData.value = gen.getString("Msg")
                    }
                } catch (e: JSONException) {
                    // A string without DO.Gen, Status or Msg ends here, with loading already
                    // stopped and nothing else emitted.
                    e.printStackTrace()
                }
            }, flutterListener
        )
    }

    fun openUserAgreement() {
        loadingData.value = true
        requestClient.sendRequest(
            BaseRequest(), InterfaceId.INTERFACE_465, Interface465Response::class.java,
            { response, _ ->
                loadingData.value = false
                // An answer without savings data only stops the loading indicator.
                if (response.getBody()?.getSavingsData() != null) {
                    agreementData.value = response
                }
            }, buttonListener
        )
    }

    fun openExternalLink(value: String) {
        loadingData.value = true
        requestClient.sendRequest(
            Interface586Request(value), InterfaceId.INTERFACE_586, Interface586Response::class.java,
            { response, _ ->
                loadingData.value = false
                // On SUCCESS the returned URL opens in the browser; otherwise the status message
                // goes to errorMessage.
                if (response.getData().getStatus().code == ResponseStatus.SUCCESS.value) {
                    openUrl(response.getData().url)
                } else {
                    messageData.value = response.getData().getStatus().message
                }
            }, buttonListener
        )
    }

    fun getSsoLink(action: Int, data: String) {
        loadingData.value = true
        requestClient.sendRequest(
            Interface434Request(action, data), InterfaceId.INTERFACE_434, Interface434Response::class.java,
            { response, _ ->
                loadingData.value = false
                // A missing Gen stops the loading and emits nothing else.
                val gen = response.data?.gen
                if (gen != null && gen.status == ResponseStatus.SUCCESS.value) {
                    openUrl(gen.url)
                } else if (gen != null) {
                    messageData.value = gen.message
                }
            }, buttonListener
        )
    }

    private fun openUrl(url: String?) {
        // A null or empty URL is ignored. The browser is opened with the application context,
        // since no activity is held here.
        if (!url.isNullOrEmpty()) AppUtils.openBrowserUrl(App.getAppContext(), url)
    }

    private val panelsListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        // Panel failures raise loadError rather than failResponse, so a failed panel load is
        // reported the same way as a non-success status.
        override fun onDataReady(error: VolleyError, id: InterfaceId) {
            progressData.value = false
            errorData.value = true
        }

        override fun onErrorResponse(error: BaseResponse.CR, id: InterfaceId) {
            progressData.value = false
            errorData.value = true
        }
    }

    private val buttonListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        // A VolleyError only stops the loading indicator; no message or failure is emitted.
        override fun onDataReady(error: VolleyError, id: InterfaceId) {
            loadingData.value = false
        }

        override fun onErrorResponse(error: BaseResponse.CR, id: InterfaceId) {
            // The CR error is forwarded to failResponse for the view to handle.
            loadingData.value = false
            failData.value = error
        }
    }

    private val flutterListener = object : FlutterResponseCache.FlutterModuleListener {
        override fun onPrepare() {}

        // Same handling as buttonListener, for the 533 request.
        override fun onDataReady(error: VolleyError, id: InterfaceId) {
            loadingData.value = false
        }

        override fun onErrorResponse(error: BaseResponse.CR, id: InterfaceId) {
            loadingData.value = false
            failData.value = error
        }
    }
}
