/*
 * Acts as the view model behind a Flutter-hosted screen: each public request method posts loading
 * true and sends one numbered interface request, and its handler routes the reply to a single-shot
 * event that the screen observes. Typed requests go through the shared GenericResponseCache built
 * from ownerTag and come back parsed into response classes. Raw-JSON requests build a new
 * FlutterResponseCache per call and get back the body string, which the handler checks and then
 * passes on unchanged. Each handler first clears loading and then, in most cases, posts either the
 * result or a message for the failed reply. Failures reported to the two listener objects clear
 * loading and post failure. Requests are independent, so several can be in flight at once while
 * sharing the single loading flag.
 */
package com.raltevo.android.vhbuildertools.flutter

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.google.gson.Gson
import com.elvevo.App
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface114Request
import com.elvevo.app.models.requests.Interface313Request
import com.elvevo.app.models.requests.Interface371Request
import com.elvevo.app.models.requests.Interface373Request
import com.elvevo.app.models.requests.Interface406Request
import com.elvevo.app.models.requests.Interface415Request
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.requests.Interface435Request
import com.elvevo.app.models.requests.Interface442Request
import com.elvevo.app.models.requests.Interface446Request
import com.elvevo.app.models.requests.Interface451Request
import com.elvevo.app.models.requests.Interface472Request
import com.elvevo.app.models.requests.Interface582Request
import com.elvevo.app.models.requests.Interface586Request
import com.elvevo.app.models.requests.Interface602Request
import com.elvevo.app.models.requests.Interface614Request
import com.elvevo.app.models.requests.Interface648Request
import com.elvevo.app.models.requests.Interface652Request
import com.elvevo.app.models.requests.Interface681Request
import com.elvevo.app.models.requests.Interface689Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.CardMenuResponse
import com.elvevo.app.models.response.Interface114Response
import com.elvevo.app.models.response.Interface125Response
import com.elvevo.app.models.response.Interface313Response
import com.elvevo.app.models.response.Interface369Response
import com.elvevo.app.models.response.Interface371Response
import com.elvevo.app.models.response.Interface373Response
import com.elvevo.app.models.response.Interface395Response
import com.elvevo.app.models.response.Interface403Response
import com.elvevo.app.models.response.Interface404Response
import com.elvevo.app.models.response.Interface406Response
import com.elvevo.app.models.response.Interface410Response
import com.elvevo.app.models.response.Interface415Response
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface435Response
import com.elvevo.app.models.response.Interface440Response
import com.elvevo.app.models.response.Interface442Response
import com.elvevo.app.models.response.Interface446Response
import com.elvevo.app.models.response.Interface451Response
import com.elvevo.app.models.response.Interface472Response
import com.elvevo.app.models.response.Interface475Response
import com.elvevo.app.models.response.Interface490Response
import com.elvevo.app.models.response.Interface511Response
import com.elvevo.app.models.response.Interface582Response
import com.elvevo.app.models.response.Interface586Response
import com.elvevo.app.models.response.Interface588Response
import com.elvevo.app.models.response.Interface602Response
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface648Response
import com.elvevo.app.models.response.Interface652Response
import com.elvevo.app.models.response.Interface654Response
import com.elvevo.app.models.response.Interface678Response
import com.elvevo.app.models.response.Interface681Response
import com.elvevo.app.models.response.Interface689Response
import com.elvevo.app.models.response.Tag
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no per-request state apart from the events. Any request method can be called again, and
 * each new reply simply posts to its event once more.
 */
class FlutterActionViewModel(ownerTag: String) : ViewModel() {
    /**
     * All typed requests go through this one client, created from ownerTag. Calls reach it with
     * ?., so if it were null a request method would still post loading true but send nothing, and
     * nothing would clear the flag.
     */
    private var requestClient: GenericResponseCache? = GenericResponseCache(ownerTag)

