/*
 * Sends two requests of the card activation success screen through one GenericResponseCache and
 * publishes their results as events. Each call posts loading true, then sends; its handler posts
 * the answer to its own event when the status equals ResponseStatus.SUCCESS, and otherwise posts
 * the answer's result CR to errorMessage. The shared listener posts the failure CR on an error
 * response and null on onDataReady. Every value is set with postValue, so the events can be fed
 * from any thread.
 */
package com.raltevo.android.vhbuildertools.activatecard

import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface124Request
import com.elvevo.app.models.requests.Interface582Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface124Response
import com.elvevo.app.models.response.Interface582Response

/**
 * Requests of the card activation success screen: adding the new card to Google Pay (582) and
 * showing its secret code (124). A failed answer is passed on as its CR, a failed connection as
 * null.
 */
class ActivateCardSuccessViewModel : ViewModel() {

    private val requests = GenericResponseCache("ActivateCardSuccessViewModel")

    val loading = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<BaseResponse.CR?>()
    val addCardToWalletResponse = SingleLiveEvent<Interface582Response>()
    val cardCodeResponse = SingleLiveEvent<Interface124Response>()

    private val listener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
            loading.postValue(false)
        }

        override fun onDataReady(error: VolleyError?, id: InterfaceId?) {
            // This posts null on every onDataReady call, whatever error it is given.
            errorMessage.postValue(null)
        }

        override fun onErrorResponse(error: BaseResponse.CR?, id: InterfaceId?) {
            errorMessage.postValue(error)
        }
    }

    fun addCardToWallet(cardIndex: Int) {
        loading.postValue(true)
        // The card index is sent as an Int here; the 124 request takes it as a string.
        requests.sendRequest(Interface582Request(cardIndex), InterfaceId.INTERFACE_582, Interface582Response::class.java,
            { response: BaseResponse, _: InterfaceId ->
                val answer = response as Interface582Response
                // Reads dO and gen without null checks, unlike the 124 handler below.
                if (answer.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    addCardToWalletResponse.postValue(answer)
                } else {
                    errorMessage.postValue(answer.result)
                }
            }, listener)
    }

    fun requestCardCode(cardIndex: Int) {
        loading.postValue(true)
        // The index goes out as text, so card index 3 is sent as "3".
        requests.sendRequest(Interface124Request(cardIndex.toString()), InterfaceId.INTERFACE_124, Interface124Response::class.java,
            { response: BaseResponse, _: InterfaceId ->
                val answer = response as Interface124Response
                // Safe calls make a missing data or gen block compare null with the success value;
                // that test is false, so the answer's result goes to errorMessage.
                if (answer.data?.gen?.status == ResponseStatus.SUCCESS.value) {
                    cardCodeResponse.postValue(answer)
                } else {
                    errorMessage.postValue(answer.result)
                }
            }, listener)
    }
}
