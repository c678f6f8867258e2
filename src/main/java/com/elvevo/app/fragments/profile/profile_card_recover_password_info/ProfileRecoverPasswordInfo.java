/*
 * Shows a card-password recovery tips screen and, when its continue button is pressed, fetches and
 * decrypts the card's password before opening the display screen. setupView reads the arguments
 * built by createArguments once: user guid, card index, safe info, and AFTER_ACTIVATION if the
 * caller added it. It also fills up to three tip slots and creates the CryptoHelper. A continue
 * click runs trackScreenView, which shows the loading indicator and loads cards through
 * pinCodeHelper; onCardsReady then calls requestPasswordInfo, which sends the 438 request with a
 * fresh session key. The reply either goes to openPasswordDisplay, which decrypts with that same
 * key, or to one of two failure paths, one of which loops back through onRetry.
 */
package com.elvevo.app.fragments.profile.profile_card_recover_password_info;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.listeners.ActionCallback;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.cards3.CardFilter;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.analytics2.AppsFlyerManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.crypto.CryptoHelper;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment.ScreenType;
import com.elvevo.app.fragments.profile.profile_card_recover_password_display.RecoverPasswordDisplayFragment;
import com.elvevo.app.models.requests.Interface438Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface124Response;
import com.elvevo.app.models.response.Interface438Response;
import com.squareup.picasso.Picasso;

public class ProfileRecoverPasswordInfo extends BaseFragment implements View.OnClickListener, FailWithApproveDialog.FailApproveOkListener, ActionCallback {

    /**
     * Bundle keys shared by createArguments, which writes them, and setupView, which reads them;
     * changing one side without the other makes setupView fall back to its defaults.
     */
    private static String userGuidKey = "USER_GUID";
    private static String cardIndexKey = "CARD_INDEX";
    private static String safeInfoKey = "SAFE_INFO";

    /**
     * getClass() gives the runtime class, so a subclass would log under its own simple name.
     */
    private String tag = getClass().getSimpleName();

    /**
     * Set in onAttach and cleared in onDestroyView; the popup calls check it for null, so replies
     * that arrive after the view is gone show nothing.
     */
    private FragmentHost listener;
    private String userGuid = "";
    /**
     * -1 is the default when the argument is missing; it is sent as is in the 438 request and
     * passed to hasCardWithIndex.
     */
    private int cardIndex = -1;
    private CryptoHelper cryptoHelper;
    /**
     * Generated anew in each requestPasswordInfo call and must still hold that value when
     * openPasswordDisplay decrypts the reply, since one key serves both the request and the
     * decryption.
     */
    private String sessionKey;
    /**
     * Cached so onCreateView inflates and runs setupView only once per fragment instance, even if
     * the view is created again.
     */
    private View rootView;
    private boolean afterActivation = false;

    /**
     * Loads the cards and calls back onCardsReady on this fragment, which is what sends the 438
     * request.
     */
    private final CardFilter pinCodeHelper = new CardFilter();

    /**
     * AFTER_ACTIVATION is not written here, so setupView reads false unless the caller puts it
     * into the returned bundle itself.
     */
    public static Bundle createArguments(Interface124Response.DO data, int cardIndex) {
        Bundle bundle = new Bundle();
        bundle.putString(userGuidKey, data.getUser().getGuid());
        bundle.putInt(cardIndexKey, cardIndex);
        bundle.putSerializable(safeInfoKey, data.getSafeInfo());
        return bundle;
    }

    /**
     * Depends on setupView having run, since cryptoHelper is created there; each call, retries
     * included, overwrites sessionKey.
     */
    private void requestPasswordInfo() {
        sessionKey = cryptoHelper.generateSessionKey();

        Interface438Request request = new Interface438Request(userGuid, sessionKey, cardIndex);

        getGenericRequestCache().sendRequest(request, InterfaceId.INTERFACE_438, Interface438Response.class,
                new GenericResponseCache.GenericResultCallback<Interface438Response>() {
                    @Override
                    public void onResult(Interface438Response result, InterfaceId interfaceId) {
                        Log.d(tag, "onInterfaceSuccess: 438 response received");
                        // Dismissed before branching so the indicator is hidden for every flag
                        // value; a flag that is neither SUCCESS nor FAIL leaves the screen as it
                        // is with no message.
                        LoadingIndicator.dismiss();

                        Interface438Response.DO438 do438 = result.getDO438();

                        if (do438.getGen().getFlag() == ResponseStatus.SUCCESS.getValue()) {

                            openPasswordDisplay(do438);

                        } else if (do438.getGen().getFlag() == ResponseStatus.FAIL.getValue()) {
                            // Popup codes 10 and 11 get the technical error dialog with retry
                            if (do438.getGen().getGlobalPopup() == 10 || do438.getGen().getGlobalPopup() == 11) {

                                EventTracker.getInstance().logEvent(getString(R.string.recover_card_password_category),
                                        getString(R.string.recover_card_password_action_technical_error),
                                        getString(R.string.recover_card_password_label_show));

                                // The positive action pops back two levels; the negative action
                                // calls onRetry, which reloads the cards and so sends a new 438
                                // request with a new session key.
                                RecoverPasswordFailDialog.Companion.show(getMainActivity(), result.getDO438().getFailPopUp(), new RecoverPasswordFailDialog.RecoverPasswordCallback() {
                                    @Override
                                    public void onPositiveAction() {
                                        popBackStackTo(2);
                                    }

                                    @Override
                                    public void onNegativeAction() {
                                        onRetry();
                                    }
                                });

                            } else {
                                // Any other popup code, for example 12, shows the server's message
                                // text through the host instead; with no host attached nothing is
                                // shown.
                                if (listener != null) {
                                    listener.showAnalyticsPopup(null, do438.getGen().getMessageText(), null, 0);
                                }
                            }
                        }
                    }
                }, requestListener);
    }

