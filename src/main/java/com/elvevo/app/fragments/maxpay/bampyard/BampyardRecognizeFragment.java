/*
 * Runs a recognition screen whose content comes from the Interface605Response held in AppSession,
 * and drives a chain of requests from the user's choice. Continuing logs analytics, then either
 * restarts the app (button action 391) or sends request 301, whose result opens a browser or asks
 * the host for a password. The password result triggers request 305, its success triggers request
 * 464, and success there navigates to the bampyard success screen. Declining restarts the app.
 * checkState records the checkbox choice and is sent with request 464, and all three requests
 * share responseCallback for loader and error handling.
 */
package com.elvevo.app.fragments.maxpay.bampyard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.login.LoginPasswordListener;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.popup.GenericPopup;
import com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.RawResourceParser;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface464Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.GenericPopupObject;
import com.elvevo.app.models.response.Interface301Response;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface464Response;
import com.elvevo.app.models.response.Interface605Response;
import com.elvevo.app.models.response.Tag;
import com.elvevo.app.utils.DataSecure;

public class BampyardRecognizeFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener, LoginPasswordListener, GenericPopup.ButtonListener, CompoundButton.OnCheckedChangeListener {

    private TextView titleView;
    private TextView checkboxTextView;
    private TextView firstButton;
    private TextView secondButton;
    private ConstraintLayout checkboxContainer;
    private CheckBox checkBox;
    private ImageView logoImage;
    /**
     * Both are set to this fragment in initViews; the anonymous request callbacks and the host's
     * password popup receive them in place of this.
     */
    private LoginPasswordListener recognizeListener;
    private GenericPopup.ButtonListener popupListener;

    /**
     * NULL means no checkbox was shown; initViews sets FALSE when it shows one, and
     * onCheckedChanged tracks it from then on.
     */
    private CheckState checkState = CheckState.NULL;

    /**
     * Set by onPasswordResult, false for id 122 and true for 522, and passed to request 305 as the
     * SMS flag.
     */
    private boolean smsRequired = false;
    /**
     * Set in onAttach and cleared in onDetach; continueLogin uses it to show the password popup.
     */
    private FragmentHost hostListener;

    /**
     * The ordinal is sent with request 464, so NULL, TRUE and FALSE go out as 0, 1 and 2;
     * reordering the constants changes what is sent.
     */
    private enum CheckState {
        NULL, TRUE, FALSE
    }

    public static BampyardRecognizeFragment newInstance(Bundle args) {
        BampyardRecognizeFragment fragment = new BampyardRecognizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostListener = null;
    }

