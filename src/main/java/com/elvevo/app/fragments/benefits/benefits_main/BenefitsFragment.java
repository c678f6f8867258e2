/*
 * Hosts the benefits screen: a tab strip swaps one of five child fragments (favorites, clubs, my
 * benefits, recommended, category) into one shared container. A bottom bar with history and
 * transfer buttons is faded in only when my-benefits content is shown. On each view creation
 * setupViews reads the "benefits_push" argument, which may come from the caller, onCreate or
 * onCancel, and posts a click on the matching tab; with no push and no earlier selection it clicks
 * the category tab. My-benefits data is requested through BenefitsPresenter, whose callbacks
 * either show the content or toast and move the strip back to the previous tab. The selectedTab,
 * previousTab and myBenefitsLoaded fields link these paths.
 */
package com.elvevo.app.fragments.benefits.benefits_main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.benefits10.g;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.main.MainActivityToolBar;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.benefits.benefit_pinukim_calculation.BenefitPinukimCalculationFragment;
import com.elvevo.app.fragments.benefits.benefits_category.BenefitsCategoryFragment;
import com.elvevo.app.fragments.benefits.benefits_clubs.BenefitsClubsFragment;
import com.elvevo.app.fragments.benefits.benefits_favorites.BenefitsFavoritesFragment;
import com.elvevo.app.fragments.benefits.benefits_my_benefits.BenefitsMyBenefitsFragment;
import com.elvevo.app.fragments.benefits.benefits_recommended.BenefitsRecommendedFragment;
import com.elvevo.app.fragments.home_page.navigation.BottomNavigationFragment;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface115Response;
import com.elvevo.app.models.response.Interface437Response;
import com.elvevo.app.views.sliding_tab_no_pager.sliding_tabs.LeumiSlidingTabLayoutNoPager;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

/**
 * Acts as the presenter's view, the toolbar's navigation callback and the listener handed to each
 * child fragment, so the callbacks below come from the presenter, the toolbar or the tab content.
 */
public class BenefitsFragment extends c implements BenefitsPresenter.BenefitsView, MainActivityToolBar.NavigationCallback, com.raltevo.android.vhbuildertools.benefits10.BenefitsListener, g {
    private boolean transferRequested = false;
    /**
     * Updated only by onPageChanged and read only by the transfer button, which refuses to open
     * the transfer screen while this equals favoritesTab.
     */
    private int currentTab = 0;
    /**
     * Holds selectedTab as it was before the latest onTabSelected. onGenError and onTransferError
     * move the strip back to it when it is not -1.
     */
    private int previousTab = -1;
    /**
     * -1 means no tab has been chosen yet. Because it is an instance field, a value set by a tab
     * selection is still there when onCreateView runs again for the same fragment, and setupViews
     * uses it to restore the tab.
     */
    private int selectedTab = -1;
    /**
     * Tab indexes into the reversed label list. The switch in tabSelectListener matches positions
     * against these values, so the order of R.array.benefits_cat_register must match them after
     * reversal.
     */
    private final int favoritesTab = 0;
    private final int clubsTab = 1;
    private final int myBenefitsTab = 2;
    private final int recommendedTab = 3;
    private final int categoryTab = 4;
    private View rootView;
    private TextView transferButton;
    private LeumiSlidingTabLayoutNoPager tabLayout;
    private ViewGroup bottomLayout;
    /**
     * True once my-benefits data has been requested for the current view. onCreateView clears it,
     * and so do the two error callbacks, so the next selection of the tab fetches again instead of
     * just showing the fragment.
     */
    private boolean myBenefitsLoaded;

