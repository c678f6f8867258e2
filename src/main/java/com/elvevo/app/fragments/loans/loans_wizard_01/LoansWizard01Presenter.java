/*
 * Runs the first loan wizard step. Both submit methods build an Interface413Request from the
 * user's choices and send it through LoansWizard01Requests.j, and the answer comes back into
 * handleResponse. When l() holds, the response is routed at once: a system error goes to
 * ErrorDialogHandler, a redirect goes to View2.showError, and anything else goes to showOffer.
 * When l() does not hold, the response is kept in pendingResponse until replayPendingResponses
 * runs outside the background.
 */
package com.elvevo.app.fragments.loans.loans_wizard_01;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.da.LoansWizard01Requests;
import com.elvevo.app.models.requests.Interface413Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface413Response;

public class LoansWizard01Presenter extends b {


	/**
	 * Starts at -1 until setSelectedIndex is called. submitLoanRequest takes its own selectedIndex
	 * argument and does not read this field.
	 */
	public int selectedIndex = -1;
	/**
	 * Holds one response only, so a newer held response replaces an older one that was never
	 * replayed.
	 */
	private Interface413Response pendingResponse;

	public interface View2 extends b.b_2 {
		void showOffer(Interface413Response response);

		void showError(BaseResponse.CR resultCode);
	}

	public LoansWizard01Presenter(String ssoKey) {
		super(ssoKey);
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}



	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.LOANS_WIZARD_01;
	}

	@Override
	protected LoansWizard01Requests createRequestModule() {
		return new LoansWizard01Requests(this);
	}

	@Override
	protected void replayPendingResponses(boolean isInBackground) {
		if (!isInBackground && pendingResponse != null) {
			handleResponse(pendingResponse);
			pendingResponse = null;
		}
	}

	public void handleResponse(Interface413Response response) {
		if (l()) {
			pendingResponse = null;
			// The system error test runs first, so a response flagged as both a system error and a
			// redirect goes to the dialog, not to showError.
			if (response.isSystemError() || response.isRedirect()) {
				if (response.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				} else {
					getView().showError(response.getResult());
				}
			} else {
				getView().showOffer(response);
			}

		} else {
			pendingResponse = response;
		}
	}

	protected LoansWizard01Requests getController() {
		return (LoansWizard01Requests) getRequestModule();
	}

	protected View2 getView() {
		return (View2) getAttachedView();
	}


	public void submitLoanRequestWithAgreement(int selectedCard, int loanSum, int loanTime, int loanPackageId, int nid, Interface413Request.AgreeType as, String card) {
        if (l())
            getView().showLoading();
		// The request is sent whether or not l() holds; only the showLoading call depends on it.
		getController().j(new Interface413Request(loanSum, loanTime, loanPackageId, selectedCard, nid, as, card));
	}


	/**
	 * The request constructor takes sum, time, package id, card and index, in that order, which is
	 * not this method's parameter order. This form carries no agreement type or card string.
	 */
	public void submitLoanRequest(int selectedCard, int loanSum, int loanTime, int loanPackageId, int selectedIndex) {
		if (l())
            getView().showLoading();
		getController().j(new Interface413Request(loanSum, loanTime,loanPackageId, selectedCard, selectedIndex));
	}
}
