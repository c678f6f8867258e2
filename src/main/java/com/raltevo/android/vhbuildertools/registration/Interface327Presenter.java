/*
 * Presenter for the INTERFACE_327 service call. sendRequest builds a Gson request with the
 * presenter's tag and screen and queues it under that interface id. The callback routes the typed
 * response to the view, which is cast to RegisterUserDetailsPresenter. Service errors and
 * connectivity failures open error dialogs.
 */
package com.raltevo.android.vhbuildertools.registration;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.register_user_details.RegisterUserDetailsPresenter;
import com.elvevo.app.models.requests.Interface327Request;
import com.elvevo.app.models.response.Interface327Response;

public class Interface327Presenter extends BasePresenter
{
	public Interface327Presenter(final com.raltevo.android.vhbuildertools.Sf.b view)
	{
		super(view);
	}
	
	@Override
	public void onError(final ScreenFactory.Screen screen, final InterfaceId interfaceId, final VolleyError error, final Object tag)
	{
		// Only INTERFACE_327 errors show a dialog. Errors for any other interface id are dropped
		// silently.
		switch(interfaceId)
		{
			case INTERFACE_327:
			{
				ErrorDialogHandler.getInstance().showServiceError(error, false);
				break;
			}
			default:
				break;
		}
	}
	
	@Override
	public void onConnectivityError(final ScreenFactory.Screen screen, final InterfaceId interfaceId, final Object tag)
	{
		// Shows the no-internet dialog for every interface id, unlike onError, which filters by
		// interface.
		ErrorDialogHandler.getInstance().showNoInternetDialog(false);
	}
	
	@Override
	public <T> void onResponse(final ScreenFactory.Screen screen, final InterfaceId interfaceId, final T result, final Object tag)
	{
		switch(interfaceId)
		{
			case INTERFACE_327:
			{
				// The cast relies on requests queued under INTERFACE_327 producing an
				// Interface327Response. Any other type would throw a ClassCastException here.
				Interface327Response response = (Interface327Response)result;
				this.getFragment().handleResponse(response);
				break;
			}
			default:
				break;
		}
	}
	
	protected RegisterUserDetailsPresenter getFragment()
	{
		// Assumes the view passed to the constructor is a RegisterUserDetailsPresenter. Otherwise
		// every response delivery fails at this cast.
		return (RegisterUserDetailsPresenter) this.getView();
	}
	
	public void sendRequest(final Interface327Request request)
	{
		GsonRequest gsonRequest = ServiceRequests.requestInterface327(this.getTag(), this.getScreen(), request);
		// The id given here is the one the callbacks switch on, so it must stay INTERFACE_327 for
		// responses to reach the view.
		RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_327);
	}
}
