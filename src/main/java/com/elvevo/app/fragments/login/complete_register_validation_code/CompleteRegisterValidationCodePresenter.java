/*
 * Connects the code-entry screen to its request module. Each of the five request methods builds a
 * typed request and passes it to the CompleteRegisterValidationCodeRequests instance that
 * createRequestModule builds around this presenter. The six handleXXX methods share one routing
 * rule: a system error goes to ErrorDialogHandler.showResponseError with false, a redirect goes to
 * the view's onError, and anything else goes to the matching typed callback on ValidationCodeView.
 * A result that arrives while no view can take it waits in a per-type field until a replay.
 */
package com.elvevo.app.fragments.login.complete_register_validation_code;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.Oe.TriStateAnswer;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface338Request;
import com.elvevo.app.models.requests.Interface345Request;
import com.elvevo.app.models.requests.Interface404Request;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface423Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface345Response;
import com.elvevo.app.models.response.Interface404Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;

/**
 * Each request method calls showLoading on the view when l() is true, then sends through the ha.CompleteRegisterValidationCodeRequests
 * requester. Each handleXXX delivers the result to the view when l() is true. Otherwise it stores
 * the result in its pending field for replayPendingResponses(false) to replay.
 */
public class CompleteRegisterValidationCodePresenter extends b {


    /**
     * There is one slot per response type. A second response of the same type that arrives while
     * l() is false replaces the first, so only the latest one is replayed.
     */
    private Interface345Response pendingLoginResponse;
    private Interface334Response pendingInterface334Response;
    private Interface338Response pendingInterface338Response;
    private Interface404Response pendingInterface404Response;
    private Interface421Response pendingInterface421Response;
    private Interface423Response pendingInterface423Response;

    public CompleteRegisterValidationCodePresenter(String tag) {
        super(tag);
    }

    /**
     * The fragment passes the AppSession biometric flag here from the dialog's resend action.
     */
    public void requestPhoneUpdate(boolean hasBiometric) {
        if (l()) {
            ((ValidationCodeView) getAttachedView()).showLoading();
        }

        // The request is sent whether or not a view is attached. Only the showLoading call depends
        // on l().
        getRequester().j(new Interface338Request(hasBiometric));
    }

    /**
     * Sends the entered validation code to the server.
     */
    public void requestCodeValidation(String code, AccountEvent usernameEmail, TriStateAnswer validationMode) {
        if (l()) {
            ((ValidationCodeView) getAttachedView()).showLoading();
        }

        // The mode is sent as its int value; the fragment passes Oe.TriStateAnswer.Non.
        getRequester().k(new Interface345Request(code, usernameEmail, validationMode.getValue()));
    }

    public void requestUpdatePhone(int fieldKey, int fieldSource) {
        if (l()) {
            ((ValidationCodeView) getAttachedView()).showLoading();
        }

        // The fragment's non-demographic path passes -1 and 5, and they go into the request
        // unchanged.
        getRequester().l(new Interface404Request(fieldKey, fieldSource));
    }


    public void requestPhoneNumberApproval(int fieldSource) {
        if (l()) {
            ((ValidationCodeView) getAttachedView()).showLoading();
        }

        // The fragment passes the USER_REGISTRATION_COMPLITE_DATA value as fieldSource, both here
        // and in requestPhoneNumberValidation.
        getRequester().m(new Interface421Request(fieldSource));
    }


    public void requestPhoneNumberValidation(int fieldSource) {
        if (l()) {
            ((ValidationCodeView) getAttachedView()).showLoading();
        }

        getRequester().n(new Interface423Request(fieldSource));
    }


