/*
 * Runs the second loan wizard step for its fragment. Each of the three request methods shows
 * loading when l() holds and then sends a new request through the LoansWizard02Requests module.
 * The answer comes back into the matching handle method. A handler delivers only when l() holds: a
 * system error goes to ErrorDialogHandler, a redirect goes to showError, and anything else goes to
 * the matching show method. Otherwise the response is stored in that kind's pending slot, and
 * replayPendingResponses delivers it later outside the background.
 */
package com.elvevo.app.fragments.loans.loans_wizard_02;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.debit.DebitType;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface412Request;
import com.elvevo.app.models.requests.Interface414Request;
import com.elvevo.app.models.requests.Interface453Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface412Response;
import com.elvevo.app.models.response.Interface414Response;
import com.elvevo.app.models.response.Interface453Response;

public class LoansWizard02Presenter extends b {
	/**
	 * There is one slot per response kind, and each holds a single response, so a newer held
	 * response replaces an older one.
	 */
	private Interface412Response pendingPaymentBoard;
	private Interface414Response pendingAgreement;
	private Interface453Response pendingCreditLaw;

	public interface View2 extends b.b_2 {
		void showError(BaseResponse.CR resultCode);
		void showPaymentBoard(Interface412Response response);
		void showAgreement(Interface414Response response);
		void showCreditLaw(Interface453Response response);
	}

	public LoansWizard02Presenter(String ssoKey) {
		super(ssoKey);
	}

	@Override public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.LOANS_WIZARD_02;
	}

	@Override protected com.raltevo.android.vhbuildertools.ea.LoansWizard02Requests createRequestModule() {
		return new com.raltevo.android.vhbuildertools.ea.LoansWizard02Requests(this);
	}

	@Override protected void replayPendingResponses(boolean isInBackground) {
		// Held responses are replayed in a fixed order: payment schedule first, then agreement,
		// then credit law.
		// Each slot is cleared after its handler runs.
		if (!isInBackground) {
			if (pendingPaymentBoard != null) {
				handlePaymentBoardResponse(pendingPaymentBoard);
				pendingPaymentBoard = null;
			}
			if (pendingAgreement != null) {
				handleAgreementResponse(pendingAgreement);
				pendingAgreement = null;
			}
			if (pendingCreditLaw != null) {
				handleCreditLawResponse(pendingCreditLaw);
				pendingCreditLaw = null;
			}
		}
	}

	public void handleCreditLawResponse(Interface453Response response) {
		// The indicator is dismissed before the l() check, so it closes even when the response is
		// only stored. The fragment's showCreditLaw dismisses it again on delivery.
		LoadingIndicator.dismiss();
		if (l()) {
			pendingCreditLaw = null;
			// The system error test runs first, so a response that is also a redirect goes to the
			// dialog. The same order is used in the other two handlers.
			if (response.isSystemError() || response.isRedirect()) {
				if (response.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				} else {
					getView().showError(response.getResult());
				}
			} else {
				getView().showCreditLaw(response);
			}

		} else {
			pendingCreditLaw = response;
		}
	}

	public void handlePaymentBoardResponse(Interface412Response response) {
		if (l()) {
			pendingPaymentBoard = null;
			if (response.isSystemError() || response.isRedirect()) {
				if (response.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				} else {
					getView().showError(response.getResult());
				}
			} else {
				getView().showPaymentBoard(response);
			}

		} else {
			pendingPaymentBoard = response;
		}
	}

	public void handleAgreementResponse(Interface414Response response) {
		if (l()) {
			pendingAgreement = null;
			if (response.isSystemError() || response.isRedirect()) {
				if (response.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				} else {
					getView().showError(response.getResult());
				}
			} else {
				getView().showAgreement(response);
			}

		} else {
			pendingAgreement = response;
		}
	}

	protected com.raltevo.android.vhbuildertools.ea.LoansWizard02Requests getController() {
		return (com.raltevo.android.vhbuildertools.ea.LoansWizard02Requests) getRequestModule();
	}

	protected View2 getView() {
		return (View2) getAttachedView();
	}

	public void requestPaymentBoard() {
		if (l())
			getView().showLoading();

		// Each request method builds a new request object with no fields set from this presenter.
		getController().k(new Interface412Request());
	}

	public void requestAgreement() {
		if (l())
			getView().showLoading();

		getController().l(new Interface414Request());
	}

	public void requestCreditLaw(String interfaceSerial, String productId) {
		if (l())
			getView().showLoading();
	    // The credit law request names its interface id and response class explicitly. It carries
	    // the loan debit type value together with the two strings from the caller.
	    getController().j(new Interface453Request(interfaceSerial, productId, DebitType.Loan.getValue()),
		    com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_453, Interface453Response.class);
	}
}
