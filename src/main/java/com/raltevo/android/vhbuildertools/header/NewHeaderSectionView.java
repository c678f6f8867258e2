/*
 * Home-page header card that shows a notification bell animation and a user icon, and turns taps
 * on them into server loads. A tap stores a target in the static pendingTarget and calls
 * performPendingAction, which starts the profile (429), welcome (497) or messages (537) request,
 * each showing a loading indicator first. Header text comes from the splash response in
 * AppSession, else from the cached 497 response, else a 497 request is fired whose success binds
 * the header again. The bell's state is refreshed by the presenter's 544 call reporting to
 * onSuccess, by onUpdateData when the retry LiveData emits true, and after messages open.
 * initView(Context, listener) must run before any method that touches binding.
 */
package com.raltevo.android.vhbuildertools.header;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.HomePageNewHeaderBinding;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.environment.Environment2;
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

public class NewHeaderSectionView extends BaseCardView implements GenericResponseCache.GenericResponseListener, View.OnClickListener, UpdateListener {

    /**
     * Inflated in initView(Context, HomePageListener); it is null until then, so every method that
     * uses it depends on that call having run.
     */
    private HomePageNewHeaderBinding binding;
    /**
     * Set in initView and replaced through setHomePageView whenever the view model's page-changed
     * LiveData emits.
     */
    private HomePageLayout.HomePageListener homePageView;
    /**
     * Static, so it is shared by all instances and survives view recreation. It is never reset to
     * Non after dispatch, so a later performPendingAction call repeats the last load.
     */
    private static HeaderTarget pendingTarget = HeaderTarget.Non;
    /**
     * Static cache filled only by a 497 response whose result status is SUCCESS; bindHeaderModel
     * uses it as the fallback when the splash response has no header data.
     */
    private static Interface497Response cachedWelcomeResponse;
    /**
     * Assigned this in initView before updateEventTime runs, so the presenter receives a non-null
     * listener and reports back to onSuccess.
     */
    private UpdateListener updateListener;
    /**
     * Static and starting true; onSuccess clears it the first time the bell has something to show,
     * so the bell analytics event is logged at most once per process.
     */
    private static boolean analyticsTracked = true;

    public NewHeaderSectionView(final Context context, final HomePageLayout.HomePageListener listener) {
        super(context, listener);
    }

    /**
     * Fetches the 429 profile data and copies each section into the bundle only when present.
     * Sections that carry a status also need it to equal SUCCESS. PROFILE_MAIN opens with that
     * bundle, or with null when the response or its data is missing. Passing this as listener
     * routes request errors to onErrorResponse below.
     */
    private void loadProfileData() {
        LoadingIndicator.show(getMainActivity());
        getDataModule().sendRequest(new BaseRequest(), InterfaceId.INTERFACE_429, Interface429Response.class,
                new GenericResponseCache.GenericResultCallback<Interface429Response>() {
                    @Override
                    public void onResult(Interface429Response data, InterfaceId interfaceId) {
                        Bundle bundle = new Bundle();
                        if (data != null && data.getData() != null) {
                            if (data.getData().getDetAndLet() != null && data.getData().getDetAndLet().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                bundle.putSerializable(ProfileMainFragment.CHECK_BILL_MAIL_DATA_KEY, data.getData().getDetAndLet());
                            }
                            if (data.getData().getAddress() != null && data.getData().getAddress().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                bundle.putSerializable(ProfileUserDetailsFragment.ADDRESS_DATA_KEY, data.getData().getAddress());
                                // Tap data is stored only together with a successful address
                                // section and has no null check of its own.
                                bundle.putSerializable(ProfileUserDetailsFragment.TAP_DATA_KEY, data.getData().getTap());
                            }
                            if (data.getData().getBankAccount() != null && data.getData().getBankAccount().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                bundle.putSerializable(ProfileUserDetailsFragment.BANK_ACCOUNT_DATA_KEY, data.getData().getBankAccount());
                            }
                            if (data.getData().getConsents() != null && data.getData().getConsents().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                                bundle.putSerializable(ProfileUserDetailsFragment.CONSENTS_DATA_KEY, data.getData().getConsents());
                            }
                            if (data.getData().getAccessabilityPanel() != null) {
                                bundle.putSerializable(ProfileUserDetailsFragment.ACCESSIBILITY_PANEL_KEY, data.getData().getAccessabilityPanel());
                            }
                            if (data.getData().getDelRegDataPanel() != null) {
                                bundle.putSerializable(ProfileUserDetailsFragment.DEL_REG_DATA_PANEL_KEY, data.getData().getDelRegDataPanel());
                            }
                            if (data.getData().getShowMyBudgetPanel() != null) {
                                bundle.putSerializable(ProfileUserDetailsFragment.BUDGET_PANEL_KEY, data.getData().getShowMyBudgetPanel());
                            }
                            if (data.getData().getShowEndOfServicePopup() != null) {
                                bundle.putSerializable(ProfileUserDetailsFragment.END_OF_BUDGET_POPUP_KEY, data.getData().getShowEndOfServicePopup());
                            }
                            if (data.getData().getSettingPanels() != null) {
                                // The cast throws ClassCastException if the returned panels object
                                // is not Serializable.
                                bundle.putSerializable(ProfileMainFragment.SETTING_PANELS_KEY, (Serializable) data.getData().getSettingPanels());
                            }
                            homePageView.openActivity(MainActivity.Screen.PROFILE_MAIN, bundle);
                        } else {
                            homePageView.openActivity(MainActivity.Screen.PROFILE_MAIN, null);
                        }
                        // Reached on both branches, after the screen has been asked to open.
                        LoadingIndicator.dismiss();
                    }
                }, this);
    }

