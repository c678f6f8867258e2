package com.elvevo.app.fragments.customer_service.contact_service_form;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.app.requests.ServiceFormAM;
import com.elvevo.app.models.requests.Interface326Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface326Response;

public class ContactServiceFormPresenter extends b {
    /**
     * getServiceForm() returns this same instance, so callers who change it change the presenter's
     * form.
     */
    ServiceFormAM serviceForm = new ServiceFormAM();
    private Interface326Response pendingResponse = null;

    public ContactServiceFormPresenter(String containerId) {
        super(containerId);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.CONTACT_SERVICE_FORM;
    }

    // Hands over a response that was held back while l() was false.
    @Override
    protected void replayPendingResponses(boolean active) {
        if (!active) {
            if (this.pendingResponse != null) {
                deliverResponse(this.pendingResponse);
                this.pendingResponse = null;
            }
        }
    }

    @Override
    protected com.raltevo.android.vhbuildertools.l7.ContactServiceFormRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.l7.ContactServiceFormRequests(this);
    }

    protected com.raltevo.android.vhbuildertools.l7.ContactServiceFormRequests getModel() {
        return (com.raltevo.android.vhbuildertools.l7.ContactServiceFormRequests) getRequestModule();
    }

    public ServiceFormAM getServiceForm() {
        return this.serviceForm;
    }

    protected ContactServiceFormView getView() {
        return (ContactServiceFormView) getAttachedView();
    }

    public interface ContactServiceFormView extends b.b_2 {
        void showFormData(Interface326Response.DO payload);
        void showError(BaseResponse.CR result);
    }

    /**
     * When l() is false the response waits in a single slot, so a later response replaces an
     * earlier one that is still waiting. A system error goes to ErrorDialogHandler.getInstance().showResponseError() and never reaches the
     * view. A redirect is shown through showError.
     */
    public void deliverResponse(Interface326Response response) {
        if (l()) {
            this.pendingResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().showFormData(response.getData());
            }
        } else {
            this.pendingResponse = response;
        }
    }

    /**
     * The request is sent even when l() is false; only the showLoading() call on the view is skipped.
     */
    public void submitForm(int activeCategor, String firstName, String lastName, int activeSubCategory, String orderNumber){
        if (l()) {
            getView().showLoading();
        }
        getModel().j(new Interface326Request(activeCategor, firstName, lastName, activeSubCategory, orderNumber));
    }
}
