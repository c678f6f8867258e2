/*
 * Each handle method either delivers its response at once or, when not ready, keeps only the
 * latest one in a single slot per type. replayPendingResponses passes those stored responses back
 * through the same methods, card info before the cards list, and only when no token refresh is
 * needed. On delivery a system error goes to ErrorDialogHandler, a redirect goes to the view's
 * onGeneralError, and any other response reaches the matching view callback. A card-info response
 * with a user profile also saves that profile through NavigationManager before the view is called.
 */
package com.elvevo.app.fragments.profile.profile_cards;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface403Response;

/**
 * Handler that gets responses from {@link com.raltevo.android.vhbuildertools.Nc.ProfileCardsRequests} and forwards them
 * to the {@link ProfileCardsView}, holding them back while it is not ready.
 *
 */
public class ProfileCardsResponseHandler extends b {

    /**
     * One slot per response type, so a newer undelivered response replaces an older one.
     */
    private Interface403Response pendingCardsResponse;
    private Interface369Response pendingCardInfoResponse = null;

    public ProfileCardsResponseHandler(String tag) {
        super(tag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_CARDS;
    }

    @Override
    protected void replayPendingResponses(boolean needRefreshToken) {
        // When a token refresh is needed the stored responses stay in place for a later call.
        if (!needRefreshToken) {
            if (pendingCardInfoResponse != null) {
                handleCardInfoResponse(pendingCardInfoResponse);
                pendingCardInfoResponse = null;
            }

            if (pendingCardsResponse != null) {
                handleCardsResponse(pendingCardsResponse);
                pendingCardsResponse = null;
            }
        }
    }

    /**
     * Casts getAttachedView() to the view type, so the registered object must implement ProfileCardsView.
     */
    protected ProfileCardsView getListener() {
        return (ProfileCardsView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.Nc.ProfileCardsRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.Nc.ProfileCardsRequests(this);
    }

    public void handleCardInfoResponse(Interface369Response pCardInfoResponse) {
        // While l() is false the response is kept for replayPendingResponses() instead of being delivered.
        if (l()) {
            pendingCardInfoResponse = null;
            // A system error takes precedence over a redirect when both flags are set.
            if (pCardInfoResponse.isSystemError() || pCardInfoResponse.isRedirect()) {
                if (pCardInfoResponse.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(pCardInfoResponse.getResult(), false);
                } else {
                    getListener().onGeneralError(pCardInfoResponse.getResult());
                }
            } else {
                // A null DO or profile only skips the save; the view is still called.
                if (pCardInfoResponse.getDO() != null) {
                    if (pCardInfoResponse.getDO().getUserProfile() != null) {
                        NavigationManager.getInstance().saveLoginData(pCardInfoResponse.getDO().getUserProfile(), null);
                    }
                }
                getListener().onCardInfoResponse(pCardInfoResponse);
            }
        } else {
            pendingCardInfoResponse = pCardInfoResponse;
        }
    }

    public void handleCardsResponse(Interface403Response pCardsResponse) {
        if (l()) {
            pendingCardsResponse = null;
            if (pCardsResponse.isSystemError() || pCardsResponse.isRedirect()) {
                if (pCardsResponse.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(pCardsResponse.getResult(), false);
                } else {
                    getListener().onGeneralError(pCardsResponse.getResult());
                }
            } else {
                // Every response that is neither a system error nor a redirect goes to
                // onCardsResponseError; the fragment then acts only on status -1.
                getListener().onCardsResponseError(pCardsResponse);
            }
        } else {
            pendingCardsResponse = pCardsResponse;
        }
    }
    /**
     * Callbacks ProfileCardsFragment implements; getListener casts the attached view to this type.
     */
    public interface ProfileCardsView extends b.b_2 {
        void onCardsResponseError(Interface403Response pRes);
        void onGeneralError(BaseResponse.CR cr);
        void onCardInfoResponse(Interface369Response res);
    }
}