    /**
     * Fetches the 497 welcome data. A missing body or result just hides the indicator, and a
     * non-success status shows the server message in a failure popup.
     */
    private void loadWelcomeData() {
        LoadingIndicator.show(getMainActivity());
        getDataModule().sendRequest(new BaseRequest(), InterfaceId.INTERFACE_497, Interface497Response.class,
                new GenericResponseCache.GenericResultCallback<Interface497Response>() {
                    @Override
                    public void onResult(Interface497Response data, InterfaceId interfaceId) {
                        if (data == null || data.getBody() == null || data.getBody().getResult() == null) {
                            LoadingIndicator.dismiss();
                            return;
                        }
                        if (data.getBody().getResult().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                            LoadingIndicator.dismiss();
                            // The cache must be filled before bindHeaderModel runs; otherwise,
                            // with no splash header data, bindHeaderModel would set welcomeData
                            // and request 497 again.
                            cachedWelcomeResponse = data;
                            bindHeaderModel();
                        } else {
                            LoadingIndicator.dismiss();
                            FailPopup.showPopupWithAnalytics(getMainActivity(),
                                    null,
                                    data.getBody().getResult().getMessage(),
                                    null, 0);
                        }
                    }
                }, this);
    }

    /**
     * Takes the stored MESSAGE_AND_LETTER_EVENT_TIME preference, or, when it is empty, the value
     * AppUtils.saveMessageEventTime returns. It then hands it to the presenter's 544 handler,
     * which reports to updateListener.
     */
    private void updateEventTime() {
        String stMessageLetterEventData;

        if (!DataSecure.getInstance().getStringPref("MESSAGE_AND_LETTER_EVENT_TIME").equals("")){
            stMessageLetterEventData = DataSecure.getInstance().getStringPref("MESSAGE_AND_LETTER_EVENT_TIME");
        }else {
            stMessageLetterEventData = AppUtils.saveMessageEventTime();
        }
        getMainActivity().presenter().handleGetProfileUsingInterface544Response(stMessageLetterEventData, updateListener);
    }

    /**
     * The header is bound before listeners are attached, and updateListener is assigned before
     * updateEventTime passes it on.
     */
    private void initView() {
        bindHeaderModel();
        binding.image.setOnClickListener(this);
        binding.animation.setOnClickListener(this);
        updateListener = this;
        // Sets the initial bell state; when nothing is pending the animation is simply not
        // started.
        if (AppUtils.shouldShowNotification()){
            binding.animation.playAnimation();
            setNotificationsIconContentDescription(true);
        }else {
            setNotificationsIconContentDescription(false);
        }
        updateEventTime();
    }

    /**
     * Observer for the retry-visibility LiveData: only a true value refreshes the bell, and false
     * does nothing.
     */
    private void refreshIfUpdated(Boolean visible) {
        if(visible){
            onUpdateData();
        }
    }

