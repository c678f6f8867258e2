/*
 * Sends the category request built from expiry, card and category, and routes each response to the
 * attached view, or holds it while l() is false. deliverResponse sends an ordinary response to
 * handleCategoryResponse, a system error to ErrorDialogHandler and a redirect to the view's
 * showError. A held response waits in pendingResponse until replayPendingResponses is called with
 * isPaused false, which passes it back through deliverResponse.
 */
package com.elvevo.app.fragments.perut_hiyuvim.PerutHiyuvimCategoryFragment;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.Zb.PerutHiyuvimCategoryRequests;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface382Response;

public class PerutHiyuvimCategoryPresenter extends b {

    /**
     * Only one response is held at a time. A second one arriving while l() is false replaces the
     * first.
     */
    private Interface382Response pendingResponse = null;

    public PerutHiyuvimCategoryPresenter(String TAG) {
        super(TAG);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.PERUT_HIYUVIM_CATEGORY;
    }

    @Override
    protected PerutHiyuvimCategoryRequests createRequestModule() {
        return new PerutHiyuvimCategoryRequests(this);
    }

    protected PerutHiyuvimCategoryView getCallbackView() {
        return (PerutHiyuvimCategoryView) getAttachedView();
    }

    protected PerutHiyuvimCategoryRequests getApi() {
        return (PerutHiyuvimCategoryRequests) getRequestModule();
    }

    /**
     * Delivers the response held while l() was false once the view is started again (isPaused
     * false). The field is cleared before deliverResponse runs.
     */
    @Override
    protected void replayPendingResponses(boolean isPaused) {
        if (!isPaused && pendingResponse != null) {
            Interface382Response response = pendingResponse;
            pendingResponse = null;
            deliverResponse(response);
        }
    }

    /**
     * Callback for Response
     *
     * @param interface382Response - The Response object
     */
    public void deliverResponse(final Interface382Response interface382Response) {
        if (l()) {
            // isSystemError is checked before isRedirect, so a response flagged as both goes to
            // ErrorDialogHandler and not to the view's showError.
            if (!interface382Response.isSystemError() && !interface382Response.isRedirect()) {
                getCallbackView().handleCategoryResponse(interface382Response);
            } else {
                if (interface382Response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(interface382Response.getResult(), false);
                } else {
                    getCallbackView().showError(interface382Response.getResult());
                }
            }

        } else {
            // The replay goes back through this method, so if l() is still false at that point the
            // response is stored again.
            pendingResponse = interface382Response;
        }
    }

    /**
     * Request the response category.
     */
    public void requestCategories(String expiry, String cardId, String categoryId) {
        Interface382Request interface382Request = new Interface382Request(expiry, 0, cardId, categoryId);

        if (l()) {
            getCallbackView().showLoading();
        }

        // The request is sent even when l() is false. Only the showLoading callback is skipped then.
        getApi().j(interface382Request);
    }

    /**
     * deliverResponse uses handleCategoryResponse for ordinary responses and showError for
     * redirects. System errors never reach the view.
     */
    public interface PerutHiyuvimCategoryView extends b.b_2 {
        /**
         * Interface382Response callback
         *
         * @param interface382Response - Response object
         */
        void handleCategoryResponse(Interface382Response interface382Response);

        void showError(BaseResponse.CR result);
    }

}
