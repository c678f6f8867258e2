/*
 * Connects a receive-money screen to the backend. Each request method builds a GsonRequest through
 * ServiceRequests, tagged with this presenter's request tag and screen, and hands it to the
 * RequestManager singleton. Replies come back through the three listener callbacks. Successful
 * responses are cast by interface id and passed to the matching view handler, while service and
 * connectivity failures open ErrorDialogHandler dialogs instead of reaching the view.
 */
package com.raltevo.android.vhbuildertools.Ub;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface320Request;
import com.elvevo.app.models.requests.Interface390Request;
import com.elvevo.app.models.response.Interface320Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface524Response;

public class ReceiveMoneyPresenter extends BasePresenter {

    public ReceiveMoneyPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId type, VolleyError error, Object tag) {
        // Every failure, whatever the interface id, ends in the same service error dialog, and the
        // view gets no callback for it.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId type, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId type, T object, Object tag) {
        // Each case trusts the interface id to match the payload type, so a response of another
        // class under that id throws ClassCastException. Ids other than these three are ignored.
        switch (type){
            case INTERFACE_524:{
                Interface524Response response2 = (Interface524Response) object;
                getView().handleResponse524(response2);
                break;
            }
            case INTERFACE_390:{
                Interface390Response response = (Interface390Response) object;
                getView().handleResponse390(response);
                break;
            }
            case INTERFACE_320:{
                Interface320Response response = (Interface320Response) object;
                getView().handleResponse320(response);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Narrows the view held by BasePresenter to the receive-money type; a view of any other type
     * fails here with ClassCastException.
     */
    protected com.elvevo.app.fragments.p2p.receive_money.ReceiveMoneyPresenter getView() {
        return (com.elvevo.app.fragments.p2p.receive_money.ReceiveMoneyPresenter) super.getView();
    }

    /**
     * The request may go over the network or be answered later with a delayed response, depending
     * on what enqueueRequest decides from the app configuration.
     */
    public void requestInterface320(Interface320Request request) {
        GsonRequest req = ServiceRequests.requestInterface320(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_320);
    }

    public void requestInterface390(Interface390Request request) {
        GsonRequest req = ServiceRequests.requestInterface390(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_390);
    }

    public void requestInterface524(BaseRequest request) {
        GsonRequest req = ServiceRequests.requestInterface524(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_524);
    }
}
