/*
 * Hands the network callbacks of the cards list screen to the right place. A service error shows
 * the error dialog, and lost connectivity shows the no-internet dialog. Answers to interfaces 369
 * and 403 are cast to their response types and passed to the view, which works as the response
 * handler. Nothing else is shared between the callbacks.
 */
package com.raltevo.android.vhbuildertools.Nc;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.profile.profile_cards.ProfileCardsResponseHandler;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface403Response;

/**
 * Request module of the cards list: routes the card info (369) and card limit (403) answers sent under this screen.
 */
public class ProfileCardsRequests extends BasePresenter {

    public ProfileCardsRequests(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        switch (interfaceId) {
            case INTERFACE_369:
                getPresenter().handleCardInfoResponse((Interface369Response) response);
                break;
            case INTERFACE_403:
                getPresenter().handleCardsResponse((Interface403Response) response);
                break;
            // Answers for any other interface id are dropped without notice, so a new request sent
            // from this screen needs its own case here.
            default:
                break;
        }
    }

    /**
     * This casts the view given to the constructor. A view that does not implement
     * ProfileCardsResponseHandler fails with ClassCastException on the first 369 or 403 answer,
     * not when it is built.
     */
    protected ProfileCardsResponseHandler getPresenter() {
        return (ProfileCardsResponseHandler) getView();
    }
}
