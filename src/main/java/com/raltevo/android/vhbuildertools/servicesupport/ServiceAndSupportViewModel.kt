/*
 * Sends two requests through one GenericResponseCache: requestInterface406 sends an empty
 * Interface406Request, and submitAgreement sends the user's agree flag in an Interface690Request.
 * Each call names its InterfaceId and the response class to parse into. Each also passes a
 * callback that routes to a handler that ignores the response; the last argument is null in both
 * calls.
 */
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
    private val apiClient = GenericResponseCache("ServiceAndSupportViewModel")

    private fun handleInterface406Response(response: BaseResponse, interfaceId: InterfaceId) {
        // The response is not used.
    }

    private fun handleInterface690Response(response: BaseResponse, interfaceId: InterfaceId) {
        // The response is not used.
    }

    fun requestInterface406() {
        apiClient.sendRequest(
            Interface406Request(),
            InterfaceId.INTERFACE_406,
            Interface406Response::class.java,
            { response, interfaceId -> handleInterface406Response(response, interfaceId) },
            null)
    }

    /**
     * isAgree is forwarded unchanged, and this class never reads the reply.
     */
    fun submitAgreement(isAgree : Boolean) {
        apiClient.sendRequest(
            Interface690Request(isAgree),
            InterfaceId.INTERFACE_690,
            Interface690Response::class.java,
            { response, interfaceId -> handleInterface690Response(response, interfaceId) },
            null)
    }
}
