/*
 * Shows the final screen of a card-adding flow and lets the user act on it. onCreate reads one of
 * three serialized screen payloads from the arguments into a SuccessScreenModel, and onViewCreated
 * hands that model and this fragment to the data-binding layout. A button press passes its action
 * code through ButtonAction to one of four outcomes: going home, broadcasting a category push, or
 * sending a request on interface 580 or 582 whose successful response opens the cards screen.
 * Analytics events are logged while the arguments are read and on some button presses.
 */
package com.elvevo.app.fragments.google_pay.success_screen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.googlepay2.CardScreen;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.X7.SuccessScreenModel;
import com.raltevo.android.vhbuildertools.analytics2.AppsFlyerManager;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.GooglePaySuccessScreenBinding;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.utils.NavigationUtils;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.interceptor.PushClickReceiver;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface582Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface563Response;
import com.elvevo.app.models.response.Interface580Response;
import com.elvevo.app.models.response.Interface582Response;

public class GooglePaySuccessScreenFragment extends com.raltevo.android.vhbuildertools.Qf.c implements GenericResponseCache.GenericResponseListener {


    /**
     * The three screen payloads are static, so every instance of this fragment shares them;
     * readArguments clears all three before reading, and at most one of them becomes the model.
     */
    private static Interface563Response.DO.SuccessScreen successScreen;
    private static Interface563Response.DO.SuccessAndDefineDefaultScreen successAndDefineDefaultScreen;
    private static Interface563Response.DO.ContinueProcessScreen continueProcessScreen;
    private String sourceOfOrigin;
    private GooglePaySuccessScreenBinding binding;
    /**
     * Holds the action of the latest button press; it is null when the press carried a code that
     * ButtonAction does not know.
     */
    private ButtonAction selectedAction;
    /**
     * Stays null when the arguments hold no payload key, and bindScreen then leaves the layout
     * unbound.
     */
    private SuccessScreenModel screenModel;


