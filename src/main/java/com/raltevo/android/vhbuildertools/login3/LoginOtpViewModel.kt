/*
 * Submits a one-time code for login and turns the reply into one of several single-shot events for
 * the screen to observe. loadingState becomes true on submit and false again on every reply or
 * failure path. requestCallback handles transport failures and server error bodies, while the
 * inline lambda sorts a parsed response.
 */
package com.raltevo.android.vhbuildertools.login3

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.elvevo.app.models.requests.Interface666Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface666Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess

class LoginOtpViewModel : ViewModel() {

	private val client: GenericResponseCache = GenericResponseCache("LoginOTPViewModel")

	val loginResult = SingleLiveEvent<Interface666Response.DO>()
	val popupData = SingleLiveEvent<LoginPopupData>()
	val errorMessage = SingleLiveEvent<String>()
	val loadingState = SingleLiveEvent<Boolean>()
	val failResponse = SingleLiveEvent<BaseResponse.CR?>()

	private val requestCallback: GenericResponseListener = object :
		GenericResponseListener {
		override fun onPrepare() {}

		// A Volley failure sets failResponse to null, so observers get an event that carries no
		// server error body.
		override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
			loadingState.value = false
			failResponse.value = null
		}

		override fun onErrorResponse(
			failResponse: BaseResponse.CR,
			requestType: InterfaceId
		) {
			loadingState.value = false
			this@LoginOtpViewModel.failResponse.value = failResponse
		}
	}

	fun submitOtp(otp: String) {
		loadingState.value = true

		client.sendRequest(
			Interface666Request(
				ApiMessageType.USERNAME_PASSWORD,
				otp,
				AppUtils.isSessionActive(),
			),
			InterfaceId.INTERFACE_666,
			Interface666Response::class.java,
			{ response, _ ->
				loadingState.value = false

				// Branch order matters: a successful status wins, then a popup, then an error
				// message; for example, a failed reply carrying both a popup and an errorMessage
				// shows only the popup.
				when {
					response.payload.gen.status == ResponseStatus.SUCCESS.value -> {
						with(response.payload.loginProcess) {
							// Login processes other than NONE pass their value to trackValue
							// together with 4.
							if (this != LoginProcess.NONE) {
								EventTracker.getInstance().trackValue(
									4,
									value.toString(),
								)
							}
						}
						loginResult.value = response.payload
					}

					response.payload.popup != null -> {
						popupData.value = response.payload.popup
					}

					response.payload.errorMessage != null -> {
						errorMessage.value = response.payload.errorMessage
					}

					else -> {
						// With no popup and no message, the response's CR is forwarded as a
						// generic failure.
						failResponse.value = response.CR
					}
				}
			},
			requestCallback
		)
	}
}
