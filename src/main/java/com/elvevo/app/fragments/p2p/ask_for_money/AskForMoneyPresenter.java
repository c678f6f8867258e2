/*
 * Presenter for the ask-for-money screen: it reports ASK_FOR_MONEY as its screen and builds a
 * LoadingIndicatorListener bound to itself as its request module, and its view contract adds a
 * hook for starting a session check.
 */
package com.elvevo.app.fragments.p2p.ask_for_money;

import com.raltevo.android.vhbuildertools.loadingstate.LoadingIndicatorListener;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

public class AskForMoneyPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

	public AskForMoneyPresenter(String tag) {
		super(tag);
	}

	@Override
	protected LoadingIndicatorListener createRequestModule() {
		// A new listener is created on each call and given this presenter, so the module stays
		// tied to the presenter that created it.
		return new LoadingIndicatorListener(this);
	}

	public static interface AskForMoneyView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
		/** Starts the session check before the request is sent. */
		void startSessionCheck();
	}

	@Override
	public ScreenFactory.Screen getScreen() {
		return ScreenFactory.Screen.ASK_FOR_MONEY;
	}

}
