/*
 * Home-page card for quick information. initView inflates the binding, and setupView gives it this
 * card plus a screen model built from the splash response, then logs an appearance event. Each
 * button handler logs analytics and then acts. The profile badge fetches profile data and opens
 * the profile screen with whatever sections succeeded. Register sets the user level and defers
 * navigation, and enter account asks the home page listener to show an alert. bindLifecycle keeps
 * that listener current from the activity-scoped HomePageViewModel, and performPendingAction asks
 * it to refresh the home page.
 */
package com.raltevo.android.vhbuildertools.quickinfo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageQuickInformationMvpBinding;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.screen.ScreenModel;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainFragment;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface429Response;

import java.io.Serializable;

/**
 * Home-page card for the quick-info section. The listener passed to the constructor is stored in
 * the homePageView field until setHomePageView replaces it.
 */
public class QuickInfoSectionFragment extends BaseCardView {

    private FragmentHomePageQuickInformationMvpBinding binding;

    /**
     * Read by onEnterAccountClick, performPendingAction and onFailure; it is replaced whenever the
     * page-changed LiveData emits.
     */
    private HomePageLayout.HomePageListener homePageView;

    public QuickInfoSectionFragment(@NonNull Context context,
                                    @NonNull HomePageLayout.HomePageListener homePageView) {
        super(context, homePageView);
        this.homePageView = homePageView;
    }


    /**
     * Shows the indicator and requests the profile data. With data, each section is added to the
     * arguments only when present, and the check-bill-mail, address and bank-account sections also
     * need a success status. A null response or payload falls back to a deferred navigation with
     * no arguments.
     */
    private void openProfile() {
        LoadingIndicator.show(getActivity());
        getDataModule().sendRequest(new BaseRequest(), InterfaceId.INTERFACE_429,
                Interface429Response.class, new GenericResponseCache.GenericResultCallback<Interface429Response>() {
                    @Override
                    public void onResult(Interface429Response data, InterfaceId forAction) {

                        Bundle args = new Bundle();

                        if (data != null && data.getData() != null) {
                            // This section is stored under a ProfileMainFragment key, while the
                            // address, bank and panel sections use ProfileUserDetailsFragment
                            // keys.
                            if (data.getData().getCheckBillMail() != null && data.getData().getCheckBillMail().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                args.putSerializable(ProfileMainFragment.CHECK_BILL_MAIL_DATA_KEY, data.getData().getCheckBillMail());
                            }

                            if (data.getData().getAddress() != null && data.getData().getAddress().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                args.putSerializable(ProfileUserDetailsFragment.ADDRESS_DATA_KEY, data.getData().getAddress());
                                // Tap data goes in only together with a successful address
                                // section.
                                args.putSerializable(ProfileUserDetailsFragment.TAP_DATA_KEY, data.getData().getTapData());
                            }

                            if (data.getData().getBankAccount() != null && data.getData().getBankAccount().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                args.putSerializable(ProfileUserDetailsFragment.BANK_ACCOUNT_DATA_KEY, data.getData().getBankAccount());
                            }

                            if (data.getData().getAccessibility() != null) {
                                args.putSerializable(ProfileUserDetailsFragment.ACCESSIBILITY_PANEL_KEY, data.getData().getAccessibility());
                            }

                            if (data.getData().getDelRegData() != null) {
                                args.putSerializable(ProfileUserDetailsFragment.DEL_REG_DATA_PANEL_KEY, data.getData().getDelRegData());
                            }

                            if (data.getData().getBudget() != null) {
                                args.putSerializable(ProfileUserDetailsFragment.BUDGET_PANEL_KEY, data.getData().getBudget());
                            }

                            if (data.getData().getEndOfBudgetPopup() != null) {
                                args.putSerializable(ProfileUserDetailsFragment.END_OF_BUDGET_POPUP_KEY, data.getData().getEndOfBudgetPopup());
                            }

                            if (data.getData().getSettingPanels() != null) {
                                args.putSerializable(ProfileMainFragment.SETTING_PANELS_KEY, (Serializable) data.getData().getSettingPanels());
                            }

                            getMainActivity().navigateTo(MainActivity.Screen.PROFILE_MAIN, args);
                        } else {
                            getMainActivity().navigateToScreenDeferred(MainActivity.Screen.PROFILE_MAIN);
                        }
                    }
                }, this);
    }

