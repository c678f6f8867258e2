/*
 * Routes service-friend, contact-form and convert-points responses to the attached view or to
 * ErrorDialogHandler. While l() returns false, each response is kept in a field, one per kind,
 * instead of being dispatched. replayPendingResponses called with false passes the held responses
 * through the same handlers and then clears the fields. Requests go through the request module
 * from createRequestModule; loadServiceFriend is the only request sent from here.
 */
package com.elvevo.app.fragments.customer_service.service_and_support_main;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface325Response;
import com.elvevo.app.models.response.Interface406Response;

public class ServiceAndSupportMainPresenter extends b {

    /**
     * Hold the latest undelivered response of each kind; a newer response of the same kind
     * received while l() is false replaces the older one.
     */
    private Interface313Response convertPointsResponse = null;
    private Interface325Response contactFormResponse = null;
    private Interface406Response serviceFriendResponse;

    @Override
    protected com.raltevo.android.vhbuildertools.o7.ServiceAndSupportMainRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.o7.ServiceAndSupportMainRequests(this);
    }

    protected ServiceAndSupportMainView getView() {
        return (ServiceAndSupportMainView) getAttachedView();
    }

    /**
     * Despite its name, returns the request module cast to ServiceAndSupportMainRequests.
     */
    protected com.raltevo.android.vhbuildertools.o7.ServiceAndSupportMainRequests getPresenter() {
        return (com.raltevo.android.vhbuildertools.o7.ServiceAndSupportMainRequests) getRequestModule();
    }

    public interface ServiceAndSupportMainView extends b.b_2 {

        void onServiceFriendResponse(Interface406Response.DO payload);

        void onContactFormError(BaseResponse.CR errorMessage);
        void onContactFormResponse(Interface325Response response);
        void onServiceFriendError(BaseResponse.CR errorMessage);

        void onConvertPointsError(BaseResponse.CR errorMessage);
        void onConvertPointsResponse(Interface313Response.DO payload);
    }

    public ServiceAndSupportMainPresenter(String ns) {
        super(ns);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.SERVICE_AND_SUPPORT_MAIN;
    }

    /**
     * Only z false replays. The order is convert points, then service friend, then contact form,
     * and each field is set to null after its handler runs.
     */
    @Override
    protected void replayPendingResponses(boolean z) {

        if(!z) {
            if(convertPointsResponse != null) {
                handleConvertPointsResponse(convertPointsResponse);
                convertPointsResponse = null;
            }

            if(serviceFriendResponse != null) {
                handleServiceFriendResponse(serviceFriendResponse);
                serviceFriendResponse = null;
            }

            if(contactFormResponse != null) {
                handleContactFormResponse(contactFormResponse);
                contactFormResponse = null;
            }
        }
    }

    public void handleConvertPointsResponse(Interface313Response response) {

        // General errors are checked before isError, so a response flagged as both goes to ErrorDialogHandler.getInstance().l
        // and not to the view.
        if(l()) {
            convertPointsResponse = null;

            // Neither a system error nor a redirect sends the payload to onConvertPointsResponse.
            // A system error, even when it is also a redirect, goes to showResponseError. A
            // redirect alone goes to onConvertPointsError.
            if(!response.isSystemError() && !response.isRedirect()) {
                getView().onConvertPointsResponse(response.getPayload());
            } else if (response.isSystemError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            }
            else {
                getView().onConvertPointsError(response.getResult());
            }

        } else {
            convertPointsResponse = response;
        }
    }

    /**
     * Routes like handleConvertPointsResponse, except that onContactFormResponse receives the
     * whole response rather than just its payload.
     */
    public void handleContactFormResponse(Interface325Response response) {
        if(l()) {
            contactFormResponse = null;

            if(!response.isSystemError() && !response.isRedirect()) {
                getView().onContactFormResponse(response);
            } else if (response.isSystemError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            }
            else {
                getView().onContactFormError(response.getResult());
            }

        } else {
            contactFormResponse = response;
        }
    }

    /**
     * Same routing again; a successful response reaches onServiceFriendResponse as its payload.
     */
    public void handleServiceFriendResponse(Interface406Response response) {
        if(l()) {
            serviceFriendResponse = null;

            if(!response.isSystemError() && !response.isRedirect()) {
                getView().onServiceFriendResponse(response.getPayload());
            } else if (response.isSystemError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            }
            else {
                getView().onServiceFriendError(response.getResult());
            }

        } else {
            serviceFriendResponse = response;
        }
    }


    public void loadServiceFriend()
    {
        // showLoading is called only when l() is true, but the request is sent either way.
        if(l()) {
            getView().showLoading();
        }

        // Each call builds a new Interface406Request with no arguments and passes it to the
        // request module's j.
        getPresenter().j(new Interface406Request());
    }
}