    /**
     * Used when the 438 reply cannot be decrypted; it logs the decrypt failure and shows a fixed
     * string resource rather than server text.
     */
    private void showKeyError() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_global_error_system_log),
                getString(R.string.analytics_global_error_action_pincode_keys),
                getString(R.string.analytics_global_error_label_decrypt));

        if (listener != null) {
            listener.showAnalyticsPopup(null, getString(R.string.hce_b1002), null, 0);
        }
    }

    private void openPasswordDisplay(Interface438Response.DO438 do438) {
        String errorMessage;
        String password;

        // The gen msg field carries the password's ciphertext; it is decrypted with the session
        // key generated for this same request.
        errorMessage = do438.getGen().getMsg();
        try {
            password = cryptoHelper.decrypt(errorMessage, sessionKey);

            // The display screen receives the decrypted password, the generic popup, the whole
            // reply and whether pinCodeHelper holds a card at cardIndex.
            Bundle bundle = RecoverPasswordDisplayFragment.createArguments(password,
                    do438.getGen().getGenericPopup(),
                    do438,
                    pinCodeHelper.hasCardWithIndex(cardIndex));

            // Passes on the after-activation state so the display screen gets the same flag this
            // screen was opened with.
            bundle.putBoolean("AFTER_ACTIVATION", afterActivation);

            openFragment(ScreenType.PROFILE_RECOVER_DISPLAY_PASSWORD, bundle);
        } catch (CryptoHelper.KeyException | CryptoHelper.CryptoException e) {
            e.printStackTrace();
            showKeyError();
        }
    }

    @Override
    public void onOkResult(int requestCode, int errorCode) {
        getMainActivity().onBackPressed();
    }

    private void setupView(final View v) {

        EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_recover_password_info));

        EventTracker.getInstance().logEvent(
                getString(R.string.recover_card_password_category),
                getString(R.string.recover_card_password_action_screen_tips),
                getString(R.string.recover_card_password_label_load));

        // Kept in a field so trackScreenView and openPasswordDisplay later see it; when true, an
        // extra activation event is logged on load.
        afterActivation = getArguments().getBoolean("AFTER_ACTIVATION", false);

        if (afterActivation) {
            EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_activate_card_info),
                    getString(R.string.analytics_action_activate_card_info),
                    getString(R.string.analytics_label_activate_card_info_present));
        }

        TextView btnContinue = v.findViewById(R.id.profile_recover_password_info_continue_button);
        btnContinue.setOnClickListener(this);

        // With an empty bundle these give "" and -1 and safeInfo below is null, so the layout
        // keeps its own texts.
        userGuid = getArguments().getString(userGuidKey, "");
        cardIndex = getArguments().getInt(cardIndexKey, -1);
        cardIndex = getArguments().getInt(cardIndexKey, -1);
        Interface124Response.SafeInfo safeInfo = (Interface124Response.SafeInfo) getArguments().getSerializable(safeInfoKey);
        if (safeInfo != null) {
            TextView title = v.findViewById(R.id.profile_recover_password_info_title);
            title.setText(safeInfo.getTitle());

            // Rules 0, 1 and 2 fill the top, middle and bottom slots in turn; a null list or a
            // null entry leaves that slot as laid out.
            if (safeInfo.getSafetyRules() != null && safeInfo.getSafetyRules().get(0) != null) {
                Interface124Response.SafetyRule tip = safeInfo.getSafetyRules().get(0);

                ImageView topImage = v.findViewById(R.id.topImage);
                Picasso.get()
                        .load(tip.getImageUrl())
                        .into(topImage);

                TextView topTitle = v.findViewById(R.id.topTitle);
                topTitle.setText(tip.getTitle());

                TextView topText = v.findViewById(R.id.topText);
                topText.setText(tip.getText());
            }

            if (safeInfo.getSafetyRules() != null && safeInfo.getSafetyRules().get(1) != null) {
                Interface124Response.SafetyRule tip = safeInfo.getSafetyRules().get(1);

                ImageView topImage = v.findViewById(R.id.middleImage);
                Picasso.get()
                        .load(tip.getImageUrl())
                        .into(topImage);

                TextView topTitle = v.findViewById(R.id.middleTitle);
                topTitle.setText(tip.getTitle());

                TextView topText = v.findViewById(R.id.middleText);
                topText.setText(tip.getText());
            }

            if (safeInfo.getSafetyRules() != null && safeInfo.getSafetyRules().get(2) != null) {
                Interface124Response.SafetyRule tip = safeInfo.getSafetyRules().get(2);

                ImageView topImage = v.findViewById(R.id.bottomImage);
                Picasso.get()
                        .load(tip.getImageUrl())
                        .into(topImage);

                TextView topTitle = v.findViewById(R.id.bottomTitle);
                topTitle.setText(tip.getTitle());

                TextView topText = v.findViewById(R.id.bottomText);
                topText.setText(tip.getText());
            }

            TextView profile_recover_password_info_description = v.findViewById(R.id.profile_recover_password_info_description);
            profile_recover_password_info_description.setText(safeInfo.getDescription());

            // The continue button's label comes from the safe info sent by the server.
            btnContinue.setText(safeInfo.getButton().getText());
        }

        // Created only on the first onCreateView; requestPasswordInfo needs it before any request
        // can be sent.
        cryptoHelper = new CryptoHelper(getContext());
    }

    public static ProfileRecoverPasswordInfo newInstance(Bundle extras) {
        ProfileRecoverPasswordInfo fragment = new ProfileRecoverPasswordInfo();
        // A null argument is replaced by an empty bundle so getArguments() in setupView is not
        // null and its defaults apply.
        fragment.setArguments(extras != null ? extras : new Bundle());
        return fragment;
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.GENERIC_MODULE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public GenericResponseCache getGenericRequestCache() {
        // The 438 request is sent through this cache, which is cast from the base class's request
        // cache.
        return (GenericResponseCache) getRequestCache();
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return this;
    }

    @Override
    public void onAttach(Context context) {
        try {
            // The host activity must implement FragmentHost; otherwise attach fails with a
            // ClassCastException naming the context.
            listener = (FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
        super.onAttach(context);
    }

    /** Writes a click on this screen's button to the log. */
    private void logClick(String screenName) {
        Log.d(tag, "click: " + screenName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_recover_password_info_continue_button:
                logClick("ProfileRecoverPasswordInfo");
                // then the card load, whose end (onCardsReady) sends the 438 request for the code
                trackScreenView();
                break;
        }
    }

    @Override
    public void onRetry() {
        trackScreenView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without attaching to the container, as a fragment's view must be, since the
            // fragment manager attaches it.
            rootView = inflater.inflate(R.layout.profile_recover_password_info, container, false);
            setupView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so later replies do not reach the host; the view itself stays cached in
        // rootView.
        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onCardsReady() {
        requestPasswordInfo();
    }

    private void trackScreenView() {

        // Hidden again either in onResult or by requestListener.onPrepare.
        LoadingIndicator.show(getActivity());

        pinCodeHelper.loadCards(this);

        // The fixed event name with an empty value is sent on every continue click and every
        // retry.
        AppsFlyerManager.getInstance().logEvent2(getContext(), "PinCode_View", "");

        // Only flows opened after activation log this extra show-code step event.
        if (afterActivation) {
            EventTracker.getInstance().logEventWithSteps(
                    getString(R.string.analytics_category_activate_card_info),
                    getString(R.string.analytics_action_activate_card_info),
                    getString(R.string.analytics_label_activate_card_info_show_code),
                    getString(R.string.analytics_activate_card_info_show_code_wd),
                    getString(R.string.analytics_activate_card_step_2),
                    getString(R.string.analytics_activate_card_step_3),
                    getString(R.string.analytics_activate_card_step_4));
        }

        // Unlike the resource strings above, the step values here are passed as literal strings.
        EventTracker.getInstance().logEventWithSteps(
                getString(R.string.recover_card_password_category),
                getString(R.string.recover_card_password_action_screen_tips),
                getString(R.string.recover_card_password_label_click_continue),
                getString(R.string.recover_card_password_wd_recover_pin_code_app),
                "3",
                "4",
                "4");


    }

    /**
     * Listener for the 438 request: onPrepare hides the loading indicator and onDataReady does
     * nothing.
     */
    GenericResponseCache.GenericResponseListener requestListener = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {

        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
            // A redirect result hands navigation to the login handler with the result flag; any
            // other error shows its message text in the error dialog.
            if (resultCode.isRedirect()) {
                ErrorDialogHandler.getInstance().handleLoginNavigation(ProfileRecoverPasswordInfo.this, resultCode.getFlag());
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(resultCode.getMessageText(), false);
            }
        }
    };

}
