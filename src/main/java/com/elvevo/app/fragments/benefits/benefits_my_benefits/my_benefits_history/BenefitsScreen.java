/*
 * Presenter screen built with a tag passed to its parent. It creates a BenefitsMainPresenter bound
 * to itself as its request module and reports the BENEFITS screen, and BenefitsScreenListener is
 * the view interface the history fragment implements.
 */
package com.elvevo.app.fragments.benefits.benefits_my_benefits.my_benefits_history;

import com.raltevo.android.vhbuildertools.benefits3.BenefitsMainPresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

public class BenefitsScreen extends com.raltevo.android.vhbuildertools.Sf.b {

	public BenefitsScreen(String tag) {
		super(tag);
	}

	public static interface BenefitsScreenListener extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
	}

	@Override
	protected BenefitsMainPresenter createRequestModule() {
		return new BenefitsMainPresenter(this);
	}

	@Override
	public ScreenFactory.Screen getScreen() {
		return ScreenFactory.Screen.BENEFITS;
	}
}
