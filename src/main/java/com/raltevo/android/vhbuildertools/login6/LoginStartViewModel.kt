/*
 * Drives two login-start requests, for interfaces 659 and 660, through a GenericResponseCache and
 * reports their outcome through one-shot observable events. Each fetch first posts loading as
 * true, then sends its request with an InterfaceId, the response class to parse into, a success
 * lambda and the shared requestCallback. The success lambda clears loading and checks the return
 * code. On success it publishes the DO payload and records the login process with EventTracker;
 * otherwise it publishes the response's CR as a failure. requestCallback covers the remaining
 * paths and also clears loading.
 */
package com.raltevo.android.vhbuildertools.login6

import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.elvevo.app.models.requests.Interface659Request
import com.elvevo.app.models.requests.Interface660Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface659Response
import com.elvevo.app.models.response.Interface660Response
import com.elvevo.app.models.response.login_screens.LoginProcess

class LoginStartViewModel : androidx.lifecycle.ViewModel() {

    /**
     * Every request from this view model goes through this one instance, which is created with the
     * class name as its argument.
     */
    private val logger = GenericResponseCache("LoginStartViewModel")

    // LiveData for Interface 659 Response
    val interface659Result = SingleLiveEvent<Interface659Response.DO>()

    // LiveData for Interface 660 Response
    val interface660Result = SingleLiveEvent<Interface660Response.DO>()

    // LiveData for loading state
    val loading = SingleLiveEvent<Boolean>()

    // LiveData for error messages
    val failure = SingleLiveEvent<BaseResponse.CR?>()

    // Request callback to handle the lifecycle of the requests
    private val requestCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
        }

        // Clears loading and posts a null failure, so observers of failure must accept null as
        // well as a CR.
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            loading.value = false
            failure.value = null
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.value = false
            failure.value = failResponse
        }
    }

    // Fetch Interface 659
    fun fetchInterface659() {
        loading.value = true
        val request = Interface659Request(ApiMessageType.START)
        logger.sendRequest(
            request,
            InterfaceId.INTERFACE_659,
            Interface659Response::class.java,
            { response: Interface659Response, requestId: InterfaceId ->
                loading.value = false
                // Any return code other than the SUCCESS value sends the response's CR to failure,
                // and no result is posted.
                if (response.dO.gen.returnCode == ResponseStatus.SUCCESS.value) {
                    interface659Result.value = response.dO
                    val loginProcess = response.dO.getLoginProcess()
                    // NONE is not tracked. Any other process is sent with 4 as the first argument
                    // and its numeric value as a string, so a value of 2 is sent as "2".
                    if (loginProcess != LoginProcess.NONE) {
                        EventTracker.getInstance().trackValue(
                            4,
                            loginProcess.value.toString(),
                        )
                    }
                } else {
                    failure.value = response.CR
                }
            },
            requestCallback
        )
    }

    // Fetch Interface 660
    fun fetchInterface660() {
        loading.value = true
        val request = Interface660Request()
        logger.sendRequest(
            request,
            InterfaceId.INTERFACE_660,
            Interface660Response::class.java,
            { response: Interface660Response, requestId: InterfaceId ->
                loading.value = false
                if (response.dO.gen.returnCode == ResponseStatus.SUCCESS.value) {
                    val loginProcess = response.dO.loginProcess
                    if (loginProcess != LoginProcess.NONE) {
                        EventTracker.getInstance().trackValue(
                            4,
                            loginProcess.value.toString()
                        )
                    }
                    // Unlike fetchInterface659, the result is posted only after the login process
                    // has been tracked.
                    interface660Result.value = response.dO
                } else {
                    failure.value = response.CR
                }
            },
            requestCallback
        )
    }
}