    /**
     * Set true by every request method and false by every response handler and by both failure
     * listeners. With two requests pending, the first reply to arrive clears it while the other is
     * still outstanding.
     */
    val loading = SingleLiveEvent<Boolean>()
    /**
     * Carries server text for a reply that arrived but did not succeed. Typed handlers mostly post
     * the reply's own gen.msg and fall back to result.messageText when that message is null or
     * empty.
     */
    val errorMessage = SingleLiveEvent<String>()
    /**
     * Posted only by errorCallback and flutterErrorCallback, with the BaseResponse.CR they
     * receive. This keeps listener-reported failures apart from errorMessage, which is used for
     * delivered replies whose status is not success.
     */
    val failure = SingleLiveEvent<BaseResponse.CR>()
    val processResult = SingleLiveEvent<Interface373Response>()
    val locationInfo = SingleLiveEvent<Interface114Response>()
    val summaryResult = SingleLiveEvent<Interface125Response>()
    val indexedResult = SingleLiveEvent<Interface313Response>()
    val accountSummary = SingleLiveEvent<Interface369Response>()
    val statusResult = SingleLiveEvent<Interface371Response>()
    /** The same event as statusResult: the service-and-support answer (371). */
    val serviceSupportResult: SingleLiveEvent<Interface371Response> get() = statusResult
    val balanceResult = SingleLiveEvent<Interface395Response>()
    val detailsResult = SingleLiveEvent<Interface403Response>()
    val listResult = SingleLiveEvent<Interface404Response>()
    val settingsResult = SingleLiveEvent<Interface406Response>()
    val profileResult = SingleLiveEvent<Interface410Response>()
    val statementResult = SingleLiveEvent<Interface415Response>()
    val actionResult = SingleLiveEvent<Interface434Response>()
    val cardResult = SingleLiveEvent<Interface435Response>()
    val historyResult = SingleLiveEvent<Interface440Response>()
    val transactionsResult = SingleLiveEvent<Interface442Response>()
    val cardStatusResult = SingleLiveEvent<Interface446Response>()
    val cardLimitResult = SingleLiveEvent<Interface451Response>()
    val activationResult = SingleLiveEvent<Interface472Response>()
    val rewardsResult = SingleLiveEvent<Interface475Response>()
    val loanResult = SingleLiveEvent<Interface490Response>()
    val productResult = SingleLiveEvent<Interface511Response>()
    /**
     * Unlike the typed events, the *Json events carry the raw response body string, so observers
     * do their own decoding. Each one is posted only after the body's DO.Gen.Status has been read
     * as 0.
     */
    val loansJson = SingleLiveEvent<String>()
    val savingsCreateJson = SingleLiveEvent<String>()
    val savingsJson = SingleLiveEvent<String>()
    val transferAbroadJson = SingleLiveEvent<String>()
    val ezCountJson = SingleLiveEvent<String>()
    val transferHistoryJson = SingleLiveEvent<String>()
    val policyStatusResult = SingleLiveEvent<Interface582Response>()
    val policyDetailsResult = SingleLiveEvent<Interface586Response>()
    val policyListResult = SingleLiveEvent<Interface588Response>()
    val updateResult = SingleLiveEvent<Interface602Response>()
    val bankResult = SingleLiveEvent<Interface614Response>()
    val settlementResult = SingleLiveEvent<Interface648Response>()
    val verifyResult = SingleLiveEvent<Interface652Response>()
    val balanceCheckResult = SingleLiveEvent<Interface654Response>()
    val cardDetailsResult = SingleLiveEvent<Interface678Response>()
    val panelResult = SingleLiveEvent<Interface681Response>()
    val welcomeActionsJson = SingleLiveEvent<String>()
    val blockTransactionsJson = SingleLiveEvent<String>()
    /**
     * Shared by onWelcomeActionsResponse and onCardResponse. Both post here instead of to
     * errorMessage when a failed reply carries popupData.
     */
    val popupMessage = SingleLiveEvent<DrawerGenericPopupData>()
    var selectedIndex: Int? = null