    private void setupViews(View rootView) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_screen));
        String[] tabs = getResources().getStringArray(R.array.benefits_cat_register);

        // Arrays.asList is backed by the array, so reversing the list reverses tabs itself; the
        // tab strip gets the labels in the reversed order.
        Collections.reverse(Arrays.asList(tabs));

        tabLayout = rootView.findViewById(R.id.benefits_tab_layout);

        // Every tab click on the strip goes through onTabSelected below, which decides which child
        // fragment fills the container.
        tabLayout.setTabSelectListener(this.tabSelectListener);

        tabLayout.setCanScroll(true);
        tabLayout.setScrollToCenter(true);
        tabLayout.setTabViewTextSize(18);
        tabLayout.setTabViewPadding(10f);
        tabLayout.setData(Arrays.asList(tabs));

        bottomLayout = rootView.findViewById(R.id.benefits_bottom_lin);

        TextView historyButton = rootView.findViewById(R.id.my_benefits_history);
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(DrillDownFragment.ScreenType.BENEFITS_HISTORY, null);
            }
        });

        transferButton = rootView.findViewById(R.id.my_benefits_transfer);
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentTab comes from onPageChanged; on the favorites tab a toast is shown
                // instead of the transfer screen.
                if(currentTab == favoritesTab)
                    DialogManager.getInstance().showToast(getString(R.string.my_benefits_button_transfer_error));
                else
                    openFragment(DrillDownFragment.ScreenType.BENEFIT_PASS, null);
            }
        });

        // The Bundle is captured by the posted runnables below and written back through putInt, so
        // a consumed push stays consumed in the fragment's own arguments.
        Bundle args = getArguments();

        // Taken now so that the posted runnables can check whether the host is still alive when
        // they finally run.
        Activity host = getActivity();

        // AppSession's setFilterActive(false) runs on every view creation, before any tab is selected.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setFilterActive(false);

        // "benefits_push": 2 opens the my-benefits tab, 1 opens the clubs tab
        if (args != null && args.getInt("benefits_push", 0) == 2) {
            // Remembered until onBenefitsLoaded, which then clicks the transfer button once the
            // my-benefits content is in place.
            transferRequested = args.getBoolean("benefits_transfer", false);
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Preset before the click, so when the click reaches onTabSelected,
                    // previousTab becomes the category tab and an error while loading moves the
                    // strip back there.
                    selectedTab = categoryTab;
                    // Any value other than 1 or 2 falls through to the default branch, so the push
                    // is acted on only once even if the view is created again.
                    args.putInt("benefits_push", -1);
                    // The click is skipped while the host is missing or finishing or isAdded() is
                    // false, but the push is still consumed.
                    if (host != null && !host.isFinishing() && isAdded()) {
                        // The strip's first child is the row of tab views; child index 2 is the
                        // my-benefits tab. Posting waits until the strip has laid out its tabs.
                        LinearLayout vg = (LinearLayout) tabLayout.getChildAt(0);
                        vg.getChildAt(2).performClick();
                    }
                }
            });
        } else if (args != null && args.getInt("benefits_push", 0) == 1) {
            transferRequested = args.getBoolean("benefits_transfer", false);
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    selectedTab = categoryTab;
                    args.putInt("benefits_push", -1);
                    if (host != null && !host.isFinishing() && isAdded()) {
                        LinearLayout vg = (LinearLayout) tabLayout.getChildAt(0);
                        // Child index 1 is the clubs tab.
                        vg.getChildAt(1).performClick();
                    }
                }
            });
        } else {
            // First view creation for this instance, or after a position outside 0 to 4 cleared
            // the selection.
            if (selectedTab == -1) {
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        selectedTab = categoryTab;
                        if (host != null && !host.isFinishing() && isAdded()) {
                            LinearLayout vg = (LinearLayout) tabLayout.getChildAt(0);
                            // Child index 4 is the category tab, the default content of the
                            // screen.
                            vg.getChildAt(4).performClick();
                        }
                    }
                });
            } else if (selectedTab == 2) {
                // The my-benefits tab was selected before the view was recreated; d6 shows that
                // fragment again without a new request, even though onCreateView has just cleared
                // myBenefitsLoaded.
                d6();
            } else {
                // Any other earlier selection is restored on the strip.
                tabLayout.selectTab(selectedTab, 0);
            }
        }


    }

    private void performTransferClick() {
        // transferButton is null until setupViews has run. The click goes through the button's own
        // listener, so it still obeys the favorites-tab check.
        if (transferButton != null)
            transferButton.performClick();
    }

    /**
     * The removal is committed only while the host is alive and isAdded() holds. Otherwise the
     * transaction is dropped.
     */
    private void removeContainerFragment(){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // When the container is already empty nothing is removed and an empty transaction is
        // committed.
        Fragment fr = fragmentManager.findFragmentById(R.id.benefits_container);
        if(fr != null)
            transaction.remove(fr);

        Activity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            // commitAllowingStateLoss lets the change go through even after the state has been
            // saved, at the cost of the change being lost if the state is later restored.
            if (isAdded())
                transaction.commitAllowingStateLoss();
        }
    }

    private void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        // add is used on an empty container and replace otherwise, so only one child fragment sits
        // in R.id.benefits_container at a time.
        Fragment f = fragmentManager.findFragmentById(R.id.benefits_container);
        if(f == null)
            transaction.add(R.id.benefits_container, fragment, tag);
        else
            transaction.replace(R.id.benefits_container, fragment, tag);

        Activity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            if (isAdded())
                transaction.commitAllowingStateLoss();
        }

        // Keeps the strip in step when my benefits is shown without a tab click, as in d6 and
        // onBenefitsLoaded.
        if (Objects.equals(tag, "my_benefits")) {
            tabLayout.selectTab(myBenefitsTab, 0);
        }


    }

    private void loadMyBenefitsOrFetch() {
        // Data was already requested for this view, so the fragment is shown directly.
        if (myBenefitsLoaded) {
            replaceFragment(BenefitsMyBenefitsFragment.newInstanceWithListener(this), "my_benefits");
            com.raltevo.android.vhbuildertools.helpers.ViewAnimations.fadeIn(bottomLayout);
        } else {
            // Set before the request, so a second selection while the request is pending does not
            // send another one; the error callbacks set it back to false.
            myBenefitsLoaded = true;
            LoadingIndicator.show(getActivity());
            getPresenter().requestMyBenefits();
        }
    }

    public static BenefitsFragment newInstance(Bundle args) {
        BenefitsFragment fragment = new BenefitsFragment();

        // A null argument becomes an empty Bundle. onCreate() and r() write into getArguments() without a null
        // check.
        if(args == null)
            args = new Bundle();

        // setupViews, onCreate and onCancel read or write getArguments() without a null check.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onBenefitsLoaded(Interface115Response response) {
        // The response is put on the AppSession singleton before the my-benefits fragment is
        // created.
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface115Response(response);
        replaceFragment(BenefitsMyBenefitsFragment.newInstanceWithListener(this), "my_benefits");
        com.raltevo.android.vhbuildertools.helpers.ViewAnimations.fadeIn(bottomLayout);
        if (transferRequested) {
            transferRequested = false;
            // The delayed click runs on the current thread's Looper 250 ms after the fragment
            // transaction was committed; transferRequested is cleared first, so the automatic
            // transfer happens only once per push.
            new Handler(Looper.myLooper()).postDelayed(() -> performTransferClick(), 250);
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFITS;
    }

    @Override
    public void onRetry() {
        // Sends a calculation request whose result arrives through the presenter as
        // onPinukimLoaded or onError.
        LoadingIndicator.show(getActivity());
        getPresenter().requestPinukimCalculation();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onNavigate() {
        // Toolbar navigation opens the search drill-down, but only while the fragment is attached
        // to an activity.
        if (getActivity() == null) return;
        openFragment(DrillDownFragment.ScreenType.BENEFIT_SEARCH, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The value is 528 when AppSession has a card key and 16 otherwise, and is passed to
        // setToolbarTitleRes as it is.
        int bottomNavPadding = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() ? 528 : 16;
        setToolbarTitleRes(bottomNavPadding);
        setTitleText(getString(R.string.benefits_title));
        ((MainActivity) this.getActivity()).setToolBarListener2(BenefitsFragment.this);
        super.onViewCreated(view, savedInstanceState);
    }

    private LeumiSlidingTabLayoutNoPager.TabSelectListener tabSelectListener = new LeumiSlidingTabLayoutNoPager.TabSelectListener() {

        @Override
        public void onTabSelected(int position) {

            // The clicked tab is marked on the strip before the content changes.
            tabLayout.selectTab(position, 0);
            // previousTab is updated on every click, including guest clicks that leave selectedTab
            // unchanged.
            previousTab = selectedTab;

            // For example, position 2 with a card key sets selectedTab to 2 and calls
            // loadMyBenefitsOrFetch, which sends the request the first time and shows the fragment
            // straight away after that.
            switch (position) {
                case favoritesTab:
                    if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
                        selectedTab = favoritesTab;
                        com.raltevo.android.vhbuildertools.helpers.ViewAnimations.fadeOut(bottomLayout);
                        replaceFragment(BenefitsFavoritesFragment.createWithListener(BenefitsFragment.this), "favorites");
                    } else {
                        // Without a card key the guest fragment is shown and selectedTab keeps its
                        // old value; the favorites flag lets that fragment tell this case apart
                        // from the my-benefits one.
                        Bundle args = new Bundle();
                        args.putString("message", getString(R.string.benefits_favorites_not_register));
                        args.putBoolean("favorites", true);
                        replaceFragment(com.raltevo.android.vhbuildertools.benefits2.GuestBenefitsFragment.newInstance2(BenefitsFragment.this, args), "guest");

                        EventTracker.getInstance().logEvent(getString(R.string.analytics_label_encouraging_registration), getString(R.string.analytics_label_encouraging_display), getString(R.string.analytics_action_benefits_favorits));
                    }
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_bookmark));
                    break;
                case clubsTab:
                    selectedTab = clubsTab;
                    com.raltevo.android.vhbuildertools.helpers.ViewAnimations.fadeOut(bottomLayout);
                    replaceFragment(BenefitsClubsFragment.createWithListener(BenefitsFragment.this), "clubs");
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_moadon));
                    break;
                case myBenefitsTab:
                    // Only my benefits fades the bottom bar in, and that happens inside
                    // loadMyBenefitsOrFetch or onBenefitsLoaded, not here.
                    if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
                        selectedTab = myBenefitsTab;
                        loadMyBenefitsOrFetch();
                    } else {
                        Bundle args = new Bundle();
                        args.putString("message", getString(R.string.my_benefits_not_register));
                        replaceFragment(com.raltevo.android.vhbuildertools.benefits2.GuestBenefitsFragment.newInstance2(BenefitsFragment.this, args), "guest");
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_label_encouraging_registration), getString(R.string.analytics_label_encouraging_display), getString(R.string.analytics_action_benefits_my_benefits));
                    }
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_my_ben));
                    break;
                case recommendedTab:
                    selectedTab = recommendedTab;
                    com.raltevo.android.vhbuildertools.helpers.ViewAnimations.fadeOut(bottomLayout);
                    replaceFragment(BenefitsRecommendedFragment.newInstanceWithListener(BenefitsFragment.this),"recommended");
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_mumlacim));
                    break;
                case categoryTab:
                    selectedTab = categoryTab;
                    com.raltevo.android.vhbuildertools.helpers.ViewAnimations.fadeOut(bottomLayout);
                    replaceFragment(BenefitsCategoryFragment.newInstanceWithCallback(BenefitsFragment.this), "category");
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_all));
                    break;
                // Any position outside 0 to 4 clears the selection and empties the container.
                default:
                    selectedTab = -1;
                    com.raltevo.android.vhbuildertools.helpers.ViewAnimations.fadeOut(bottomLayout);
                    removeContainerFragment();
                    break;
            }
        }

    };

    @Override
    public void onBenefitClicked(Interface111Response.DLBenefits benefit) {
        // The carousel click is logged with the benefit's title text as the event label.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_carousel), getString(R.string.analytics_action_carousel), benefit.getTt());
        SsoObject.ExtraData extraData = new SsoObject.ExtraData();
        extraData.setCategoryNumber(benefit.getCategoryNumber());
        extraData.setBenefitId(benefit.getId());
        SsoObject ssoObject = new SsoObject();
        ssoObject.setExtradataObject(extraData);
        ssoObject.setScreen(benefit.getCategoryId());
        // The SsoObject is stored statically on InterceptorService before the push action is
        // dispatched with the same category id and extra data.
        InterceptorService.setSsoObject(ssoObject);
        getMainActivity().dispatchPushAction(benefit.getCategoryId(), extraData,"");
    }

    @Override
    public BenefitsPresenter getPresenter() {
        return (BenefitsPresenter) getBasePresenter();
    }

    @Override
    public BenefitsPresenter.BenefitsView getPresenterView() {
        return this;
    }

    @Override
    public void onBenefitSelected(Interface111Response.DLBenefits item) {
        // A null item sends -1 as the id; the list kind is ALL_BENEFITS and this fragment receives
        // the result.
        int categoryId = -1;
        if (item != null)
            categoryId = item.getId();
        ((MainActivity) getContext()).requestBenefits(
                categoryId,
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit(),
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount(),
                1,
                com.raltevo.android.vhbuildertools.Oe.BenefitsListKind.ALL_BENEFITS.getValue(),
                null,
                this,
                null
        );

    }

    @Override
    public void onError(BaseResponse.CR resultCode) {
        DialogManager.getInstance().showToast(resultCode.getMessageText());
    }

    @Override
    public void onPinukimLoaded(Interface437Response response) {
        LoadingIndicator.dismiss();
        // The drill-down screen gets its arguments built from the SData field of the response
        // body.
        Bundle bundle = BenefitPinukimCalculationFragment.createArguments(response.getBody().getSData());
        openFragment(DrillDownFragment.ScreenType.BENEFIT_PINUKIM_CALCULATION, bundle);
    }

    /**
     * Shows the my-benefits fragment and bottom bar without a request, relying on data fetched
     * earlier. setupViews calls it when selectedTab is 2.
     */
    @Override
    public void d6() {
        replaceFragment(BenefitsMyBenefitsFragment.newInstanceWithListener(this), "my_benefits");
        com.raltevo.android.vhbuildertools.helpers.ViewAnimations.fadeIn(bottomLayout);
    }

    @Override
    public void onGenError(DO115.Gen gen) {
        LoadingIndicator.dismiss();
        // After a failed my-benefits load the flag is reset so the tab can fetch again, and the
        // strip moves back to the tab shown before the failed one, when there was one. selectedTab
        // itself is not changed.
        if (selectedTab != -1) {
            myBenefitsLoaded = false;
            if (previousTab != -1)
                tabLayout.selectTab(previousTab, 0);
        }
        DialogManager.getInstance().showToast(gen.getMessage());
    }

    @Override
    public void onHistoryItemClicked(DO115.BenefitHistory benefit, int categoryId) {
        benefit.setCategoryId(categoryId);

        // benefit.getBenefitId() must hold a decimal integer, or Integer.parseInt throws
        // NumberFormatException. The category id is stored on the history item before it is passed
        // along with list kind BENEFIT_HISTORY.
        getMainActivity().requestBenefits(Integer.parseInt(benefit.getBenefitId()),
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit(),
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount(),
                2,
                com.raltevo.android.vhbuildertools.Oe.BenefitsListKind.BENEFIT_HISTORY.getValue(),
                null,
                this,
                benefit
        );
    }

    @Override
    public void onTransferError(BaseResponse.CR result) {
        LoadingIndicator.dismiss();
        // Same recovery as onGenError, for responses that were a system error or a redirect.
        if (selectedTab != -1) {
            myBenefitsLoaded = false;
            if (previousTab != -1)
                tabLayout.selectTab(previousTab, 0);
        }
        DialogManager.getInstance().showToast(result.getMessageText());
    }


    @Override
    public void onProgressChanged(boolean showProgress) {
        // The bottom bar needs at least two children: child 0 is visible when idle and child 1
        // while work is in progress; they are never shown together.
        if (showProgress) {
            bottomLayout.getChildAt(0).setVisibility(View.GONE);
            bottomLayout.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            bottomLayout.getChildAt(0).setVisibility(View.VISIBLE);
            bottomLayout.getChildAt(1).setVisibility(View.GONE);
        }
    }

    /**
     * Static flags are shared by all instances and read once in onCreate(). Transfer wins when both are
     * set, and each flag is cleared when used.
     */
    public static boolean pendingTransferPush;
    public static boolean pendingFavoritesPush;
    public static boolean pendingBenefitsRefresh;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the value written here is what setupViews reads when the
        // view is first built. These flags do not set "benefits_transfer".
        if (pendingTransferPush) {
            pendingTransferPush = false;
            getArguments().putInt("benefits_push", 2);
        } else if (pendingFavoritesPush) {
            pendingFavoritesPush = false;
            getArguments().putInt("benefits_push", 1);
        }
    }

    @Override
    public void continueAfterLogin() { }

    @Override
    public void onCancel() {
        // Push value 2 makes setupViews click the my-benefits tab when this fragment's view is
        // created again after the login screen.
        getArguments().putInt("benefits_push", 2);
        getMainActivity().pushCurrentEntry();
        // The fragment is kept in CurrentFragmentHolder after the current entry is pushed and
        // before navigating to login.
        com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder.getInstance().setFragment(BenefitsFragment.this);
        getMainActivity().navigateTo(MainActivity.Screen.LOGIN_USERNAME_PASSWORD, null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view starts without loaded data, so the first my-benefits selection always
        // sends a request.
        myBenefitsLoaded = false;
        // Marks the benefits section in the bottom navigation before the layout is built.
        BottomNavigationFragment.selectSectionFromHost(com.raltevo.android.vhbuildertools.menu.MenuSection.BENEFITS, false);
        rootView = inflater.inflate(R.layout.fragment_benefits, container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPageChanged(int position) {
        // Only the transfer button reads this value.
        currentTab = position;
    }
}
