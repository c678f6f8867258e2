/*
 * Sends the agreement request (interface 372) and the registration request (interface 661) through
 * GenericResponseCache, then publishes the outcomes to single-delivery live events that the UI
 * observes. Each call sets loading to true before sending, and each completion path shown sets it
 * back to false. A successful status goes to loginResult or registerResult. For registration,
 * other outcomes are split between popup data, error text and the raw CR block. Both requests
 * share requestCallback for errors reported by the cache layer.
 */
package com.raltevo.android.vhbuildertools.login4

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.elvevo.App
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper
import com.elvevo.app.models.requests.Interface372Request
import com.elvevo.app.models.requests.Interface661Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.DO372
import com.elvevo.app.models.response.Interface372Response
import com.elvevo.app.models.response.Interface661Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess

class LoginRegisterViewModel : ViewModel() {

    private val logger = GenericResponseCache("LoginRegisterViewModel")

    val loginResult = SingleLiveEvent<DO372>()
    val registerResult = SingleLiveEvent<Interface661Response.DO>()
    val errorMessage = SingleLiveEvent<String>()
    val popupData = SingleLiveEvent<LoginPopupData>()
    val loading = SingleLiveEvent<Boolean>()
    val failResponse = SingleLiveEvent<BaseResponse.CR>()

    private val requestCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {

        }

        // Receives a VolleyError and posts null to failResponse, so observers see a failure with
        // no CR payload.
        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            loading.value = false
            failResponse.value = null
        }

        // The parameter shadows the property of the same name, so the qualified this is needed to
        // set the live event.
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.value = false
            this@LoginRegisterViewModel.failResponse.value = failResponse
        }
    }

    fun requestAgreement(agreementId: Int) {
        loading.value = true
        logger.sendRequest(
            Interface372Request(request = agreementId),
            InterfaceId.INTERFACE_372,
            Interface372Response::class.java,
            { response, _ ->
                loading.value = false
                // Any status other than the SUCCESS value surfaces the response's CR block instead
                // of the data.
                if (response.DO.gen.status == ResponseStatus.SUCCESS.value) {
                    loginResult.value = response.DO
                } else {
                    failResponse.value = response.CR
                }
            },
            requestCallback
        )
    }

    /**
     * Also sends the app hash from SmsRetrieverHelper along with the user's details.
     */
    fun register(idNumber: String, idType: Interface661Request.IdType, phone: String, email: String, overrideRegistration: Boolean) {
        loading.value = true
        logger.sendRequest(
            Interface661Request(
                ApiMessageType.REGISTER,
                id = idNumber,
                idType = idType,
                phone = phone,
                email = email,
                hash = SmsRetrieverHelper.getInstance().getAppHash(App.getAppContext()),
                overrideRegistration = overrideRegistration
            ),
            InterfaceId.INTERFACE_661,
            Interface661Response::class.java,
            { response, _ ->
                loading.value = false
                // Branches are checked in order: success, then popup, then errorMessage, then CR.
                // The first match wins, so a response carrying both a popup and an error message
                // shows only the popup.
                if (response.data.gen.status == ResponseStatus.SUCCESS.value) {
                    response.data.loginProcess.let {
                        // The login process value is tracked under key 4 only when it is not NONE,
                        // but registerResult is posted on every success.
                        if (it != LoginProcess.NONE) {
                            EventTracker.getInstance().trackValue(
                                4,
                                it.value.toString()
                            )
                        }
                    }
                    registerResult.value = response.data
                } else if (response.data.popup != null) {
                    popupData.value = response.data.popup
                } else if (response.data.errorMessage != null) {
                    errorMessage.value = response.data.errorMessage
                } else {
                    failResponse.value = response.CR
                }
            },
            requestCallback
        )
    }
}
