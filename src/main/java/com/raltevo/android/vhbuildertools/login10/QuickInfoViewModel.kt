/*
 * Sends the user's quick info approval as request 671 and turns the reply into one of three
 * observable outcomes: details, a popup or a failure flag. requestQuickInfo builds the request and
 * gives requestManager two paths. A reply goes to a lambda that runs handleQuickInfoResponse, and
 * error replies go to requestListener. Each callback sets at most one of the three SingleLiveEvent
 * fields.
 */
package com.raltevo.android.vhbuildertools.login10

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.elvevo.app.models.requests.Interface671Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface671Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess

class QuickInfoViewModel : ViewModel() {

    /**
     * Carries out the 671 call made in requestQuickInfo. Its results come back through the lambda
     * given there or through requestListener.
     */
    private val requestManager = GenericResponseCache("LoginQuickInfoViewModel")

    /**
     * LiveData that receives 671 response values.
     */
    val detailsLiveData = SingleLiveEvent<Interface671Response.DO>()

    /**
     * LiveData that receives popup 671 response values.
     */
    val popupLiveData = SingleLiveEvent<LoginPopupData>()

    /**
     * LiveData that is set when a service call fails.
     */
    val failureLiveData = SingleLiveEvent<Boolean>()


    /**
     * Routes a 671 reply. A success flag publishes the details. Otherwise a server popup is
     * published if one is present, and only when there is none does the failure flag fire. A null
     * response emits nothing, so observers get no signal at all.
     */
    private fun handleQuickInfoResponse(
        viewModel: QuickInfoViewModel,
        response: Interface671Response?,
        requestType: InterfaceId
    ) {
        response?.let {
            if (response.dO.gen.flag == ResponseStatus.SUCCESS.value) {
                val value = response.dO
                val process = value.process
                // Process NONE is not tracked. Any other process sends its value as text to
                // trackValue together with the number 4.
                if (process != LoginProcess.NONE) {
                    EventTracker.getInstance().trackValue(
                        4,
                        process.value.toString()
                    )
                }
                viewModel.detailsLiveData.value = value
            } else {
                // The popup takes precedence, so a failed reply that carries a popup never sets
                // failureLiveData.
                if (response.dO.popup != null) {
                    viewModel.popupLiveData.value = response.dO.popup
                } else {
                    viewModel.failureLiveData.value = true
                }
            }
        }
    }

    /**
     * Both error paths collapse into the same failure flag. Neither the network error nor the
     * failed base response is inspected.
     */
    private val requestListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            failureLiveData.value = true
        }

        override fun onErrorResponse(
            failResponse: BaseResponse.CR,
            requestType: InterfaceId
        ) {
            failureLiveData.value = true
        }

    }

    /**
     * Calls service 671 with the user's quick info approval.
     *
     * @param isQuickInfoApproved - whether the quick info is approved.
     */
    fun requestQuickInfo(isQuickInfoApproved: Boolean) {
        requestManager.sendRequest(
            Interface671Request(
                sourceScreen = ApiMessageType.QUICK_INFO.rawType,
                quickInfo = isQuickInfoApproved
            ), InterfaceId.INTERFACE_671, Interface671Response::class.java, { response, requestType ->
                handleQuickInfoResponse(this@QuickInfoViewModel, response, requestType)
            },
            requestListener
        )
    }
}