    /**
     * Parses the raw 537 JSON and reads DO.Gen.Status. Status 0 stores the JSON in the session,
     * passes it to PERSONAL_MESSAGES under the key INTERFACE_537 and refreshes the event time. Any
     * other status shows DO.Gen.Msg in an error dialog. Malformed JSON or a missing key raises
     * JSONException, which is only printed, so no screen opens.
     */
    private void handleMessagesResponse(final String messages, final InterfaceId interfaceId) {
        JSONObject jsonObjectMasterWrapper;
        try {
            jsonObjectMasterWrapper = new JSONObject(messages);
            if (jsonObjectMasterWrapper.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                final Bundle bundle = new Bundle();
                bundle.putString("INTERFACE_537", messages);
                AppSession.getInstance().setMessagesJson(messages);
                homePageView.openActivity(MainActivity.Screen.PERSONAL_MESSAGES, bundle);
                updateEventTime();
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(jsonObjectMasterWrapper.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a new message event time before requesting, so the time updateEventTime reads after a
     * successful open is the one stored here.
     */
    private void loadMessages() {
        AppUtils.saveMessageEventTime();
        requestMessages();
    }

    /**
     * Splash header data takes priority over the cached welcome response. When neither exists, a
     * 497 load starts instead and its success calls back into this method. The binding's setters
     * are used as named: the summary goes to setHeaderHandler and this view to setHeaderModel.
     */
    private void bindHeaderModel() {
        MessageSummary headerModel = null;
        if (AppSession.getInstance().getSplashResponse() != null && AppSession.getInstance().getSplashResponse().getBody() != null &&
                AppSession.getInstance().getSplashResponse().getBody().getHeaderData() != null) {
            headerModel = new MessageSummary(AppSession.getInstance().getSplashResponse());
        } else if (cachedWelcomeResponse != null) {
            headerModel  = new MessageSummary(cachedWelcomeResponse);
        } else {

            pendingTarget = HeaderTarget.welcomeData;
            performPendingAction();
        }

        if (headerModel != null) {
            binding.setHeaderHandler(headerModel);
            binding.setHeaderModel(this);
        }
    }

    /**
     * Returns the letters last-viewed date preference, falling back to the current timestamp when
     * it is empty; used as a 537 request parameter.
     */
    private String getLettersDate() {
        String lettersDate = DataSecure.getInstance().getStringPref("string_letters_last_view_date");
        if(lettersDate.isEmpty()){
            return AppUtils.getCurrentTimestamp();
        }else {
            return lettersDate;
        }
    }

    /**
     * Same fallback as getLettersDate, for the messages last-viewed date preference.
     */
    private String getMessagesDate() {
        String messagesDate = DataSecure.getInstance().getStringPref("string_puhes_last_view_date");
        if(messagesDate.isEmpty()){
            return AppUtils.getCurrentTimestamp();
        }else {
            return messagesDate;
        }
    }

    /**
     * Lifecycle listener for the 537 request. onDataReady hides the loading indicator, because the
     * success lambda in requestMessages does not. onErrorResponse hands the server error to the
     * home page together with this view.
     */
    private final FlutterResponseCache.FlutterModuleListener requestCallback = new FlutterResponseCache.FlutterModuleListener() {
        @Override
        public void onPrepare() {

        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR modelObj, InterfaceId interfaceId) {
            homePageView.showDialogError(modelObj, NewHeaderSectionView.this);
        }
    };

    /**
     * Sends 537 with the messages date, the letters date and a null third argument; the response
     * goes to handleMessagesResponse.
     */
    public void requestMessages() {
        LoadingIndicator.show(getMainActivity());

        //Send interface according to message's Strategy.
        final FlutterResponseCache flutterResponseCache = new FlutterResponseCache("personal_messages");
        if (AppSession.getInstance().getSplashResponse() != null
                && AppSession.getInstance().getSplashResponse().getBody() != null
                && AppSession.getInstance().getSplashResponse().getBody().isNewMessagesStrategy()) {

            // Only ever writes true, so a splash response without the new strategy leaves any
            // earlier stored value unchanged.
            DataSecure.getInstance().putBooleanPref("MESSAGE_AND_LETTER_NEW_ASTATEGY", true);
        }

        flutterResponseCache.sendRequest(new Interface537Request(getMessagesDate(), getLettersDate(), null), InterfaceId.INTERFACE_537,
                ((s, interfaceId) -> handleMessagesResponse(s, interfaceId)),
                requestCallback);

    }

    /**
     * Error path for the 429 and 497 requests, which were given this view as their listener; the
     * home page shows the dialog and also receives this view.
     */
    @Override
    public void onErrorResponse(final BaseResponse.CR error, final InterfaceId interfaceId) {
        homePageView.showDialogError(error, this);
    }

    /**
     * Same bell logic as onSuccess without the analytics event. When nothing is pending, the
     * animation is paused and rewound to progress 0, so the bell shows its first frame.
     */
    public void onUpdateData() {
        Log.d("UpdateListener", "HeaderSectionView -> onUpdateData");
        if (AppUtils.shouldShowNotification()){
            binding.animation.playAnimation();
            setNotificationsIconContentDescription(true);
        } else {
            binding.animation.pauseAnimation();
            binding.animation.setProgress(0);
            setNotificationsIconContentDescription(false);
        }

    }

    /**
     * Runs the load matching pendingTarget; Non, OpenUrl and openSceme start nothing here.
     */
    @Override
    public void performPendingAction() {
        switch (pendingTarget) {
            case profileData:
                loadProfileData();
                break;
            case welcomeData:
                loadWelcomeData();
                break;
            case messagesData:
                loadMessages();
                break;

            case Non:
            case OpenUrl:
            case openSceme:
            default:
                break;
        }
    }

    /**
     * homePageView is set before initView() runs, so a 497 load triggered during binding can
     * already use it.
     */
    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homeView) {
        this.homePageView = homeView;
        binding = HomePageNewHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        initView();
    }

    /**
     * Called after the presenter's 544 handling succeeds; it updates the bell animation and its
     * accessibility text.
     */
    @Override
    public void onSuccess() {
        App.logDebugWithTag("MessageAndLetter", "HeaderSectionView 544 Success");

        if (AppUtils.shouldShowNotification()) {
            binding.animation.playAnimation();
            if (analyticsTracked) {
                analyticsTracked = false;
                EventTracker.getInstance().logEventFromResources(getContext(),
                        R.string.analytics_category_messages_bell,
                        R.string.analytics_action_messages_bell,
                        R.string.analytics_label_messages_bell);
            }
            setNotificationsIconContentDescription(true);
        } else {
            binding.animation.pauseAnimation();
            binding.animation.setProgress(0);
            setNotificationsIconContentDescription(false);
        }
    }

    /**
     * The notifications icon always starts the messages load, while the user icon may divert to
     * identification first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homepage_header_notifications_icon:
                pendingTarget = HeaderTarget.messagesData;
                performPendingAction();
                EventTracker.getInstance().logEventFromResources(getContext(),
                        R.string.analytics_category_messages_bell,
                        R.string.analytics_action_header,
                        R.string.analytics_label_header_messages_data_clicked);
                break;
            case R.id.homepage_header_user_icon:

                // Outside production, a splash body whose identification-required string parses as
                // true (Boolean.parseBoolean ignores case) sends the user to identification
                // instead of loading the profile. In production the profile load always runs.
                if (!AppConfig.environment.equals(Environment2.PRODUCTION) &&
                        AppSession.getInstance().getSplashResponse() != null &&
                        AppSession.getInstance().getSplashResponse().getBody() != null &&
                        AppSession.getInstance().getSplashResponse().getBody().getIdentificationRequired() != null &&
                        Boolean.parseBoolean(AppSession.getInstance().getSplashResponse().getBody().getIdentificationRequired())) {

                    getMainActivity().navigateToScreen(MainActivity.Screen.LOGIN_SCANOVATE_IDENTIFICATION);
                } else {
                    pendingTarget = HeaderTarget.profileData;
                    performPendingAction();
                    EventTracker.getInstance().logEventFromResources(getContext(),
                            R.string.analytics_category_messages_bell,
                            R.string.analytics_action_header,
                            R.string.analytics_label_header_profile_data_clicked);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The view model comes from getViewModelOwner(), while the observers live as long as the given
     * lifecycle owner. Retry visibility refreshes the bell, and page changes swap the home page
     * listener.
     */
    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        final HomePageViewModel viewModel = new ViewModelProvider(getViewModelOwner()).get(HomePageViewModel.class);
        viewModel.getRetryVisible().observe(lifecycleOwner, visible -> refreshIfUpdated(visible));
        viewModel.getPageChanged().observe(lifecycleOwner, this :: setHomePageView);
    }

    /**
     * Each target carries an int code from 0 to 5. fromInt scans values() linearly, so fromInt(4)
     * returns welcomeData and fromInt(7) returns null.
     */
    public enum HeaderTarget {
        Non(0),
        OpenUrl(1),
        openSceme(2),
        profileData(3),
        welcomeData(4),
        messagesData(5);

        private int _value;

        HeaderTarget(int value) {
            _value = value;
        }

        public static HeaderTarget fromInt(int value) {
            for (HeaderTarget name : HeaderTarget.values()) {
                if(name.getValue() == value) {
                    return name;
                }
            }
            return null;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * Called by the page-changed observer in bindLifecycle, replacing the listener that initView
     * stored.
     */
    public void setHomePageView(final HomePageLayout.HomePageListener homePageViewRef) {
        this.homePageView = homePageViewRef;
    }

    /**
     * Sets the animation's accessibility text to the red-bell string when notifications are
     * pending, otherwise to the no-red-bell string.
     */
    public void setNotificationsIconContentDescription(boolean isOn){
        if(isOn){
                binding.animation.setContentDescription(getString(R.string.accessibility_red_bell));
        }else{
                binding.animation.setContentDescription(getString(R.string.accessibility_no_red_bell));
        }
    }

}
