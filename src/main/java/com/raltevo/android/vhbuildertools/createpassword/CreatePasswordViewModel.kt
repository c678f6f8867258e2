/*
 * Drives a create-password screen over two server requests: each public method posts loading as
 * true and sends a typed request through the GenericResponseCache in logger. A private handler
 * then clears loading and posts one outcome to a SingleLiveEvent. Transport errors and server
 * error responses go to the shared callback instead, which also clears loading and posts to
 * failure. For the 665 request, a lambda keeps the password so that a successful reply can hand it
 * to SecureSessionManager before the result is published.
 */
package com.raltevo.android.vhbuildertools.createpassword

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface372Request
import com.elvevo.app.models.requests.Interface665Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.DO372
import com.elvevo.app.models.response.Interface372Response
import com.elvevo.app.models.response.Interface665Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess

class CreatePasswordViewModel: ViewModel(){
    /**
     * Both request methods send through this GenericResponseCache, not through anything else in
     * this class.
     */
    private val logger = GenericResponseCache("LoginCreatePasswordViewModel")
    val createPasswordResult =  SingleLiveEvent<Interface665Response.DO>()
    val interface372Result = SingleLiveEvent<DO372>()

    val errorMessage = SingleLiveEvent<String>()

    val popupData = SingleLiveEvent<LoginPopupData>()

    val loading = SingleLiveEvent<Boolean>()

    /**
     * A null value marks a transport-level error, which has no server body; a non-null value
     * carries the server's CR.
     */
    val failure = SingleLiveEvent<BaseResponse.CR?>()

    /**
     * Assigned once in init and shared by both requests for their non-success paths; onPrepare
     * does nothing.
     */
    private val callback: GenericResponseCache.GenericResponseListener

    init {
        callback = object: GenericResponseCache.GenericResponseListener {
            override fun onPrepare() {}
            override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
                loading.postValue(false)
                failure.postValue(null)
            }

            override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
                loading.postValue(false)
                failure.postValue(failResponse)
            }

        }
    }

    private fun onInterface372Response(response: Interface372Response, requestType: InterfaceId) {
        loading.postValue(false)
        // The safe calls make a missing DO or gen compare unequal, so such a response is routed to
        // failure with its CR.
        if(response.getDO()?.gen?.status == ResponseStatus.SUCCESS.value){
            interface372Result.postValue(response.DO)
        }
        else{
            failure.postValue(response.CR)
        }
    }

    private fun onInterface665Response(password: String, response: Interface665Response, requestType: InterfaceId) {
        loading.postValue(false)
        // Outcomes are checked in a fixed order: success, then popupData, then errorMessage, then
        // failure. For example, a non-success reply that has both a popup and an error message
        // posts only the popup.
        if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {

            // The password is stored before createPasswordResult is posted, so observers reacting
            // to the result already find it set.
            SecureSessionManager.getInstance().setPayload(password)
            val loginProcess = response.dO.loginProcess
            // A login process is tracked only when it is not NONE, and its value is sent as a
            // string.
            if(loginProcess != LoginProcess.NONE){
                EventTracker.getInstance().trackValue(4, loginProcess.value.toString())
            }
            createPasswordResult.postValue(response.dO)
        }
        else if(response.dO.popupData != null){
            popupData.postValue(response.dO.popupData)
        }
        else if(response.dO.errorMessage != null){
            errorMessage.postValue(response.dO.errorMessage)
        }
        else{
            failure.postValue(response.CR)
        }
    }

    fun requestInterface372(agreementId: Int){
        loading.postValue(true)
        logger.sendRequest(
            Interface372Request(agreementId),
            InterfaceId.INTERFACE_372,
            Interface372Response::class.java,
            GenericResponseCache.GenericResultCallback(::onInterface372Response),
            callback
        )
    }

    /**
     * biometry is passed to the request unchanged, including null; the password is also captured
     * for use on success.
     */
    fun createPassword(username: String, password: String, confirmPassword: String, biometry: Boolean?){
        loading.postValue(true)
        logger.sendRequest(
            Interface665Request(username, password, confirmPassword, biometry),
            InterfaceId.INTERFACE_665,
            Interface665Response::class.java,
            GenericResponseCache.GenericResultCallback<Interface665Response> { response, requestType ->
                onInterface665Response(password, response, requestType)
            },
            callback
        )
    }

}
