/*
 * Sends three requests through a ProfileCardRecoverPasswordRequests module built with this module:
 * an Interface124Request for password recovery, an Interface421Request for the phone code and an
 * Interface423Request for its validation. When l() returns true, each response handler routes the
 * same way: system errors to ErrorDialogHandler, redirects to showError, and anything else to its
 * own listener callback. When l() returns false, the response is stored in its own slot, and
 * replayPendingResponses later feeds the slots back through the handlers.
 */
package com.elvevo.app.fragments.profile.profile_card_recover_password;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface124Request;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface423Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface124Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;

/**
 * Keeps a separate pending slot for each of the three responses. A response that arrives while
 * inactive waits for replayPendingResponses().
 */
public class ProfileCardRecoverPasswordDataModule extends b {

    /**
     * One slot per response type; a later response of the same type arriving while l() is false
     * overwrites the earlier one.
     */
    private Interface124Response pendingPasswordResponse;
    private Interface421Response pendingPhoneResponse;
    private Interface423Response pendingValidateResponse;

    public ProfileCardRecoverPasswordDataModule(String Tag) {
        super(Tag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_CARD_RECOVER_PASSWORD;
    }

    @Override
    protected void replayPendingResponses(boolean ActiveFragment) {
        // Replay order is fixed, password then phone update then validation, whatever order the
        // responses arrived in.
        if (pendingPasswordResponse != null) {
            handlePasswordResponse(pendingPasswordResponse);
            pendingPasswordResponse = null;
        }

        if (pendingPhoneResponse != null) {
            handlePhoneResponse(pendingPhoneResponse);
            pendingPhoneResponse = null;
        }

        if (pendingValidateResponse != null) {
            handleValidateResponse(pendingValidateResponse);
            pendingValidateResponse = null;
        }
    }

    /**
     * The cast matches the type createRequestModule builds.
     */
    protected com.raltevo.android.vhbuildertools.Kc.ProfileCardRecoverPasswordRequests getRequester() {
        return (com.raltevo.android.vhbuildertools.Kc.ProfileCardRecoverPasswordRequests) getRequestModule();
    }

    /**
     * The attached view must implement ProfileCardRecoverPasswordDataListener or this cast throws
     * ClassCastException.
     */
    protected ProfileCardRecoverPasswordDataListener getListener() {
        return (ProfileCardRecoverPasswordDataListener) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.Kc.ProfileCardRecoverPasswordRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.Kc.ProfileCardRecoverPasswordRequests(this);
    }

    public void handlePasswordResponse(Interface124Response response) {
        if (l()) {
            pendingPasswordResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                // Tested first, so a response that is both a system error and a redirect goes to
                // ErrorDialogHandler with false.
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getListener().showError(response.getResult());
                }
            } else {
                getListener().onRecoverPasswordResponse(response);
            }
        } else {
            pendingPasswordResponse = response;
        }
    }

    /**
     * Unlike handlePasswordResponse, this handler does not clear its slot when active; replayPendingResponses() does
     * that after the call.
     */
    public void handlePhoneResponse(Interface421Response response) {
        if (l()) {
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getListener().showError(response.getResult());
                }
            } else {
                getListener().onPhoneUpdateResponse(response);
            }
        } else {
            pendingPhoneResponse = response;
        }
    }

    /**
     * Routes like handlePhoneResponse and, like it, leaves pendingValidateResponse untouched when
     * l() returns true.
     */
    public void handleValidateResponse(Interface423Response response) {
        if (l()) {
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getListener().showError(response.getResult());
                }
            } else {
                getListener().onPhoneValidateResponse(response);
            }
        } else {
            pendingValidateResponse = response;
        }
    }

    public void requestPasswordRecovery(int cardIndex, int birthYear, String mobileNumber) {
        // showLoading is called only while active. The request is sent even when inactive, and its response
        // then waits in a pending slot.
        if (l()) {
            getListener().showLoading();
        }
        // The numbers become strings by concatenation: card index 2 and birth year 1985 become "2"
        // and "1985"; the fragment passes an empty mobile number.
        getRequester().requestPassword(new Interface124Request(cardIndex + "", birthYear + "", mobileNumber));
    }

    public void requestPhoneUpdate(int cardIndex) {
        if (l()) {
            getListener().showLoading();
        }
        // Only the card index is sent; the fragment passes DataSource.USER_DATA's value here and
        // in requestPhoneValidation.
        getRequester().requestPhoneCode(new Interface421Request(cardIndex));
    }

    public void requestPhoneValidation(int cardIndex) {
        if (l()) {
            getListener().showLoading();
        }
        getRequester().validatePhoneCode(new Interface423Request(cardIndex));
    }

    public interface ProfileCardRecoverPasswordDataListener extends b.b_2 {

        void onRecoverPasswordResponse(Interface124Response response);

        void showError(BaseResponse.CR result);

        void onPhoneUpdateResponse(Interface421Response response);

        void onPhoneValidateResponse(Interface423Response response);

    }
}
