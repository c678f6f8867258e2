/*
 * Relays the terms-agreement request from TakanonChangesAgreeFragment to its request module and
 * routes the result back to it. requestAgree builds an Interface336Request from a register type
 * and section number. handleAgreeResponse sends system errors to ErrorDialogHandler, redirects to
 * the view's onErrorResponse, and anything else to onAgreeResponse.
 */
package com.elvevo.app.fragments.login.takanon_changes_agree;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface336Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface336Response;

public class TakanonChangesAgreePresenter extends b {
    /**
     * Implemented by TakanonChangesAgreeFragment and reached through getView().
     */
    public interface TakanonChangesAgreeView extends b.b_2 {
        void onAgreeResponse(Interface336Response.Gen response);

        void onErrorResponse(BaseResponse.CR cr);
    }

    public TakanonChangesAgreePresenter(String tag) {
        super(tag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.TAKANON_CHANGES_AGREE;
    }

    /**
     * createRequestModule builds a TakanonChangesPresenter given this presenter; getRequester
     * casts the stored module to that same type.
     */
    protected com.raltevo.android.vhbuildertools.takanon.TakanonChangesPresenter getRequester() {
        return (com.raltevo.android.vhbuildertools.takanon.TakanonChangesPresenter) getRequestModule();
    }

    protected TakanonChangesAgreeView getView() {
        return (TakanonChangesAgreeView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.takanon.TakanonChangesPresenter createRequestModule() {
        return new com.raltevo.android.vhbuildertools.takanon.TakanonChangesPresenter(this);
    }

    /**
     * Unlike the validation-code presenter, this one drops a response that arrives while l() is
     * false instead of storing it for replay. isSystemError is checked first, so a response that
     * is also a redirect still goes to ErrorDialogHandler.
     */
    public void handleAgreeResponse(Interface336Response response) {
        if (l()) {
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onAgreeResponse(response.getData().getGen());
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance()
                            .showResponseError(response.getResult(), false);
                } else {
                    getView().onErrorResponse(response.getResult());
                }
            }
        }
    }

    /**
     * sectionNum is the agreement id that the fragment's onClick passes from terms.get(0).
     */
    public void requestAgree(com.raltevo.android.vhbuildertools.enums.RegisterType event, int sectionNum) {
        if (l()) {
            getView().showLoading();
        }
        // The request is sent even when l() is false, although showLoading is then skipped.
        getRequester().sendInterface336(new Interface336Request(event, sectionNum));
    }
}