    /**
     * Handle result to Interface345Request.
     */
    public void handle345Response(Interface345Response response) {

        if (l()) {
            // Cleared before delivery, so an earlier stored response of this type is dropped
            // rather than replayed later.
            pendingLoginResponse = null;
            // The system-error check comes first, so a response flagged as both a system error and
            // a redirect goes to ErrorDialogHandler, not onError.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    ((ValidationCodeView) getAttachedView()).onError(response.getResult());
                }
            } else {
                ((ValidationCodeView) getAttachedView()).onCodeValidationResult(response);

            }
        } else {
            // The view is not available, so the response is stored for replayPendingResponses.
            pendingLoginResponse = response;
        }
    }

    /**
     * Handle result to Interface334Request.
     */
    public void handle334Response(Interface334Response response) {
        if (l()) {
            pendingInterface334Response = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    ((ValidationCodeView) getAttachedView()).onError(response.getResult());
                }
            } else {
                ((ValidationCodeView) getAttachedView()).onPhoneValidationResult(response.getData().getGen());

            }
        } else {
            pendingInterface334Response = response;
        }
    }


    /**
     * Handle result to Interface338Request.
     */
    public void handle338Response(Interface338Response response) {
        if (l()) {
            pendingInterface338Response = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    ((ValidationCodeView) getAttachedView()).onError(response.getResult());
                }
            } else {
                ((ValidationCodeView) getAttachedView()).onPhoneUpdateResult(response.getData().getGen());

            }
        } else {
            pendingInterface338Response = response;
        }
    }

    /**
     * Handle result to Interface404Request.
     */
    public void handle404Response(Interface404Response response) {
        if (l()) {
            pendingInterface404Response = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    ((ValidationCodeView) getAttachedView()).onError(response.getResult());
                }
            } else {
                ((ValidationCodeView) getAttachedView()).onAppUpdatePhoneResult(response);

            }
        } else {
            pendingInterface404Response = response;
        }
    }

    /**
     * Handle result to Interface421Request.
     */
    public void handle421Response(Interface421Response response) {
        if (l()) {
            // Unlike 345, 334 and 404, this handler does not clear its pending field on direct
            // delivery. replayPendingResponses() clears it after a replay.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    ((ValidationCodeView) getAttachedView()).onError(response.getResult());
                }
            } else {
                ((ValidationCodeView) getAttachedView()).onPhoneNumberApprovalResult(response);

            }
        } else {
            pendingInterface421Response = response;
        }
    }


    /**
     * Handle result to Interface423Request.
     */
    public void handle423Response(Interface423Response response) {
        // As in handle421Response, the pending field is not touched on direct delivery.
        if (l()) {
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    ((ValidationCodeView) getAttachedView()).onError(response.getResult());
                }
            } else {
                ((ValidationCodeView) getAttachedView()).onPhoneNumberValidationResult(response);

            }
        } else {
            pendingInterface423Response = response;
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.COMPLETE_REGISTER_VALIDATION_CODE;
    }

    /**
     * Casting a null attached view yields null. A non-null view of any other type throws
     * ClassCastException.
     */
    protected ValidationCodeView getViewCallback() {
        return ((ValidationCodeView) getAttachedView());
    }

    @Override
    protected void replayPendingResponses(boolean bVal) {
        // Replays only when bVal is false; with true, the stored responses stay for a later call.
        // The order is 345, 334, 338, 404, 421, 423, so a stored code-validation result is handled
        // before any phone result. Each field is set to null right after its handler runs.
        if (!bVal) {
            if (pendingLoginResponse != null) {
                handle345Response(pendingLoginResponse);
                pendingLoginResponse = null;
            }
            if (pendingInterface334Response != null) {
                handle334Response(pendingInterface334Response);
                pendingInterface334Response = null;
            }
            if (pendingInterface338Response != null) {
                handle338Response(pendingInterface338Response);
                pendingInterface338Response = null;
            }
            if (pendingInterface404Response != null) {
                handle404Response(pendingInterface404Response);
                pendingInterface404Response = null;
            }
            if (pendingInterface421Response != null) {
                handle421Response(pendingInterface421Response);
                pendingInterface421Response = null;
            }
            if (pendingInterface423Response != null) {
                handle423Response(pendingInterface423Response);
                pendingInterface423Response = null;
            }
        }
    }

    @Override
    protected com.raltevo.android.vhbuildertools.ha.CompleteRegisterValidationCodeRequests createRequestModule() {
        // The module gets this presenter so that it can deliver results to the handleXXX methods.
        return new com.raltevo.android.vhbuildertools.ha.CompleteRegisterValidationCodeRequests(this);
    }

    protected com.raltevo.android.vhbuildertools.ha.CompleteRegisterValidationCodeRequests getRequester() {
        // The cast throws ClassCastException unless getRequestModule() holds an ha.CompleteRegisterValidationCodeRequests.
        return ((com.raltevo.android.vhbuildertools.ha.CompleteRegisterValidationCodeRequests) getRequestModule());
    }

    /**
     * The callbacks the handlers invoke. The 334 and 338 results arrive as only their Gen part,
     * while the other four arrive as the whole response.
     */
    public interface ValidationCodeView extends b.b_2 {
        void onError(BaseResponse.CR result);

        void onPhoneUpdateResult(Interface338Response.Gen response);

        void onPhoneValidationResult(Interface334Response.Gen response);

        void onPhoneNumberApprovalResult(Interface421Response response);

        void onPhoneNumberValidationResult(Interface423Response response);

        void onAppUpdatePhoneResult(Interface404Response response);

        void onCodeValidationResult(Interface345Response response);
    }
}
