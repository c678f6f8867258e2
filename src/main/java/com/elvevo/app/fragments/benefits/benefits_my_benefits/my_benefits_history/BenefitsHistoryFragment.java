/*
 * Shows a user's benefit history as tabs for canceled, used and recent items in a sliding tab bar,
 * and each tab swaps a child fragment into one container through the child fragment manager. The
 * root view is built once and reused when the view is recreated, and the recent tab is selected
 * and loaded after the bar's first layout pass. Refresh signals from child fragments reload the
 * recent list in place. onRefresh instead sets the pending flag on BenefitsFragment and navigates
 * back, and item clicks request the clicked benefit through the main activity.
 */
package com.elvevo.app.fragments.benefits.benefits_my_benefits.my_benefits_history;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.benefits8.BenefitHistoryListener;
import com.raltevo.android.vhbuildertools.benefithistory.RecentOrdersFragment;
import com.raltevo.android.vhbuildertools.historyrecent.RecentHistoryFragment;
import com.raltevo.android.vhbuildertools.X6.BenefitHistoryFragment;
import com.raltevo.android.vhbuildertools.benefits10.RefreshListener;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.main.MainActivityToolBar;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.benefits.benefits_main.BenefitsFragment;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.views.sliding_tab_no_pager.sliding_tabs.LeumiSlidingTabLayoutNoPager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BenefitsHistoryFragment extends com.raltevo.android.vhbuildertools.Qf.c implements BenefitsScreen.BenefitsScreenListener, MainActivityToolBar.NavigationCallback, BenefitHistoryListener, RefreshListener, com.raltevo.android.vhbuildertools.benefits10.g {

    /**
     * Inflated on the first onCreateView and kept afterwards, so setupTabs and the default tab
     * load run only once per fragment instance.
     */
    private View rootView;

    private LeumiSlidingTabLayoutNoPager tabLayout;

    /**
     * Indices that the switch in tabSelectListener maps to child fragments. The default selection
     * in setupTabs uses tabs.length - 1, which equals recentTabIndex only when the tab array has
     * three entries.
     */
    private final int recentTabIndex = 2;
    private final int usedTabIndex = 1;
    private final int canceledTabIndex = 0;

    /**
     * Adds the fragment while the container is still empty and replaces the current child after
     * that, both with a fade. The commit is skipped when the activity is gone or finishing, so the
     * transaction is dropped. commitAllowingStateLoss lets it run even after state was saved, at
     * the cost that this change may not be restored.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        if (fragmentManager.findFragmentById(R.id.benefits_history_container) == null) {
            transaction.add(R.id.benefits_history_container, fragment, tag);
        } else {
            transaction.replace(R.id.benefits_history_container, fragment, tag);
        }

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * A null bundle becomes an empty one, so the fragment always starts with non-null arguments.
     */
    public static BenefitsHistoryFragment newInstance(Bundle arguments) {
        BenefitsHistoryFragment fragment = new BenefitsHistoryFragment();
        if (arguments == null) arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Maps a tab index to its child fragment. Each tab logs its own analytics screen and swaps in
     * a new instance that gets this fragment as its callback. An index outside 0 to 2 only moves
     * the selection.
     */
    private LeumiSlidingTabLayoutNoPager.TabSelectListener tabSelectListener = new LeumiSlidingTabLayoutNoPager.TabSelectListener() {

        @Override
        public void onTabSelected(int tabIndex) {
            tabLayout.selectTab(tabIndex, 0);
            switch (tabIndex) {
                case canceledTabIndex:
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_my_that_caneled));
                    replaceFragment(RecentOrdersFragment.newInstance(BenefitsHistoryFragment.this), "canceled");
                    break;
                case usedTabIndex:
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_my_redeem));
                    replaceFragment(BenefitHistoryFragment.newInstance(BenefitsHistoryFragment.this), "used");
                    break;
                case recentTabIndex:
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_my_last));
                    replaceFragment(RecentHistoryFragment.newInstance(BenefitsHistoryFragment.this), "recent");
                    break;
            }
        }
    };

    private void setupTabs(View rootView) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_my_history));
        final String[] tabs = getResources().getStringArray(R.array.benefits_history);
        List<String> strings = Arrays.asList(tabs);
        // Arrays.asList returns a list backed by tabs, so reversing it reverses the array itself.
        // setData therefore receives the reversed order, and the posted Runnable's tabs.length - 1
        // points at the last entry of that reversed order.
        Collections.reverse(strings);
        tabLayout = (LeumiSlidingTabLayoutNoPager) rootView.findViewById(R.id.benefits_history_tab_layout);
        // The listener is registered before the data is set and before the posted default
        // selection runs.
        tabLayout.setTabSelectListener(tabSelectListener);
        tabLayout.setCanScroll(true);
        tabLayout.setScrollToCenter(true);
        tabLayout.setTabViewTextSize(18);
        tabLayout.setData(Arrays.asList(tabs));

        /* select recent tab by default */
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the tab bar's first layout pass. It selects the last tab and loads
                // the recent list directly rather than through tabSelectListener, so the recent
                // analytics screen is not logged for this default load.
                tabLayout.selectTab(tabs.length - 1, 0);
                replaceFragment(RecentHistoryFragment.newInstance(BenefitsHistoryFragment.this), "recent");
            }
        });
    }

    @Override
    public BenefitsScreen.BenefitsScreenListener getPresenterView() {
        return this;
    }


    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.BENEFITS_HISTORY;
    }

    /**
     * Toolbar navigation callback registered in onViewCreated. It drills down to the benefit
     * search screen with no arguments.
     */
    @Override
    public void onNavigate() {
        openFragment(DrillDownFragment.ScreenType.BENEFIT_SEARCH, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The titles and the toolbar listener are set before super.onViewCreated runs. The cast
        // requires the host to be MainActivity and otherwise throws ClassCastException.
        setToolbarTitleRes(20);
        setTitleText(getString(R.string.benefits_history_title));

        ((MainActivity) getActivity()).setToolBarListener2(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // The static pending-refresh flag is set before going back, so it is already in place when
        // the back navigation runs. Nothing happens when the activity is gone or finishing.
        Activity activity = getActivity();
        if (activity !=null && !activity.isFinishing()) {
            BenefitsFragment.pendingBenefitsRefresh = true;
            activity.onBackPressed();
        }
    }

    @Override
    public void onRefreshRequested() {
        // Reloads only the recent list by swapping in a fresh RecentHistoryFragment, whichever tab
        // is selected. The tab bar selection is left unchanged.
        replaceFragment(RecentHistoryFragment.newInstance(this), "recent");
    }

    /** A benefit opened from this history was cancelled (116): the history shows the orders anew. */
    @Override
    public void d6() {
        onRefreshRequested();
    }

    @Override
    public void onItemClick(DO115.BenefitHistory item, int position) {
        // The list position is stored on the item, which is then passed along with the request.
        // The benefit id must parse as an int, or Integer.parseInt throws NumberFormatException.
        // The session's total limit and amount are passed too, with this fragment as the callback.
        item.setPosition(position);
        getMainActivity().requestBenefits(Integer.parseInt(item.getBenefitId()), AppSession.getInstance().getTotalLimit(), AppSession.getInstance().getTotalAmount(), 2, com.raltevo.android.vhbuildertools.Oe.BenefitsListKind.BENEFIT_HISTORY.getValue(), null, this, item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the kept root view. It can be returned again because onDestroyView detached it
        // from its previous parent.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_benefits_history, container, false);
            rootView = view;
            setupTabs(view);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the kept root from its old container lets the next onCreateView return it
        // without it already having a parent.
        if (rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public BenefitsScreen getPresenter() {
        // Casts the base presenter, so a presenter of any other type makes this throw
        // ClassCastException.
        return (BenefitsScreen) getBasePresenter();
    }
}
