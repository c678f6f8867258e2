/*
 * Sends the 318, 364 and 365 API calls for the transfers screen and routes their results back to a
 * P2pMainView. Each send method builds the request through RequestBuilder and queues it on the
 * RequestSender singleton, tagged with the matching InterfaceId. The sender reports back through
 * the three callback methods, and the id is used to tell the responses apart. On success the
 * response is cast to its response class and handed to the view. On error the ProgressHandler
 * singleton shows the error. After every request the progress indicator is hidden.
 */
package com.raltevo.android.vhbuildertools.p2p2;

import com.raltevo.android.vhbuildertools.api.ApiListener;
import com.raltevo.android.vhbuildertools.errors.RequestError;
import com.raltevo.android.vhbuildertools.http.ApiRequest;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.queue.RequestSender;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.requests.RequestBuilder;
import com.raltevo.android.vhbuildertools.ui.ProgressHandler;
import com.elvevo.app.fragments.p2p.p2p_main.P2pMainView;
import com.elvevo.app.models.requests.Interface318Request;
import com.elvevo.app.models.requests.Interface364Request;
import com.elvevo.app.models.requests.Interface365Request;
import com.elvevo.app.models.response.Interface318Response;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;

public class P2pMainPresenter extends BasePresenter {

    /**
     * getP2pMainView casts this view to P2pMainView, so the view passed in must implement that
     * interface.
     */
    public P2pMainPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onRequestError(ApiListener.CallType callType, InterfaceId interfaceId, RequestError volleyError, Object tag) {
        // Errors for any other interface id are ignored here.
        switch (interfaceId) {
            case INTERFACE_364:
            case INTERFACE_365:
            case INTERFACE_318:
                ProgressHandler.getInstance().showError(volleyError, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinished(ApiListener.CallType callType, InterfaceId interfaceId, Object tag) {
        // This runs for every interface id, not only the three handled above, so progress is
        // hidden after any request this presenter receives.
        ProgressHandler.getInstance().showProgress(false);
    }

    @Override
    public <T> void onRequestSuccess(ApiListener.CallType callType, InterfaceId interfaceId, T t, Object tag) {
        switch (interfaceId) {
            case INTERFACE_364:
                // The cast relies on the sender pairing INTERFACE_364 with an
                // Interface364Response. A different object would throw ClassCastException here.
                Interface364Response interface364Response = (Interface364Response) t;
                getP2pMainView().on364Response(interface364Response);
                break;
            case INTERFACE_365:
                Interface365Response interface365Response = (Interface365Response) t;
                getP2pMainView().on365Response(interface365Response);
                break;
            case INTERFACE_318:
                Interface318Response interface318Response = (Interface318Response) t;
                getP2pMainView().on318Response(interface318Response);
                break;
            default:
                break;
        }
    }

    /**
     * If the view does not implement P2pMainView, this throws ClassCastException on the first
     * successful response.
     */
    protected P2pMainView getP2pMainView() {
        return (P2pMainView) getView();
    }

    public void send318Request(Interface318Request interface318Request) {
        // The view is passed to the builder as well as the context, so the request is tied to the
        // view this presenter was built with.
        ApiRequest apiRequest = RequestBuilder.build318Request(getContext(), getView(), interface318Request);
        RequestSender.getInstance().send(apiRequest, InterfaceId.INTERFACE_318);
    }

    public void send364Request(Interface364Request interface364Request) {
        ApiRequest apiRequest = RequestBuilder.build364Request(getContext(), getView(), interface364Request);
        RequestSender.getInstance().send(apiRequest, InterfaceId.INTERFACE_364);
    }

    public void send365Request(Interface365Request interface365Request) {
        ApiRequest apiRequest = RequestBuilder.build365Request(getContext(), getView(), interface365Request);
        RequestSender.getInstance().send(apiRequest, InterfaceId.INTERFACE_365);
    }

}
