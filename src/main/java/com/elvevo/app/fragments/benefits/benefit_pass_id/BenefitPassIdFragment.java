/*
 * Collects an ID or other document number for a benefit pass, checks it locally, and passes it to
 * BenefitPassIdPresenter.submitPass together with the phone and name taken from the arguments. A
 * tap on the pass button runs validateInput, shows the LoadingIndicator and submits. The presenter
 * later calls back onSuccess or onError, and both of these dismiss that indicator. On success a
 * PassSuccessDialog is shown with this fragment as its DismissListener, so dismissing the dialog
 * closes the fragment, and the returned card id and pass number are copied into the responses
 * cached in AppSession. The cancel button goes back.
 */
package com.elvevo.app.fragments.benefits.benefit_pass_id;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.SoftInputModeHelper;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.PassSuccessDialog;
import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface115Response;
import com.elvevo.app.models.response.Interface121Response;
import com.elvevo.app.views.input_fields.InputFieldNoFloatLable;

/**
 * Acts as its own presenter view, click listener and dismiss listener. Because getPresenterView
 * returns this, the presenter's callbacks arrive at the methods below.
 */
public class BenefitPassIdFragment extends com.raltevo.android.vhbuildertools.Qf.c implements BenefitPassIdPresenter.BenefitPassIdView, View.OnClickListener, DismissListener {

    private InputFieldNoFloatLable inputField;

    /**
     * Always sets a Bundle, empty if null is passed, so later getArguments() calls here return
     * non-null. A missing BENEFIT_PASS_NAME or BENEFIT_PASS_PHONE then reads as the "" default.
     */
    public static BenefitPassIdFragment newInstance(Bundle bundle) {
        BenefitPassIdFragment fragment = new BenefitPassIdFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViews(View view) {
        setTitleRes(R.string.benefit_pass_title);
        setToolbarTitleRes(4);
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_pass_taz));
        ((TextView) view.findViewById(R.id.benefit_pass_id_text)).setText(String.format(getString(R.string.benefit_pass_id_text1),getArguments().getString("BENEFIT_PASS_NAME", "")));
        View pass = view.findViewById(R.id.benefit_pass_id_pass);
        // The pass and cancel buttons both route to onClick, which switches on the view id.
        pass.setOnClickListener(this);