    /**
     * No presenter view is supplied for this screen.
     */
    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }


    /**
     * Back is always consumed here: it goes to the home screen, and returning true stops the
     * default back handling.
     */
    @Override
    public boolean shouldInterceptBack() {

        goHome();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView and onViewCreated, so screenModel is ready
        // when bindScreen runs.
        readArguments();
        // Logs the wallet event only when the package check in isWalletInstalled fails.
        trackWalletInstallPrompt();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GooglePaySuccessScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindScreen(view);
    }

    /**
     * The target view is not used; the binding created in onCreateView is filled instead, and
     * executePendingBindings applies the model at once rather than on the next frame.
     */
    private void bindScreen(final View target) {
        if (screenModel != null) {
            binding.setViewModel(screenModel);
            binding.setFragment(GooglePaySuccessScreenFragment.this);
            binding.executePendingBindings();
        }
    }


    /**
     * For example, code 582 maps to AdditionalCard and sends the add-card request, while a code
     * with no constant, such as 13, returns without doing anything.
     */
    public void onButtonClicked(ClientButton clientButton) {
        selectedAction = actionFromValue(clientButton.getAction());
        if (selectedAction == null) {
            return;
        }
        switch (selectedAction) {
            case HomePage:
                goHome();
                break;
            case Benefits:
                openBenefitsPush(clientButton);
                break;
            case DefineDefault:
                handleDefineDefault();
                break;
            case AdditionalCard:
                requestAddCard();
                break;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the named package is absent, so reaching
     * the return means it is installed.
     */
    private boolean isWalletInstalled() {
        try {
            Context context = getMainActivity();
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo("com.google.android.apps.walletnfcrel", 0);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Shows the loading indicator and sends an empty BaseRequest on interface 580. A null response
     * gives the service-error toast, a success status opens the cards screen in default-card mode
     * with the response data, and any other status shows the server's error in a dialog.
     */
    private void requestDefineDefaultCard() {
        LoadingIndicator.show(getActivity());
        // The result callback dismisses the indicator, and serviceCallback does too when it
        // reports data ready or an error response, so the indicator is cleared on each of those
        // paths.
        getGenericRequestCache().sendRequest(new BaseRequest(), InterfaceId.INTERFACE_580, Interface580Response.class, new GenericResponseCache.GenericResultCallback<Interface580Response>() {
            @Override
            public void onResult(Interface580Response response, InterfaceId interfaceId) {
                LoadingIndicator.dismiss();
                if (response != null) {
                    if (response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("source_of_origin", getString(R.string.google_pay_home));
                        bundle.putSerializable("google_cards_screen_type", CardScreen.DEFAULT_CARD);
                        bundle.putSerializable("google_cards_screen_data", response.getDO());
                        getMainActivity().navigateTo(MainActivity.Screen.GOOGLE_PAY_CARDS, bundle);
                    } else {
                        ErrorDialogHandler.getInstance().showErrorDialog(response.getDO().getGen().getError(), false);

                    }
                } else {
                    DialogManager.getInstance().showToast(getString(R.string.serviceError));
                }
            }
        }, serviceCallback);
    }

    private void requestAddCard() {
        sendRequestAddCard();
    }

    /**
     * Same flow as requestDefineDefaultCard, but it sends an Interface582Request on interface 582,
     * and a success opens the cards screen in add-card mode.
     */
    private void sendRequestAddCard() {
        LoadingIndicator.show(getActivity());
        getGenericRequestCache().sendRequest(new Interface582Request(), InterfaceId.INTERFACE_582, Interface582Response.class, new GenericResponseCache.GenericResultCallback<Interface582Response>() {
            @Override
            public void onResult(Interface582Response response, InterfaceId interfaceId) {
                LoadingIndicator.dismiss();
                if (response != null) {
                    if (response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("source_of_origin", getString(R.string.google_pay_home));
                        bundle.putSerializable("google_cards_screen_type", CardScreen.ADD_CARD);
                        bundle.putSerializable("google_cards_screen_data", response.getDO());
                        getMainActivity().navigateTo(MainActivity.Screen.GOOGLE_PAY_CARDS, bundle);
                    } else {
                        ErrorDialogHandler.getInstance().showErrorDialog(response.getDO().getGen().getError(), false);

                    }
                } else {
                    DialogManager.getInstance().showToast(getString(R.string.serviceError));
                }
            }
        }, serviceCallback);
    }

    private void readArguments() {
        // Cleared first so that a payload left in the static fields by an earlier instance is not
        // shown when the new arguments lack it.
        successScreen = null;
        successAndDefineDefaultScreen = null;
        continueProcessScreen = null;
        if (getArguments() != null) {
            sourceOfOrigin = getArguments().getString("source_of_origin");
            if (getArguments().containsKey("DATA563_SUCCESS_SCREEN")) {
                // Logged as soon as the key exists and before the cast, so the event fires even if
                // the stored value is null.
                trackSuccess();
                successScreen = (Interface563Response.DO.SuccessScreen) getArguments().getSerializable("DATA563_SUCCESS_SCREEN");
            }

            if (getArguments().containsKey("DATA563_SUCCESS_DEFINE_DEFAULT_SCREEN")) {
                trackNoDefaultSuccess();
                successAndDefineDefaultScreen = (Interface563Response.DO.SuccessAndDefineDefaultScreen) getArguments().getSerializable("DATA563_SUCCESS_DEFINE_DEFAULT_SCREEN");
            }

            if (getArguments().containsKey("DATA563_SUCCESS_CONTINUE_PROCESS_SCREEN")) {
                // The continue-process payload logs no analytics event.
                continueProcessScreen = (Interface563Response.DO.ContinueProcessScreen) getArguments().getSerializable("DATA563_SUCCESS_CONTINUE_PROCESS_SCREEN");
            }

            // When more than one key is present, the success screen wins, then the
            // success-and-define-default screen, then the continue-process screen.
            if (successScreen != null) {
                screenModel = new SuccessScreenModel(successScreen);
            } else if (successAndDefineDefaultScreen != null) {
                screenModel = new SuccessScreenModel(successAndDefineDefaultScreen);

            } else if (continueProcessScreen != null) {
                screenModel = new SuccessScreenModel(continueProcessScreen);

            }
        }
    }

    /**
     * A null bundle is replaced with an empty one so that getArguments is not null; with no
     * payload keys the screen then has no model.
     */
    public static GooglePaySuccessScreenFragment newInstance(Bundle args) {
        GooglePaySuccessScreenFragment fragment = new GooglePaySuccessScreenFragment();
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * One listener is passed with both requests. onPrepare does nothing, and the other two
     * callbacks only dismiss the loading indicator.
     */
    private final GenericResponseCache.GenericResponseListener serviceCallback = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {

        }

        @Override
        public void onDataReady(VolleyError serviceError, InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
            LoadingIndicator.dismiss();

        }
    };
    private void sendCategoryPush(String categoryId) {

        // The id goes between quotes as the only field of a JSON object; for example, id 15 gives
        // {"categoryid":"15"}.
        String jsonPayload = "{\"categoryid\":\"" + categoryId + "\"}";

        PushObject pushObject = new PushObject(jsonPayload, 72, "999", "broadcast_action_click_push_main_new");

        // An explicit broadcast to PushClickReceiver with the same action string that was given to
        // the PushObject, which travels under args_key_push_object.
        Intent intent = new Intent(getContext(), PushClickReceiver.class);
        intent.setAction("broadcast_action_click_push_main_new");
        intent.putExtra("args_key_push_object", pushObject);
        getMainActivity().sendBroadcast(intent);
    }

    private ButtonAction actionFromValue(int actionValue) {
        return ButtonAction.fromInt(actionValue);
    }

    /**
     * Action codes carried by ClientButton. fromInt searches the four constants in order and
     * returns null for any other code.
     */
    public enum ButtonAction {

        HomePage(8),
        Benefits(12),
        DefineDefault(580),
        AdditionalCard(582);

        private int value;

        ButtonAction(int value) {
            this.value = value;
        }

        public static ButtonAction fromInt(int buttonInt) {
            for (ButtonAction buttonAction : values()) {
                if (buttonAction.getValue() == buttonInt)
                    return buttonAction;
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Differs from trackSuccess only in its action string; both send the same GooglePay_Success
     * event through AppsFlyerManager.
     */
    private void trackNoDefaultSuccess() {

        EventTracker.getInstance().logEventWithSteps(
                getString(R.string.analytics_category_google_pay_category_GooglePayCards),
                getString(R.string.analytics_action_google_pay_success_no_default),
                getString(R.string.analytics_lable_google_pay_success_screen),
                getString(R.string.analytics_workflow_description_google_pay_state),
                getString(R.string.analytics_google_pay_payment_step_2),
                getString(R.string.analytics_google_pay_payment_step_2),
                getString(R.string.analytics_google_pay_payment_step_4)
        );

        AppsFlyerManager.getInstance().logEvent2(getContext(), "GooglePay_Success", "");

    }

    /**
     * Runs once per onCreate and logs only when isWalletInstalled returns false.
     */
    private void trackWalletInstallPrompt() {
        if (!isWalletInstalled())
            trackWalletInstalledClick();
    }

    /**
     * Called from readArguments whenever the success-screen key is present.
     */
    private void trackSuccess() {

        EventTracker.getInstance().logEventWithSteps(
                getString(R.string.analytics_category_google_pay_category_GooglePayCards),
                getString(R.string.analytics_action_google_pay_success),
                getString(R.string.analytics_lable_google_pay_success_screen),
                getString(R.string.analytics_workflow_description_google_pay_state),
                getString(R.string.analytics_google_pay_payment_step_2),
                getString(R.string.analytics_google_pay_payment_step_2),
                getString(R.string.analytics_google_pay_payment_step_4)
        );

        AppsFlyerManager.getInstance().logEvent2(getContext(), "GooglePay_Success", "");

    }


    private void trackBenefitsClick() {

        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_google_pay_more_info_screen),
                getString(R.string.analytics_action_google_pay_success),
                getString(R.string.analytics_lable_google_pay_success_benefits)
        );

    }

    private void trackDefineDefaultClick() {

        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_google_pay_more_info_screen),
                getString(R.string.analytics_action_google_pay_success_no_default),
                getString(R.string.analytics_lable_google_pay_success_define_default)
        );

    }

    private void trackWalletInstalledClick() {

        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_google_pay_more_info_screen),
                getString(R.string.analytics_action_google_pay_installed),
                getString(R.string.analytics_lable_google_pay_installed)
        );

    }

    /**
     * Used both by the HomePage button and by back presses, and passes the parent fragment and the
     * main activity to NavigationUtils.
     */
    private void goHome() {
        NavigationUtils.getInstance().navigateToHome(getParentFragment(), getMainActivity());
    }


    private void openBenefitsPush(ClientButton clientButton) {

        // A null button is ignored. Otherwise the button's action parameters become the category
        // id of the push broadcast, and the benefits click is logged afterwards.
        if (clientButton != null) {
            sendCategoryPush(clientButton.getActionParams());
            trackBenefitsClick();
        }
    }

    /**
     * The tracking event is logged right after the request is sent, without waiting for its
     * result.
     */
    private void handleDefineDefault() {

        requestDefineDefaultCard();
        trackDefineDefaultClick();
    }
}
