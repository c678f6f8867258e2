/*
 * Builds the home-page card shown to guests: initView inflates the layout, binds a UserSummary,
 * attaches the click handlers, logs an "appear" analytics event and can swap the background.
 * bindLifecycle observes the shared HomePageViewModel, and a true data-empty flag only logs
 * through onUpdateData. Tapping the icon sends an interface 429 request, and handleGuestData turns
 * the reply into a Bundle for the profile screen. Tapping the title logs a click event and queues
 * navigation to the username/password login screen.
 */
package com.raltevo.android.vhbuildertools.guestsection;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.HomePageGuestBinding;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainFragment;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.Interface429Response;

import java.io.Serializable;

public class GuestSectionView extends BaseCardView {

    private HomePageGuestBinding binding;

    public GuestSectionView(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // The provider is keyed on getViewModelOwner(), so any view using the same owner gets the
        // same HomePageViewModel instance and sees the same data-empty flag.
        ViewModelProvider b = new ViewModelProvider(getViewModelOwner());
        HomePageViewModel homePageViewModel = b.get(HomePageViewModel.class);
        homePageViewModel.getDataEmpty().observe(lifecycleOwner, flag -> handleUpdateFlag(flag));
    }

    /**
     * Only a true flag reaches onUpdateData; a false value is ignored.
     */
    private void handleUpdateFlag(Boolean flag) {
        if (flag) {
            onUpdateData();
        }
    }

    public void onUpdateData() {
        Log.d("UpdateListener", "GuestSectionView -> onUpdateData");
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageListener) {
        // Passing this with attach set to true puts the inflated layout inside the card itself, so
        // the binding's views are this card's children.
        binding = HomePageGuestBinding.inflate(LayoutInflater.from(context), this, true);
        setupListeners();
    }

    private void setupListeners() {
        // The summary reads the session once when it is built, so the card keeps the name and
        // email that were in the session when initView ran.
        UserSummary userSummary = new UserSummary();
        binding.setItem(userSummary);
        // Runs the pending binding now, so the bound item is drawn right away instead of waiting
        // for the next frame.
        binding.executePendingBindings();

        binding.titleText.setOnClickListener(this::onRegisterClicked);
        binding.icon.setOnClickListener(this::onRetryClicked);
        EventTracker.getInstance().logEvent(getString(R.string.mvp_category_register_appear),
                getString(R.string.mvp_action_register_appear), getString(R.string.mvp_label_register_appear));

        // The alternate background replaces the layout's own only when the flag is set; otherwise
        // the inflated background stays.
        if(AppConfig.useAlternateBackground){
            binding.container.setBackgroundResource(R.drawable.guest_alternate_background);
        }
    }

    private void requestGuestData() {
        // Shows the loading indicator before the request; the reply is handled in handleGuestData.
        LoadingIndicator.show(getActivity());
        getDataModule().sendRequest(new BaseRequest(), InterfaceId.INTERFACE_429,
                Interface429Response.class,
                new GenericResponseCache.GenericResultCallback<Interface429Response>() {
                    @Override
                    public void onResult(Interface429Response response, InterfaceId interfaceId) {
                        handleGuestData(response, interfaceId);
                    }
                }, this);
    }

    /**
     * Fills the Bundle section by section, so the profile screen gets only the parts that are
     * present and valid. Profile data and contact details must report SUCCESS in their status, and
     * user details in their result code. The user details config is added only together with
     * successful details. Address, email, profile options, phone and preferences need only be
     * non-null. For example, details with a failing result code leave out both ARG_USER_DETAILS
     * and ARG_USER_DETAILS_CONFIG, while a non-null address is still added.
     */
    private void handleGuestData(Interface429Response response, InterfaceId interfaceId) {
        Bundle bundle = new Bundle();
        if (response != null && response.getData() != null) {
            if (response.getData().getProfileData() != null
                    && response.getData().getProfileData().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                bundle.putSerializable(ProfileMainFragment.ARG_PROFILE_DATA, response.getData().getProfileData());
            }
            if (response.getData().getDetails() != null
                    && response.getData().getDetails().getResultCode() == ResponseStatus.SUCCESS.getValue()) {
                bundle.putSerializable(ProfileUserDetailsFragment.ARG_USER_DETAILS, response.getData().getDetails());
                bundle.putSerializable(ProfileUserDetailsFragment.ARG_USER_DETAILS_CONFIG,
                        response.getData().getUserDetailsConfig());
            }
            if (response.getData().getContactDetails() != null
                    && response.getData().getContactDetails().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                bundle.putSerializable(ProfileUserDetailsFragment.ARG_CONTACT_DETAILS,
                        response.getData().getContactDetails());
            }
            if (response.getData().getAddressDetails() != null) {
                bundle.putSerializable(ProfileUserDetailsFragment.ARG_ADDRESS_DETAILS,
                        response.getData().getAddressDetails());
            }
            if (response.getData().getEmailDetails() != null) {
                bundle.putSerializable(ProfileUserDetailsFragment.ARG_EMAIL_DETAILS, response.getData().getEmailDetails());
            }
            if (response.getData().getProfileOptions() != null) {
                bundle.putSerializable(ProfileMainFragment.ARG_PROFILE_OPTIONS,
                        (Serializable) response.getData().getProfileOptions());
            }
            if (response.getData().getPhoneDetails() != null) {
                bundle.putSerializable(ProfileUserDetailsFragment.ARG_PHONE_DETAILS, response.getData().getPhoneDetails());
            }
            if (response.getData().getPreferences() != null) {
                bundle.putSerializable(ProfileUserDetailsFragment.ARG_PREFERENCES, response.getData().getPreferences());
            }
            // Navigation happens even when no section passed its checks, in which case the Bundle
            // is empty.
            getMainActivity().navigateTo(MainActivity.Screen.PROFILE_MAIN, bundle);
        } else {
            // With no response or no data, the profile screen is opened through the deferred path
            // and gets no arguments.
            getMainActivity().navigateToScreenDeferred(MainActivity.Screen.PROFILE_MAIN);
        }
    }

    /**
     * Logs the click event first, then queues the move to the login screen.
     */
    private void onRegisterClicked(View view) {
        EventTracker.getInstance().logEvent(getString(R.string.mvp_category_register_clicked),
                getString(R.string.mvp_action_register_clicked), getString(R.string.mvp_label_register_clicked));
        getMainActivity().navigateToScreenDeferred(MainActivity.Screen.LOGIN_USERNAME_PASSWORD);
    }

    private void onRetryClicked(View view) {
        requestGuestData();
    }

    @Override
    public void clearListener() {
    }
}