    @Override
    public void onAttach(Context context) {
        // The cast runs before super.onAttach, so a host that is not a FragmentHost fails
        // attachment with a message naming the context.
        try {
            this.hostListener = (FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bampyard_recognize, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Read once up front for the action check below; the status-code check reads the session
        // again.
        Interface605Response.DO data = AppSession.getInstance().getInterface605Response().getData();
        switch (v.getId()) {
            case R.id.recognize_first_button:
                // Any state other than FALSE picks the with-WhatsApp label, but NULL, where no
                // checkbox was shown, logs no event at all.
                String label = checkState == CheckState.FALSE ?
                        getString(R.string.bampyard_recognize_label_continue_click_without_whatsapp) :
                        getString(R.string.bampyard_recognize_label_continue_click_with_whatsapp);
                if (checkState != CheckState.NULL) {
                    EventTracker.getInstance().logEvent(getString(R.string.bampyard_recognize_category), getString(R.string.bampyard_recognize_action_click), label);
                }
                // Only for status code -2: one CLICK tag from the screen's tags, if any, is logged
                // with its value.
                if (AppSession.getInstance().getInterface605Response().getData() != null && AppSession.getInstance().getInterface605Response().getData().getGen().getStatusCode() == -2) {
                    AppSession.getInstance().getInterface605Response().getData().getScreen().getTags().stream()
                            .filter(tag -> isClickTag(tag)).findAny().ifPresent(tag -> applyClickTag(tag));
                }
                // Button action 391 restarts the app instead of logging in, so the loader is never
                // shown on that path.
                if (data != null && data.getScreen().getButton1().getAction() == 391) {
                    restartApp();
                    return;
                }
                // The loader stays up until the 301 result or responseCallback dismisses it.
                LoadingIndicator.show(getActivity());
                continueLogin();
                break;
            case R.id.recognize_second_button:
                EventTracker.getInstance().logEvent(getString(R.string.bampyard_recognize_category), getString(R.string.bampyard_recognize_action_click), getString(R.string.bampyard_recognize_label_not_now_click));
                restartApp();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkState = CheckState.TRUE;
        } else {
            checkState = CheckState.FALSE;
        }
    }

    @Override
    public void onPasswordResult(int id, String payload) {

        // 222 opens the quick-entrance screen; 122 and 522 both log in and differ only in the SMS
        // flag and in 122 also storing the payload with fingerprint. Other ids do nothing.
        switch (id) {
            case 222:
                openFragment(DrillDownFragment.ScreenType.MAXPAY_QUICK_ENTRANCE_ID, null);
                break;
            case 122:
                smsRequired = false;
                SecureSessionManager.getInstance().setPayloadWithFingerprint(payload, smsRequired);
                // Request 305 takes the GUID from secure preferences, while request 464 later uses
                // the session GUID.
                String guid = DataSecure.getInstance().getStringPref(AppConfig.GUID_KEY);
                LoadingIndicator.show(getActivity());
                // screenIndex 0 and all account flags false; the loader shown above stays up
                // through requests 305 and 464.
                requestLogin(guid, payload, 0, smsRequired, false, false, false);
                break;
            case 522:
                smsRequired = true;
                guid = DataSecure.getInstance().getStringPref(AppConfig.GUID_KEY);
                LoadingIndicator.show(getActivity());
                requestLogin(guid, payload, 0, smsRequired, false, false, false);
                break;
        }

    }

    @Override
    public void onPopupButtonClick(int id, GenericPopupObject.Btns data) {
        // Navigates back only when the 605 screen title is empty, the case in which initViews hid
        // the layout and showed a popup. With no 605 data, or with a non-empty title, the click
        // does nothing here.
        if (AppSession.getInstance().getInterface605Response() != null && AppSession.getInstance().getInterface605Response().getData() != null && AppSession.getInstance().getInterface605Response().getData().getScreen() != null) {
            Interface605Response.Screen data1 = AppSession.getInstance().getInterface605Response().getData().getScreen();
            if (data1.getTitle().equals("")) {
                getMainActivity().navigateBack();
            }
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        return super.shouldInterceptBack();
    }

    private void initViews(View view) {
        recognizeListener = this;
        popupListener = this;
        titleView = view.findViewById(R.id.recognize_title);
        checkboxTextView = view.findViewById(R.id.recognize_checkbox_text);
        firstButton = view.findViewById(R.id.recognize_first_button);
        secondButton = view.findViewById(R.id.recognize_second_button);
        checkboxContainer = view.findViewById(R.id.recognize_checkbox_container);
        checkBox = view.findViewById(R.id.recognize_checkbox);
        logoImage = view.findViewById(R.id.recognize_logo_image);
        // Both buttons share onClick, which tells them apart by view id.
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);

        // There are three cases. A 605 response with a non-empty title shows the full screen. A
        // 605 response with an empty title hides the layout and shows a popup with its message. No
        // 605 response, or one without data, shows the popup with its template message.
        if (AppSession.getInstance().getInterface605Response() != null && AppSession.getInstance().getInterface605Response().getData() != null && !AppSession.getInstance().getInterface605Response().getData().getScreen().getTitle().equals("")) {
            EventTracker.getInstance().logEvent(getString(R.string.bampyard_recognize_category), getString(R.string.bampyard_recognize_action), getString(R.string.bampyard_recognize_label_show));
            getMainActivity().setToolbarVisibility(4);

            Interface605Response.Screen data1 = AppSession.getInstance().getInterface605Response().getData().getScreen();
            // For status -2, one SHOW tag is logged and the title switches to the AppP3Medium
            // style; other statuses keep the layout's style.
            if (AppSession.getInstance().getInterface605Response().getData().getGen().getStatusCode() == -2) {
                AppSession.getInstance().getInterface605Response().getData().getScreen().getTags().stream()
                        .filter(tag -> isShowTag(tag)).findAny().ifPresent(tag -> applyShowTag(tag));
                titleView.setTextAppearance(R.style.AppP3Medium);
            }
            getMainActivity().setTitle(data1.getScreenTitle());
            titleView.setText(data1.getTitle());

            firstButton.setText(data1.getButton1().getText());

            // A null or empty second-button text hides that button, leaving only the first.
            if (data1.getButton2().getText() != null && !data1.getButton2().getText().isEmpty()) {
                secondButton.setVisibility(View.VISIBLE);
                secondButton.setText(data1.getButton2().getText());
            } else {
                secondButton.setVisibility(View.GONE);
            }
            logoImage.setImageResource(data1.getImage().getDrawable());

            // An empty checkbox text hides the container while keeping its space (INVISIBLE, not
            // GONE) and leaves checkState NULL; otherwise the state starts as FALSE before the
            // listener is attached, so an untouched box counts as unchecked.
            if (!data1.getCheckBoxText().equals("")) {
                checkboxTextView.setText(data1.getCheckBoxText());
                checkState = CheckState.FALSE;
                checkBox.setOnCheckedChangeListener(this);
            } else {
                checkboxContainer.setVisibility(View.INVISIBLE);
            }
        } else if (AppSession.getInstance().getInterface605Response() != null && AppSession.getInstance().getInterface605Response().getData() != null) {
            // The screen stays hidden and only the popup shows; its first button gets a fixed
            // label and its message comes from the 605 response.
            view.findViewById(R.id.recognize_bampyard_fragment).setVisibility(View.INVISIBLE);
            GenericPopupObject data = RawResourceParser.parse(R.raw.bampyard_generic_popup, GenericPopupObject.class);
            data.getPopup().getButtons().get(0).setName("לזיהוי באתר");
            data.getPopup().setMessage(AppSession.getInstance().getInterface605Response().getData().getGen().getMessage());
            GenericPopupPresenter.getInstance().show(getParentFragmentManager(), this, data);
        } else {
            // Same popup, but its message stays as in the raw template, since there is no 605 data
            // to take one from.
            view.findViewById(R.id.recognize_bampyard_fragment).setVisibility(View.INVISIBLE);
            GenericPopupObject data = RawResourceParser.parse(R.raw.bampyard_generic_popup, GenericPopupObject.class);
            data.getPopup().getButtons().get(0).setName("לזיהוי באתר");
            GenericPopupPresenter.getInstance().show(getParentFragmentManager(), this, data);
        }
    }

    /**
     * Stream filter and action helpers; the show and click pairs differ only in the tag type they
     * accept.
     */
    private static boolean isShowTag(Tag tag) {
        return tag.getTagType() == Tag.TagType.SHOW;
    }

    private static void applyShowTag(Tag tag) {
        EventTracker.getInstance().logEventWithValue(tag.getCategory(), tag.getAction(), tag.getLabel(), tag.getValue5());
    }

    private static boolean isClickTag(Tag tag) {
        return tag.getTagType() == Tag.TagType.CLICK;
    }

    private static void applyClickTag(Tag tag) {
        EventTracker.getInstance().logEventWithValue(tag.getCategory(), tag.getAction(), tag.getLabel(), tag.getValue5());
    }

    private void continueLogin() {
        // An empty BaseRequest is sent; failures and data-ready events go to responseCallback.
        getGenericRequestCache().sendRequest(new BaseRequest(), InterfaceId.INTERFACE_301, Interface301Response.class, new GenericResponseCache.GenericResultCallback<Interface301Response>() {
            @Override
            public void onResult(Interface301Response response, InterfaceId interfaceId) {
                // The loader is dismissed before branching, so the browser and password paths
                // start without it; a result without data does nothing else.
                LoadingIndicator.dismiss();
                if (response.getData() != null) {
                    AppSession.getInstance().setAccountDetails(response.getData());
                    // These statuses continue the authorization in the browser
                    if (response.getData().getGen().getCode() == 17 || response.getData().getGen().getCode() == 10 || response.getData().getGen().getCode() == 13 || response.getData().getGen().getCode() == 15 || response.getData().getGen().getCode() == 16) {
                        // Non-production environments use the first URL and production the second;
                        // both append the session GUID as the query value.
                        String url = !AppConfig.environment.equals(Environment2.PRODUCTION) ? "https://online-stg.payments.example/Anonymous/Login/AuthorizeUser.aspx?Guid=" + AppSession.getInstance().getGuid() : "https://online.payments.example/Anonymous/Login/AuthorizeUser.aspx?Guid=" + AppSession.getInstance().getGuid();
                        AppUtils.openBrowserUrl(getContext(), url);
                    } else {
                        // Any other code asks the host for a password, passing this fragment as
                        // the listener; onPasswordResult handles the ids it receives.
                        hostListener.showPasswordPopup(recognizeListener, getString(R.string.bampyard_login_password_popup_continue_btn_without_sms));
                    }
                }
            }
        }, responseCallback);
    }

    private void restartApp() {
        // Starts the launcher activity in a fresh task that clears the current one, then ends the
        // process so no in-memory state such as AppSession carries over. A null context or launch
        // intent throws and lands in the catch.
        try {
            Context context = getContext();
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            System.exit(0);
        } catch (Exception e) {
            // restart failed; the current screen stays open
        }
    }

    /**
     * Shared by requests 301, 305 and 464: it dismisses the loader when data is ready or on error,
     * and on error also shows the generic popup with no data object.
     */
    GenericResponseCache.GenericResponseListener responseCallback = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {
            Log.d("GenericDM.UiCallback", "onDone(");
        }

        @Override
        public void onDataReady(VolleyError failureType, InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultData, InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
            GenericPopupPresenter.getInstance().show(getFragmentManager(), popupListener, null);
        }
    };

    private void requestRecognition(String guid) {
        // The checkbox choice goes out as checkState's ordinal: a checked box sends 1, an
        // unchecked one 2, no checkbox 0.
        getGenericRequestCache().sendRequest(new Interface464Request(guid, checkState.ordinal()), InterfaceId.INTERFACE_464, Interface464Response.class, new GenericResponseCache.GenericResultCallback<Interface464Response>() {
            @Override
            public void onResult(Interface464Response response, InterfaceId interfaceId) {
                // SUCCESS dismisses the loader and opens the success screen with deferred
                // navigation; FAIL dismisses it and shows a popup only when an error message came
                // back.
                if (response.getData().getResult().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    LoadingIndicator.dismiss();
                    getMainActivity().navigateToScreenDeferred(MainActivity.Screen.MAXPAY_BAMPYARD_SUCCESS);
                } else if (response.getData().getResult().getStatus() == ResponseStatus.FAIL.getValue()) {
                    LoadingIndicator.dismiss();
                    if (response.getData().getResult().getErrorMessage() != null) {
                        GenericPopupObject data = RawResourceParser.parse(R.raw.bampyard_generic_popup, GenericPopupObject.class);
                        data.getPopup().setMessage(response.getData().getResult().getErrorMessage());
                        GenericPopupPresenter.getInstance().show(getParentFragmentManager(), popupListener, data);
                    }
                }
            }
        }, responseCallback);
    }

    private void requestLogin(String guid, String payload, int screenIndex, boolean smsChecked, boolean mcpAccountFound, boolean OldMaxAccountFound, boolean isMigration) {
        getGenericRequestCache().sendRequest(new Interface305Request(guid, payload, screenIndex, smsChecked, OldMaxAccountFound, isMigration), InterfaceId.INTERFACE_305, Interface305Response.class, new GenericResponseCache.GenericResultCallback<Interface305Response>() {
            @Override
            public void onResult(Interface305Response response, InterfaceId interfaceId) {
                // On SUCCESS the response is saved in NavigationManager and recognition follows
                // with the loader still shown; FAIL dismisses it and shows the error popup when a
                // message exists.
                if (response.getData().getUserInfo().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    NavigationManager.getExistingInstance().saveGenData(response.getData());
                    requestRecognition(AppSession.getInstance().getGuid());
                } else if (response.getData().getUserInfo().getStatus() == ResponseStatus.FAIL.getValue()) {
                    LoadingIndicator.dismiss();
                    if (response.getData().getUserInfo().getErrorMessage() != null) {
                        GenericPopupObject data = RawResourceParser.parse(R.raw.bampyard_generic_popup, GenericPopupObject.class);
                        data.getPopup().setMessage(response.getData().getUserInfo().getErrorMessage());
                        GenericPopupPresenter.getInstance().show(getParentFragmentManager(), popupListener, data);
                    }
                }
            }
        }, responseCallback);
    }
}
