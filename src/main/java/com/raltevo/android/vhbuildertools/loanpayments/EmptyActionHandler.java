package com.raltevo.android.vhbuildertools.loanpayments;

import com.raltevo.android.vhbuildertools.views.BaseView;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenters.BasePresenter;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Presenter whose callbacks all ignore their arguments. Results, errors and delivered data are
 * dropped with no effect on the view.
 */
public class EmptyActionHandler extends BasePresenter {

	public EmptyActionHandler(BaseView view) {
		super(view);
	}

	@Override
	public void onSuccess(ScreenFactory.Screen screen, InterfaceId id, Object resultObject) {
		// do nothing
	}

	@Override
	public void notifyListener(ScreenFactory.Screen screen, InterfaceId id, VolleyError serviceError, Object inputModel) {
		// do nothing
	}

	@Override
	public <T> void deliverResult(ScreenFactory.Screen screen, InterfaceId id, T data, Object inputModel) {
		// do nothing
	}
}
