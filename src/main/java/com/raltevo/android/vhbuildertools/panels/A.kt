package com.raltevo.android.vhbuildertools.panels

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface406Request
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.requests.Interface442Request
import com.elvevo.app.models.requests.Interface515Request
import com.elvevo.app.models.requests.Interface517Request
import com.elvevo.app.models.requests.Interface550Request
import com.elvevo.app.models.requests.Interface579Request
import com.elvevo.app.models.requests.Interface602Request
import com.elvevo.app.models.requests.Interface658Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface406Response
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface442Response
import com.elvevo.app.models.response.Interface515Response
import com.elvevo.app.models.response.Interface517Response
import com.elvevo.app.models.response.Interface550Response
import com.elvevo.app.models.response.Interface579Response
import com.elvevo.app.models.response.Interface602Response
import com.elvevo.app.models.response.Interface658Response

/**
 * View model of the new transaction details screen (PerutHiyuvDetailsNewFragment). Each action
 * panel sends its interface and the answer is posted to its own LiveData: 434 split payment link,
 * 442 prepayment, 515 tag choices, 517 tag removed, 546 EzCount product page as raw JSON for the
 * Flutter screen (productPageEvent), 550 EzCount SSO link, 579 the document, 602 the split-payment
 * web process, 658 the dispute screen. loadingEvent is true while a request is under way;
 * errorEvent gets the message of a failed request (null for the screen's generic error).
 */
class A : ViewModel(), GenericResponseCache.GenericResponseListener, FlutterResponseCache.FlutterModuleListener {

    private val error = MutableLiveData<String?>()
    private val splitPaymentLink = MutableLiveData<Interface434Response>()
    private val prepayment = MutableLiveData<Interface442Response>()
    private val tagChoices = MutableLiveData<Interface515Response>()
    private val tagRemoved = MutableLiveData<Interface517Response>()
    private val productPage = MutableLiveData<String>()
    private val ssoLink = MutableLiveData<Interface550Response>()
    private val document = MutableLiveData<Interface579Response>()
    private val splitPaymentProcess = MutableLiveData<Interface602Response>()
    private val dispute = MutableLiveData<Interface658Response>()
    private val loading = MutableLiveData<Boolean>()

    private val requestCache = GenericResponseCache(A::class.java.simpleName)
    private val flutterCache = FlutterResponseCache("ez_count_product")

    fun errorEvent(): LiveData<String?> = error
    fun splitPaymentLinkEvent(): LiveData<Interface434Response> = splitPaymentLink
    fun prepaymentEvent(): LiveData<Interface442Response> = prepayment
    fun tagChoicesEvent(): LiveData<Interface515Response> = tagChoices
    fun tagRemovedEvent(): LiveData<Interface517Response> = tagRemoved
    fun productPageEvent(): LiveData<String> = productPage
    fun ssoLinkEvent(): LiveData<Interface550Response> = ssoLink
    fun documentEvent(): LiveData<Interface579Response> = document
    fun splitPaymentProcessEvent(): LiveData<Interface602Response> = splitPaymentProcess
    fun disputeEvent(): LiveData<Interface658Response> = dispute
    fun loadingEvent(): LiveData<Boolean> = loading

    private fun <T : BaseResponse> send(request: BaseRequest, id: InterfaceId, type: Class<T>, target: MutableLiveData<T>) {
        loading.value = true
        requestCache.sendRequest(request, id, type,
            GenericResponseCache.GenericResultCallback<T> { response, _ ->
                loading.value = false
                target.value = response
            }, this)
    }

    /**
     * The service-friend contact was tapped: 406 is sent on every tap, before the SMS or link.
     */
    fun g() {
        requestCache.sendRequest(Interface406Request(), InterfaceId.INTERFACE_406, Interface406Response::class.java,
            GenericResponseCache.GenericResultCallback<Interface406Response> { _, _ -> }, this)
    }

    /** Split payment of the transaction in the given program. */
    fun h(programId: Int, cardIndex: String, transactionId: String) =
        send(Interface434Request(programId, cardIndex, transactionId), InterfaceId.INTERFACE_434,
            Interface434Response::class.java, splitPaymentLink)

    /** Prepayment of the card's deal; data is the panel's action code. */
    fun i(transactionId: String, cardIndex: Int, data: String?) =
        send(Interface442Request(cardIndex, data?.toIntOrNull() ?: 0), InterfaceId.INTERFACE_442,
            Interface442Response::class.java, prepayment)

    /** The tags the user can put on the transaction. */
    fun j(transactionId: String) =
        send(Interface515Request(transactionId), InterfaceId.INTERFACE_515, Interface515Response::class.java, tagChoices)

    /** Removes the transaction's tag. */
    fun k(transactionId: String) =
        send(Interface517Request(transactionId), InterfaceId.INTERFACE_517, Interface517Response::class.java, tagRemoved)

    /** The EzCount product page; its answer goes to the Flutter screen as it came. */
    fun l() {
        loading.value = true
        flutterCache.sendRequest(BaseRequest(), InterfaceId.INTERFACE_546, { response, _ ->
            loading.value = false
            productPage.value = response
        }, this)
    }

    /** The EzCount single sign-on link; data is the panel's destination. */
    fun n(transactionId: String, data: String?) =
        send(Interface550Request(data?.toIntOrNull() ?: 0, transactionId), InterfaceId.INTERFACE_550,
            Interface550Response::class.java, ssoLink)

    /** The document attached to the transaction. */
    fun o(transactionId: String) =
        send(Interface579Request(transactionId), InterfaceId.INTERFACE_579, Interface579Response::class.java, document)

    /** The split-payment web process; processId is the panel's process. */
    fun p(processId: String?, transactionId: String) =
        send(Interface602Request(processId?.toIntOrNull() ?: 0, transactionId), InterfaceId.INTERFACE_602,
            Interface602Response::class.java, splitPaymentProcess)

    /** The dispute ("more details") screen of the transaction. */
    fun q(transactionId: String) =
        send(Interface658Request(transactionId), InterfaceId.INTERFACE_658, Interface658Response::class.java, dispute)

    /** Opens the invoice, whose address is the panel's data. */
    fun r(context: Context?, data: String?) {
        if (context == null || data.isNullOrEmpty()) {
            error.value = null
            return
        }
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure { error.value = null }
    }

    override fun onPrepare() {
        loading.value = false
    }

    override fun onDataReady(error: VolleyError?, id: InterfaceId?) {
        loading.value = false
        this.error.value = null
    }

    override fun onErrorResponse(error: BaseResponse.CR?, id: InterfaceId?) {
        loading.value = false
        this.error.value = error?.errorMessage
    }

    override fun onCleared() {
        requestCache.destroy()
        flutterCache.destroy()
        super.onCleared()
    }
}
