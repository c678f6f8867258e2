/*
 * Sends the ask-for-money request (366) through its model and routes the response to the confirm
 * view. When l() returns false, the response is held in pendingResponse, and
 * replayPendingResponses hands it to handleResponse once loading has finished. A success passes
 * the response's DO to the view and stores its DO318 in the session. A system error opens the
 * shared error dialog, and a redirect goes to the view's onError.
 */
package com.elvevo.app.fragments.p2p.ask_for_money_confirm;

import com.raltevo.android.vhbuildertools.confirm.AskForMoneyConfirmModel;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.app.models.requests.Interface366Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface366Response;

public class AskForMoneyConfirmPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

	public static interface AskForMoneyConfirmView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {

		void onSuccess(Interface366Response.DO response);
		void onError(BaseResponse.CR result);
	}

	protected AskForMoneyConfirmView getView() {
		return (AskForMoneyConfirmView) getAttachedView();
	}

	protected AskForMoneyConfirmModel getModel() {
		return (AskForMoneyConfirmModel) getRequestModule();
	}

	/**
	 * Holds at most one response; a later one that also arrives while l() is false overwrites it.
	 */
	private Interface366Response pendingResponse = null;

	public AskForMoneyConfirmPresenter(String tag) {
		super(tag);
	}

	@Override
	protected void replayPendingResponses(boolean isLoading) {
	// Do nothing in case of loading
		if (!isLoading && pendingResponse != null) {
			handleResponse(pendingResponse);
			pendingResponse = null;
		}
	}

	@Override
	protected AskForMoneyConfirmModel createRequestModule() {
		return new AskForMoneyConfirmModel(this);
	}

	/**
	 * Success means neither a system error nor a redirect. A response that is a system error
	 * always gets the global dialog, even if it is also a redirect.
	 */
	public void handleResponse(Interface366Response response) {
		if (l()) {
			pendingResponse = null;
			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onSuccess(response.getDO());
				AppSession.getInstance().setDl318Response(response.getDO().getDO318());
			} else {
				if(response.isSystemError()){
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				}else{
					getView().onError(response.getResult());
				}
			}
		} else {
			pendingResponse = response;
		}
	}

	@Override
	public ScreenFactory.Screen getScreen() {
		return ScreenFactory.Screen.P2P_ASK_FOR_MONEY_CONFIRM;
	}

	/**
	 * The loading state is shown only when l() is true, but the request is sent either way; the
	 * recipients arrive as one preformatted string.
	 */
	public void sendRequest(int sum, String mark, String phoneList) {
		if (l()) {
			getView().showLoading();
		}
		getModel().send(new Interface366Request(sum, mark, phoneList));
	}

}
