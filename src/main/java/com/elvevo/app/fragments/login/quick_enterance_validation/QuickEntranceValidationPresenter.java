/*
 * Takes the server responses for the quick-entrance screen and forwards them to the attached view.
 * It also sends the send-code (360) and validate (361) requests through QuickEntranceHandler. Each
 * response handler checks l(). If that check is false, the response is kept in its pending field
 * and replayed by replayPendingResponses. System errors go to ErrorDialogHandler, redirects go to
 * the view's onError, and the remaining responses reach the matching view callback.
 */
package com.elvevo.app.fragments.login.quick_enterance_validation;

import android.content.Context;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.requests.Interface360Request;
import com.elvevo.app.models.requests.Interface361Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface360Response;
import com.elvevo.app.models.response.Interface361Response;

public class QuickEntranceValidationPresenter extends b {

	/**
	 * Each pending field holds one response, so a newer response of the same kind replaces an
	 * older one.
	 */
	private Interface334Response pendingIdentifyResponse;
	private Interface361Response pendingValidateResponse;
	private Interface360Response pendingSendCodeResponse;

	public QuickEntranceValidationPresenter(String userId) {
		super(userId);
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.QUICK_ENTRANCE_VALIDATION;
	}

	@Override
	protected void replayPendingResponses(boolean destroy) {
		// Each call replays at most one pending response, in the order identify, validate, send
		// code. With destroy true, nothing is replayed and the fields are left as they are.
		if (!destroy) {
			if (pendingIdentifyResponse != null) {
				onIdentifyResponse(pendingIdentifyResponse);
				pendingIdentifyResponse = null;
			}else if (pendingValidateResponse != null) {
				onValidateResponse(pendingValidateResponse);
				pendingValidateResponse = null;
			}else if(pendingSendCodeResponse != null){
				onSendCodeResponse(pendingSendCodeResponse);
				pendingSendCodeResponse = null;
			}
		}
	}

	protected com.raltevo.android.vhbuildertools.quickentrance.QuickEntranceHandler getRequests() {
		return (com.raltevo.android.vhbuildertools.quickentrance.QuickEntranceHandler) getRequestModule();
	}

	protected QuickEntranceValidationPresenter.QuickEntranceValidationView getView() {
		return (QuickEntranceValidationPresenter.QuickEntranceValidationView) getAttachedView();
	}

	/**
	 * The request module is built with this presenter.
	 */
	@Override
	protected com.raltevo.android.vhbuildertools.quickentrance.QuickEntranceHandler createRequestModule() {
		return new com.raltevo.android.vhbuildertools.quickentrance.QuickEntranceHandler(this);
	}


	public void onIdentifyResponse(Interface334Response response) {
		if (l()) {
			pendingIdentifyResponse = null;
			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onIdentifyError(response.getData().getGen());
			} else {
				if (response.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				} else {
					getView().onError(response.getResult());
				}
			}
		} else {
			pendingIdentifyResponse = response;
		}
	}

	public void onSendCodeResponse(Interface360Response response) {
		if (l()) {
			pendingSendCodeResponse = null;
			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onSendCodeResult(response.getData().getGen());
			} else {
				if (response.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				} else {
					getView().onError(response.getResult());
				}
			}
		} else {
			pendingSendCodeResponse = response;
		}
	}

	public void onValidateResponse(Interface361Response response) {
		// Runs before the l() check, so the id number is stored even when the response is
		// deferred, and again when it is replayed. The null-safe chain guards only this step.
		if(response != null && response.getData() != null && response.getData().getGen() != null && response.getData().getGen().getIdNumber() != null) {
			com.raltevo.android.vhbuildertools.xe.b.n().h(response.getData().getGen().getIdNumber());
		}

		if (l()) {
			pendingValidateResponse = null;
			if (!response.isSystemError() && !response.isRedirect()) {

				// Payment data marks the cards as loaded and is stored in AppSession, so
				// ProfileCardInfoControllerFragment can see it without a new request.
				if (response.getData() != null && response.getData().getPaymentHomeResponse() != null) {
					ProfileCardInfoControllerFragment.cardsLoaded = true;
					com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo369(response.getData().getPaymentHomeResponse());
				}
				if (response.getData() != null && response.getData().getCardMenuResponse() != null) {
					com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(response.getData().getCardMenuResponse());
				}
				if (response.getData() != null && response.getData().getUserProfile() != null) {
					if (response.getData().getUserProfile().getIdentification() != null){
					    // Identification type 0 is logged as an SMS identification.
					    if (response.getData().getUserProfile().getIdentification().getType() == 0) {
                            EventTracker.getInstance().logEvent(
                                    App.getAppContext().getString(R.string.analytics_category_app_indentification),
                                    App.getAppContext().getString(R.string.analytics_action_identi),
                                    App.getAppContext().getString(R.string.analytics_label_identify_sms)
                            );
                        }
                    }
					// Login data is saved before the view's onSuccess runs, so the navigation
					// there sees the new profile.
					com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().saveLoginData(response.getData().getUserProfile(), null);
				}
				// getData() may be null here, and the fragment's onSuccess returns early on null.
				getView().onSuccess(response.getData());

			} else {
				if (response.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				} else {
					getView().onError(response.getResult());
				}
			}
		} else {
			pendingValidateResponse = response;
		}
	}

	public void requestValidationCode(String identificationId, Context context) {
		if (l()) {
			getView().showLoading();
		}
        // The request carries the app hash when SmsRetrieverHelper returns one. Otherwise it uses
        // the constructor that takes only the identification id.
        String code = SmsRetrieverHelper.getInstance().getAppHash(context);
		if (code != null) {
			getRequests().requestInterface360(new Interface360Request(identificationId, code));
		} else {
			getRequests().requestInterface360(new Interface360Request(identificationId));
		}
	}

	public void submitValidation(String smsCode, String creditNumber, String cvvValue, int flow, String screenNumber) {
		if (l()) {
			getView().showLoading();
		}
		// -1 means no flow, so the flow-free constructor is used. For example, 369 from the
		// card-info path uses the constructor that takes a flow.
		if (flow == -1) {
			getRequests().requestInterface361(new Interface361Request(smsCode, creditNumber, cvvValue, screenNumber));
		} else {
			getRequests().requestInterface361(new Interface361Request(smsCode, creditNumber, cvvValue, flow, screenNumber));
		}

	}

	/**
	 * Callbacks the fragment implements. Each result reaches exactly one of them, or goes to
	 * ErrorDialogHandler for a system error.
	 */
	public interface QuickEntranceValidationView extends b.b_2 {

		void onSuccess(Interface361Response.DO responseData);

		void onSendCodeResult(Interface360Response.Gen gen);

		void onError(BaseResponse.CR cr);

		void onIdentifyError(Interface334Response.Gen gen);
	}

}
