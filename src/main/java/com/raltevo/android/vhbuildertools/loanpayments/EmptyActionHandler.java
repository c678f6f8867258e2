/*
 * BasePresenter whose connectivity-error, service-error and response callbacks all do nothing, so
 * any result delivered to it is dropped.
 */
package com.raltevo.android.vhbuildertools.loanpayments;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

public class EmptyActionHandler extends BasePresenter {

	/**
	 * Only hands view to BasePresenter; the class keeps no state of its own.
	 */
	public EmptyActionHandler(com.raltevo.android.vhbuildertools.Sf.b view) {
		super(view);
	}

	@Override
	public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId id, Object resultObject) {
		// do nothing
	}

	@Override
	public void onError(ScreenFactory.Screen screen, InterfaceId id, VolleyError serviceError, Object inputModel) {
		// do nothing
	}

	@Override
	public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId id, T data, Object inputModel) {
		// do nothing
	}
}
