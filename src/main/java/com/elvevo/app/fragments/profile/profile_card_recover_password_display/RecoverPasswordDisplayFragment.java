/*
 * Shows a card's secret code, passed in the fragment arguments, for a limited number of seconds,
 * then moves to an end screen. createArguments builds the bundle and onViewCreated reads it. A
 * SecretCodeViewModel holds the shown code and the remaining milliseconds, and a CountDownTimer
 * updates it. The card's Google Pay state and the screen's hidden flag pick one of three layouts.
 * In the full layout a button requests interface 582, and success opens the Google Pay cards
 * screen. Finishing, going back, dialog dismissal and navigation all cancel the timer, and the
 * lifecycle methods switch the window's secure flag on and off.
 */
package com.elvevo.app.fragments.profile.profile_card_recover_password_display;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.clarisite.mobile.Glassbox;
import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.badge.BadgeCounter;
import com.raltevo.android.vhbuildertools.secretcode.SecretCodeViewModel;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.googlepay2.CardScreen;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.RecoverPasswordDisplayBinding;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.raltevo.android.vhbuildertools.util.ScreenshotSharer;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.requests.Interface582Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface438Response;
import com.elvevo.app.models.response.Interface582Response;

import java.util.Collections;

public class RecoverPasswordDisplayFragment extends PermissionFragment {

    /**
     * Used only as the log tag in the timer's onTick.
     */
    private String tag = this.getClass().getSimpleName();
    private RecoverPasswordDisplayBinding binding;
    private SecretCodeViewModel viewModel;
    private Interface438Response.DO438 cardDetails;
    private String successUrl;

    private androidx.appcompat.app.AlertDialog dialog;
    private CountDownTimer countDownTimer;
    /**
     * Set true by closeScreen, so that the dismiss listener and the back handler do not run the
     * close sequence a second time.
     */
    private boolean dismissed;
    /**
     * Read from the "AFTER_ACTIVATION" argument, which createArguments never puts, so it is false
     * unless a caller adds that key itself.
     */
    private boolean afterActivation = false;
    private boolean isGooglePayRegistered = false;
    /**
     * Keeps the "show" events from being logged again when onViewCreated runs more than once on
     * the same instance.
     */
    private boolean analyticsTracked = false;

    public static RecoverPasswordDisplayFragment newInstance(Bundle arguments) {
        RecoverPasswordDisplayFragment fragment = new RecoverPasswordDisplayFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The keys must match those read in onViewCreated, and cardDetails goes in through
     * putSerializable, so it has to be Serializable.
     */
    public static Bundle createArguments(String pincode,
        String successUrl,
        Interface438Response.DO438 cardDetails,
        boolean isGooglePayRegistered) {
        Bundle bundle = new Bundle();
        bundle.putString("PIN_NUM", pincode);
        bundle.putString("SUCCESS_URL", successUrl);
        bundle.putSerializable("DO_438", cardDetails);
        bundle.putBoolean("isGooglePayRegisteredKey",isGooglePayRegistered);
        return bundle;
    }

    /**
     * Receives the non-success outcomes of the 582 request; successful responses go to
     * handleCardResponse instead, and onErrorResponse shows the result code's message text.
     */
    GenericResponseCache.GenericResponseListener requestCallback = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {
            LoadingIndicator.dismiss();
        }

        @Override public void onDataReady(VolleyError err, InterfaceId anInterfaceId) {
            // do nothing
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId anInterfaceId) {
            ErrorDialogHandler.getInstance().showErrorDialog(resultCode.getMessageText(),false);
        }
    };

    private void requestSecretCode() {
        LoadingIndicator.show(getActivity());
        // The card index is a string parsed with Integer.valueOf, which throws
        // NumberFormatException when the index is not numeric, and that happens before any request
        // is sent.
        Interface582Request request = new Interface582Request(Integer.valueOf(cardDetails.getCardIndex()));
        // A new cache tagged with this class name is created on each call, with handleCardResponse
        // as the success callback and requestCallback for errors.
        new GenericResponseCache("RecoverPasswordDisplayFragment")
                .sendRequest(request, InterfaceId.INTERFACE_582,Interface582Response.class, this::handleCardResponse, requestCallback);
    }

