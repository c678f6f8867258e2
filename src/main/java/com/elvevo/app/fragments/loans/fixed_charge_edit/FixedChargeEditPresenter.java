/*
 * Sends the requests used by the fixed-charge edit screen and routes each response to that
 * screen's view. Each request method optionally calls showLoading and then hands a request object
 * to FixedChargeEditRequester. Some go through dedicated send methods, and others go through
 * sendRequest with an interface id and a response class. Each handleResponse method dispatches
 * when l() is true and otherwise stores the response in its own field. replayPendingResponses
 * later delivers the stored responses in a fixed order. selectedIndex is simple state the screen
 * can store here and read back.
 */
package com.elvevo.app.fragments.loans.fixed_charge_edit;

import com.raltevo.android.vhbuildertools.debit.DebitType;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.loans3.FixedChargeEditRequester;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface417Request;
import com.elvevo.app.models.requests.Interface453Request;
import com.elvevo.app.models.requests.Interface455Request;
import com.elvevo.app.models.requests.Interface655Request;
import com.elvevo.app.models.requests.Interface695Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface409Response;
import com.elvevo.app.models.response.Interface416Response;
import com.elvevo.app.models.response.Interface417Response;
import com.elvevo.app.models.response.Interface453Response;
import com.elvevo.app.models.response.Interface455Response;
import com.elvevo.app.models.response.Interface655Response;
import com.elvevo.app.models.response.Interface695Response;

public class FixedChargeEditPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    public interface FixedChargeEditView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void onResponse655(Interface655Response response);

        void showError(final BaseResponse.CR result);

        void onResponse455(Interface455Response response);

        void onResponse453(Interface453Response response);

        void onResponse416(Interface416Response response);

        void onResponse409(Interface409Response response409);

        void onResponse417(Interface417Response response417);
    }

    /**
     * One slot per response type. A newer response of the same type replaces an older one, and
     * different types never overwrite each other.
     */
    private Interface409Response response409;
    private Interface417Response response417;
    private Interface453Response response453;
    private Interface455Response response455;
    private Interface655Response response655;
    private Interface416Response approvalResponse;

    /**
     * Starts at -1 until setSelectedIndex is called; it is public and can also be written
     * directly.
     */
    public int selectedIndex = -1;

    public FixedChargeEditPresenter(String tag) {
        super(tag);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.FIXED_CHARGE_EDIT;
    }

    @Override
    protected void replayPendingResponses(boolean viewSaved) {
        // When viewSaved is true, all stored responses stay in place for a later call.
        if (viewSaved) {
            return;
        }

        // deliver responses that arrived while the view was detached
        if (approvalResponse != null) {
            handleResponse416(approvalResponse);
            approvalResponse = null;
        }

        if (response417 != null) {
            handleResponse417(response417);
            response417 = null;
        }

        if (response409 != null) {
            handleResponse409(response409);
            response409 = null;
        }

        if (response453 != null) {
            handleResponse453(response453);
            response453 = null;
        }

        if (response455 != null) {
            handleResponse455(response455);
            response455 = null;
        }

        if (response655 != null) {
            handleResponse655(response655);
            response655 = null;
        }
    }

    protected FixedChargeEditRequester getApi() {
        return (FixedChargeEditRequester) getRequestModule();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    protected FixedChargeEditView getView() {
        return (FixedChargeEditView) getAttachedView();
    }

    @Override
    protected FixedChargeEditRequester createRequestModule() {
        return new FixedChargeEditRequester(this);
    }

    public void handleResponse409(Interface409Response response) {
        if (l()) {
            response409 = null;
            // The same routing applies in every handler here. System errors go to the global error
            // dialog, redirects go to view.showError, and all other responses go to the matching
            // onResponse method.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().onResponse409(response);
            }
        } else {
            response409 = response;
        }
    }

    public void handleResponse416(Interface416Response response) {
        if (l()) {
            approvalResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().onResponse416(response);
            }
        } else {
            approvalResponse = response;
        }
    }

    public void handleResponse417(Interface417Response response) {
        if (l()) {
            response417 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().onResponse417(response);
            }
        } else {
            response417 = response;
        }
    }

    public void handleResponse453(Interface453Response response) {
        // Unlike the 409, 416, 417 and 655 handlers, the 453 and 455 handlers dismiss the loading
        // indicator before checking l(). The indicator is therefore hidden even when the response
        // is only stored.
        LoadingIndicator.dismiss();
        if (l()) {
            response453 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().onResponse453(response);
            }
        } else {
            response453 = response;
        }
    }

    public void handleResponse455(Interface455Response response) {
        LoadingIndicator.dismiss();
        if (l()) {
            response455 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().onResponse455(response);
            }
        } else {
            response455 = response;
        }
    }

    public void requestInterface417(int type) {
        if (l()) {
            // Only the loading callback depends on l(); the request is sent either way, here and
            // in the other request methods.
            getView().showLoading();
        }

        Interface417Request request = new Interface417Request(type);

        getApi().sendInterface417Request(request);
    }

    public void requestDebit(String digits, String bank) {
        if (l()) {
            getView().showLoading();
        }

        // The debit request always carries the FixedDebit debit type value, together with the
        // given digits and bank.
        Interface453Request request = new Interface453Request(digits, bank, DebitType.FixedDebit.getValue());

        getApi().sendRequest(request, InterfaceId.INTERFACE_453, Interface453Response.class);
    }

    public void requestInterface455(String number, Interface455Request.Type type) {
        if (l()) {
            getView().showLoading();
        }

        Interface455Request request = new Interface455Request(number, type);

        // Uses the generic sendRequest path, where the interface id and the response class select
        // the call and the type to parse.
        getApi().sendRequest(request, InterfaceId.INTERFACE_455, Interface455Response.class);
    }

    public void requestInterface655(int bankNumber, int branchNumber, int accountNumber, int defermentIndex, int month, int year) {
        if (l()) {
            getView().showLoading();
        }

        // The six values go into the request in the order given: bank, branch, account, deferment
        // index, month, year.
        Interface655Request request = new Interface655Request(bankNumber, branchNumber, accountNumber, defermentIndex, month, year);

        getApi().sendInterface655Request(request);
    }

    public void requestInterface695(final int paymentId) {
        if (l()) {
            getView().showLoading();
        }

        // Sent through the generic path with the 695 interface id and Interface695Response as the
        // response type.
        getApi().sendRequest(new Interface695Request(paymentId), InterfaceId.INTERFACE_695, Interface695Response.class);
    }

    public void handleResponse655(Interface655Response response) {
        if (l()) {
            response655 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().onResponse655(response);
            }
        } else {
            response655 = response;
        }
    }

    /**
     * Only stores the value; nothing else here reacts to the change.
     */
    public void setSelectedIndex(final int index) {
        this.selectedIndex = index;
    }
}
