/*
 * Requests benefits through the INTERFACE_111 service and hands the parsed Interface111Response to
 * its view. requestBenefits builds a GsonRequest with the presenter's request tag and screen and
 * enqueues it. Results come back through onResponse. Errors come back through onError or
 * onConnectivityError, which show dialogs through ErrorDialogHandler. The view is cast to
 * BenefitsCategoryListPresenter whenever a response arrives, so it must be of that type.
 */
package com.raltevo.android.vhbuildertools.benefits;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.benefits.benefits_category_list.BenefitsCategoryListPresenter;
import com.elvevo.app.models.requests.Interface111Request;
import com.elvevo.app.models.response.Interface111Response;

public class BenefitsCategoryPresenter extends BasePresenter {

    public BenefitsCategoryPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen fromScreen, InterfaceId interfaceId, VolleyError serviceError, Object extra) {
        ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen fromScreen, InterfaceId interfaceId, Object extra) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen fromScreen, InterfaceId interfaceId, T response, Object extra) {
        // Only INTERFACE_111 is handled; responses for any other id are ignored.
        switch (interfaceId) {
            case INTERFACE_111:
                final Interface111Response interfaceResponse = (Interface111Response) response;
                getCategoryView().onInterfaceDataLoaded(interfaceResponse);
                break;
        }
    }

    /**
     * Throws ClassCastException if getView() returns anything other than a
     * BenefitsCategoryListPresenter.
     */
    protected BenefitsCategoryListPresenter getCategoryView() {
        return (BenefitsCategoryListPresenter) getView();
    }

    public void requestBenefits(Interface111Request interface111Request) {
        // Enqueued under INTERFACE_111, the same id that onResponse switches on.
        final GsonRequest request = ServiceRequests.requestInterface111(getRequestTag(), getScreen(), interface111Request);
        RequestManager.getInstance().enqueueRequest(request, InterfaceId.INTERFACE_111);
    }
}
