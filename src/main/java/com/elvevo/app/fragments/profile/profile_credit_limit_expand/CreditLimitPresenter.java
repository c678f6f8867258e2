/*
 * Sends network calls for the credit-limit screen and passes their results back. sendRequest
 * builds a Gson request tagged with this presenter's tag and screen and queues it on the shared
 * RequestManager, and the results come back through the three overrides. Responses and service
 * errors go to the owning CreditLimitRequestHandler, cast from the view the presenter was built
 * with. Connectivity failures only raise the no-internet dialog.
 */
package com.elvevo.app.fragments.profile.profile_credit_limit_expand;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;

public class CreditLimitPresenter extends BasePresenter
{
    protected CreditLimitPresenter(com.raltevo.android.vhbuildertools.Sf.b owner)
    {
        super(owner);
    }

    @Override
    public void onError(ScreenFactory.Screen screenId, InterfaceId interfaceId, VolleyError errorType, Object data)
    {
        ((CreditLimitRequestHandler) getOwner()).handleServiceError(screenId, interfaceId, errorType, data);
        ErrorDialogHandler.getInstance().showServiceError(errorType, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screenId, InterfaceId interfaceId, Object data)
    {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screenId, InterfaceId interfaceId, T data, Object requestTag)
    {
        ((CreditLimitRequestHandler) getOwner()).handleResponse((BaseResponse) data, interfaceId);
    }

    protected b getOwner()
    {
        return getView();
    }

    public void sendRequest(BaseRequest request, InterfaceId interfaceId, Class<? extends BaseResponse> responseType)
    {
        GsonRequest serviceRequest = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, interfaceId, responseType);
        RequestManager.getInstance().enqueueRequest(serviceRequest, interfaceId);
    }
}