        inputField = view.findViewById(R.id.benefit_pass_id_input);
        inputField.setDropDownBtnListener(getFragmentManager());
        inputField.setOnDoneAction(pass);
        view.findViewById(R.id.benefit_pass_id_cancel).setOnClickListener(this);
    }

    /**
     * Returns true only when the text is non-empty and also passes AppUtils.isValidLength for
     * DocumentType.IdNumber, or AppUtils.isAlphanumeric for any other type. Each failure sets and
     * shows an error on the field and logs the same message as an analytics event. Checks stop at
     * the first failure, so an empty field never reaches the format checks.
     */
    private boolean validateInput() {
        if (inputField.getText().equals("")) {
            inputField.setError(getString(R.string.benefit_pass_id_empty_validation));
            inputField.showError();
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben),
                    getString(R.string.analytics_action_ben_pass_validation),
                    getString(R.string.benefit_pass_id_empty_validation));
            return false;
        }
        if(inputField.getType() == DocumentType.IdNumber){
            if (!AppUtils.isValidLength(inputField.getText())) {
                inputField.setError(getString(R.string.benefit_pass_id_validation));
                inputField.showError();
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben),
                        getString(R.string.analytics_action_ben_pass_validation),
                        getString(R.string.benefit_pass_id_validation));
                return false;
            }
        } else if(!AppUtils.isAlphanumeric(inputField.getText())){
            inputField.setError(getString(R.string.benefit_pass_id_validation));
            inputField.showError();
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben),
                    getString(R.string.analytics_action_ben_pass_validation),
                    getString(R.string.benefit_pass_id_validation));
            return false;
        }
        return true;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_PASS_ID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_benefit_pass_id, container, false);
    }

    @Override
    public BenefitPassIdPresenter getPresenter() {
        return (BenefitPassIdPresenter) getBasePresenter();
    }

    @Override
    public BenefitPassIdPresenter.BenefitPassIdView getPresenterView() {
        return this;
    }


    /**
     * A result flag of -1 marks a failure inside a delivered response. It gets an error dialog
     * with the server's message, or with serviceError when that message is null.
     */
    @Override
    public void onSuccess(Interface121Response response) {
        LoadingIndicator.dismiss();
        if (response.getData().getResult().getFlag() == -1) {
            if (response.getData().getResult().getErrorMessage() == null) {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(response.getData().getResult().getErrorMessage(), false);
            }

        } else {

            String message;
            // When the name and phone arguments are equal, which includes both missing and
            // defaulting to "", popup_1 is formatted with the name alone. Otherwise popup_2 takes
            // the name, then the phone.
            if(getArguments().getString("BENEFIT_PASS_NAME", "").equals(getArguments().getString("BENEFIT_PASS_PHONE",""))){
                message = String.format(getString(R.string.benefit_pass_popup_1), getArguments().getString("BENEFIT_PASS_NAME",""));
            } else {
                message = String.format(getString(R.string.benefit_pass_popup_2), getArguments().getString("BENEFIT_PASS_NAME",""), getArguments().getString("BENEFIT_PASS_PHONE",""));
            }

            EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_pass_success));
            // Passing this as listener makes onDismissed, and so closeFragment, run when the
            // dialog is dismissed. The cache copies below run right after the show call returns.
            PassSuccessDialog.show(getFragmentManager(), message, "", this);

            // Copy the returned values into the cached 115 and 111 responses
            Interface115Response data115 = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface115Response();
            // Each copy is skipped on its own if any link in its chain is null, so a missing 115
            // cache does not stop the 111 update.
            if(data115 != null && data115.getData() != null && response.getData() != null && response.getData().getCardId() != null){
                data115.getData().setCardId(response.getData().getCardId());
            }
            Interface111Response data111 = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface111Response();
            if(data111 != null && data111.getDO() != null && response.getData() != null && response.getData().getPassNumber() != null){
                data111.getDO().setPassNumber(response.getData().getPassNumber());
            }
        }

    }

    /**
     * Failures routed here appear as a toast, unlike the -1 flag path in onSuccess, which uses a
     * dialog. serviceError covers both a null error and a null message.
     */
    @Override
    public void onError(BaseResponse.CR error) {
        LoadingIndicator.dismiss();
        if (error != null && error.getMessageText() != null) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(error.getMessageText());
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    /**
     * Left empty because onClick shows the indicator itself before calling submitPass.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.benefit_pass_id_pass:
                if (validateInput()) {
                    LoadingIndicator.show(getActivity());
                    String name;
                    // Same equality test as in onSuccess: the name is sent as "" when it matches
                    // the phone, so the phone value is not also sent as the name.
                    if(getArguments().getString("BENEFIT_PASS_NAME", "").equals(getArguments().getString("BENEFIT_PASS_PHONE",""))){
                        name = "";
                    } else {
                        name = getArguments().getString("BENEFIT_PASS_NAME", "");
                    }
                    // The document type is sent as code "0" for IdNumber and "7" for any other
                    // type. The phone argument goes in as the first parameter, named adminNumber
                    // in the presenter.
                    getPresenter().submitPass(getArguments().getString("BENEFIT_PASS_PHONE", ""), name, inputField.getText(), inputField.getType() == DocumentType.IdNumber ? "0" : "7");
                }
                break;
            case R.id.benefit_pass_id_cancel:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupViews runs before super.onViewCreated, so the fields, listeners and argument-based
        // text are in place before the base class's onViewCreated runs.
        setupViews(view);
        SoftInputModeHelper.scheduleAdjustPan(getActivity());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismissed() {
        // Reached from the PassSuccessDialog shown in onSuccess, and closes this screen.
        closeFragment();
    }
}
