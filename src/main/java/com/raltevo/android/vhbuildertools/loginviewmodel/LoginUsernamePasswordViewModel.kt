package com.raltevo.android.vhbuildertools.loginviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.App
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper
import com.elvevo.app.models.requests.Interface372Request
import com.elvevo.app.models.requests.Interface659Request
import com.elvevo.app.models.requests.Interface661Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.DO372
import com.elvevo.app.models.response.Interface372Response
import com.elvevo.app.models.response.Interface659Response
import com.elvevo.app.models.response.Interface661Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess

/**
 * View model of the user name and password screen of the server-driven login. login sends the
 * credentials (interface 661), load asks for the registration screen (659) and selectAccountType
 * for an agreement (372). A reply asking for the ID number (return code 17) shows the ID field.
 */
class LoginUsernamePasswordViewModel : ViewModel() {

    private val client = GenericResponseCache("LoginUsernamePasswordViewModel")

    private val registerScreen = SingleLiveEvent<Interface659Response.DO>()
    private val otpScreen = SingleLiveEvent<Interface661Response.DO>()
    private val idNumberVisible = MutableLiveData(false)
    private val popup = SingleLiveEvent<LoginPopupData?>()
    private val error = SingleLiveEvent<String?>()
    private val profile = SingleLiveEvent<DO372>()
    private val errorResponse = SingleLiveEvent<BaseResponse.CR?>()
    private val loading = SingleLiveEvent<Boolean>()

    fun registerScreenEvent(): LiveData<Interface659Response.DO> = registerScreen
    fun otpScreenEvent(): LiveData<Interface661Response.DO> = otpScreen
    fun idNumberVisibility(): LiveData<Boolean> = idNumberVisible
    fun popupEvent(): LiveData<LoginPopupData?> = popup
    fun errorEvent(): LiveData<String?> = error
    fun profileEvent(): LiveData<DO372> = profile
    fun errorResponseEvent(): LiveData<BaseResponse.CR?> = errorResponse
    fun loadingEvent(): LiveData<Boolean> = loading

    /**
     * Every request ends the loading state; a service error publishes a null CR.
     */
    private val requestCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
        }

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            loading.value = false
            errorResponse.value = null
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.value = false
            errorResponse.value = failResponse
        }
    }

    /**
     * The screen opened from inside the app (IS_FROM_LOGIN) always asks for the ID number.
     */
    fun showLoginScreen() {
        if (idNumberVisible.value != true) {
            idNumberVisible.value = true
        }
    }

    /**
     * Asks for the registration screen, which the view opens from registerScreenEvent.
     */
    fun load() {
        loading.value = true
        client.sendRequest(
            Interface659Request(ApiMessageType.USERNAME_PASSWORD),
            InterfaceId.INTERFACE_659,
            Interface659Response::class.java,
            { response, _ ->
                loading.value = false
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    registerScreen.value = response.dO
                } else {
                    errorResponse.value = response.CR
                }
            },
            requestCallback
        )
    }

    fun selectAccountType(agreementId: Int) {
        loading.value = true
        client.sendRequest(
            Interface372Request(request = agreementId),
            InterfaceId.INTERFACE_372,
            Interface372Response::class.java,
            { response, _ ->
                loading.value = false
                if (response.DO.gen.status == ResponseStatus.SUCCESS.value) {
                    profile.value = response.DO
                } else {
                    errorResponse.value = response.CR
                }
            },
            requestCallback
        )
    }

    /**
     * Outcomes are checked in order: success, a request for the ID number, a popup, an error
     * message, then the CR.
     */
    fun login(code: String, password: String, idNumber: String?, authType: ApiMessageType, overrideRegistration: Boolean) {
        loading.value = true
        client.sendRequest(
            Interface661Request(
                authType,
                code,
                password,
                idNumber,
                SmsRetrieverHelper.getInstance().getAppHash(App.getAppContext()),
                overrideRegistration
            ),
            InterfaceId.INTERFACE_661,
            Interface661Response::class.java,
            { response, _ ->
                loading.value = false
                val data = response.dO
                when {
                    data.gen.status == ResponseStatus.SUCCESS.value -> {
                        if (data.loginProcess != LoginProcess.NONE) {
                            EventTracker.getInstance().trackValue(4, data.loginProcess.value.toString())
                        }
                        otpScreen.value = data
                    }
                    data.returnCode == Interface661Response.DO.ReturnCode.FAILED_3_TIMES_NEED_ID_17 ->
                        idNumberVisible.value = true
                    data.popup != null -> popup.value = data.popup
                    data.errorMessage != null -> error.value = data.errorMessage
                    else -> errorResponse.value = response.CR
                }
            },
            requestCallback
        )
    }
}
