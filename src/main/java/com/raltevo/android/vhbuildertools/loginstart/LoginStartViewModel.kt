/*
 * Drives the first step of a login flow. startLogin and resumeLogin each send one request through
 * a shared GenericResponseCache; loading is set true before sending and false when any reply
 * arrives. A successful reply records its login process in analytics unless it is NONE, then posts
 * to startData or resumeData. A non-success status, a server error and a transport error all end
 * up in failure. Both requests share errorCallback and failure, so a failure does not say which
 * request produced it.
 */
package com.raltevo.android.vhbuildertools.loginstart

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.Interface659Request
import com.elvevo.app.models.requests.Interface660Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface659Response
import com.elvevo.app.models.response.Interface660Response
import com.elvevo.app.models.response.login_screens.LoginProcess

class LoginStartViewModel : ViewModel() {
    private val apiClient = GenericResponseCache("LoginStartViewModel")
    val startData = SingleLiveEvent<Interface659Response.DO>()
    val resumeData = SingleLiveEvent<Interface660Response.DO>()
    val loading = SingleLiveEvent<Boolean>()
    val failure = SingleLiveEvent<BaseResponse.CR>()



    /**
     * Each call sends a new request; overlapping start and resume calls share the same loading
     * flag.
     */
    fun startLogin() {
        loading.postValue(true)
        apiClient.sendRequest(
            Interface659Request(ApiMessageType.START),
            InterfaceId.INTERFACE_659,
            Interface659Response::class.java,
            GenericResponseCache.GenericResultCallback(::onStartResponse),
            errorCallback
        )
    }

    fun resumeLogin() {
        loading.postValue(true)
        apiClient.sendRequest(
            Interface660Request(),
            InterfaceId.INTERFACE_660,
            Interface660Response::class.java,
            GenericResponseCache.GenericResultCallback(::onResumeResponse),
            errorCallback
        )
    }

    private fun onStartResponse(response: Interface659Response, requestType: InterfaceId) {
        loading.postValue(false)
        if (response.dO.result.status == ResponseStatus.SUCCESS.value) {
            val process = response.dO.getLoginProcess()
            if (process != LoginProcess.NONE) {
                // Only a process other than NONE is tracked, with its value converted to a string.
                EventTracker.getInstance().trackValue(4, process.value.toString())
            }
            startData.postValue(response.dO)

        } else {
            // The reply's own CR is posted, so observers get the server's failure details for a
            // non-success status.
            failure.postValue(response.CR)
        }
    }

    private fun onResumeResponse(response: Interface660Response, requestType: InterfaceId) {
        loading.postValue(false)
        if (response.dO.result.status == ResponseStatus.SUCCESS.value) {
            val process = response.dO.loginProcess
            if (process != LoginProcess.NONE) {
                EventTracker.getInstance().trackValue(4, process.value.toString())
            }
            resumeData.postValue(response.dO)
        } else {
            failure.postValue(response.CR)
        }
    }

    /**
     * Property initializers run during construction, so this is set before startLogin or
     * resumeLogin can use it, even though it is declared below them.
     */
    private val errorCallback = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            loading.postValue(false)
            // A transport failure posts null, so failure observers must accept a null CR.
            failure.postValue(null)
        }
        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.postValue(false)
            failure.postValue(failResponse)
        }
    }
}
