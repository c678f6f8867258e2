/*
 * Chains three server calls for confirming a transaction. login sends 305; on a success status it
 * stores the returned data in NavigationManager and sets the token's state to true through 638. A
 * parsed non-success response clears the session through 641 instead. Each call raises loading
 * before sending and lowers it once a response is parsed, and all three share one listener that
 * turns failures into errorState.
 */
package com.raltevo.android.vhbuildertools.transactionconfirm

import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface305Request
import com.elvevo.app.models.requests.Interface638Request
import com.elvevo.app.models.requests.Interface641Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface305Response
import com.elvevo.app.models.response.Interface638Response
import com.elvevo.app.models.response.Interface641Response

/**
 *
 * ViewModel for transaction confirmation.
 * Sends the login, state update and session clearing requests and exposes their results.
 */
class TransactionConfirmationViewModel : ViewModel() {
    private val requestClient = GenericResponseCache("TransactionConfirmationViewModel")
    
    //Observable data from server
    val loading = SingleLiveEvent<Boolean>()
    /**
     * Raised by requestListener for any failure of the three requests, so it does not say which
     * call failed.
     */
    val errorState = SingleLiveEvent<Boolean>()
    val updateResult = SingleLiveEvent<Interface638Response>()
    /**
     * Fires after the 641 call returns, whatever the response contains.
     */
    val completed = SingleLiveEvent<Boolean>()

    fun login(userName: String, pass: String, token: String) {
        loading.value = true
        requestClient.sendRequest(Interface305Request(userName, pass, 0, true, false, false, false),
            InterfaceId.INTERFACE_305, Interface305Response::class.java, { response, _ ->
                loading.value = false
                // The safe cast and safe calls turn a wrong type or missing data into null, which
                // never equals the success value, so the session is cleared.
                val authResult: Interface305Response? = response as? Interface305Response
                if (authResult?.data?.userInfo?.status == ResponseStatus.SUCCESS.value) {
                    // This cast cannot fail, because the status check only passes when authResult
                    // is non-null.
                    NavigationManager.getExistingInstance().saveGenData((response as Interface305Response).data)
                    setState(token, true)
                } else {
                    clearSession(token)
                }
            }, requestListener)
    }

    fun setState(token: String, state: Boolean) {
        loading.value = true
        requestClient.sendRequest(Interface638Request(token, state),
            InterfaceId.INTERFACE_638, Interface638Response::class.java, { response, _ ->
                loading.value = false
                // Because of the safe cast, observers may receive null if the response has another
                // type.
                updateResult.value = response as? Interface638Response
            }, requestListener)
    }

    fun clearSession(token: String) {
        loading.value = true
        requestClient.sendRequest(Interface641Request(token),
            InterfaceId.INTERFACE_641, Interface641Response::class.java, { _, _ ->
                loading.value = false
                completed.value = true
            }, requestListener)
    }

    /**
     * Only onErrorResponse clears loading; onDataReady sets errorState alone.
     */
    private val requestListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}
        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            errorState.value = true
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.value = false
            errorState.value = true
        }
    }
}
