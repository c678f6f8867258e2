/*
 * Keeps one response callback and one last good response per interface id for the credit-limit
 * screen, and routes replies from CreditLimitPresenter to them. sendRequest records the callback
 * before handing the request to the presenter, so handleResponse can find it when the reply
 * arrives. A later request on the same id replaces the earlier callback. Cached replies can be
 * handed again to the callback now held for their id by replayPendingResponses.
 */
package com.elvevo.app.fragments.profile.profile_credit_limit_expand;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;

import java.util.HashMap;

public class CreditLimitRequestHandler extends com.raltevo.android.vhbuildertools.Sf.b
{
    /**
     * Only sendRequest writes here, and no method in this class removes entries.
     */
    HashMap<InterfaceId, ResponseCallback> callbacks = new HashMap<>();
    HashMap<InterfaceId, BaseResponse> cachedResponses = new HashMap<>();

    public CreditLimitRequestHandler(String tag)
    {
        super(tag);
    }

    // re-delivers stored responses to their registered callbacks
    @Override
    protected void replayPendingResponses(boolean networkAvailable)
    {
        for (InterfaceId interfaceId : cachedResponses.keySet())
        {
            if (cachedResponses.get(interfaceId) != null && callbacks.get(interfaceId) != null)
            {
                callbacks.get(interfaceId).onSuccess(cachedResponses.get(interfaceId), interfaceId);
            }
        }
    }

    @Override
    protected BasePresenter createRequestModule()
    {
        return new CreditLimitPresenter(this);
    }

    protected CreditLimitPresenter getCreditLimitPresenter()
    {
        return (CreditLimitPresenter) getRequestModule();
    }

    @Override
    public void destroy()
    {
        super.destroy();
    }

    public void handleServiceError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object obj)
    {

    }

    public void handleResponse(BaseResponse baseResponse, InterfaceId interfaceId)
    {
        ResponseCallback responseCallback = callbacks.get(interfaceId);
        // A system-error or redirect reply goes to onFail only when a callback is registered. With
        // no callback it takes the else branch and is cached like any other reply.
        if ((baseResponse.CR.isSystemError() || baseResponse.CR.isRedirect()) && responseCallback != null)
        {
            responseCallback.onFail(baseResponse.CR, interfaceId);
        } else
        {
            cachedResponses.put(interfaceId, baseResponse);
            if (responseCallback != null)
            {
                responseCallback.onSuccess(baseResponse, interfaceId);
            }
        }
    }

    public interface ResponseCallback extends com.raltevo.android.vhbuildertools.Sf.b.b_2
    {
        void onSuccess(BaseResponse s, InterfaceId interfaceId);

        void onFail(BaseResponse.CR failResponse, InterfaceId interfaceId);
    }

    @Override
    public ScreenFactory.Screen getScreen()
    {
        return ScreenFactory.Screen.PROFILE_CREDIT_INCREASE_LIMIT;
    }

    public void sendRequest(BaseRequest request, InterfaceId interfaceId, Class<? extends BaseResponse> type, ResponseCallback callback)
    {
        // The callback is stored before sending, so it is already in the map when handleResponse
        // looks up the reply.
        callbacks.put(interfaceId, callback);
        getCreditLimitPresenter().sendRequest(request, interfaceId, type);
    }
}
