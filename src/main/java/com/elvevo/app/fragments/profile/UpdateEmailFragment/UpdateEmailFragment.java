/*
 * Lets the user change the stored e-mail address and toggle an e-mail opt-in checkbox, sending
 * both through UpdateEmailPresenter.submitEmailUpdate. The MobileInfo from the arguments fills
 * currentEmail and emailOnFile before the views are set up, and emailOnFile shows the asterisk
 * view instead of the checkbox row. A checkbox tap flips the box at once and submits with an empty
 * address, marking checkboxTouched so that a failed reply can flip it back through toggleCheckbox.
 * The continue button validates the input and submits only a changed address, and a successful
 * reply to it shows a success popup whose dismissal goes back.
 */
package com.elvevo.app.fragments.profile.UpdateEmailFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.popups.SuccessPopupDialog;
import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface433Response;
import com.elvevo.app.models.response.MobileInfo;
import com.elvevo.app.views.CustomCheckBox;
import com.elvevo.app.views.input_fields.InputField;

/**
 * Screen for updating the user's e-mail address.
 */
public class UpdateEmailFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements
        UpdateEmailPresenter.UpdateEmailView,
        View.OnClickListener,
        DismissListener {

    /**
     * Argument key for the MobileInfo read by readMobileInfo.
     */
    public static String MOBILE_INFO_ARG_KEY = "update_phone_current_mobile_info";

    /**
     * Host activity, cast in onAttach and cleared in onDetach; every use checks it for null.
     */
    private FragmentHost listener;

    private LinearLayout checkboxLayout;
    private TextView asterisksView;

    private InputField emailInput;

    /**
     * Stays "" when no MobileInfo or address is supplied. It is never null, because it is only
     * assigned trimmed non-null text.
     */
    private String currentEmail = "";

    /**
     * When true, the checkbox row is hidden and the continue button always submits with the mark
     * flag set to true.
     */
    private boolean emailOnFile = false;

    private boolean checkboxChecked = false;

    /**
     * True while the last submission came from a checkbox tap; the continue button resets it. Both
     * toggleCheckbox and the success popup depend on which action sent the last request.
     */
    private boolean checkboxTouched = false;

    private TextView continueButton;

    private CustomCheckBox checkBox;

    /**
     * A missing MobileInfo keeps the defaults, which leaves the field empty and the checkbox row
     * visible.
     */
    private void readMobileInfo(final Bundle argBundle) {
        MobileInfo mobileInfo = (MobileInfo) argBundle.getSerializable(MOBILE_INFO_ARG_KEY);

        if(mobileInfo != null) {
            emailOnFile = mobileInfo.isMarkEmail();

            if(mobileInfo.getMarkEmail() != null) {
                currentEmail = mobileInfo.getMarkEmail().trim();
            }
        }
    }

    public static UpdateEmailFragment newInstance(Bundle bundle) {
        UpdateEmailFragment fragment = new UpdateEmailFragment();
        // A null bundle is replaced with an empty one, so getArguments is non-null when
        // readMobileInfo runs.
        if (bundle == null)
            bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews(View view) {
        setToolbarTitleRes(4);
        setTitleText(getString(R.string.update_email_approved_screen));
        checkboxLayout = view.findViewById(R.id.update_email_approved_layout_checkbox);
        checkBox = view.findViewById(R.id.update_email_approved_custom_checkbox_info_email);
        asterisksView = view.findViewById(R.id.update_email_Asterisks);
        continueButton = view.findViewById(R.id.update_email_approved_continue_button);
        emailInput = view.findViewById(R.id.update_email_approved_inputfield);

        checkboxLayout.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        asterisksView.setOnClickListener(this);
        continueButton.setOnClickListener(this);


        // The field is prefilled only when the stored address is non-blank.
        if (currentEmail != null && !"".equals(currentEmail.trim())) {
            emailInput.getEditText().setText(currentEmail);
        }

        if (emailOnFile) {
            asterisksView.setVisibility(View.VISIBLE);
            checkboxLayout.setVisibility(View.GONE);
        } else {
            asterisksView.setVisibility(View.GONE);
            checkboxLayout.setVisibility(View.VISIBLE);
        }
        // show layout if email is not registered else display asterisk
    }

    /**
     * The empty check compares untrimmed text, so input made only of spaces passes it and is
     * judged by AppUtils.isValidEmail. The structure check runs only when the empty check passed,
     * so at most one error is shown and logged.
     */
    private boolean validateEmail() {
        boolean valid = true;
        // check if empty
        if ("".equals(emailInput.getEditText().getText().toString())) {
            emailInput.setError(getString(R.string.IputFieldError));
            emailInput.showError();
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_update_email_validation), getString(R.string.analytics_action_validation_er), getString(R.string.IputFieldError));
            valid = false;
        }

        // check email structure
        if (valid && !AppUtils.isValidEmail(emailInput.getEditText().getText().toString())) {
            emailInput.setError(getString(R.string.register_user_details_email_structure_error));
            emailInput.showError();
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_update_email_validation), getString(R.string.analytics_action_validation_er), getString(R.string.register_user_details_email_structure_error));

            valid = false;
        }

        return valid;
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.UPDATE_EMAIL;
    }

    @Override
    public UpdateEmailPresenter.UpdateEmailView getPresenterView() {
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Read the needed info from the arguments
        readMobileInfo(getArguments());

        // Init the views
        initViews(view);
        // The arguments are read and the views initialised before the base-class call, so both are
        // ready when super.onViewCreated runs.
        super.onViewCreated(view, bundle);
    }

    @Override
    public void showCrDialog(BaseResponse.CR result) {
        // The CR flag is handed to ErrorDialogHandler to pick the action to take.
        ErrorDialogHandler.getInstance().handleActionCode(this, result.getFlag());
    }

    @Override
    public void toggleCheckbox() {
        // Only a checkbox-originated request has an early flip to undo; after a continue submit
        // this method does nothing.
        if (!checkboxTouched) return;

        checkboxChecked = !checkboxChecked;

        checkBox.setChecked(checkboxChecked);
        checkBox.invalidate();
    }

    @Override
    public void showUpdateResult(Interface433Response response) {
        LoadingIndicator.dismiss();
        // Assumes the response carries data and a general section, as neither is null-checked.
        final Interface433Response.Gen data = response.getData().getGen();

        if (data.getStatus() == ResponseStatus.SUCCESS.getValue()) {
            // Success after a checkbox tap is silent. The popup appears only after an address
            // change, and its dismissal calls onDismissed, which goes back.
            if (!checkboxTouched) {
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_change_email_action_success));
                try {
                    SuccessPopupDialog.show(getParentFragmentManager(), null, getString(R.string.update_email_approved_success_msg),this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // On a non-success status, any checkbox flip is undone and the server message is shown
        // through the host.
        toggleCheckbox();
        if (listener != null)
            listener.showAnalyticsPopup(null, data.getMsg(), null, 0);
    }

    @Override
    public void onAttach(Context context) {
        try {
            listener = (FragmentHost) context;
        } catch (ClassCastException ignored) {
            throw new ClassCastException(context.toString()
                    + " must implement Listener");
        }

        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_email_approved_continue_button:
                if(validateEmail()) {
                    checkboxTouched = false;
                    if (currentEmail != null && !currentEmail.equals(emailInput.getEditText().getText().toString())) {
                        LoadingIndicator.show(getActivity());
                        // The opt-in flag sent with the address is the current checkbox state, or
                        // true whenever emailOnFile is set.
                        boolean checked = checkboxChecked;
                        if(!emailOnFile) {
                            checked = checkboxChecked;
                        } else {
                            checked = true;
                        }
                        getPresenter().submitEmailUpdate(checked, emailInput.getEditText().getText().toString());
                        EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_change_email_action));
                    } else if (listener != null) {
                        listener.showDismissablePopup(null, getString(R.string.update_email_approved_fail_msg), null, this);
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_update_email_validation), getString(R.string.analytics_action_validation_er), getString(R.string.update_email_approved_fail_msg));
                    }
                }
                break;
            case R.id.update_email_approved_layout_checkbox:
            case R.id.update_email_approved_custom_checkbox_info_email:
                // The event is chosen from the state before the flip: an unchecked box logs the
                // check event, and a checked box logs the remove event.
                if (checkboxChecked == false) {
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_action_profile_email_check_box), getString(R.string.analytics_label_profile_email_checkbox));
                } else {
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_general), getString(R.string.analytics_action_profile_email_check_box_remove), getString(R.string.analytics_label_profile_email_checkbox));
                }
                // The box is flipped before the reply arrives, and checkboxTouched lets a failed
                // reply revert it.
                checkboxChecked = !checkboxChecked;
                checkBox.setChecked(checkboxChecked);
                checkBox.invalidate();
                checkboxTouched = true;
                LoadingIndicator.show(getActivity());
                // Sends the new checkbox state together with an empty address.
                getPresenter().submitEmailUpdate(checkboxChecked, "");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_email_approved, container, false);
    }

    @Override
    public UpdateEmailPresenter getPresenter() {
        return (UpdateEmailPresenter) getBasePresenter();
    }

    @Override
    public void onDetach() {
        // Cleared so that later callbacks skip host popups through their null checks.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onDismissed() {
        // Called when a popup that was given this fragment as its dismiss listener closes; it goes
        // back.
        getMainActivity().onBackPressed();
    }

    /**
     * Left empty; onClick shows the loading indicator directly.
     */
    @Override
    public void showLoading() {

    }
}
