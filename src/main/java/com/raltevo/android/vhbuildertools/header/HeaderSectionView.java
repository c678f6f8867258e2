/*
 * Renders the home page header card and drives three actions from it: loading welcome text,
 * opening the profile screen and opening personal messages. Header text comes from the splash
 * response's welcome data, else from a cached INTERFACE_497 response, else from a fresh
 * INTERFACE_497 request whose success rebinds the header. Clicks and the welcome fallback store a
 * Destination in the static pendingAction and then call performPendingAction, which sends the
 * matching request. The notification animation is started or reset from
 * AppUtils.shouldShowNotification during setup, on presenter success and when the view model's
 * retry flag turns true. bindLifecycle also lets the view model replace the HomePageListener.
 */
package com.raltevo.android.vhbuildertools.header;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.bindings.HomePageHeaderBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainFragment;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface537Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface429Response;
import com.elvevo.app.models.response.Interface497Response;
import com.elvevo.app.utils.DataSecure;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderSectionView extends BaseCardView
        implements GenericResponseCache.GenericResponseListener, UpdateListener, View.OnClickListener {

    /**
     * Static, so an INTERFACE_497 response that succeeded once is shared by every instance and
     * reused by bindHeaderData instead of being requested again.
     */
    private static Interface497Response cachedResponse;
    /**
     * Records whether the messages notification analytics event has not yet been dispatched.
     * Ensures the event fires only once, the first time the bell is shown.
     */
    private static boolean analyticsPending = true;
    /**
     * Set to this view in initView and handed to the presenter as its callback.
     */
    private UpdateListener updateListener;
    /**
     * Static and shared by all instances. It keeps the last chosen destination until overwritten,
     * so performPendingAction can run it again. Non, OpenUrl and openSceme match no case in
     * performPendingAction and do nothing there.
     */
    private static Destination pendingAction = Destination.Non;
    /**
     * Set in initView and replaceable through setHomePageView. It is used for error dialogs and
     * for opening the messages screen, so it must be set before any response arrives.
     */
    private HomePageLayout.HomePageListener homePage;
    /**
     * Inflated in initView(Context, HomePageListener); every method that touches the loader or the
     * models assumes it is non-null.
     */
    private HomePageHeaderBinding headerBinding;

    /**
     * Callback for FlutterResponseCache-based personal-message requests (INTERFACE_537).
     * Handles the loading indicator and error dialogs; the response itself is handled by
     * {@link #handleMessagesResponse(String, InterfaceId)}.
     */
    private final FlutterResponseCache.FlutterModuleListener messageCallback = new FlutterResponseCache.FlutterModuleListener() {

        @Override public void onPrepare() {

        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {
            // Dismisses the indicator shown by requestMessages whether or not error is null; the
            // success payload goes to handleMessagesResponse instead.
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
            homePage.showDialogError(resultCode, HeaderSectionView.this);
        }
    };

    public HeaderSectionView(Context context, HomePageLayout.HomePageListener listener) {
        super(context, listener);
    }


    /**
     * Parses the string as a URI and starts an ACTION_VIEW intent from the activity registered
     * with App, so the system picks a handler for the scheme.
     */
    private void openUrl(String sceme) {
        Uri uri = Uri.parse(sceme);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
        App.getRegisteredActivity().startActivity(launchBrowser);
    }

    /**
     * Sends an INTERFACE_429 request and turns its result into the arguments for the PROFILE_MAIN
     * screen; this view is passed as the GenericResponseListener for errors.
     */
    private void openProfile() {
        LoadingIndicator.show(getMainActivity());
        getDataModule().sendRequest(new BaseRequest(), InterfaceId.INTERFACE_429, Interface429Response.class,
                new GenericResponseCache.GenericResultCallback<Interface429Response>() {
                    @Override
                    public void onResult(final Interface429Response response, InterfaceId interfaceId) {
                        Bundle bundle = new Bundle();
                        // When data is present, each section is added only if it is non-null, and
                        // the detail, address and bank account sections also need a SUCCESS
                        // status; a section that fails these checks leaves its key out of the
                        // bundle.
                        if (response != null && response.getData() != null) {
                            if (response.getData().getDetAndLet() != null && response.getData().getDetAndLet().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                bundle.putSerializable(ProfileMainFragment.CHECK_BILL_MAIL_DATA_KEY, response.getData().getDetAndLet());
                            }
                            if (response.getData().getAddress() != null && response.getData().getAddress().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                bundle.putSerializable(ProfileUserDetailsFragment.ADDRESS_DATA_KEY, response.getData().getAddress());
                                // Tap is stored only together with a successful address section,
                                // and the Tap value itself may be null.
                                bundle.putSerializable(ProfileUserDetailsFragment.TAP_DATA_KEY, response.getData().getTap());
                            }
                            if (response.getData().getBankAccount() != null && response.getData().getBankAccount().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                bundle.putSerializable(ProfileUserDetailsFragment.BANK_ACCOUNT_DATA_KEY, response.getData().getBankAccount());
                            }
                            if (response.getData().getAccessabilityPanel() != null) {
                                bundle.putSerializable(ProfileUserDetailsFragment.ACCESSIBILITY_PANEL_KEY, response.getData().getAccessabilityPanel());
                            }
                            if (response.getData().getDelRegDataPanel() != null) {
                                bundle.putSerializable(ProfileUserDetailsFragment.DEL_REG_DATA_PANEL_KEY, response.getData().getDelRegDataPanel());
                            }
                            if (response.getData().getShowMyBudgetPanel() != null) {
                                bundle.putSerializable(ProfileUserDetailsFragment.BUDGET_PANEL_KEY, response.getData().getShowMyBudgetPanel());
                            }
                            if (response.getData().getShowEndOfServicePopup() != null) {
                                bundle.putSerializable(ProfileUserDetailsFragment.END_OF_BUDGET_POPUP_KEY, response.getData().getShowEndOfServicePopup());
                            }
                            if (response.getData().getSettingPanels() != null) {
                                // The setting panels value is cast to Serializable so it can be
                                // put in the bundle.
                                bundle.putSerializable(ProfileMainFragment.SETTING_PANELS_KEY, (Serializable) response.getData().getSettingPanels());
                            }
                            getMainActivity().navigateTo(MainActivity.Screen.PROFILE_MAIN, bundle);
                        } else {
                            // With no response or no data, navigation to the profile screen is
                            // deferred and no arguments are passed.
                            getMainActivity().navigateToScreenDeferred(MainActivity.Screen.PROFILE_MAIN);
                        }
                        // Dismissed only after navigation has been requested, in both branches.
                        LoadingIndicator.dismiss();
                    }
                }, this);
    }

    /**
     * Fetches INTERFACE_497 welcome data. On SUCCESS the response is cached statically and
     * bindHeaderData runs again, which now finds cachedResponse.
     */
    private void loadWelcomeData() {
        LoadingIndicator.show(getMainActivity());
        getDataModule().sendRequest(new BaseRequest(), InterfaceId.INTERFACE_497, Interface497Response.class, new GenericResponseCache.GenericResultCallback<Interface497Response>() {
            @Override
            public void onResult(final Interface497Response response, InterfaceId interfaceId) {
                // A null response, body or Gen block ends the request silently; only the indicator
                // is dismissed.
                if (response == null || response.getBody() == null || response.getBody().getGen() == null) {
                    LoadingIndicator.dismiss();
                    return;
                }
                if (response.getBody().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    cachedResponse = response;
                    bindHeaderData();
                    LoadingIndicator.dismiss();
                } else {
                    LoadingIndicator.dismiss();
                    // Any status other than SUCCESS shows the server's Gen message in a failure
                    // popup and leaves the header unbound.
                    FailPopup.showPopupWithAnalytics(getMainActivity(),
                            null, response.getBody().getGen().getMessage(),
                            null, 0);
                }
            }
        }, this);

    }

    /**
     * Runs after headerBinding is inflated. It binds the header data first, then routes clicks on
     * the background and loader views to onClick.
     */
    private void initView() {
        bindHeaderData();
        headerBinding.background.setOnClickListener(this);
        headerBinding.loader.setOnClickListener(this);

        updateListener = this;

        if (AppUtils.shouldShowNotification())
            headerBinding.loader.playAnimation();
        // Uses the stored message-and-letter event time when it is not empty; otherwise it uses
        // the value returned by AppUtils.saveMessageEventTime.
        String savedDate = !DataSecure.getInstance().getStringPref("MESSAGE_AND_LETTER_EVENT_TIME").equals("") ?
                DataSecure.getInstance().getStringPref("MESSAGE_AND_LETTER_EVENT_TIME") :
                AppUtils.saveMessageEventTime();

        // Passes this view as the UpdateListener, whose onSuccess refreshes the loader animation
        // and may log the bell analytics event.
        getMainActivity().presenter().handleGetProfileUsingInterface544Response(savedDate, updateListener);
    }

    /**
     * Observer for the view model's retry-visible flag; only true refreshes the loader, and false
     * is ignored.
     */
    private void onRefreshRequested(Boolean refreshRequested) {
        if (refreshRequested) {
            updateLoaderState();
        }
    }

    /**
     * Receives the raw INTERFACE_537 JSON. A Status of 0 under DO.Gen stores the JSON in
     * AppSession and opens PERSONAL_MESSAGES with it under the INTERFACE_537 key; any other status
     * shows DO.Gen.Msg in an error dialog. Malformed JSON, or a missing DO, Gen, Status or Msg
     * key, throws JSONException, which is only printed, so nothing is shown.
     */
    private void handleMessagesResponse(String response, InterfaceId interfaceId) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("INTERFACE_537", response);
                AppSession.getInstance().setMessagesJson(response);
                homePage.openActivity(MainActivity.Screen.PERSONAL_MESSAGES, bundle);
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(
                        jsonResponse.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the message event time before sending the request.
     */
    private void loadMessages() {
        AppUtils.saveMessageEventTime();
        requestMessages();
    }

    /**
     * Picks the model source in priority order: splash welcome data, then the cached INTERFACE_497
     * response, then a new welcome request. With neither source, the binding stays unchanged until
     * loadWelcomeData succeeds and calls back here.
     */
    private void bindHeaderData() {
        MessageSummary headerModel = null;
        if (AppSession.getInstance().getSplashResponse() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData().getWelcomeData() != null)
            headerModel = new MessageSummary(AppSession.getInstance().getSplashResponse());
        else {

            if (cachedResponse != null)
               headerModel = new MessageSummary(cachedResponse);
            else {
                pendingAction = Destination.welcomeData;
                performPendingAction();
            }
        }
        if (headerModel != null) {
            headerBinding.setHeaderModel(headerModel);
            headerBinding.setSliderModel(this);
        }
    }

    /**
     * Returns the last-viewed letters date from preferences, or the current
     * timestamp if none is stored.
     */
    private String getLettersDate() {
        String date = DataSecure.getInstance().getStringPref("string_letters_last_view_date");
        return date.isEmpty() ? AppUtils.getCurrentTimestamp() : date;
    }

    /**
     * Returns the last-viewed messages date from preferences, or the current
     * timestamp if none is stored.
     */
    private String getMessagesDate() {
        String date = DataSecure.getInstance().getStringPref("string_puhes_last_view_date");
        return date.isEmpty() ? AppUtils.getCurrentTimestamp() : date;
    }


    /**
     * Action 1 opens data through AppUtils.openBrowserUrl and action 2 through openUrl, matching
     * the values of Destination.OpenUrl and openSceme; any other code does nothing. For example,
     * onItemAction(2, uri) launches an ACTION_VIEW intent for uri.
     */
    public void onItemAction(int action, String data) {
        switch (action) {
            case 1:
                AppUtils.openBrowserUrl(getContext(), data);
                break;
            case 2:
                openUrl(data);
                break;
        }

    }


    /**
     * Plays the loader animation while a notification should show; otherwise it pauses the
     * animation and resets progress to 0 so it rests on its first frame.
     */
    public void updateLoaderState() {
        Log.d("UpdateListener", "HeaderSectionView -> onUpdateData");
        if (AppUtils.shouldShowNotification()) {
            headerBinding.loader.playAnimation();
        } else {
            headerBinding.loader.pauseAnimation();
            headerBinding.loader.setProgress(0f);
        }
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageListener) {
        this.homePage = homePageListener;
        headerBinding = HomePageHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    @Override
    public void onSuccess() {
        App.logDebugWithTag("MessageAndLetter", "HeaderSectionView 544 Success");


        // Repeats updateLoaderState's play-or-reset logic and, the first time the bell animates in
        // this process, logs the bell analytics event.
        if (AppUtils.shouldShowNotification()) {
            headerBinding.loader.playAnimation();

            if (analyticsPending) {
                // Cleared before logging, and static, so later successes on any instance skip the
                // event.
                analyticsPending = false;
                EventTracker.getInstance().logEventFromResources(
                        getContext(),
                        R.string.analytics_category_messages_bell,
                        R.string.analytics_action_messages_bell,
                        R.string.analytics_label_messages_bell);
            }
        } else {
            headerBinding.loader.pauseAnimation();
            headerBinding.loader.setProgress(0f);
        }

    }


    @Override
    public void onClick(View v) {
        // Each icon stores its Destination and runs it at once; any other id leaves pendingAction
        // unchanged.
        switch (v.getId()) {
            case R.id.homepage_header_notifications_icon:
                pendingAction = Destination.messagesData;
                performPendingAction();
                break;
            case R.id.homepage_header_user_icon:
                pendingAction = Destination.profileData;
                performPendingAction();
                break;
        }
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // The view model comes from getViewModelOwner(), so other views that share that owner see
        // the same LiveData.
        HomePageViewModel viewModel = new ViewModelProvider(getViewModelOwner()).get(HomePageViewModel.class);
        viewModel.getRetryVisible().observe(lifecycleOwner, this::onRefreshRequested);
        // Each page change replaces homePage with the listener the view model emits.
        viewModel.getPageChanged().observe(lifecycleOwner, this::setHomePageView);

    }

    public enum Destination {
        Non(0),
        OpenUrl(1),
        openSceme(2),
        profileData(3),
        welcomeData(4),
        messagesData(5);

        private int _value;

        Destination(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Scans values in order and returns null for any int that matches none of them; for
         * example, fromInt(7) returns null.
         */
        public static Destination fromInt(int value) {
            for (Destination criteriaType : Destination.values()) {
                if (criteriaType.getValue() == value)
                    return criteriaType;
            }
            return null;
        }
    }

    @Override
    public void onErrorResponse(BaseResponse.CR errorObject, InterfaceId interfaceId) {
        // Passes this view to the error dialog as the listener for the failed request.
        homePage.showDialogError(errorObject, HeaderSectionView.this);
    }

    @Override
    public void performPendingAction() {
        // Sends the request for the stored destination; the static value is not reset afterwards.
        switch (pendingAction) {
            case profileData:
                openProfile();
                break;
            case welcomeData:
                loadWelcomeData();
                break;
            case messagesData:
                loadMessages();
                break;
        }
    }

    public void setHomePageView(HomePageLayout.HomePageListener listener) {
        this.homePage = listener;
    }
    /**
     * Builds a new FlutterResponseCache for personal_messages on each call and sends INTERFACE_537
     * with the stored messages and letters view dates, each falling back to the current timestamp.
     * The JSON result goes to handleMessagesResponse, while messageCallback dismisses the
     * indicator and reports errors.
     */
    public void requestMessages() {
        LoadingIndicator.show(getMainActivity());
        new FlutterResponseCache("personal_messages")
                .sendRequest(
                        new Interface537Request(getMessagesDate(), getLettersDate(), null),
                        InterfaceId.INTERFACE_537,
                        this::handleMessagesResponse,
                        messageCallback);
    }

}
