/*
 * Sends the Interface364 and Interface365 requests for a transaction id through a
 * P2PActionRequests module and turns each response into AppSession updates and calls on a
 * P2PActionView. Each response handler delivers only when l() is true. Otherwise it parks the
 * response in a pending field, and a later replayPendingResponses(false) feeds parked responses
 * back through the same handlers. The screen reported for this presenter is P2P_CHAT.
 */
package com.elvevo.app.fragments.p2p.p2p_action_manager;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface364Request;
import com.elvevo.app.models.requests.Interface365Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;

public class P2PActionPresenter extends b {

	/**
	 * Each field holds at most one undelivered response for its request type, so a newer parked
	 * response replaces an older one of the same type.
	 */
	private Interface364Response pendingResponse364 = null;
	private Interface365Response pendingResponse365 = null;

	public P2PActionPresenter(String fragTag) {
		super(fragTag);
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.P2P_CHAT;
	}

	@Override
	protected void replayPendingResponses(boolean visible) {
		// Only a false argument triggers replay. Each field is cleared after its handler returns,
		// so a parked response is replayed at most once, with 364 handled before 365.
		if (!visible) {
			if (pendingResponse364 != null) {
				onInterface364Response(pendingResponse364);
				pendingResponse364 = null;
			}
			if (pendingResponse365 != null) {
				onInterface365Response(pendingResponse365);
				pendingResponse365 = null;
			}
		}
	}

	protected com.raltevo.android.vhbuildertools.Rb.P2PActionRequests getActionPresenter() {

		// Casts the module to the type that createRequestModule builds. The cast throws
		// ClassCastException if a module of another type is returned.
		return (com.raltevo.android.vhbuildertools.Rb.P2PActionRequests) getRequestModule();
	}

	protected P2PActionView getActionView() {
		return (P2PActionView) getAttachedView();
	}

	@Override
	protected com.raltevo.android.vhbuildertools.Rb.P2PActionRequests createRequestModule() {

		return new com.raltevo.android.vhbuildertools.Rb.P2PActionRequests(this);
	}

	public void onInterface364Response(Interface364Response response) {
		if (l()) {
			pendingResponse364 = null;
			// A response counts as success only when it is neither a system error nor a redirect.
			// If both flags are set, the system-error branch wins, and a redirect alone reaches
			// showServerError.
			if (!response.isSystemError() && !response.isRedirect()) {

				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface364Response(response);
				// The session's DO318 is replaced with whatever the response carries, null
				// included, before the view hears of the success.
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(response.getDO().getDO318());
				getActionView().showInterface364Success(response.getDO());

			} else if (response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
			} else {
				getActionView().showServerError(response.getResult());

			}
		} else {
			pendingResponse364 = response;
		}

	}

	public void onInterface365Response(Interface365Response response) {
		if (l()) {
			pendingResponse365 = null;
			// Routing matches the 364 handler, except that a redirect alone goes to
			// showConnectionError instead of showServerError.
			if (!response.isSystemError() && !response.isRedirect()) {

				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface365Response(response);
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(response.getDO().getDO318());
				getActionView().showInterface365Success(response.getDO());
			} else if (response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
			} else {
				getActionView().showConnectionError(response.getResult());

			}
		} else {
			pendingResponse365 = response;
		}

	}

	public void fetchInterface364(int transactionID) {
		// The request is sent whether or not l() holds. Only the showLoading call depends on it.
		if (l())
			getActionView().showLoading();
		getActionPresenter().j(new Interface364Request(transactionID));
	}

	public void fetchInterface365(int transactionID) {
		if (l())
			getActionView().showLoading();
		getActionPresenter().k(new Interface365Request(transactionID));
	}

	/**
	 * The presenter calls one success method per request type. Which error method it calls depends
	 * on the response type, not on the kind of error: a 364 redirect goes to showServerError and a
	 * 365 redirect to showConnectionError.
	 */
	public interface P2PActionView extends b.b_2 {

		void showInterface364Success(Interface364Response.DO data);

		void showConnectionError(BaseResponse.CR result);

		void showInterface365Success(Interface365Response.DO DO);

		void showServerError(BaseResponse.CR result);
	}
}
