/*
 * Sends a single request built from ServiceType.BIOMETRIC_IDENTIFICATION's int value, through the
 * module that createRequestModule() creates. The response goes to the view on success, to
 * ErrorDialogHandler.showResponseError on a system error, or to onRedirect. The view is reached by
 * casting the attached view to TouchIdRemoveView.
 */
package com.elvevo.app.fragments.login.touch_id_remove;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.enums.ServiceType;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface362Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface362Response;

/**
 * This presenter handles a single request. The removal response is delivered when l() is true;
 * otherwise it is held in one slot and replayed by replayPendingResponses(false).
 */
public class TouchIdRemovePresenter extends b {

	/**
	 * This field holds one parked response. A newer response that arrives while l() is false
	 * replaces it.
	 */
	private Interface362Response pendingInterface362Response;

	public TouchIdRemovePresenter(String tag) {
		super(tag);
	}

	@Override protected com.raltevo.android.vhbuildertools.touchidremove.Interface362Presenter createRequestModule() {
		return new com.raltevo.android.vhbuildertools.touchidremove.Interface362Presenter(this);
	}

	/**
	 * The cast matches the type that createRequestModule() returns; if one of them changes without
	 * the other, this cast throws.
	 */
	protected com.raltevo.android.vhbuildertools.touchidremove.Interface362Presenter getRequestHandler() {
		return (com.raltevo.android.vhbuildertools.touchidremove.Interface362Presenter) getRequestModule();
	}

	protected TouchIdRemoveView getView() {
		return (TouchIdRemoveView) getAttachedView();
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.TOUCH_ID_REMOVE;
	}

	/**
	 * With z true the slot is left untouched, so it can be replayed by a later call made with
	 * false.
	 */
	@Override protected void replayPendingResponses(boolean z) {
		if (!z) {
			if (pendingInterface362Response != null) {
				handleInterface362Response(pendingInterface362Response);
				pendingInterface362Response = null;
			}
		}
	}

	public void handleInterface362Response(Interface362Response interface362Response) {
		if (l()) {
			// The slot is cleared before dispatch, so a response parked earlier is not delivered
			// again by a later replay.
			pendingInterface362Response = null;
			// Success requires that neither flag is set. A system error wins over a redirect and
			// is routed to ErrorDialogHandler.getInstance().l.
			if (!interface362Response.isSystemError() && !interface362Response.isRedirect()) {
				getView().onInterface362Success(interface362Response);
			} else if (interface362Response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(interface362Response.getResult(), false);
			} else {
				getView().onRedirect(interface362Response.getResult());
			}
		} else {
			pendingInterface362Response = interface362Response;
		}
	}

	public void requestInterface362() {
		// Without l() the loading call is skipped, but the request is still sent and its response
		// parked.
		if (l()) {
			getView().showLoading();
		}
		getRequestHandler().sendInterface362Request(new Interface362Request(ServiceType.BIOMETRIC_IDENTIFICATION.getIntValue()));
	}

	public interface TouchIdRemoveView extends b.b_2{

		void onInterface362Success(Interface362Response interface362Response);

		void onRedirect(BaseResponse.CR result);
	}
}
