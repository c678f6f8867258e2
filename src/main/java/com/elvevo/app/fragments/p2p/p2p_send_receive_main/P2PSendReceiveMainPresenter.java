/*
 * Presenter for the send/ask pager screen. It passes its string to the base constructor, reports
 * P2P_SEND_RECEIVE_MAIN as its screen and builds a LoadingIndicatorListener bound to itself as its
 * request module. Its View interface adds nothing to b.b_2.
 */
package com.elvevo.app.fragments.p2p.p2p_send_receive_main;

import com.raltevo.android.vhbuildertools.Sf.b;

public class P2PSendReceiveMainPresenter extends b {

    public P2PSendReceiveMainPresenter(final String mmddyyyy) {
        super(mmddyyyy);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.P2P_SEND_RECEIVE_MAIN;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.loadingstate.LoadingIndicatorListener createRequestModule() {
        return new com.raltevo.android.vhbuildertools.loadingstate.LoadingIndicatorListener(this);
    }

    public interface View extends b.b_2 {

    }
}
