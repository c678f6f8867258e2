/*
 * Shows a card action page in a WebView whose URL and client data come from a serialized
 * Interface404Response.Gen in the fragment arguments, and tracks an analytics screen picked from
 * the CARD_WEBVIEW action. The CardActionWebViewClient reports back to this fragment.
 * onActionSucceeded marks the flow completed, tracks the matching success screen and asks the data
 * module for fetchData(true), whose result lands in onInterface405Success or showError. The
 * completed flag then decides back handling: before completion the fragment stored under
 * fragment_tag is told through ReturnWebView, and after it this fragment navigates back itself.
 */
package com.elvevo.app.fragments.profile.profile_card_info_controller_web_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.util.NavigationHelper;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface404Response;
import com.elvevo.app.models.response.Interface405Response;

/**
 * Acts as its own presenter view (getPresenterView returns this), as the web client's listener and
 * as the failure dialog's OK listener.
 */
public class ProfileCardInfoControllerWebViewFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        ProfileCardInfoControllerWebViewDataModule.ProfileCardInfoControllerWebViewDataListener,
        com.raltevo.android.vhbuildertools.webclient.CardActionWebViewClient.Listener, FailWithApproveDialog.FailApproveOkListener {

    @Override
    public void onOkResult(int requestCode, int resultCode) {
        // Ignores both codes and goes back through the activity's back press.
        navigateBack();
    }

    /**
     * The fragment found under fragment_tag must implement this, otherwise notifyParentReturn
     * throws IllegalArgumentException.
     */
    public interface ReturnWebView {
        void onReturnWebView();
    }

    private String fragmentTag;
    /**
     * Becomes true only in onActionSucceeded and is never reset in this class; once set, back
     * presses navigate back directly.
     */
    private boolean completed;
    private WebView webView;

    public static ProfileCardInfoControllerWebViewFragment newInstance(Bundle bundle) {
        ProfileCardInfoControllerWebViewFragment cardInfoControllerWebViewFragment = new ProfileCardInfoControllerWebViewFragment();
        // A null bundle becomes an empty one; setupWebView later reads fragment_tag, TITLE,
        // 404Response and CARD_WEBVIEW from these arguments.
        if (bundle == null) {
            bundle = new Bundle();
        }
        cardInfoControllerWebViewFragment.setArguments(bundle);
        return cardInfoControllerWebViewFragment;
    }

    @Override public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_CARD_WEB_VIEW;
    }

    @Override public ProfileCardInfoControllerWebViewDataModule.ProfileCardInfoControllerWebViewDataListener getPresenterView() {
        return this;
    }

    /**
     * Does nothing; onInterface405Success still dismisses LoadingIndicator when the response
     * arrives.
     */
    @Override public void showLoading() {
    }

    @Override public void onInterface405Success(Interface405Response response) {
        LoadingIndicator.dismiss();
        // Status 0 does nothing, -1 shows the response message as a toast, and any other value,
        // such as 2, is passed over without feedback.
        if (response.DO.getGen().getStatus() != 0) {
            if (response.DO.getGen().getStatus() == -1) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.DO.getGen().getMessage());
            }
        }
    }

    @Override public void showError(BaseResponse.CR result) {
        // Reached for redirect responses; the result flag decides the login navigation.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_card_info_controller_web_view, container, false);
    }

    /**
     * The WebView, title and fragmentTag are set up here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupWebView(view);
    }

    @Override public void onActionSucceeded() {
        // Set before fetching so a back press after success navigates back even while the request
        // is still pending.
        completed = true;
        getPresenter().fetchData(true);
        // A missing CARD_WEBVIEW reads as 0 before fromInt maps it; actions outside the four cases
        // below track nothing.
        ProfileCardInfoControllerFragment.CardAction action = ProfileCardInfoControllerFragment.CardAction.fromInt(getArguments().getInt("CARD_WEBVIEW", 0));
        switch (action) {
            case STOLEN:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_stolen_success));
                break;
            case ATM_TAKE:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_atm_take_success));
                break;
            case CHANGE_CARD:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_change_card_success));
                break;
            case RETURN_CARD:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_temp_success));
                break;
        }
    }

    private void setupWebView(View view) {
        // Despite its name, this bundle holds the fragment arguments, not saved instance state.
        Bundle savedInstanceState = getArguments();
        fragmentTag = savedInstanceState.getString("fragment_tag");
        String formattedCardNumber = savedInstanceState.getString("TITLE", "");
        Interface404Response.Gen foundResponse = (Interface404Response.Gen) savedInstanceState.getSerializable("404Response");
        ProfileCardInfoControllerFragment.CardAction action = ProfileCardInfoControllerFragment.CardAction.fromInt(savedInstanceState.getInt("CARD_WEBVIEW", 0));
        switch (action) {
            case STOLEN:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_stolen));
                break;
            case ATM_TAKE:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_atm_take));
                break;
            case CHANGE_CARD:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_change_card));
                break;
            case RETURN_CARD:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_my_cards_open_temp_block));
                break;
        }
        setTitleText(formattedCardNumber);
        setToolbarTitleRes(4);


        webView = (WebView) view.findViewById(R.id.profile_card_info_controller_webview);
        // The client gets this fragment as its listener, so it can report back through onActionSucceeded.
        webView.setWebViewClient(new com.raltevo.android.vhbuildertools.webclient.CardActionWebViewClient(this, webView, foundResponse, this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Settings are applied before loadUrl so the first page load already runs with JavaScript
        // and DOM storage enabled.
        webView.loadUrl(foundResponse.getUrl1());
    }

    @Override public boolean shouldInterceptBack() {
        // Example: with completed true it navigates back via NavigationHelper and returns true;
        // with completed false it notifies the tagged fragment and returns the base class result.
        if (completed) {
            NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
        } else {
            notifyParentReturn();
        }
        return completed || super.shouldInterceptBack();
    }

    private void notifyParentReturn() {
        Fragment webViewInFragment = getFragmentManager().findFragmentByTag(fragmentTag);
        // When no fragment has this tag, nobody is notified and no error is raised.
        if (webViewInFragment != null) {
            if (webViewInFragment instanceof ReturnWebView) {
                ((ReturnWebView) webViewInFragment).onReturnWebView();
            } else {
                throw new IllegalArgumentException(webViewInFragment.toString() + " does not implement ReturnWebView");
            }
        }
    }

    @Override public ProfileCardInfoControllerWebViewDataModule getPresenter() {
        return (ProfileCardInfoControllerWebViewDataModule) getBasePresenter();
    }

    @Override public void onCloseRequested() {
        // Navigates back the same way whether or not the action completed.
        NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
    }

    public void navigateBack() {
        getMainActivity().onBackPressed();
    }
}
