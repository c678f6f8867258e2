package com.raltevo.android.vhbuildertools.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.fragments.profile.profile_gift_card.ProfileGiftCardFragment
import com.elvevo.app.models.requests.Interface446Request
import com.elvevo.app.models.requests.Interface472Request
import com.elvevo.app.models.requests.Interface504Request
import com.elvevo.app.models.requests.Interface511Request
import com.elvevo.app.models.requests.Interface602Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface446Response
import com.elvevo.app.models.response.Interface472Response
import com.elvevo.app.models.response.Interface504Response
import com.elvevo.app.models.response.Interface511Response
import com.elvevo.app.models.response.Interface602Response

/**
 * One home page gift card product (action type and index) for one owner tag: loads its panel
 * (504 for the action), and runs the panel's events: a click on one gift card (504 with gc), the
 * gift card screen (472), the profile gift card (446), the card's link (511) and a process (602).
 */
class GiftCardViewModel(ownerTag: String) : ViewModel() {

    private val requestClient = GenericResponseCache(ownerTag)

    /** Makes loadGiftCards send one request only; reload and refresh always send. */
    private var requested = false

    private val loading = SingleLiveEvent<Boolean>()
    private val progress = MutableLiveData<Boolean>()
    private val failure = SingleLiveEvent<BaseResponse.CR>()
    private val panel = MutableLiveData<Interface504Response.DO>()
    private val remove = SingleLiveEvent<Boolean>()
    private val event = SingleLiveEvent<Interface504Response.DO>()
    private val giftCard = SingleLiveEvent<Interface472Response>()
    private val profile = SingleLiveEvent<Bundle?>()
    private val teachers = SingleLiveEvent<Interface602Response>()
    private val link = SingleLiveEvent<String>()
    private val errorText = SingleLiveEvent<String?>()
    private val errorVisible = MutableLiveData<Boolean>()

    /** True while an event request runs; the view shows the loading indicator. */
    val loadingEvent: LiveData<Boolean> get() = loading

    /** True while the panel loads; the view shows its progress animation. */
    val progressFlag: LiveData<Boolean> get() = progress

    val errorEvent: LiveData<BaseResponse.CR> get() = failure

    /** The last panel answer (504) of the product. */
    val panelData: LiveData<Interface504Response.DO> get() = panel

    /** Raised when the product's answer has no panel, so the product is removed. */
    val removeEvent: LiveData<Boolean> get() = remove

    /** The answer of a click on one gift card, whose panel event the view handles. */
    val eventEvent: LiveData<Interface504Response.DO> get() = event

    val giftCardEvent: LiveData<Interface472Response> get() = giftCard

    /** The arguments of the profile gift card screen. */
    val profileEvent: LiveData<Bundle?> get() = profile

    val teachersEvent: LiveData<Interface602Response> get() = teachers

    /** The address a successful link request (511) opens. */
    val linkEvent: LiveData<String> get() = link

    /** A failed event request's message. */
    val errorTextEvent: LiveData<String?> get() = errorText

    /** True when the panel could not be loaded. */
    val errorVisibleFlag: LiveData<Boolean> get() = errorVisible

    fun loadGiftCards(action: Int, actionIndex: Int) {
        if (!requested) {
            requested = true
            fetchPanel(action, actionIndex)
        }
    }

    fun reloadGiftCards(action: Int, actionIndex: Int) {
        requested = true
        fetchPanel(action, actionIndex)
    }

    fun refreshGiftCards(action: Int, actionIndex: Int) {
        requested = true
        fetchPanel(action, actionIndex)
    }

    private fun fetchPanel(action: Int, actionIndex: Int) {
        progress.value = true
        errorVisible.value = false
        requestClient.sendRequest(
            Interface504Request(action, actionIndex), InterfaceId.INTERFACE_504, Interface504Response::class.java,
            { response, _ ->
                progress.value = false
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    if (response.dO.isPanelAbsent) {
                        remove.value = true
                    } else {
                        panel.value = response.dO
                    }
                } else {
                    errorVisible.value = true
                }
            }, panelListener
        )
    }

    /** Sends the click on gift card gc of the product; the answer's panel event goes to eventEvent. */
    fun clickGiftCard(gc: Int, action: Int, actionIndex: Int) {
        loading.value = true
        requestClient.sendRequest(
            Interface504Request(gc, action, actionIndex), InterfaceId.INTERFACE_504, Interface504Response::class.java,
            { response, _ ->
                loading.value = false
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    event.value = response.dO
                } else {
                    errorText.value = response.dO.gen.message
                }
            }, eventListener
        )
    }

    fun loadGiftCard(gcIndex: Int, cIndex: Int) {
        loading.value = true
        requestClient.sendRequest(
            Interface472Request(gcIndex, cIndex), InterfaceId.INTERFACE_472, Interface472Response::class.java,
            { response, _ ->
                loading.value = false
                if (response.getData().getStatus().code == ResponseStatus.SUCCESS.value) {
                    giftCard.value = response
                } else {
                    errorText.value = response.getData().getStatus().message
                }
            }, eventListener
        )
    }

    fun loadPoliceCard(cIndex: Int) {
        loading.value = true
        requestClient.sendRequest(
            Interface446Request(cIndex), InterfaceId.INTERFACE_446, Interface446Response::class.java,
            { response, _ ->
                loading.value = false
                if (response.getDO().getStatus().code == ResponseStatus.SUCCESS.value) {
                    profile.value = ProfileGiftCardFragment.createArguments(response.getDO(), cIndex)
                } else {
                    errorText.value = response.getDO().getStatus().message
                }
            }, eventListener
        )
    }

    fun requestSsoLink(cIndex: Long) {
        loading.value = true
        requestClient.sendRequest(
            Interface511Request(cIndex), InterfaceId.INTERFACE_511, Interface511Response::class.java,
            { response, _ ->
                loading.value = false
                val result = response.dO.gen
                if (result.status == ResponseStatus.SUCCESS.value) {
                    if (!result.url.isNullOrEmpty()) link.value = result.url
                } else {
                    errorText.value = result.errorMsg
                }
            }, eventListener
        )
    }

    /** Runs process processId for the card at cIndex; a successful answer goes to teachersEvent. */
    fun requestProcess(processId: Int, cIndex: Int) {
        loading.value = true
        requestClient.sendRequest(
            Interface602Request(processId, cIndex.toString()), InterfaceId.INTERFACE_602, Interface602Response::class.java,
            { response, _ ->
                loading.value = false
                teachers.value = response
            }, eventListener
        )
    }

    private val panelListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(error: VolleyError, id: InterfaceId) {
            progress.value = false
            errorVisible.value = true
        }

        override fun onErrorResponse(error: BaseResponse.CR, id: InterfaceId) {
            progress.value = false
            errorVisible.value = true
        }
    }

    private val eventListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(error: VolleyError, id: InterfaceId) {
            loading.value = false
        }

        override fun onErrorResponse(error: BaseResponse.CR, id: InterfaceId) {
            loading.value = false
            failure.value = error
        }
    }
}
