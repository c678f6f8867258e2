/*
 * Collects an ID number on the quick-entrance login screen, checks it locally, and passes it to
 * QuickEntranceIdPresenter.submitId. The presenter answers through onIdResponse or onServerError.
 * On status 0, the phone number from the reply and the flow value read from the arguments go on to
 * the validation screen. Error codes 11 to 13 open a FailWithApproveDialog, whose result returns
 * through onOkResult to start recovery. The host context must implement FragmentHost: onAttach
 * enforces this and onDetach clears the reference.
 */
package com.elvevo.app.fragments.login.quick_entrance_id;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.quick_enterance_validation.QuickEntranceValidationFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface360Response;
import com.elvevo.app.views.input_fields.InputField;

public class QuickEntranceIdFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements QuickEntranceIdPresenter.QuickEntranceIdView, View.OnClickListener, View.OnTouchListener
        , FailWithApproveDialog.FailApproveOkListener {

    /**
     * Bundle key under which onIdResponse passes the returned phone number to the validation
     * screen.
     */
    private String phoneNumberKey = "PhoneNumber";

    /**
     * Read from the arguments under QuickEntranceValidationFragment.flowKey in setupViews,
     * defaulting to empty, and forwarded unchanged on success.
     */
    private String quickEntranceValue = "";
    private InputField inputField;
    /**
     * Holds the host context from onAttach until onDetach; onIdResponse checks it for null before
     * use.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost listener ;

    /**
     * The presenter may call this before sending, but the visible indicator is raised in onClick
     * instead, so this does nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.QUICK_ENTRANCE_ID;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment QuickEntranceIdFragment.
     */
    public static QuickEntranceIdFragment newInstance(Bundle args) {
        QuickEntranceIdFragment fragment = new QuickEntranceIdFragment();
        // Replacing null with an empty Bundle keeps getArguments() non-null when setupViews reads
        // the flow value.
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews(View view) {
        setTitleRes(R.string.bampyard_quickEntrance);
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_quick_entrance_id));
        setToolbarTitleRes(4);
        quickEntranceValue =  getArguments().getString(QuickEntranceValidationFragment.flowKey , "");
        inputField = view.findViewById(R.id.quick_entrance_id_input_field);
        inputField.getEditText().performClick();
        TextView continueButton =  view.findViewById(R.id.quick_entrence_id_continue_button);
        continueButton.setOnClickListener(this);
        // Ties the keyboard's done action on the ID field to the continue button.
        inputField.setOnDoneAction(continueButton);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    /**
     * The format check runs only if the emptiness check passed, so at most one error message is
     * shown. For example, "   " trims to empty and gets IputFieldError. A non-empty entry is then
     * judged by AppUtils.isValidIdNumber, which receives the untrimmed text.
     */
    private boolean validateId(View v) {
        boolean valid = true;
        if (inputField.getText().trim().equals("")) {
            inputField.setError(getString(R.string.IputFieldError));
            inputField.setErrorVisible(true);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_login_quick_entrance_validation_wrong_id),
                    getString(R.string.analytics_action_user_details),
                    getString(R.string.analytics_label_id_not_valid));
            valid = false;
        }
        if (valid && !AppUtils.isValidIdNumber(inputField.getText().toString())) {
            inputField.setError(getString(R.string.quick_entrance_validation_id_input_error));
            EventTracker.getInstance().logEvent(getString(R.string.analytics_login_quick_entrance_validation_wrong_id),
                    getString(R.string.analytics_action_user_details),
                    getString(R.string.analytics_label_id_not_valid));
            inputField.setErrorVisible(true);
            valid = false;
        }


        return valid;
    }

    @Override
    public void onIdResponse(Interface360Response.Gen gen) {
        // Dismissing first ends the indicator that onClick showed, whichever branch follows; a
        // status other than 0 or -1 does nothing else.
        LoadingIndicator.dismiss();
        if (gen.getStatus() == 0) {
            Bundle args = new Bundle();
            args.putString(phoneNumberKey, gen.getPhoneNumber());
            args.putString(QuickEntranceValidationFragment.flowKey, quickEntranceValue);
            openFragment(DrillDownFragment.ScreenType.QUICK_ENTARNCE_VALIDATION, args);
        } else if (gen.getStatus() == -1) {

            // Only codes 11 and 12 log the wrong-ID analytics event; code 13 gets the dialog
            // without it.
            if (gen.getErrorCode() == 11 || gen.getErrorCode() == 12) {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_login_quick_entrance_validation_wrong_id),
                        getString(R.string.analytics_action_user_details),
                        getString(R.string.analytics_label_id_not_valid));
            }

            // The error code is passed into the dialog so it comes back as resultId in onOkResult.
            // Other errors show a host popup when a non-empty title exists, and a toast of the
            // message otherwise.
            if (gen.getErrorCode() == 11 || gen.getErrorCode() == 12 || gen.getErrorCode() == 13 ) {
                FailWithApproveDialog.showSimple(getFragmentManager(), getTag(), null,
                        gen.getMsg(), gen.getTitle(), gen.getErrorCode());
            }
            else if (gen.getTitle() != null && !"".equals(gen.getTitle())) {
                // The listener is null after onDetach, so a titled error that arrives after that is not
                // shown.
                if (listener != null) {
                    listener.showAnalyticsPopup(null,
                            gen.getMsg(),
                            gen.getTitle() , 0);
                }
            }
            else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getMsg());
            }
        }
    }

    @Override
    public void onOkResult(int requestCode, int resultId) {
        // Only results 11, 12 and 13 call getMainActivity().startRecovery(). These match the codes onIdResponse shows in
        // the popup, so the two lists must change together.
        switch (resultId) {
            case 11:
            case 12:
            case 13:
            {
                getMainActivity().startRecovery();
                break;
            }
        }
    }

    @Override
    public void onServerError(BaseResponse.CR cr) {
        // Login navigation is handled for every server error. The extra screen tracking happens
        // only for status 30 whose message contains the given resource text.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getType());
        if (cr.getStatus().intValue() == 30 &&
                cr.getErrorMessage().contains(getString(R.string.analytics_login_quick_entrance_id_contains))) {
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_quick_entrance_validation));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.quick_entrance_id, container, false);
    }

    @Override
    public QuickEntranceIdPresenter getPresenter() {
        return (QuickEntranceIdPresenter) getBasePresenter();
    }

    @Override
    public QuickEntranceIdPresenter.QuickEntranceIdView getPresenterView() {
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement FragmentHost fails at attach time, with a message
            // naming the context.
            this.listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement Listener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        // Nothing is sent unless local validation passes. LoadingIndicator.show runs before the request and LoadingIndicator.dismiss at
        // the start of onIdResponse.
        if (validateId(v)) {
            LoadingIndicator.show(getActivity());
            getPresenter().submitId(inputField.getText().toString(),getContext());
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the soft keyboard for the touched view's window. Returning false leaves the event
        // unconsumed, so the view's normal touch handling still runs.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }


}
