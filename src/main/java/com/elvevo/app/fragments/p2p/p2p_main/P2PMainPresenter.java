/*
 * Handles the P2P main screen's server calls. The three fetch methods send 318, 364 and 365
 * requests for a transaction id through a P2PMainRequests module, and the matching handlers route
 * each response to a P2PMainView. Handlers deliver only when l() is true and otherwise park the
 * response in a per-type field. replayPendingResponses(false) replays parked responses in the
 * order 365, 364, 318. Successful 364 and 365 responses also update AppSession, while a 318
 * response reaches the view without touching the session.
 */
package com.elvevo.app.fragments.p2p.p2p_main;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface318Request;
import com.elvevo.app.models.requests.Interface364Request;
import com.elvevo.app.models.requests.Interface365Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Interface318Response;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;

public class P2PMainPresenter extends b {

	/**
	 * Each field holds the last undelivered response of its type. A newer parked response of the
	 * same type overwrites it.
	 */
	private Interface365Response pendingResponse365 = null;
	private Interface364Response pendingResponse364 = null;
	private Interface318Response pendingResponse318 = null;


	public P2PMainPresenter(String fragTag) {
		super(fragTag);
	}


	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.P2P_MAIN;
	}

	@Override
	protected void replayPendingResponses(boolean visible) {
		// A true argument leaves every parked response in place. Each field is cleared after its
		// handler returns, so a response is replayed at most once.
		if(!visible){
			if(pendingResponse365 != null) {
				onInterface365Response(pendingResponse365);
				pendingResponse365 = null;
			}
			if(pendingResponse364 != null) {
				onInterface364Response(pendingResponse364);
				pendingResponse364 = null;
			}
			if(pendingResponse318 != null) {
				onInterface318Response(pendingResponse318);
				pendingResponse318 = null;
			}
		}
	}


	protected com.raltevo.android.vhbuildertools.Sb.P2PMainRequests getMainPresenter(){

		// The cast matches the type created by createRequestModule. A module of any other type
		// would throw ClassCastException here.
		return (com.raltevo.android.vhbuildertools.Sb.P2PMainRequests) getRequestModule();
	}
	protected P2PMainView getMainView() {
		return (P2PMainView) getAttachedView();
	}
	@Override
	protected com.raltevo.android.vhbuildertools.Sb.P2PMainRequests createRequestModule() {
		
		return new com.raltevo.android.vhbuildertools.Sb.P2PMainRequests(this);
	}
	public void onInterface318Response(Interface318Response response) {
		if(l()) {
			pendingResponse318 = null;
			// A system error wins even when the redirect flag is also set. A redirect alone goes
			// to showPopupError, and unlike the 364 and 365 handlers the success path stores
			// nothing in AppSession.
			if (!response.isSystemError() && !response.isRedirect()) {
				getMainView().showInterface318Success(response.getDO());
			} else if (response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
			} else {
				getMainView().showPopupError(response.getResult());

			}
		} else {
			pendingResponse318 = response;
		}
	}
	
	public void onInterface364Response(Interface364Response response) {
		if(l()) {
			pendingResponse364 = null;
			if (!response.isSystemError() && !response.isRedirect()) {

				// The whole response and its DO318, null included, are stored before the view
				// runs, so the view's success method already sees the updated session.
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface364Response(response);
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(response.getDO().getDO318());
				getMainView().showInterface364Success(response.getDO());

			} else if (response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
			} else {
				// A redirect without a system error on the 364 path reaches showServerError.
				getMainView().showServerError(response.getResult());

			}
		} else {
			pendingResponse364 = response;
		}
		
	}

	public void onInterface365Response(Interface365Response response) {
		if(l()) {
			pendingResponse365 = null;
			if (!response.isSystemError() && !response.isRedirect()) {

				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface365Response(response);
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(response.getDO().getDO318());
				getMainView().showInterface365Success(response.getDO());
			} else if (response.isSystemError()) {
				ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
			} else {
				// On the 365 path a redirect alone goes to showConnectionError, not
				// showServerError.
				getMainView().showConnectionError(response.getResult());

			}
		} else {
			pendingResponse365 = response;
		}

	}

	public void fetchInterface318(int transactionID) {
		// The request goes out even when l() is false, and only showLoading depends on it. The second
		// argument is always 0 here.
		if(l())
			getMainView().showLoading();
		getMainPresenter().j(new Interface318Request(transactionID, 0));
	}
	/**
	 * Same pattern as fetchInterface318: the request is sent whatever l() returns.
	 */
	public void fetchInterface364(int transactionID) {
		if(l())
			getMainView().showLoading();
		getMainPresenter().k(new Interface364Request(transactionID));
	}


	public void fetchInterface365(int transactionID) {
		if(l())
			getMainView().showLoading();
		getMainPresenter().l(new Interface365Request(transactionID));
	}


	/**
	 * Besides one success method per request type, the view receives three error methods. Each is
	 * chosen by response type: showPopupError for 318, showServerError for 364 and
	 * showConnectionError for 365.
	 */
	public interface P2PMainView extends b.b_2 {

		void showInterface364Success(Interface364Response.DO data);

		void showConnectionError(BaseResponse.CR result);

		void showPopupError(BaseResponse.CR result);

		void showInterface318Success(DO318 data);

		void showInterface365Success(Interface365Response.DO data);

		void showServerError(BaseResponse.CR result);
	}

}
