/*
 * Shows the home page's quick-information section, binding it to the quick-info screen from the
 * session's splash response and to a height value derived from the screen height. onCreateView
 * creates the binding and onViewCreated fills it, so the binding exists before setupView reads it.
 * An activity-scoped HomePageViewModel supplies two inputs: update flags, which are only logged,
 * and the home page listener, which continueAfterLogin later uses to refresh the home page. Error
 * results go to ErrorDialogHandler with this fragment as the origin.
 */
package com.elvevo.app.fragments.home_page.sections.fragments.quick_information;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageQuickInformationMvpBinding;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.screen.ScreenModel;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.response.BaseResponse;

public class QuickInformationSectionFragment extends c implements com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener {

    private FragmentHomePageQuickInformationMvpBinding binding;

    private HomePageLayout.HomePageListener homePageCallback;

    /**
     * Follows the session's splash response down to its quick-info screen and wraps it in a new
     * ScreenModel on each call; returns null if the response, its data or the screen is missing.
     */
    private ScreenModel buildQuickInfo() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() == null || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() == null || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getQuickInfoScreen() == null) {
            return null;
        }

        return new ScreenModel(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getQuickInfoScreen());
    }

    private void setupView(View v) {
        // buildQuickInfo runs twice here, so the model passed to the binding is a second new
        // object; when it returns null the binding keeps whatever item it already holds.
        if (buildQuickInfo() != null) {
            binding.setQuickInfoItem(buildQuickInfo());
        }
        // The float bound here is u.a.a() minus AppUtils.dpToPx(56).
        binding.setQuickInfoRate( (float)(ScreenPercent.ScreenMetrics.getScreenHeight() - AppUtils.dpToPx(56)));
        // Applies the bindings now, so the view shows the new values before the appearance event
        // below is logged.
        binding.executePendingBindings();
        // Runs on every view creation, so the appear event is logged again each time the view is
        // recreated.
        EventTracker.getInstance().logEvent(getString(R.string.mvp_category_fast_info_appear),
                getString(R.string.mvp_action_fast_info_appear),
                getString(R.string.mvp_label_fast_info_appear));
    }

    private void handleUpdateFlag(Boolean isUpdate) {
        // Only a true flag has an effect, and that effect is a debug log line.
        if(isUpdate){
            logUpdateData();
        }
    }

    public static QuickInformationSectionFragment newInstance(Bundle bundle) {
        QuickInformationSectionFragment createFragment = new QuickInformationSectionFragment();
        createFragment.setArguments(bundle);
        return createFragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.GENERIC_MODULE;
    }

    @Override
    public com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache getPresenter() {
        // Casts the base presenter, so the presenter created for GENERIC_MODULE must be a
        // GenericResponseCache or this throws ClassCastException.
        return (com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache) getBasePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupView(view);
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    public void logUpdateData() {
        Log.d("UpdateListener", "QuickInformationSectionFragment -> onUpdateData");
    }

    @Override
    public void handleBaseError(BaseResponse.CR resultCode) {
        ErrorDialogHandler.getInstance().handleLoginNavigation(this,resultCode.getFlag());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        // The provider is scoped to the activity, so this fragment shares one HomePageViewModel
        // with every other fragment that asks the same activity.
        HomePageViewModel shared = new ViewModelProvider( requireActivity() ).get(HomePageViewModel.class);
        // Observing with the view lifecycle owner ends both subscriptions when the view is
        // destroyed, so a recreated view registers them again without duplicates.
        shared.getLoadingVisible().observe(getViewLifecycleOwner(), isUpdate -> handleUpdateFlag(isUpdate));
        shared.getPageChanged().observe(getViewLifecycleOwner(), homePageListener -> setHomePageCallback(homePageListener));
        super.onActivityCreated(savedInstanceState);
    }

    public void setHomePageCallback(HomePageLayout.HomePageListener homePageCallback) {
        this.homePageCallback = homePageCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Replaces any arguments given to newInstance with an empty Bundle before the base class's
        // onCreate sees them.
        setArguments(new Bundle());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void continueAfterLogin() {
        LoadingIndicator.dismiss();
        // homePageCallback is only set once pageChanged has delivered a listener, so this needs
        // that emission to have happened first.
        homePageCallback.refreshHome();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomePageQuickInformationMvpBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }
}
