/*
 * Sends the phone-update request (422) and the 338 request through the module that
 * createRequestModule() creates, and routes each response to the view, the error dialog or
 * onRedirect. A 338 success gives the view only getData().getGen(), while a 422 success gives it
 * the whole response. The view is reached by casting the attached view to
 * UpdatePhoneNumberApprovedView, and the request module by casting getRequestModule().
 */
package com.elvevo.app.fragments.login.update_phone_number_approved;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface338Request;
import com.elvevo.app.models.requests.Interface422Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface422Response;

/**
 * Presenter for the phone-update confirmation screen. Responses that arrive while l() is false are
 * parked, one slot per type, and replayed by replayPendingResponses(false).
 */
public class UpdatePhoneNumberApprovedPresenter extends b {

	/**
	 * Each slot holds one parked response, and a newer one of the same type replaces it.
	 */
	private Interface422Response pendingInterface422Response;
	private Interface338Response pendingInterface338Response;

	public UpdatePhoneNumberApprovedPresenter(String tag) {
		super(tag);
	}

	@Override protected com.raltevo.android.vhbuildertools.updatephone.UpdatePhoneNumberPresenter createRequestModule() {
		return new com.raltevo.android.vhbuildertools.updatephone.UpdatePhoneNumberPresenter(this);
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.UPDATE_PHONE_NUMBER_APPROVED;
	}

	/**
	 * The 422 response is replayed before the 338 response. Each slot is nulled after its handler
	 * returns. With z true nothing is replayed and both slots keep their values.
	 */
	@Override protected void replayPendingResponses(boolean z) {
		if (!z) {
			if (pendingInterface422Response != null) {
				handleInterface422Response(pendingInterface422Response);
				pendingInterface422Response = null;
			}
			if (pendingInterface338Response != null) {
				handleInterface338Response(pendingInterface338Response);
				pendingInterface338Response = null;
			}
		}
	}

	public void handleInterface338Response(Interface338Response interface338Response) {
		if (l()) {
			pendingInterface338Response = null;
			// Success requires that neither flag is set. A system error is routed to ErrorDialogHandler.getInstance().l even
			// when a redirect is also set.
			if (!interface338Response.isSystemError() && !interface338Response.isRedirect()) {
				getView().onInterface338Success(interface338Response.getData().getGen());
			} else if (interface338Response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(interface338Response.getResult(), false);
			} else {
				getView().onRedirect(interface338Response.getResult());
			}
		} else {
			pendingInterface338Response = interface338Response;
		}
	}

	public void handleInterface422Response(Interface422Response interface422Response) {
		if (l()) {
			// The slot is cleared before dispatch, so a response parked earlier is not replayed
			// after a newer one was delivered.
			pendingInterface422Response = null;
			if (!interface422Response.isSystemError() && !interface422Response.isRedirect()) {
				getView().onInterface422Success(interface422Response);
			} else if (interface422Response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(interface422Response.getResult(), false);
			} else {
				getView().onRedirect(interface422Response.getResult());
			}
		} else {
			pendingInterface422Response = interface422Response;
		}
	}

	public void requestInterface338(boolean includeAggredgatedMAC) {
		if (l()) {
			getView().showLoading();
		}
		// showLoading() runs only when l() is true, but the request is sent either way.
		getRequestHandler().requestInterface338(new Interface338Request(includeAggredgatedMAC));
	}

	/**
	 * The arguments are forwarded unchanged, in the same order, into Interface422Request. As in
	 * requestInterface338, showLoading() is skipped when l() is false.
	 */
	public void requestInterface422(String phoneNum, boolean markAsSms, boolean isInFoSMS, int process) {
		if (l()) {
			getView().showLoading();
		}
		getRequestHandler().requestInterface422(new Interface422Request(phoneNum, markAsSms, isInFoSMS, process));
	}

	/**
	 * The cast matches the type that createRequestModule() returns; changing one without the other
	 * makes this cast throw.
	 */
	protected com.raltevo.android.vhbuildertools.updatephone.UpdatePhoneNumberPresenter getRequestHandler() {
		return (com.raltevo.android.vhbuildertools.updatephone.UpdatePhoneNumberPresenter) getRequestModule();
	}

	protected UpdatePhoneNumberApprovedView getView() {
		return (UpdatePhoneNumberApprovedView) getAttachedView();
	}

	public interface UpdatePhoneNumberApprovedView extends b.b_2{

		void onInterface338Success(Interface338Response.Gen gen);

		void onInterface422Success(Interface422Response interface422Response);

		void onRedirect(BaseResponse.CR result);
	}
}
