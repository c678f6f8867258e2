package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner
import com.raltevo.android.vhbuildertools.googlepay.PayCallback
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface563Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface563Response
import com.elvevo.app.models.response.Interface581Response

/**
 * Requests behind the Google Pay cards screen: the provisioning data of a card (563) and the
 * Google Pay information screen (581).
 *
 * A card to add (provisionable) needs an active wallet first: when the wallet answers with
 * status 15002 (no active wallet) [createWalletEvent] fires instead of the request. Its 563
 * answer goes to [pushProvisioningEvent]; the answer for a card that waits for token
 * verification (default card) goes to [manualProvisioningEvent]. A failed answer raises
 * [errorState] with the pair (BaseResponse.CR, InterfaceId).
 */
class GooglePayCardsViewModel : ViewModel() {

    private val requests = GenericResponseCache("GooglePayCardsViewModel")
    private val loading = SingleLiveEvent<Boolean>()
    private val error = SingleLiveEvent<List<Any>>()
    private val createWallet = SingleLiveEvent<Boolean>()
    private val pushProvisioning = SingleLiveEvent<Interface563Response.DO>()
    private val manualProvisioning = SingleLiveEvent<Interface563Response.DO>()
    private val googlePayInfo = SingleLiveEvent<Interface581Response>()

    private val listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
            loading.postValue(false)
        }

        override fun onDataReady(volleyError: VolleyError?, requestType: InterfaceId?) {
            loading.postValue(false)
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR?, requestType: InterfaceId?) {
            loading.postValue(false)
            if (failResponse != null && requestType != null) {
                error.postValue(listOf(failResponse, requestType))
            }
        }
    }

    fun loadingState(): LiveData<Boolean> = loading

    fun errorState(): LiveData<List<Any>> = error

    fun createWalletEvent(): LiveData<Boolean> = createWallet

    fun pushProvisioningEvent(): LiveData<Interface563Response.DO> = pushProvisioning

    fun manualProvisioningEvent(): LiveData<Interface563Response.DO> = manualProvisioning

    fun googlePayInfoEvent(): LiveData<Interface581Response> = googlePayInfo

    /** The wallet is checked first; without an active one the wallet must be created. */
    fun requestProvisionableCard(cIndex: Int) {
        loading.postValue(true)
        GooglePayProvisioner.fetchCardTokens(object : PayCallback() {
            override fun onCardIds(cardIds: String) {
                request563(cIndex, pushProvisioning)
            }

            override fun onAlreadyExists() {
                createWallet.postValue(true)
            }

            override fun onError(error: String?) {
                loading.postValue(false)
            }
        })
    }

    fun requestDefaultCard(cIndex: Int) {
        loading.postValue(true)
        request563(cIndex, manualProvisioning)
    }

    fun requestGooglePayInfo() {
        loading.postValue(true)
        requests.sendRequest(BaseRequest(), InterfaceId.INTERFACE_581, Interface581Response::class.java,
            { response: BaseResponse, _: InterfaceId ->
                loading.postValue(false)
                googlePayInfo.postValue(response as Interface581Response)
            }, listener)
    }

    private fun request563(cIndex: Int, event: SingleLiveEvent<Interface563Response.DO>) {
        requests.sendRequest(Interface563Request(cIndex), InterfaceId.INTERFACE_563, Interface563Response::class.java,
            { response: BaseResponse, _: InterfaceId ->
                loading.postValue(false)
                event.postValue((response as Interface563Response).dO)
            }, listener)
    }
}
