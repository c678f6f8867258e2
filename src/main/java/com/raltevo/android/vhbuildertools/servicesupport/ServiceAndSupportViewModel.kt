package com.raltevo.android.vhbuildertools.servicesupport

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.elvevo.app.models.requests.Interface406Request
import com.elvevo.app.models.requests.Interface690Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface406Response
import com.elvevo.app.models.response.Interface690Response

class ServiceAndSupportViewModel : ViewModel() {
    /**
     * Both requests go through this one cache instance, which is named after this class.
     */
    private val apiClient = GenericResponseCache("ServiceAndSupportViewModel")

    private fun handleInterface406Response(response: BaseResponse, interfaceId: InterfaceId) {
        // The response is not used.
    }

    private fun handleInterface690Response(response: BaseResponse, interfaceId: InterfaceId) {
        // The response is not used.
    }

    /**
     * No error callback is passed, and a successful response is passed to a handler that ignores
     * it.
     */
    fun requestInterface406() {
        apiClient.sendRequest(
            request = Interface406Request(),
            interfaceId = InterfaceId.INTERFACE_406,
            responseType = Interface406Response::class.java,
            onSuccess = { response, interfaceId -> handleInterface406Response(response, interfaceId) },
            onError = null)
    }

    /**
     * The user's choice is sent as the request payload, and the reply is ignored in the same way
     * as interface 406.
     */
    fun submitAgreement(isAgree : Boolean) {
        apiClient.sendRequest(
            request = Interface690Request(isAgree),
            interfaceId = InterfaceId.INTERFACE_690,
            responseType = Interface690Response::class.java,
            onSuccess = { response, interfaceId -> handleInterface690Response(response, interfaceId) },
            onError = null)
    }
}