    /**
     * Failure listener passed with every typed request. Both failure paths clear loading so the
     * screen is not left waiting. Only onErrorResponse reports anything further, through failure;
     * onDataReady, given a VolleyError, just clears the flag.
     */
    private val errorCallback: GenericResponseCache.GenericResponseListener = object : GenericResponseCache.GenericResponseListener {
        // Nothing to do before sending, because the request method has already posted loading
        // true.
        override fun onPrepare() {}
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) { loading.postValue(false) }
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.postValue(false)
            failure.postValue(failResponse)
        }
    }

    /**
     * Shows the pattern every typed request follows: post loading true, then send through
     * requestClient. The success lambda passes this view model on as d1, and errorCallback handles
     * failures. The coordinates and codes go into Interface114Request in the order given.
     */
    fun requestLocationInfo(bld: Int, lon: Double, lat: Double, bType: Int, action: Int, bUrl: String?) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface114Request(bld, lon, lat, bType, action, bUrl), InterfaceId.INTERFACE_114, Interface114Response::class.java, { response, requestType -> onLocationInfoResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Success is decided by comparing gen.status with ResponseStatus.SUCCESS.value. For any other
     * status the message text is posted instead; for example, a msg of "" falls back to
     * result.messageText, while a non-empty msg is posted as it is.
     */
    private fun onLocationInfoResponse(d1: FlutterActionViewModel, response: Interface114Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.data.gen.status == ResponseStatus.SUCCESS.value) {
            d1.locationInfo.postValue(response)
        } else {
            // Read once into a nullable local, so the null check and the emptiness check test the
            // same value.
            val sequence: CharSequence? = response.DO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.DO.gen.msg)
        }
    }

    /**
     * index is passed into Interface313Request unchecked. The parsed reply goes to
     * onIndexedResponse.
     */
    fun requestCardInfo(index: Int) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface313Request(index), InterfaceId.INTERFACE_313, Interface313Response::class.java, { response, requestType -> onIndexedResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Follows the same success-or-message rule as onLocationInfoResponse, but posts to
     * indexedResult.
     */
    private fun onIndexedResponse(d1: FlutterActionViewModel, response: Interface313Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.payload.gen.status == ResponseStatus.SUCCESS.value) {
            d1.indexedResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.DO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.DO.gen.msg)
        }
    }

    /**
     * Bypasses requestClient and uses a FlutterResponseCache under a fixed name, so the reply
     * comes back as a raw string. cIndexes may be null and is forwarded as it is.
     */
    fun requestWelcomeActions(cIndexes: String?) {
        loading.postValue(true)
        // A new cache object is built on every call. Its name is a fixed literal and does not come
        // from ownerTag.
        val flutterCache = FlutterResponseCache("flutter_welcome_actions")
        flutterCache.sendRequest(Interface689Request(cIndexes), InterfaceId.INTERFACE_689, { responseString, requestType ->
            onWelcomeActionsResponse(this@FlutterActionViewModel, responseString, requestType)
        }, flutterErrorCallback)
    }

    /**
     * Parses the string only to choose the outcome. On success the original string, not the parsed
     * object, goes to welcomeActionsJson. On failure, popupData takes priority over text;
     * otherwise any tag is logged to EventTracker and then the message is posted.
     */
    private fun onWelcomeActionsResponse(d1: FlutterActionViewModel, responseString: String, requestType: InterfaceId) {
        d1.loading.postValue(false)
        // Declared nullable because Gson's fromJson returns null for empty input. In that case let
        // skips every branch, so only loading false is posted.
        val response: Interface689Response? = Gson().fromJson(responseString, Interface689Response::class.java)
        response?.let {
            if (it.data.gen.status == ResponseStatus.SUCCESS.value) {
                d1.welcomeActionsJson.postValue(responseString)
            } else if (it.data.popupData != null) {
                d1.popupMessage.postValue(it.data.popupData)
            } else {
                // The tag event is logged only on this text-message path, never for a success or
                // popup reply, and it is logged before the message is posted.
                val tag: Tag? = it.data.tag
                if (tag != null) {
                    EventTracker.getInstance().logEvent(tag.category, tag.action, tag.label)
                }
                val sequence: CharSequence? = it.data.gen.msg
                // When the reply's own message is null or empty, the shared result.messageText is
                // shown instead.
                if (sequence == null || sequence.isEmpty()) {
                    d1.errorMessage.postValue(it.result.messageText)
                } else {
                    d1.errorMessage.postValue(it.data.gen.msg)
                }
            }
        }
    }

    /**
     * Sends a bare BaseRequest under INTERFACE_691. The reply is checked as raw JSON rather than
     * parsed into a class.
     */
    fun requestBlockTransactions() {
        loading.postValue(true)
        val flutterCache = FlutterResponseCache("flutter_block_transactions_actions")
        flutterCache.sendRequest(BaseRequest(), InterfaceId.INTERFACE_691, { responseString, requestType ->
            onBlockTransactionsResponse(this@FlutterActionViewModel, responseString, requestType)
        }, flutterErrorCallback)
    }

    /**
     * Reads DO.Gen.Status straight from the raw JSON. If DO, Gen or Status is missing, or, on the
     * failure path, Msg is missing, org.json throws JSONException. That exception is caught below,
     * so the screen sees only loading go false.
     */
    private fun onBlockTransactionsResponse(d1: FlutterActionViewModel, responseString: String, requestType: InterfaceId) {
        // Cleared before parsing, so a parse failure still turns loading off.
        d1.loading.postValue(false)
        try {
            val json = JSONObject(responseString)
            // For a body like {"DO":{"Gen":{"Status":0}}} the whole string is posted unchanged.
            // With Status 3, DO.Gen.Msg is posted to errorMessage instead.
            if (json.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                d1.blockTransactionsJson.postValue(responseString)
            } else {
                d1.errorMessage.postValue(json.getJSONObject("DO").getJSONObject("Gen").getString("Msg"))
            }
        } catch (e: JSONException) {
            // Nothing is posted here, so a malformed body leaves the screen with neither a result
            // nor an error message.
            e.printStackTrace()
        }
    }

    /**
     * Takes no arguments. The parsed reply is handled by onStatusResponse.
     */
    fun requestStatus() {
        loading.postValue(true)
        requestClient?.sendRequest(Interface371Request(), InterfaceId.INTERFACE_371, Interface371Response::class.java, { response, requestType -> onStatusResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Unlike the other typed handlers, this one reads success from result.status, and only the
     * literal value 0 counts. A null status is treated as failure, and result.messageText is
     * posted with no further fallback.
     */
    private fun onStatusResponse(d1: FlutterActionViewModel, response: Interface371Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        val integer: Int? = response.result.status
        if (integer != null && integer == 0) {
            d1.statusResult.postValue(response)
        } else {
            d1.errorMessage.postValue(response.result.messageText)
        }
    }

    /**
     * The only argument is the fixed string "process". The reply goes to onProcessResponse, which
     * takes the wider BaseResponse? type.
     */
    fun requestProcess() {
        loading.postValue(true)
        requestClient?.sendRequest(Interface373Request("process"), InterfaceId.INTERFACE_373, Interface373Response::class.java, { response, requestType -> onProcessResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Casts the reply back to Interface373Response with as. That cast throws if the value is null
     * or of another class.
     */
    private fun onProcessResponse(d1: FlutterActionViewModel, response: BaseResponse?, requestType: InterfaceId) {
        d1.loading.postValue(false)
        val response1 = response as Interface373Response
        // Success comes from the DO.gen.isSuccess flag. Failure text is resultMessage, posted
        // without a null or empty check.
        if (response1.DO.gen.isSuccess) {
            d1.processResult.postValue(response1)
        } else {
            d1.errorMessage.postValue(response1.resultMessage)
        }
    }

    /**
     * Sends an empty Interface406Request. The reply goes to onSettingsResponse.
     */
    fun requestSettings() {
        loading.postValue(true)
        requestClient?.sendRequest(Interface406Request(), InterfaceId.INTERFACE_406, Interface406Response::class.java, { response, requestType -> onSettingsResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Same success-or-message rule as onLocationInfoResponse, posting to settingsResult.
     */
    private fun onSettingsResponse(d1: FlutterActionViewModel, response: Interface406Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.data.gen.status == ResponseStatus.SUCCESS.value) {
            d1.settingsResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.DO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.DO.gen.msg)
        }
    }

    /**
     * Sends an empty Interface415Request. The reply goes to onStatementResponse.
     */
    fun requestStatement() {
        loading.postValue(true)
        requestClient?.sendRequest(Interface415Request(), InterfaceId.INTERFACE_415, Interface415Response::class.java, { response, requestType -> onStatementResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Both the status and the preferred message are read from data.gen.
     */
    private fun onStatementResponse(d1: FlutterActionViewModel, response: Interface415Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.data.gen.status == ResponseStatus.SUCCESS.value) {
            d1.statementResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.data.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.data.gen.msg)
        }
    }

    /**
     * cIndex and data default to null, so callers can send only the action code.
     */
    fun requestAction(action: Int, cIndex: Int? = null, data: String? = null) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface434Request(action, cIndex, data), InterfaceId.INTERFACE_434, Interface434Response::class.java, { response, requestType -> onActionResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * A success posts actionResult. Otherwise data.gen.msg is posted, or result.messageText when
     * that is null or empty.
     */
    private fun onActionResponse(d1: FlutterActionViewModel, response: Interface434Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.data.gen.status == ResponseStatus.SUCCESS.value) {
            d1.actionResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.data.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.data.gen.msg)
        }
    }

    /**
     * cIndex is forwarded unchecked in Interface435Request.
     */
    fun requestCard(cIndex: Int) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface435Request(cIndex), InterfaceId.INTERFACE_435, Interface435Response::class.java, { response, requestType -> onCardResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Uses the same priority as the welcome-actions handler: success first, then popupData, then
     * text. No analytics tag is logged here.
     */
    private fun onCardResponse(d1: FlutterActionViewModel, response: Interface435Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.data.gen.status == ResponseStatus.SUCCESS.value) {
            d1.cardResult.postValue(response)
        } else if (response.data.popupData != null) {
            d1.popupMessage.postValue(response.data.popupData)
        } else {
            val sequence: CharSequence? = response.data.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.data.gen.msg)
        }
    }

    /**
     * cardIndex and startLine are both passed into Interface442Request without checks.
     */
    fun requestTransactions(cardIndex: Int, startLine: Int) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface442Request(cardIndex, startLine), InterfaceId.INTERFACE_442, Interface442Response::class.java, { response, requestType -> onTransactionsResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * The only typed handler whose failure path skips errorMessage. It shows the reply's msg and
     * title itself through DialogManager, so observers of errorMessage see nothing for this
     * request.
     */
    private fun onTransactionsResponse(d1: FlutterActionViewModel, response: Interface442Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.getDO().gen.status == ResponseStatus.SUCCESS.value) {
            d1.transactionsResult.postValue(response)
        } else {
            DialogManager.getInstance().showMessage(null, response.getDO().gen.msg, response.getDO().gen.title, 0)
        }
    }

    /**
     * cardIndex is forwarded unchecked in Interface446Request.
     */
    fun requestCardStatus(cardIndex: Int) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface446Request(cardIndex), InterfaceId.INTERFACE_446, Interface446Response::class.java, { response, requestType -> onCardStatusResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * A success posts cardStatusResult. Otherwise data.gen.msg is posted, or result.messageText
     * when that is null or empty.
     */
    private fun onCardStatusResponse(d1: FlutterActionViewModel, response: Interface446Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.data.gen.status == ResponseStatus.SUCCESS.value) {
            d1.cardStatusResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.data.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.data.gen.msg)
        }
    }

    /**
     * cardIndex is forwarded unchecked in Interface451Request.
     */
    fun requestCardLimit(cardIndex: Int) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface451Request(cardIndex), InterfaceId.INTERFACE_451, Interface451Response::class.java, { response, requestType -> onCardLimitResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Same data.gen rule as onCardStatusResponse, posting to cardLimitResult.
     */
    private fun onCardLimitResponse(d1: FlutterActionViewModel, response: Interface451Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.data.gen.status == ResponseStatus.SUCCESS.value) {
            d1.cardLimitResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.data.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.data.gen.msg)
        }
    }

    /**
     * The three values go into Interface472Request in this order. activateGcCard is a non-null
     * String.
     */
    fun requestActivation(gcIndex: Int, cardIndex: Int, activateGcCard: String) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface472Request(gcIndex, cardIndex, activateGcCard), InterfaceId.INTERFACE_472, Interface472Response::class.java, { response, requestType -> onActivationResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Status and preferred message are read from dO.gen. The fallback is result.messageText.
     */
    private fun onActivationResponse(d1: FlutterActionViewModel, response: Interface472Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
            d1.activationResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.dO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.dO.gen.msg)
        }
    }

    /**
     * Sends a bare BaseRequest under INTERFACE_513 through its own named FlutterResponseCache.
     */
    fun requestLoans() {
        loading.postValue(true)
        val flutterCache = FlutterResponseCache("flutter_loans_actions")
        flutterCache.sendRequest(BaseRequest(), InterfaceId.INTERFACE_513, { responseString, requestType ->
            onLoansResponse(this@FlutterActionViewModel, responseString, requestType)
        }, flutterErrorCallback)
    }

    /**
     * Same raw-JSON check as onBlockTransactionsResponse: Status 0 posts the body to loansJson,
     * any other value posts Msg, and a JSONException posts nothing.
     */
    private fun onLoansResponse(d1: FlutterActionViewModel, responseString: String, requestType: InterfaceId) {
        d1.loading.postValue(false)
        try {
            val json = JSONObject(responseString)
            if (json.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                d1.loansJson.postValue(responseString)
            } else {
                d1.errorMessage.postValue(json.getJSONObject("DO").getJSONObject("Gen").getString("Msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a bare BaseRequest under INTERFACE_528 through its own named cache.
     */
    fun requestSavingsCreate() {
        loading.postValue(true)
        val flutterCache = FlutterResponseCache("flutter_savings_create_actions")
        flutterCache.sendRequest(BaseRequest(), InterfaceId.INTERFACE_528, { responseString, requestType ->
            onSavingsCreateResponse(this@FlutterActionViewModel, responseString, requestType)
        }, flutterErrorCallback)
    }

    /**
     * Status 0 posts the raw body to savingsCreateJson. Any other status posts Msg, and bad JSON
     * is only logged.
     */
    private fun onSavingsCreateResponse(d1: FlutterActionViewModel, responseString: String, requestType: InterfaceId) {
        d1.loading.postValue(false)
        try {
            val json = JSONObject(responseString)
            if (json.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                d1.savingsCreateJson.postValue(responseString)
            } else {
                d1.errorMessage.postValue(json.getJSONObject("DO").getJSONObject("Gen").getString("Msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a bare BaseRequest under INTERFACE_533 through its own named cache.
     */
    fun requestSavings() {
        loading.postValue(true)
        val flutterCache = FlutterResponseCache("flutter_savings_actions")
        flutterCache.sendRequest(BaseRequest(), InterfaceId.INTERFACE_533, { responseString, requestType ->
            onSavingsResponse(this@FlutterActionViewModel, responseString, requestType)
        }, flutterErrorCallback)
    }

    /**
     * Status 0 posts the raw body to savingsJson. Any other status posts Msg, and bad JSON is only
     * logged.
     */
    private fun onSavingsResponse(d1: FlutterActionViewModel, responseString: String, requestType: InterfaceId) {
        d1.loading.postValue(false)
        try {
            val json = JSONObject(responseString)
            if (json.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                d1.savingsJson.postValue(responseString)
            } else {
                d1.errorMessage.postValue(json.getJSONObject("DO").getJSONObject("Gen").getString("Msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a bare BaseRequest under INTERFACE_541 through its own named cache.
     */
    fun requestTransferAbroad() {
        loading.postValue(true)
        val flutterCache = FlutterResponseCache("flutter_money_transfer_abroad")
        flutterCache.sendRequest(BaseRequest(), InterfaceId.INTERFACE_541, { responseString, requestType ->
            onTransferAbroadResponse(this@FlutterActionViewModel, responseString, requestType)
        }, flutterErrorCallback)
    }

    /**
     * Status 0 posts the raw body to transferAbroadJson. Any other status posts Msg, and bad JSON
     * is only logged.
     */
    private fun onTransferAbroadResponse(d1: FlutterActionViewModel, responseString: String, requestType: InterfaceId) {
        d1.loading.postValue(false)
        try {
            val json = JSONObject(responseString)
            if (json.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                d1.transferAbroadJson.postValue(responseString)
            } else {
                d1.errorMessage.postValue(json.getJSONObject("DO").getJSONObject("Gen").getString("Msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a bare BaseRequest under INTERFACE_546 through its own named cache.
     */
    fun requestEzCount() {
        loading.postValue(true)
        val flutterCache = FlutterResponseCache("flutter_ez_count_product")
        flutterCache.sendRequest(BaseRequest(), InterfaceId.INTERFACE_546, { responseString, requestType ->
            onEzCountResponse(this@FlutterActionViewModel, responseString, requestType)
        }, flutterErrorCallback)
    }

    /**
     * Status 0 posts the raw body to ezCountJson. Any other status posts Msg, and bad JSON is only
     * logged.
     */
    private fun onEzCountResponse(d1: FlutterActionViewModel, responseString: String, requestType: InterfaceId) {
        d1.loading.postValue(false)
        try {
            val json = JSONObject(responseString)
            if (json.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                d1.ezCountJson.postValue(responseString)
            } else {
                d1.errorMessage.postValue(json.getJSONObject("DO").getJSONObject("Gen").getString("Msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a bare BaseRequest under INTERFACE_565 through its own named cache.
     */
    fun requestTransferHistory() {
        loading.postValue(true)
        val flutterCache = FlutterResponseCache("flutter_money_transfer_history")
        flutterCache.sendRequest(BaseRequest(), InterfaceId.INTERFACE_565, { responseString, requestType ->
            onTransferHistoryResponse(this@FlutterActionViewModel, responseString, requestType)
        }, flutterErrorCallback)
    }

    /**
     * Status 0 posts the raw body to transferHistoryJson. Any other status posts Msg, and bad JSON
     * is only logged.
     */
    private fun onTransferHistoryResponse(d1: FlutterActionViewModel, responseString: String, requestType: InterfaceId) {
        d1.loading.postValue(false)
        try {
            val json = JSONObject(responseString)
            if (json.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                d1.transferHistoryJson.postValue(responseString)
            } else {
                d1.errorMessage.postValue(json.getJSONObject("DO").getJSONObject("Gen").getString("Msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * cIndex may be null and is forwarded in Interface582Request as it is.
     */
    fun requestPolicyStatus(cIndex: Int?) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface582Request(cIndex), InterfaceId.INTERFACE_582, Interface582Response::class.java, { response, requestType -> onPolicyStatusResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Status and preferred message come from dO.gen, with result.messageText as the fallback.
     */
    private fun onPolicyStatusResponse(d1: FlutterActionViewModel, response: Interface582Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
            d1.policyStatusResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.dO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.dO.gen.msg)
        }
    }

    /**
     * policyNumber is forwarded without any check on its format or emptiness.
     */
    fun requestPolicyDetails(policyNumber: String) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface586Request(policyNumber), InterfaceId.INTERFACE_586, Interface586Response::class.java, { response, requestType -> onPolicyDetailsResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Same dO.gen rule as onPolicyStatusResponse, posting to policyDetailsResult.
     */
    private fun onPolicyDetailsResponse(d1: FlutterActionViewModel, response: Interface586Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
            d1.policyDetailsResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.dO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.dO.gen.msg)
        }
    }

    /**
     * process and data are forwarded unchanged, and data may be null.
     */
    fun requestUpdate(process: Int, data: String?) {
        loading.postValue(true)
        requestClient?.sendRequest(Interface602Request(process, data), InterfaceId.INTERFACE_602, Interface602Response::class.java, { response, requestType -> onUpdateResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * A success posts updateResult. Otherwise dO.gen.msg is posted, or result.messageText when
     * that is null or empty.
     */
    private fun onUpdateResponse(d1: FlutterActionViewModel, response: Interface602Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
            d1.updateResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.dO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.dO.gen.msg)
        }
    }

    /**
     * Sends an empty Interface614Request. The reply goes to onBankResponse.
     */
    fun requestBank() {
        loading.postValue(true)
        requestClient?.sendRequest(Interface614Request(), InterfaceId.INTERFACE_614, Interface614Response::class.java, { response, requestType -> onBankResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Same dO.gen success-or-message rule, posting to bankResult.
     */
    private fun onBankResponse(d1: FlutterActionViewModel, response: Interface614Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
            d1.bankResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.dO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.dO.gen.msg)
        }
    }

    /**
     * Sends an empty Interface648Request. The reply goes to onSettlementResponse.
     */
    fun requestSettlement() {
        loading.postValue(true)
        requestClient?.sendRequest(Interface648Request(), InterfaceId.INTERFACE_648, Interface648Response::class.java, { response, requestType -> onSettlementResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Same dO.gen success-or-message rule, posting to settlementResult.
     */
    private fun onSettlementResponse(d1: FlutterActionViewModel, response: Interface648Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
            d1.settlementResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.dO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.dO.gen.msg)
        }
    }

    /**
     * Reads the client once into a local, so the null check and the send use the same reference.
     * When it is null, loading stays true and the app hash is never fetched.
     */
    fun requestVerify(cardIndex: Int) {
        loading.postValue(true)
        val client = requestClient
        if (client != null) {
            // Fetched only once a client exists, using the application context rather than any
            // screen context. It is then sent alongside cardIndex in Interface652Request.
            val str = SmsRetrieverHelper.getInstance().getAppHash(App.getAppContext())
            client.sendRequest(Interface652Request(cardIndex, str), InterfaceId.INTERFACE_652, Interface652Response::class.java, { response, requestType -> onVerifyResponse(this, response, requestType) }, errorCallback)
        }
    }

    private fun onVerifyResponse(d1: FlutterActionViewModel, response: Interface652Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
            d1.verifyResult.postValue(response)
        } else {
            if (response.dO.errorDetails?.popupData != null) {
                TODO("Add error popup")
            }
            // Failure text is dO.gen.msg, or result.messageText when that is null or empty.
            val sequence: CharSequence? = response.dO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.dO.gen.msg)
        }
    }

    /**
     * Sends a bare BaseRequest, yet the typed client still parses the reply as
     * Interface654Response.
     */
    fun requestBalanceCheck() {
        loading.postValue(true)
        requestClient?.sendRequest(BaseRequest(), InterfaceId.INTERFACE_654, Interface654Response::class.java, { response, requestType -> onBalanceCheckResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Status and preferred message come from data.gen, with result.messageText as the fallback.
     */
    private fun onBalanceCheckResponse(d1: FlutterActionViewModel, response: Interface654Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.data.gen.status == ResponseStatus.SUCCESS.value) {
            d1.balanceCheckResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.data.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.data.gen.msg)
        }
    }

    /**
     * Sends a bare BaseRequest and parses the reply as Interface678Response.
     */
    fun requestCardDetails() {
        loading.postValue(true)
        requestClient?.sendRequest(BaseRequest(), InterfaceId.INTERFACE_678, Interface678Response::class.java, { response, requestType -> onCardDetailsResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * Same dO.gen success-or-message rule, posting to cardDetailsResult.
     */
    private fun onCardDetailsResponse(d1: FlutterActionViewModel, response: Interface678Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
            d1.cardDetailsResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.dO.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.dO.gen.msg)
        }
    }

    /**
     * Mirrors errorCallback for the FlutterResponseCache requests. It is declared below the
     * methods that use it, but as a property it is initialized during construction, before any
     * request method can run.
     */
    private val flutterErrorCallback: FlutterResponseCache.FlutterModuleListener = object : FlutterResponseCache.FlutterModuleListener {
        override fun onPrepare() {}
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) { loading.postValue(false) }
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.postValue(false)
            failure.postValue(failResponse)
        }
    }

    /**
     * data must be non-null. panelName is an Int code and is sent first in Interface681Request.
     */
    fun requestPanel(panelName: Int, data: CardMenuResponse.Data) {
        loading.postValue(true)
        // CardMenuResponse.Data is unpacked into its code, type and value fields, which are sent next to
        // panelName rather than as one object.
        requestClient?.sendRequest(Interface681Request(panelName, data.action, data.data, data.cIndexes), InterfaceId.INTERFACE_681, Interface681Response::class.java, { response, requestType -> onPanelResponse(this, response, requestType) }, errorCallback)
    }

    /**
     * A success posts panelResult. Otherwise data.gen.msg is posted, or result.messageText when
     * that is null or empty.
     */
    private fun onPanelResponse(d1: FlutterActionViewModel, response: Interface681Response, requestType: InterfaceId) {
        d1.loading.postValue(false)
        if (response.data.gen.status == ResponseStatus.SUCCESS.value) {
            d1.panelResult.postValue(response)
        } else {
            val sequence: CharSequence? = response.data.gen.msg
            d1.errorMessage.postValue(if (sequence == null || sequence.isEmpty()) response.result.messageText else response.data.gen.msg)
        }
    }

}