    private void handleCardResponse(Interface582Response response, InterfaceId in) {
        LoadingIndicator.dismiss();
        // Only a non-null response whose gen flag equals ResponseStatus.SUCCESS counts as success;
        // otherwise the gen error message is shown, or the generic serviceError string when there
        // is no response.
        if(response!=null && response.getDO().getGen().getFlag()==ResponseStatus.SUCCESS.getValue()) {
            navigateToGooglePayCards(response);
        }
        else {
            String message = response != null ? response.getDO().getGen().getErrorMessage() : getString(R.string.serviceError);
            ErrorDialogHandler.getInstance().showErrorDialog(message,false);
        }
    }

    private View.OnClickListener finishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears the code from the view model before leaving, so it does not stay bound to the
            // view.
            viewModel.message.set("");
            // Without this cancel, onFinish could still fire later and open the timer end screen
            // on top of the finish end screen.
            countDownTimer.cancel();
            if(afterActivation){
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_activate_card_show_password),
                        getString(R.string.analytics_action_activate_card_show_password),
                        getString(R.string.analytics_label_activate_card_show_password_click));
            }
            EventTracker.getInstance().logEvent(getString(R.string.recover_card_password_category),
                    getString(R.string.recover_card_password_action_view_the_code),
                    getString(R.string.recover_card_password_label_click_finish));

            Bundle args = new Bundle();
            // The finish end screen is a different payload from the timer end screen that onFinish
            // uses.
            args.putSerializable("END_SCREEN", cardDetails.getFinishEndScr());
            openFragment(DrillDownFragment.ScreenType.SECRET_CODE_END_SCREEN, args);
        }
    };

    private void onShowPasswordClick(View view) {
        EventTracker.getInstance().logEvent(getString(R.string.recover_card_password_category),
                getString(R.string.recover_card_password_action),
                getString(R.string.recover_card_password_label_click));

        requestSecretCode();
    }

    /**
     * dismissed is set before dialog.dismiss(), because dismissing fires dismissListener, which
     * would otherwise call closeScreen again. Any exception from opening tab 3 is printed and
     * swallowed.
     */
    public void closeScreen() {
        dismissed = true;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        countDownTimer.cancel();

        if (isAdded() && getMainActivity() != null) {
            try {
                getMainActivity().openTabFromScreen(3);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the screen when the dialog is dismissed by anything other than closeScreen itself.
     */
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (!dismissed) {
                closeScreen();
            }
        }
    };

    ClickableSpan linkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openSuccessUrl();
        }
    };


    /**
     * The duration is in seconds: 30 becomes 30000 ms, with a tick each second, so the remaining
     * value steps down from about 30000 towards zero.
     */
    private void startCountDown(int duration) {
        countDownTimer = new CountDownTimer(1000L * duration, 1000L) {
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are published through viewModel.isLoading.
                viewModel.isLoading.set(millisUntilFinished);
                Log.d(tag, "onTick: millis untill finished= " + millisUntilFinished);
            }

            // Runs only if no path cancelled the timer first; it clears the code and opens the
            // timer's end screen.
            public void onFinish() {
                viewModel.message.set("");
                Bundle args = new Bundle();
                args.putSerializable("END_SCREEN", cardDetails.getTimerEndScr());
                openFragment(DrillDownFragment.ScreenType.SECRET_CODE_END_SCREEN, args);
            }
        };

        countDownTimer.start();
    }

    private void openSuccessUrl() {
        // Opens the browser only while isActive() holds, so a click arriving after the fragment
        // has gone does nothing.
        if(isActive()) {
            AppUtils.openBrowserUrl(getContext(), successUrl);
        }
    }

    /**
     * Passes the 582 response data to the Google Pay cards screen in ADD_CARD mode, along with a
     * fixed origin label.
     */
    private void navigateToGooglePayCards(Interface582Response response) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("google_cards_screen_type", CardScreen.ADD_CARD);
        arguments.putSerializable("google_cards_screen_data", response.getDO());
        arguments.putString("source_of_origin", "\u05e7\u05d5\u05d3 \u05e1\u05d5\u05d3\u05d9");

        // The countdown is stopped before leaving, so its onFinish cannot push the end screen over
        // the Google Pay screen.
        countDownTimer.cancel();
        if (isAdded() && getMainActivity() != null) {
            try {
                // currentScreen2 is set to HOME_PAGE before navigating, and any navigation
                // exception is printed and ignored.
                MainActivity.currentScreen2 = MainActivity.Screen.HOME_PAGE;
                getMainActivity().navigateTo(MainActivity.Screen.GOOGLE_PAY_CARDS, arguments);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments are effectively required, because cardDetails and the later getArguments()
        // reads are used below without a null check.
        if (getArguments() != null) {
            cardDetails = (Interface438Response.DO438) getArguments().getSerializable("DO_438");
            isGooglePayRegistered = getArguments().getBoolean("isGooglePayRegisteredKey");
        }
        // The screen view is tracked on every view creation, while the step events below are
        // logged once per instance.
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_recover_password_display));
        if (!analyticsTracked)

        {
            analyticsTracked = true;
            EventTracker.getInstance().logEventWithSteps(getString(R.string.recover_card_password_category),
                    getString(R.string.recover_card_password_action_view_the_code),
                    getString(R.string.recover_card_password_label_show),getString(R.string.recover_card_password_wd_recover_pin_code_app), "4", "4", "4");
            // The second event, under the plain recover action, is logged only when the card is
            // not registered with Google Pay.
            if(!isGooglePayRegistered) {
               EventTracker.getInstance()
                        .logEventWithSteps(getString(R.string.recover_card_password_category),
                                getString(R.string.recover_card_password_action),
                                getString(R.string.recover_card_password_label_show),getString(R.string.recover_card_password_wd_recover_pin_code_app),"4","4","4");
            }
        }
        viewModel = new SecretCodeViewModel(cardDetails.getSecretCodeScr());
        binding.setItem(viewModel);
        successUrl = getArguments().getString("SUCCESS_URL");
        String code = getArguments().getString("PIN_NUM");
        viewModel.message.set(code);
        binding.titleText.setOnClickListener(finishClickListener);
        // The countdown length comes from the secret code screen config (getDurationSeconds), not
        // from the arguments.
        startCountDown(viewModel.getSecretCode().getDurationSeconds());
        // Marks the second text view as sensitive in the Glassbox capture.
        Glassbox.setViewAsSensitive(binding.secondText);
        afterActivation = getArguments().getBoolean("AFTER_ACTIVATION", false);

        // Layout choice: registered and not hidden shows only the title; hidden shows the card and
        // the title whatever the registration state; otherwise it shows the content layout. For
        // example, registered true with hidden true takes the second branch.
        if(isGooglePayRegistered && !cardDetails.getSecretCodeScr().isHidden()) {
            binding.cardView.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);

        }
        else if(cardDetails.getSecretCodeScr().isHidden()) {
            binding.cardView.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        }
        else {
            binding.cardView.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.descriptionText.setOnClickListener(finishClickListener);
            // The prefix is formatted with the suffix as its single argument.
            binding.firstText.setText(BudgetTextFormatter.format(cardDetails.getSecretCodeScr().getMessageParts().getPrefix(), Collections.singletonList(cardDetails.getSecretCodeScr().getMessageParts().getSuffix())));
            // Only this layout has the button that requests the code and leads to the Google Pay
            // flow.
            binding.actionButton.setOnClickListener(this::onShowPasswordClick);
        }

        if(afterActivation){
            EventTracker.getInstance().logEventWithSteps(getString(R.string.analytics_category_activate_card_show_password),
                    getString(R.string.analytics_action_activate_card_show_password),
                    getString(R.string.analytics_label_activate_card_show_password_present),
                    getString(R.string.analytics_activate_card_show_password_wd),
                    getString(R.string.analytics_activate_card_step_3),
                    getString(R.string.analytics_activate_card_step_3),
                    getString(R.string.analytics_activate_card_step_4));
        }
    }

    /**
     * The first back press runs closeScreen and consumes the event; once dismissed is set, back
     * falls through to the default handling.
     */
    @Override
    public boolean shouldInterceptBack() {
        if (!dismissed) {
            closeScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window is made secure here and in onResume, and plain again in onPause.
        ScreenshotSharer.setSecureFlag(getMainActivity(), true);
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            // Sets the badge count to 1 when an activity is attached.
            BadgeCounter counter = new BadgeCounter(application);
            counter.setCount(1);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container; onViewCreated depends on it
        // being set here.
        binding = RecoverPasswordDisplayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // The secure flag is cleared before super.onPause runs.
        ScreenshotSharer.setSecureFlag(getMainActivity(), false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenshotSharer.setSecureFlag(getMainActivity(), true);
    }

    @Override
    public void onDestroyView() {
        // The timer is null if the view is destroyed before onViewCreated started it. Cancelling
        // stops onFinish from opening a fragment after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
