/*
 * Presenter that reacts only to connectivity errors, by calling showNoInternetDialog(false) on the
 * ErrorDialogHandler instance; service errors and responses are ignored.
 */
package com.raltevo.android.vhbuildertools.settingsactions;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;

/**
 * Turns off the no network dialog when a result arrives.
 */
public class SettingsToggleHandler extends BasePresenter {

	/**
	 * Only hands view to BasePresenter; the class keeps no state of its own.
	 */
	public SettingsToggleHandler(com.raltevo.android.vhbuildertools.Sf.b view) {
		super(view);
	}

	@Override
	public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId id, Object resultObject) {
		// false is passed on every connectivity error, whatever the screen, id or result object.
		ErrorDialogHandler.getInstance().showNoInternetDialog(false);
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
