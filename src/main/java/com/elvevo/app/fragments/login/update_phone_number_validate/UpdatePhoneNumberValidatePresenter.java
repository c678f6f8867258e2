package com.elvevo.app.fragments.login.update_phone_number_validate;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.repositories.UpdatePhoneNumberValidateRepository;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface424Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface424Response;

/**
 * Presenter for the card validation screen. Responses that arrive while the view is inactive are
 * stored and replayed when it becomes active again.
 */
public class UpdatePhoneNumberValidatePresenter extends com.raltevo.android.vhbuildertools.Sf.b {

	public UpdatePhoneNumberValidatePresenter(String subscriberKey) {
		super(subscriberKey);
	}        
          
    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.UPDATE_PHONE_NUMBER_VALIDATE;
    }
    
    /**
     * pending async validate response that has not yet been handled
     */
    private Interface424Response pendingValidateResponse;
    
    /**
     * pending async code send response that has not yet been handled
     */
    private Interface421Response pendingSendCodeResponse;


	@Override
	protected void replayPendingResponses(boolean inBackground) {
		// Validate is replayed before send-code, because a successful validate is what triggers
		// the code request.
		if (!inBackground){
			if (pendingValidateResponse != null) {
				onValidateResponse(pendingValidateResponse);
				pendingValidateResponse = null;
			}
			if (pendingSendCodeResponse != null) {
				onSendCodeResponse(pendingSendCodeResponse);
				pendingSendCodeResponse = null;
			}
		}
	}

	@Override
	protected UpdatePhoneNumberValidateRepository createRequestModule() {
		 return new UpdatePhoneNumberValidateRepository(this);
	}

	
	protected UpdatePhoneNumberValidateRepository getRepository() {
		return (UpdatePhoneNumberValidateRepository) getRequestModule();
	}
	
    protected UpdatePhoneNumberValidateView getView() {
		return (UpdatePhoneNumberValidateView) getAttachedView();
	}
     
    
    /**
     * A system error shows the generic response dialog, a redirect goes to the view's showError,
     * and anything else reaches onSendCodeResult as a good result.
     */
    public void onSendCodeResponse(Interface421Response object) {
        if (l()) {
            if (object.isSystemError() || object.isRedirect()) {
                if (object.isSystemError())
                    ErrorDialogHandler.getInstance().showResponseError(object.getResult(), false);
                else {
                    getView().showError(object.getResult());
                }
            } else
                getView().onSendCodeResult(object);
        } else {
            // Only one response is kept. A newer one arriving while inactive replaces the older
            // one.
            pendingSendCodeResponse = object;

        }
    }

    /**
     * handles async validate response. called immediately if the fragment is at the foreground. if the handle is
     * delayed due to someone else on the foreground, the result will remain pending until the view is active again,
     * then it is delivered from {@link #onPausedChanged(boolean) onPausedChanged}
     * @param object async result as was parsed in the network layer
     */
    public void onValidateResponse(Interface424Response object) {
        // Same three-way split as onSendCodeResponse: system error, redirect, then good result.
        if (l()) {
            pendingValidateResponse = null;
            if (object.isSystemError() || object.isRedirect()) {
                if (object.isSystemError())
                    ErrorDialogHandler.getInstance().showResponseError(object.getResult(), false);
                else {
                    getView().showError(object.getResult());
                }
            } else
                getView().onValidateResult(object.getData().getGen());
        } else {
            // Overwrites any earlier pending validate response.
            pendingValidateResponse = object;
        }
    }

    /**
     * interface for the view that will by inherited by the actual fragment.
     * this interface will assure that the presenter will have access to does required by a view and that the view will take
     * action on behalf of the presenter
     */
    public interface UpdatePhoneNumberValidateView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {


        /**
         * called when the validate async has returned result. result is good
         * @param result async returned values after parsing
         */
        void onValidateResult(Interface424Response.Gen result);

        /**
         * called when the send code async has returned result. result is good
         * @param result async returned values after parsing
         */
        void onSendCodeResult(Interface421Response result);

		/**
		 * called when an async request returned a redirect result
		 * @param object parsed result as was parsed in the network layer
		 */
		void showError(BaseResponse.CR object);
    }

    /**
     * request the backend to submit credit card details
     */
    public void submitCardDetails(int cardIndex, String cvv, String expireDate, int registrationStatus) {
        // onRequestStarted is skipped when the view is inactive, but the request is sent either
        // way; its response waits in the pending slot.
        if (l()) {
            getView().showLoading();
        }

        getRepository().sendValidateRequest(new Interface424Request(cardIndex, cvv, expireDate, registrationStatus));
    }

	public void requestValidationCode(int registrationStatus) {
		if (l()) {
			getView().showLoading();
		}
		// Needs only the registration status, which the fragment passes unchanged from its
		// arguments.
		getRepository().sendCodeRequest(new Interface421Request(registrationStatus));
	}
}
