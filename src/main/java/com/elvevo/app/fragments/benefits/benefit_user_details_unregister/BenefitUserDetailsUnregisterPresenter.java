package com.elvevo.app.fragments.benefits.benefit_user_details_unregister;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface120Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface120Response;

/**
 * Sends the order request of an unregistered user and routes the reply to the view.
 */
public class BenefitUserDetailsUnregisterPresenter extends b {

	public BenefitUserDetailsUnregisterPresenter(String groupKey) {
		super(groupKey);
	}

	private Interface120Response pendingResponse;

	@Override
	protected void replayPendingResponses(boolean paused) {
		// Delivers the response held while the view was away, once.
		if (!paused && pendingResponse != null) {
			onUnregisterResponse(pendingResponse);
		}
	}

	/**
	 * The returned response wrapper
	 *
	 * @param response if the response is not system error and not "redirect"
	 *                 the view's {@link BenefitUserDetailsUnregisterView#onUnregisterResult} will be called. in the other cases
	 *                 {@link BenefitUserDetailsUnregisterView#onUnregisterError} will be called.
	 *                 The response is kept instead when {@code l()} is false.
	 */
	public void onUnregisterResponse(Interface120Response response) {
		// The response is delivered only when l() is true. Otherwise it is held.
		if (l()) {
			pendingResponse = null;
			// System errors and redirects reach the view only through onUnregisterError, with
			// getResult().
			if (response.isSystemError() || response.isRedirect())
				getView().onUnregisterError(response.getResult());
			else
				getView().onUnregisterResult(response);
		} else {
			// Only one response is held; a later one replaces an earlier one that was not
			// delivered.
			pendingResponse = response;
		}
	}

	/**
	 * Sends the order request of a user who is not registered.
	 */
	public void sendUnregisterRequest(String userId_1, String userId_2, String firstName, String lastName, String cardNumber, String cardDate, String email,
									  boolean ownerAgreed, String phone, String purchaseO, String benefits) {

		// The view is notified only when l() is true, but the request below is sent either way.
		if (l())
			getView().showLoading();

		// Argument order must match the request constructor: ID text, then the ID type value, then
		// names, card, date, email, mail consent, phone, purchase JSON and benefit code.
		getPresenter().j(new Interface120Request(userId_1, userId_2, firstName, lastName, cardNumber, cardDate, email, ownerAgreed, phone, purchaseO, benefits));
	}

	@Override
	protected com.raltevo.android.vhbuildertools.L6.BenefitUserDetailsUnregisterRequests createRequestModule() {
		return new com.raltevo.android.vhbuildertools.L6.BenefitUserDetailsUnregisterRequests(this);
	}

	protected BenefitUserDetailsUnregisterView getView() {
		return (BenefitUserDetailsUnregisterView) getAttachedView();
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_USER_DETAILS_UNREGISTER;
	}

	public interface BenefitUserDetailsUnregisterView extends b.b_2 {
		void onUnregisterResult(Interface120Response response);

		void onUnregisterError(BaseResponse.CR cr);
	}


	protected com.raltevo.android.vhbuildertools.L6.BenefitUserDetailsUnregisterRequests getPresenter() {
		return (com.raltevo.android.vhbuildertools.L6.BenefitUserDetailsUnregisterRequests) getRequestModule();
	}
}
