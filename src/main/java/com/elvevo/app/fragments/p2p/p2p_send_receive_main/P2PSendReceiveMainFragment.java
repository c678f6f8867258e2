/*
 * Shows a two-tab pager for asking for money and sending money, and opens it on one tab chosen by
 * the "SCREEN_ASK" argument. onCreateView inflates the layout and calls initViews only while
 * rootView is unset. initViews sets currentPage and the title, finds the pager and the tab strip,
 * and then wires in the adapter, the first page and a page listener. The listener keeps
 * currentPage and the title in step with the tab shown and logs an analytics event each time the
 * user changes tab.
 */
package com.elvevo.app.fragments.p2p.p2p_send_receive_main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Tb.b;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.views.sliding_tabs.LeumiSlidingTabLayout;
import com.elvevo.app.views.sliding_tabs.LeumiViewPager;

public class P2PSendReceiveMainFragment extends com.raltevo.android.vhbuildertools.Qf.c implements P2PSendReceiveMainPresenter.View {
    private View rootView;
    private LeumiViewPager viewPager;
    private LeumiSlidingTabLayout tabStrip;
    private b adapter;
    /**
     * Starts on 1, the send tab; initViews always overwrites it, and onPageSelected keeps it equal
     * to the page shown.
     */
    private int currentPage = 1;
    private final int askTab = 0;
    private final int sendTab = 1;

    public P2PSendReceiveMainFragment() {
    }

    /**
     * Always stores a non-null Bundle, so initViews and the Runnable can call methods on
     * getArguments() directly, and the adapter gets the same Bundle.
     */
    public static P2PSendReceiveMainFragment newInstance(final Bundle args) {
        final P2PSendReceiveMainFragment fragment = new P2PSendReceiveMainFragment();
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }

    private void initViews(final View rootView) {
        setToolbarTitleRes(4);

        // The "" default makes a missing key take the send branch. Only the exact string
        // "SCREEN_ASK" under the key "SCREEN_ASK" opens tab 0; for example, "screen_ask" opens tab
        // 1.
        if(getArguments().getString("SCREEN_ASK", "").equals("SCREEN_ASK")){
            currentPage = 0;
            setTitleText(getString(R.string.ask_for_money_title));
        }
        else{
            currentPage = 1;
            setTitleText(getString(R.string.p2p_send_ask_title_));
        }

        viewPager = (LeumiViewPager) rootView.findViewById(R.id.p2p_send_receive_main_view_pager);
        tabStrip = (LeumiSlidingTabLayout) rootView.findViewById(R.id.p2p_send_receive_main_tab_strip);
        tabStrip.setTextUnitSp(true);


        // initViews is called from onCreateView on the UI thread, and runOnUiThread runs the
        // Runnable at once on that thread, so the pager is set up before onCreateView returns.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewPager == null && tabStrip == null && getArguments() == null) {
                    return;
                }

                // The child fragment manager keeps the pages nested under this fragment, and the
                // adapter gets the same arguments the fragment has.
                adapter = new b(getChildFragmentManager(), getArguments());

                if (adapter != null) {
                    viewPager.setAdapter(adapter);
                    tabStrip.setViewPager(viewPager);

                    // Only when a "phoneList" string list is present is the whole argument Bundle
                    // also given to adapter.t().
                    if (getArguments().getStringArrayList("phoneList") != null)
                        adapter.t().setArguments(getArguments());
                    // false skips the scroll animation. The listener is added after this call, so
                    // the first page neither retitles the screen nor logs an event.
                    viewPager.setCurrentItem(currentPage, false);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Position 0 is the ask tab; every other position counts as the send
                            // tab.
                            currentPage = i;
                            if (i == 0) {
                                setTitleText(getString(R.string.ask_for_money_title));
                                EventTracker.getInstance().logEvent(
                                        App.getAppContext().getString(R.string.analytics_category_p2p),
                                        App.getAppContext().getString(R.string.analytics_action_p2p_new_action),
                                        App.getAppContext().getString(R.string.analytics_p2p_send_ask_ask));
                            } else {
                                setTitleText(getString(R.string.p2p_send_ask_title));

                                EventTracker.getInstance().logEvent(
                                        App.getAppContext().getString(R.string.analytics_category_p2p),
                                        App.getAppContext().getString(R.string.analytics_action_p2p_new_action),
                                        App.getAppContext().getString(R.string.analytics_p2p_send_ask_send));
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.P2P_SEND_RECEIVE_MAIN;
    }

    @Override
    public P2PSendReceiveMainPresenter getPresenter() {
        return (P2PSendReceiveMainPresenter) getBasePresenter();
    }

    @Override
    public P2PSendReceiveMainPresenter.View getPresenterView() {
        return this;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Server errors that reach this fragment are ignored here.
     */
    @Override
    public void handleBaseError(final BaseResponse.CR serverError) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is created again the same tree
        // is returned with its pager still set up.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.p2p_send_receive_main, container, false);

            initViews(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only the pager and tab references are dropped. rootView is kept, so a later onCreateView() returns
        // the same view without calling initViews again.
        viewPager = null;
        tabStrip = null;
    }
}
