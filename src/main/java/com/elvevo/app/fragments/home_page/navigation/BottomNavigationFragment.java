/*
 * Drives the app's main section bar: it inflates three navigation bars (top, middle, bottom) and
 * shows the one picked by AppConfig.middleNavigationEnabled and the splash response. A tapped menu
 * item is routed to a section. Information navigates to the home page directly, while Benefits
 * goes through location-permission checks. Max World and Actions ask ProfileCardInfoViewModel for
 * data, and that view model's LiveData observers then navigate through MainActivity. Other screens
 * reach the bar through static methods that act on a static instance registered in onActiveChanged
 * and cleared in onStop. While no instance exists, setCurrentScreen saves its screen in
 * pendingScreen, and setupNavigation replays it once.
 */
package com.elvevo.app.fragments.home_page.navigation;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.permissions.PermissionCancelListener;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.benefits.BenefitsCallback;
import com.raltevo.android.vhbuildertools.bindings.NavigationLayoutBinding;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.location.LocationHelper;
import com.raltevo.android.vhbuildertools.locationpermission.LocationPermissionListener;
import com.raltevo.android.vhbuildertools.menu.MenuSection;
import com.raltevo.android.vhbuildertools.popups.AddCardDialog;
import com.raltevo.android.vhbuildertools.profilecard.ProfileCardInfoViewModel;
import com.raltevo.android.vhbuildertools.profilecard.ProfileCardInfoViewModelFactory;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.home_page.HomePageFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface388Response;
import com.elvevo.app.models.response.Interface682Response;
import com.elvevo.app.utils.DataSecure;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationFragment extends com.raltevo.android.vhbuildertools.Qf.c implements GenericResponseCache.GenericResponseListener, BenefitsCallback, LocationPermissionListener, AddCardDialog.AddCardListener, PermissionCancelListener {

    /**
     * Preference key written as true in DataSecure when the location permission is first asked;
     * changing the string changes which stored preference is written.
     */
    private static final String KEY_LOCATION_PERMISSION_FIRST_TIME = "ASK_LOACTION_PERMISSION_FIRST_TIME";

    /**
     * Set in onCreateView; getNavigationView and updateNavigationVisibility dereference it, so
     * they need the view to exist.
     */
    private NavigationLayoutBinding binding;
    /**
     * Set in onActiveChanged and cleared in onStop. While it is null, static calls are dropped or
     * deferred.
     */
    private static BottomNavigationFragment instance;
    /**
     * Title of the last section entered, used as the label of the next navigation event so each
     * event records where the user came from; setupNavigation starts it at the information title.
     */
    private String currentTitle;
    /**
     * Set by casting the context in onAttach, so the hosting activity must implement FragmentHost
     * or attaching throws ClassCastException; cleared in onDetach.
     */
    private FragmentHost host;
    private ProfileCardInfoViewModel profileViewModel;
    /**
     * Always this fragment once setupNavigation has run, and null before; passed to loadCardInfo
     * as the BenefitsCallback so onBenefitsReceived gets the result.
     */
    private BenefitsCallback locationListener;

    /**
     * Static so it outlives any one instance; holds the enum name last passed to either static
     * setter and is compared with "HOME_PAGE" in onNavigationItemSelected.
     */
    private static String currentScreenName = "";
    /**
     * Set only by setCurrentScreen while no instance exists; only the latest screen is kept, and
     * setupNavigation replays it once and clears it.
     */
    private static MainActivity.Screen pendingScreen;
    /**
     * Set to true only when the benefits item is handled, and never reset in this class; the
     * permission callbacks check it to decide whether to carry on the benefits flow or just stop
     * asking.
     */
    private static boolean locationRequested = false;

    private static final String TAG = "BottomNavigationFragment";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers in both view models use the view lifecycle owner, so they stop delivering when
        // the view is destroyed and are registered again on the next onViewCreated.
        profileViewModel = setupNavigationViewModel();

        // Scoped to the activity, so values posted by other fragments reach this one: the
        // toast-message string is used as a Max World product id, a logout signal clears the
        // actions badge and an account-linked signal rebuilds it.
        HomePageViewModel homePageViewModel = new ViewModelProvider(requireActivity()).get(HomePageViewModel.class);
        homePageViewModel.getToastMessage().observe(getViewLifecycleOwner(), s -> this.onMaxWorldPush(s));
        homePageViewModel.getLogoutRequested().observe(getViewLifecycleOwner(), b -> this.onEasyCountPush(b));
        homePageViewModel.getAccountLinked().observe(getViewLifecycleOwner(), b -> this.onLeumiPush(b));

        setupNavigation(view);
    }

    private PermissionFragment getMainController() {
        return getMainActivity().getMainFragment();
    }

    /**
     * Returns null when there is no main controller or no child fragment tagged "HOME_PAGE"; a
     * differently typed fragment under that tag would make the cast throw.
     */
    private HomePageFragment findHomePageFragment() {
        HomePageFragment fragment = null;
        if (getMainController() != null)
            fragment = (HomePageFragment) getMainController().getChildFragmentManager().findFragmentByTag("HOME_PAGE");
        return fragment;
    }

    /**
     * True only when the home page fragment is found and reports an open detail fragment; false in
     * every other case.
     */
    private boolean isHomePageShowing() {
        HomePageFragment fragment = findHomePageFragment();
        if (fragment != null) {
            return fragment.isDetailFragmentOpen();
        }
        return false;
    }

    private void selectSectionMenu(MenuSection section, boolean analytics) {
        // Only INFORMATION, MAX_WORLD, ACTIONS and BENEFITS map to a menu item; any other section
        // leaves the id at -1.
        int itemId = -1;
        switch (section) {
            case INFORMATION: {
                itemId = R.id.navigation_information;
                break;
            }
            case MAX_WORLD:
                itemId = R.id.navigation_max_world;
                break;
            case ACTIONS:
                itemId = R.id.navigation_actions;
                break;
            case BENEFITS:
                itemId = R.id.navigation_benefits;
                break;
            default:
                break;
        }


        getNavigationView().getMenu().findItem(itemId).setChecked(true);

        // With analytics set, the section's navigation runs as if the item had been tapped,
        // including its tracking event and data load.
        if (analytics) {
            navigateToMenuItem(getNavigationView().getSelectedItemId());
        }
    }

    private void showNavigationBar() {
        // The animated container sits two levels above the navigation view
        View container = (View) getNavigationView().getParent().getParent();
        // Only animates when the bar is fully hidden; it is made visible at the start of the slide
        // so it is seen moving in from its translated position, using the default duration.
        if (container.getVisibility() == View.GONE) {
            container.animate()
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            container.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * Shows (VISIBLE) or hides (any other value) the bar of the live fragment; dropped when no
     * instance exists.
     */
    public static void setNavigationBarVisibility(int visibility) {
        if (instance != null) {
            if (visibility == View.VISIBLE) {
                instance.showNavigationBar();
            } else {
                instance.hideNavigationBar();
            }
        }
    }

    private void hideNavigationBar() {
        // The animated container sits two levels above the navigation view
        View container = (View) getNavigationView().getParent().getParent();
        // Slides the container down by its own height in 100 ms and marks it GONE only at the end,
        // so showNavigationBar, which checks for GONE, does nothing while this slide is still
        // running.
        container.animate()
                .translationY(container.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        container.setVisibility(View.GONE);
                    }
                })
                .setDuration(100);
    }

    // Initialization

    private ProfileCardInfoViewModel setupNavigationViewModel() {
        // The factory takes the request cache from the base class, and the view model is scoped to
        // this fragment, so it lives as long as the fragment while its observers follow the view.
        ProfileCardInfoViewModelFactory factory = new ProfileCardInfoViewModelFactory(getGenericRequestCache());
        ProfileCardInfoViewModel viewModel = new ViewModelProvider(this, factory).get(ProfileCardInfoViewModel.class);

        // Each LiveData feeds one handler: error text becomes a toast, the 388 data opens card
        // selection, raw JSON opens Max World, the 369 data opens profile card info, the 682 data
        // opens card actions and the loading flag toggles the indicator.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), s -> this.setAnalyticsSection(s));
        viewModel.getInterface388Data().observe(getViewLifecycleOwner(), n -> this.onInformationResponse(n));
        viewModel.getRawJson().observe(getViewLifecycleOwner(), s -> this.showMaxWorld(s));
        viewModel.getInterface369Data().observe(getViewLifecycleOwner(), response -> this.onActionsResponse(response));
        viewModel.getInterface682Data().observe(getViewLifecycleOwner(), response -> this.onNewActionsResponse(response));
        viewModel.getLoading().observe(getViewLifecycleOwner(), b -> this.setProgressVisible(b));
        return viewModel;
    }

    private void setupNavigation(View view) {
        locationListener = this;
        currentTitle = getString(R.string.mvp_navigation_info);
        // Visibility is settled first so getNavigationView returns the bar actually shown; the
        // listener is attached last, so the initial selection above does not trigger any
        // navigation.
        updateNavigationVisibility();
        getNavigationView().setSelectedItemId(R.id.navigation_information);
        getNavigationView().getMenu().findItem(R.id.navigation_information).setChecked(true);
        getNavigationView().setOnItemSelectedListener(item -> this.onNavigationItemSelected(item));

        // Replays a screen set through setCurrentScreen while no instance was registered.
        if (pendingScreen != null) {
            onMainScreenChanged(pendingScreen);
            pendingScreen = null;
        }
    }

    public static void setCurrentScreen(MainActivity.Screen screen) {
        // The name is recorded even when no instance exists, so onNavigationItemSelected still
        // sees the latest screen.
        currentScreenName = screen.name();
        if (instance != null) {
            instance.onMainScreenChanged(screen);
        } else {
            pendingScreen = screen;
        }
    }

    public static void setCurrentScreenFromFragments(DrillDownFragment.ScreenType screenType) {
        // Unlike setCurrentScreen, nothing is deferred here; with no instance only the name is
        // kept.
        currentScreenName = screenType.name();
        if (instance != null) {
            instance.onScreenChanged(screenType);
        }
    }

    public com.google.android.material.bottomnavigation.BottomNavigationView getNavigationView() {
        // Middle bar when the flag is on; bottom bar only when the splash response data exists and
        // is not marked as on top; top bar otherwise, including when the session or splash data is
        // missing. updateNavigationVisibility uses the same test.
        if (AppConfig.middleNavigationEnabled)
            return binding.middleNavigation;
        else if (AppSession.getInstance() != null && AppSession.getInstance().getSplashResponse() != null && AppSession.getInstance().getSplashResponse().getResponseData() != null
                && !(AppSession.getInstance().getSplashResponse().getResponseData().isNavigationOnTop()))
            return binding.bottomNavigation;
        return binding.topNavigation;
    }

    private void onInformationResponse(Interface388Response response) {
        handleSectionResponse(response, MenuSection.INFORMATION);
    }

    private void onActionsResponse(Interface369Response response) {
        handleSectionResponse(response, MenuSection.ACTIONS);
    }

    private void onNewActionsResponse(Interface682Response response) {
        handleSectionResponse(response, MenuSection.NEW_ACTIONS);
    }


    /**
     * Only INFORMATION reads the response, casting it to Interface388Response; the other sections
     * ignore the payload.
     */
    private void handleSectionResponse(@NonNull BaseResponse response, MenuSection section) {
        switch (section) {
            case INFORMATION:
                openSelectCardScreen((Interface388Response) response);
                break;
            case ACTIONS:
                showProfileCardInfo();
                break;
            case NEW_ACTIONS:
                openProfileCardActions();
                break;
            default:
                break;
        }
    }

    private void clearActionsBadge() {
        // A null card key is passed for the easy-count push path.
        profileViewModel.loadCardInfoEasyCount(null);
    }

    private void updateActionsBadge() {
        final List<DO305.DLCards> activeCards = new ArrayList<>();

        final List<DO305.DLCards> cards = AppSession.getInstance().getCards();
        if (cards != null) {
            // Keep only reg-holder cards with an active status
            for (DO305.DLCards card : cards) {
                if (card.isRegHolder() && card.isActiveStatus()) {
                    activeCards.add(card);
                }
            }
        }

        // Uses the index of the first matching card, or null when none match; for cards [A:
        // reg-holder, inactive; B: reg-holder, active] the key is B's index.
        final Integer cardKey = activeCards.isEmpty() ? null : activeCards.get(0).getIndex();

        profileViewModel.loadCardInfoNone(cardKey);
    }

    private void onLeumiPush(Boolean isLeumi) {
        Log.d(TAG, "Actions from push Leumi -> " + isLeumi);

        updateActionsBadge();
    }

    private void onEasyCountPush(Boolean isEasyCount) {
        Log.d(TAG, "Actions from push isEasyCount -> " + isEasyCount);

        clearActionsBadge();
    }

    private void onMaxWorldPush(String productId) {
        Log.d(TAG, "MaxWorld from push productId is -> " + productId);

        openMaxWorldProduct(productId);
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Re-tapping a checked item does nothing, except the information item while the current
        // screen is not HOME_PAGE, which goes back home.
        if (item.isChecked()) {
            if (item.getItemId() != R.id.navigation_information || currentScreenName.equals("HOME_PAGE")) {
                return false;
            }
        }
        // navigateToMenuItem always returns false, so the bar does not mark the tapped item
        // itself; in this class the checked item changes through setupNavigation and
        // selectSectionMenu.
        return navigateToMenuItem(item.getItemId());
    }

    /**
     * This is the main screens navigation
     */
    @SuppressLint("NonConstantResourceId")
    private boolean navigateToMenuItem(int itemId) {
        boolean result = false;
        switch (itemId) {
            case R.id.navigation_information:
                // Each case logs the previous title as the label before updating it; going from
                // information to benefits logs the information title as label and the benefits
                // title as action.
                trackNavigationEvent(currentTitle, getString(R.string.mvp_navigation_info));
                showInformationSection();
                currentTitle = getString(R.string.mvp_navigation_info);
                break;

            case R.id.navigation_benefits:
                trackNavigationEvent(currentTitle, getString(R.string.mvp_navigation_benefits));

                // Set before the request so the permission callbacks continue the benefits flow
                // instead of only clearing the ask flag.
                locationRequested = true;
                requestBenefitsLocation();
                currentTitle = getString(R.string.mvp_navigation_benefits);

                break;
            case R.id.navigation_max_world:
                trackNavigationEvent(currentTitle, getString(R.string.mvp_navigation_max_world));
                loadMaxWorld();
                currentTitle = getString(R.string.mvp_navigation_max_world);
                break;
            case R.id.navigation_actions:
                trackNavigationEvent(currentTitle, getString(R.string.mvp_navigation_actions));
                // Non-biometric sessions load card info for the first active reg-holder card;
                // biometric ones load the 682 interface, whose response opens the card actions
                // screen.
                if (!AppSession.getInstance().isBiometric())
                    updateActionsBadge();
                else
                    refreshActions();
                currentTitle = getString(R.string.mvp_navigation_actions);
                break;
            default:
                break;
        }

        return result;
    }

    private void refreshActions() {
        profileViewModel.loadInterface682();
    }

    private void openSelectCardScreen(Interface388Response response) {
        AppSession.getInstance().setInterface388Response(response);
        getMainActivity().navigateToScreenDeferred(MainActivity.Screen.PERUT_HIYUVIM_SELECT_CARD);
    }

    private void showInformationSection() {
        // When the home page has a detail fragment open, closing it returns to the home page;
        // otherwise the home page screen is requested.
        if (isHomePageShowing()) {
            refreshHomePage();
        } else {
            getMainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
        }
    }

    private void refreshHomePage() {
        HomePageFragment fragment = findHomePageFragment();
        if (fragment != null) {
            fragment.closeDetailFragment();
        }
    }

    private void loadMaxWorld() {
        profileViewModel.loadDefaultCouponList();
    }

    private void showMaxWorld(String json) {
        // Analytics is false here: true would call navigateToMenuItem, which for Max World reloads
        // the coupon list, and that result comes back to this method.
        selectSectionMenu(MenuSection.MAX_WORLD, false);
        Bundle bundle = new Bundle();
        bundle.putString("INTERFACE_512", json);
        getMainActivity().navigateTo(MainActivity.Screen.MAX_WORLD, bundle);
    }


    private void openProfileCardActions() {
        getMainActivity().navigateTo(MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN, null);
    }

    private void openMaxWorldProduct(String productId) {
        // A push is tracked like a tab tap and updates the title before the product-specific load
        // starts.
        trackNavigationEvent(currentTitle, getString(R.string.mvp_navigation_max_world));

        currentTitle = getString(R.string.mvp_navigation_max_world);

        profileViewModel.loadFlutterWorld(productId);
    }

    private void setAnalyticsSection(String s) {
        // Error messages from the view model are shown as a toast.
        DialogManager.getInstance().showToast(s);
    }

    private void showProfileCardInfo() {
        Bundle bundle = new Bundle();
        // The view model's card info mode is passed to the destination as SELECTED_SECTION.
        bundle.putSerializable("SELECTED_SECTION", profileViewModel.getCardInfoMode());

        // With a card key, the same reg-holder and active filter as updateActionsBadge is applied;
        // if no card passes, the loader is dismissed and AddCardDialog is shown instead. Without a
        // card key only the mode is passed.
        if (AppSession.getInstance().hasCardKey()) {
            ArrayList<DO305.DLCards> parceledCards = new ArrayList<>();
            final List<DO305.DLCards> cards = AppSession.getInstance().getCards();
            if (cards != null) {
                // Keep only reg-holder cards with an active status
                for (DO305.DLCards card : cards) {
                    if (card.isRegHolder() && card.isActiveStatus()) {
                        parceledCards.add(card);
                    }
                }
            }
            if (parceledCards.size() > 0) {
                bundle.putSerializable("DlCards", parceledCards);
                LoadingIndicator.dismiss();
                getMainActivity().navigateTo(MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER, bundle);
            } else {
                LoadingIndicator.dismiss();
                AddCardDialog.show(getParentFragmentManager(), getTag(), null);
            }
        } else {
            getMainActivity().navigateTo(MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER, bundle);
        }
    }

    public static void selectSectionFromHost(MenuSection section, boolean analytics) {
        // Dropped when no instance is registered.
        if (instance != null) {
            instance.selectSectionMenu(section, analytics);
        }
    }

    private void showInformationTab() {
        HomePageFragment fragment = findHomePageFragment();
        if (fragment != null) {
            fragment.refreshCurrentScreen();
        }
        selectSectionMenu(MenuSection.INFORMATION, false);
    }

    public static BottomNavigationFragment newInstance(Bundle bundle) {
        BottomNavigationFragment fragment = new BottomNavigationFragment();
        // onCreate replaces the arguments with an empty Bundle before super.onCreate, so the
        // bundle given here is not kept.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActiveChanged(boolean active) {
        // Registered on every change, inactive included; only onStop clears it.
        instance = this;
        super.onActiveChanged(active);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, static calls are dropped, or deferred in the case of setCurrentScreen, until
        // onActiveChanged runs again.
        instance = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        host = (FragmentHost) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        setArguments(bundle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as the fragment framework adds the returned root itself.
        binding = NavigationLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void trackNavigationEvent(String label, String action) {
        // Logged under the navigation category, with the previous section as label and the new one
        // as action.
        EventTracker.getInstance().logEvent(getString(R.string.mvp_category_navigation), label, action);
    }


    private void onMainScreenChanged(@NonNull MainActivity.Screen screen) {
        // Screens listed here show the bar and any other screen hides it; onScreenChanged keeps
        // the same list for DrillDownFragment types, so the two switches must be changed together.
        switch (screen) {
            case HOME_PAGE:
                showInformationTab();
                // falls through: the home page also shows the bar
            case PERUT_HIYUVIM_MAIN:
            case PROFILE_CARD_ACTIONS_MAIN:
            case PROFILE_CARD_INFO_CONTROLLER:
            case BENEFITS:
            case MAX_WORLD:
                showNavigationBar();
                break;
            default:
                hideNavigationBar();
                break;
        }
    }


    private void onScreenChanged(@NonNull DrillDownFragment.ScreenType type) {
        // Same mapping as onMainScreenChanged, for screens reported by drill-down fragments.
        switch (type) {
            case HOME_PAGE:
                showInformationTab();
                // falls through: the home page also shows the bar
            case PERUT_HIYUVIM_MAIN:
            case PROFILE_CARD_ACTIONS_MAIN:
            case PROFILE_CARD_INFO_CONTROLLER:
            case BENEFITS:
            case MAX_WORLD:
                showNavigationBar();
                break;
            default:
                hideNavigationBar();
                break;
        }
    }


    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        // Returns null, so this fragment supplies no presenter view.
        return null;
    }


    /**
     * Request location for benefits fragmet
     */
    public void requestBenefitsLocation() {
        // First-time path: the ask flag is cleared so the permission is requested once, this
        // fragment receives the permission results, and the first-time preference is written.
        if (AppSession.getInstance().isAskLocationPermission()) {
            // ask for location permission
            AppSession.getInstance().setAskLocationPermission(false);

            LocationHelper.getInstance().setListener(this);
            LocationHelper.getInstance().checkPermission(getActivity());

            DataSecure.getInstance().putBooleanPref(KEY_LOCATION_PERMISSION_FIRST_TIME, true);
        } else if(AppSession.getInstance().isCheckLocationPending()) {
            AppSession.getInstance().setCheckLocationPending(false);
            LocationHelper.getInstance().checkLocationEnabled(getActivity());
        } else if (AppSession.getInstance().getInterface391Response() != null && AppSession.getInstance().getInterface391Response().getDO() != null && AppSession.getInstance().getInterface391Response().getDO().getBenefits() != null && AppSession.getInstance().getInterface391Response().getDO().getBenefits().getLevel() == DataSecure.getInstance().getIntPref(AppConfig.benefitsLevelKey)) {
            AppSession.getInstance().setUserLevel(ProfileEventType.Benefits);
            getMainActivity().navigateTo(MainActivity.Screen.BENEFITS, null);
        } else {
            // Shows the loader and loads card info with this fragment as BenefitsCallback, so
            // onBenefitsReceived opens the benefits screen.
            LoadingIndicator.show(getActivity());
            profileViewModel.loadCardInfo(0, locationListener);
        }
    }


    @Override
    public void onLocationReceived(@NonNull Location location) {
        // A location fix triggers another card info load for benefits.
        profileViewModel.loadCardInfo(0, locationListener);
    }

    @Override
    public void onPermissionGranted(boolean permissionGranted, int requestCode, String permission, int grantResult) {
        if (permissionGranted) {
            AppConfig.waitingForLocation = false;
            App.showDevToast("Location success, finishing");
        } else {
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_benefit_location_permission_granted), getString(R.string.analytics_action_benefit_location_permission_granted), getString(R.string.analytics_label_benefit_location_permission_granted));
                if (locationRequested) {
                    AppConfig.waitingForLocation = true;
                    LocationHelper.getInstance().checkLocationEnabled(App.getRegisteredActivity());
                    LocationHelper.getInstance().requestLocation(App.getRegisteredActivity(), this::onLocationReceived);
                    // Card info is loaded right away and again from onLocationReceived once a fix
                    // arrives.
                    profileViewModel.loadCardInfo(0, locationListener);
                } else
                    AppSession.getInstance().setAskLocationPermission(false);
            }
        }
    }

    @Override
    public void onPermissionDenied(boolean permissionGranted, int requestCode, String permission, int grantResult) {
        // Only fine location is handled. When benefits were requested, requestBenefitsLocation
        // runs again; since its first branch cleared the ask flag, it now goes on to the pending
        // check, the cached benefits or a reload, unless the flag was set again meanwhile.
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_benefit_location_permission_denied), getString(R.string.analytics_action_benefit_location_permission_denied), getString(R.string.analytics_label_benefit_location_permission_denied));
            if (locationRequested)
                requestBenefitsLocation();
            else
                AppSession.getInstance().setAskLocationPermission(false);
        }
    }



    @Override
    public void onPermissionCanceled() {
        // Re-selects benefits with analytics, so navigateToMenuItem runs and the benefits location
        // flow starts again.
        selectSectionMenu(MenuSection.BENEFITS, true);
    }

    @Override
    public void onBenefitsReceived(Interface111Response response) {
        // The callback may come off the main thread, so navigation is posted with runOnUiThread.
        // Nothing happens when getActivity() returns null.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getMainActivity().navigateTo(MainActivity.Screen.BENEFITS, null);
                }
            });
        }
    }

    @Override
    public void onAddCardRequested() {
        try {
            // The link is opened by whichever app handles ACTION_VIEW for it; when none does, the
            // exception is printed and nothing else happens.
            if (AppSession.getInstance().getInterface369Response().getDO() != null
                    && AppSession.getInstance().getInterface369Response().getDO().getAddCardLink() != null
                    && AppSession.getInstance().getInterface369Response().getDO().getAddCardLink().getUrl() != null) {
                String link = AppSession.getInstance().getInterface369Response().getDO().getAddCardLink().getUrl();

                Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(urlIntent);
            }
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    public void updateNavigationVisibility() {
        // Exactly one of the three bars is made visible, chosen by the same test as
        // getNavigationView.
        if (AppConfig.middleNavigationEnabled) {
            binding.topNavigation.setVisibility(View.GONE);
            binding.middleNavigation.setVisibility(View.VISIBLE);
            binding.bottomNavigation.setVisibility(View.GONE);
        } else if (AppSession.getInstance() != null && AppSession.getInstance().getSplashResponse() != null && AppSession.getInstance().getSplashResponse().getResponseData() != null
                && !(AppSession.getInstance().getSplashResponse().getResponseData().isNavigationOnTop())) {
            binding.topNavigation.setVisibility(View.GONE);
            binding.middleNavigation.setVisibility(View.GONE);
            binding.bottomNavigation.setVisibility(View.VISIBLE);
        } else {
            binding.topNavigation.setVisibility(View.VISIBLE);
            binding.middleNavigation.setVisibility(View.GONE);
            binding.bottomNavigation.setVisibility(View.GONE);
        }
    }

    private void setProgressVisible(Boolean show) {
        // Driven by the view model's loading LiveData.
        if (show) {
            LoadingIndicator.show(getActivity());
        } else {
            LoadingIndicator.dismiss();
        }
    }
}
