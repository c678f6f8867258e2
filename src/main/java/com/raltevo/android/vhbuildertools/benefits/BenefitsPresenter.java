/*
 * Sends two kinds of service request and hands each parsed reply to the attached view. Each
 * request method builds a GsonRequest from the presenter's request tag and screen, then enqueues
 * it on the shared RequestManager under an InterfaceId. onResponse switches on that same id, casts
 * the reply to the matching response type and calls the matching method on the view, cast through
 * getBenefitsMain. Error callbacks do not reach the view: a failed request only dismisses the
 * loading indicator, and a connectivity failure shows the shared no-internet dialog.
 */
package com.raltevo.android.vhbuildertools.benefits;

import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.elvevo.app.models.requests.Interface115Request;
import com.elvevo.app.models.requests.Interface437Request;
import com.elvevo.app.models.response.Interface115Response;
import com.elvevo.app.models.response.Interface437Response;

public class BenefitsPresenter extends BasePresenter {

    public BenefitsPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object data) {
        // Only the loading indicator is dismissed here; the view gets no callback and the user
        // sees no message.
        LoadingIndicator.dismiss();
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object data) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object data) {

        // A reply that arrives after the view has detached is dropped, because getBenefitsMain
        // would cast whatever getView returns.
        if (isViewAttached()) {
            switch (interfaceId) {

                case INTERFACE_115:
                    // The cast depends on the id matching the response type: a mismatch throws
                    // ClassCastException. Ids other than these two fall through and do nothing.
                    Interface115Response interface115Response = (Interface115Response) response;
                    getBenefitsMain().onBenefitsResponse(interface115Response);
                    break;

                case INTERFACE_437:
                    Interface437Response interface437Response = (Interface437Response) response;
                    getBenefitsMain().onPinukimResponse(interface437Response);
                    break;

            }
        }
    }

    /**
     * Throws ClassCastException if the view given to the constructor is not this screen presenter
     * type.
     */
    protected com.elvevo.app.fragments.benefits.benefits_main.BenefitsPresenter getBenefitsMain() {
        return (com.elvevo.app.fragments.benefits.benefits_main.BenefitsPresenter) getView();
    }

    public void requestInterface115(Interface115Request mInterface115Request) {
        GsonRequest request = ServiceRequests.requestInterface115(getRequestTag(), getScreen(), mInterface115Request);
        // The id given here is the same constant that onResponse switches on to choose the cast.
        RequestManager.getInstance().enqueueRequest(request, InterfaceId.INTERFACE_115);
    }

    public void requestInterface437(Interface437Request interface437Request) {
        GsonRequest request = ServiceRequests.requestInterface437(getRequestTag(), getScreen(), interface437Request);
        RequestManager.getInstance().enqueueRequest(request, InterfaceId.INTERFACE_437);
    }
}