    /**
     * The screen model is set only when the splash response holds a quick-info screen. The rate
     * value is the screen height minus 56dp in pixels; if dpToPx(56) returns 168, a 2000px screen
     * gives 1832f. executePendingBindings applies these values at once instead of on the next
     * frame.
     */
    private void setupView() {
        binding.setQuickInfoSummary(this);

        if (getQuickInfoData() != null) {
            binding.setQuickInfoItem(getQuickInfoData());
        }

        binding.setQuickInfoRate((float) (ScreenPercent.ScreenMetrics.getScreenHeight() - AppUtils.dpToPx(56)));
        binding.executePendingBindings();

        EventTracker.getInstance().logEvent(
                getString(R.string.mvp_category_fast_info_appear),
                getString(R.string.mvp_action_fast_info_appear),
                getString(R.string.mvp_label_fast_info_appear));

        // When AppConfig.backgroundEnabled is set, the layout's background is replaced with
        // guest_alternate_background.
        if (AppConfig.backgroundEnabled) {
            binding.rootLayout.setBackgroundResource(R.drawable.guest_alternate_background);
        }
    }

    /**
     * Observed from the loading-visible LiveData; true only writes a log line.
     */
    private void handleUpdateFlag(Boolean aBoolean) {
        if (aBoolean) {
            logUpdateData();
        }
    }

    /**
     * Checks each link of the splash chain for null and builds a new ScreenModel on every call, so
     * setupView creates two of them.
     */
    private ScreenModel getQuickInfoData() {
        if(AppSession.getInstance().getSplashResponse() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData().getQuickInfoScreen() != null) {
            return new ScreenModel(AppSession.getInstance().getSplashResponse().getResponseData().getQuickInfoScreen());
        }
        return null;
    }

    public void onProfileClick() {
        openProfile();
    }

    public void onRegisterClick() {
        EventTracker.getInstance().logEvent(
                getString(R.string.mvp_category_fast_info_register_fast_info),
                getString(R.string.mvp_action_fast_info_register_fast_info),
                getString(R.string.mvp_label_fast_info_register_fast_info));

        // The user level is set before the deferred navigation is requested.
        AppSession.getInstance().setUserLevel(ProfileEventType.QuickInformation);
        getMainActivity().navigateToScreenDeferred(MainActivity.Screen.INFO_WITHOUT_LOGIN_REGISTER);
    }

    public void onEnterAccountClick() {
        EventTracker.getInstance().logEvent(
                getString(R.string.mvp_category_fast_info_enter_account),
                getString(R.string.mvp_action_fast_info_enter_account),
                getString(R.string.mvp_label_fast_info_enter_account));

        // The alert is skipped when no listener is set; this card is passed so the listener knows
        // which card raised it.
        if(this.homePageView != null) {
            this.homePageView.showAlert(this);
        }
    }

    /** The card's main button: the screen's authentication button (Btn), entering the account. */
    public void onMainButtonClick() {
        onEnterAccountClick();
    }

    /** The card's secondary button: the quick-information button (Btn2), registering for it. */
    public void onSecondaryButtonClick() {
        onRegisterClick();
    }

    /** The user badge: the profile. */
    public void onUserIconClick() {
        onProfileClick();
    }

    public void logUpdateData(){
        Log.d("UpdateListener", "QuickInformationSectionFragment -> onUpdateData");
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener listener) {
        binding = FragmentHomePageQuickInformationMvpBinding.inflate(LayoutInflater.from(context), this, true);
        setupView();
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // The view model is activity-scoped and shared with the other home-page cards.
        HomePageViewModel viewModel = new ViewModelProvider(requireActivity()).get(HomePageViewModel.class);
        viewModel.getLoadingVisible().observe(lifecycleOwner, this::handleUpdateFlag);
        viewModel.getPageChanged().observe(lifecycleOwner, this::setHomePageView);
    }

    @Override
    public void performPendingAction() {
        // Dismisses any indicator left showing, e.g. by openProfile, before asking for a refresh.
        LoadingIndicator.dismiss();
        if(homePageView != null) {
            homePageView.refreshHome();
        }
    }

    public void setHomePageView(HomePageLayout.HomePageListener homePageView) {
        this.homePageView =  homePageView;
    }

    @Override
    public void onFailure(BaseResponse.CR resultCode) {
        // Every failure, whatever its result code, goes to the home page's error dialog with this
        // card.
        homePageView.showDialogError(resultCode, this);
    }
}
