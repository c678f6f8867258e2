package com.raltevo.android.vhbuildertools.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.requests.Interface552Request
import com.elvevo.app.models.requests.Interface643Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface465Response
import com.elvevo.app.models.response.Interface552Response
import com.elvevo.app.models.response.Interface643Response

/**
 * The travel insurance card of the pre-travel lobby: its panels (interface 643), the user's
 * insurance agency once logged in (465), buying an insurance offer (552 with the offer's code)
 * and the status request of an error panel (434).
 */
class InsuranceViewModel : ViewModel() {
    private val requestSender = GenericResponseCache("InsuranceViewModel")

    val loading = MutableLiveData<Boolean>()
    val panels = MutableLiveData<Interface643Response.NPnl>()
    val agencyResponse = SingleLiveEvent<Interface465Response>()
    /** true after a network failure: the card shows its error content. */
    val showError = MutableLiveData<Boolean>()
    /** the server's message of an answer whose status is not SUCCESS */
    val errorMessage = SingleLiveEvent<String>()
    /** a system error or redirect of any of the requests */
    val cardResult = SingleLiveEvent<BaseResponse.CR>()
    val resultResponse = SingleLiveEvent<Interface552Response>()
    val statusResponse = SingleLiveEvent<Interface434Response>()

    private val listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
            loading.postValue(false)
        }

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            loading.postValue(false)
            showError.postValue(true)
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.postValue(false)
            cardResult.postValue(failResponse)
        }
    }

    fun loadData() {
        loading.postValue(true)
        showError.postValue(false)
        requestSender.sendRequest(
            Interface643Request(),
            InterfaceId.INTERFACE_643,
            Interface643Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface643Response, _: InterfaceId ->
                loading.postValue(false)
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    panels.postValue(response.dO.nPnl)
                } else {
                    showError.postValue(true)
                }
            },
            listener
        )
    }

    fun reload() {
        loadData()
    }

    /** After login: the user's insurance agency. */
    fun loadUserData() {
        loading.postValue(true)
        requestSender.sendRequest(
            BaseRequest(),
            InterfaceId.INTERFACE_465,
            Interface465Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface465Response, _: InterfaceId ->
                loading.postValue(false)
                if (response.mdo.gen.status == ResponseStatus.SUCCESS.value) {
                    agencyResponse.postValue(response)
                } else {
                    errorMessage.postValue(response.mdo.gen.errorMessage)
                }
            },
            listener
        )
    }

    /** Buys the insurance offer whose code the offer's button carries. */
    fun requestInsurance(code: String) {
        send552(code)
    }

    /** The popup's buy button (action 18) with its action parameters. */
    fun requestPopupInsurance(params: String) {
        send552(params)
    }

    private fun send552(code: String) {
        requestSender.sendRequest(
            Interface552Request(code),
            InterfaceId.INTERFACE_552,
            Interface552Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface552Response, _: InterfaceId ->
                loading.postValue(false)
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    resultResponse.postValue(response)
                } else {
                    errorMessage.postValue(response.dO.gen.errorMessage)
                }
            },
            listener
        )
    }

    /** The status request (434) of an error panel, with the panel's action and text. */
    fun sendRequest(action: Int, data: String) {
        requestSender.sendRequest(
            Interface434Request(action, data),
            InterfaceId.INTERFACE_434,
            Interface434Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface434Response, _: InterfaceId ->
                loading.postValue(false)
                statusResponse.postValue(response)
            },
            listener
        )
    }
}
