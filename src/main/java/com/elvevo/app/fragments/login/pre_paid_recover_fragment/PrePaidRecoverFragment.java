/*
 * Collects an ID document (type and number) and a phone number, and sends them as an interface 556
 * request to recover the user's details. On success it opens the recover-validation-code screen
 * with the returned phone and security questions in a bundle. initViews wires the fields and the
 * button and prefills them from the arguments. When both an ID number and a phone arrive in the
 * arguments, it sends the request at once; otherwise onClick runs validateInputs before
 * submitRecoverRequest. The response callback hides the loading indicator and then shows a dialog,
 * shows a toast or navigates, depending on status and code.
 */
package com.elvevo.app.fragments.login.pre_paid_recover_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.account.MessageTexts;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.base.BaseFragment;
import com.raltevo.android.vhbuildertools.bindings.PreliminaryRegistrationBinding;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.requests.Interface556Request;
import com.elvevo.app.models.response.Interface556Response;

public class PrePaidRecoverFragment extends BaseFragment implements View.OnClickListener {

    private PreliminaryRegistrationBinding binding;

    /**
     * Bundle keys for the success screen: PHONE carries the phone from the response body, and
     * CUSTOMER_PHONE carries the description text of the response's Gen block, not a phone field.
     */
    private String phoneKey = "PHONE";
    private String customerPhoneKey = "CUSTOMER_PHONE";

    /**
     * Keys for the two security questions and for flags saying whether each question expects a
     * date; they are filled only when the response contains a questions block.
     */
    private String quest1Key = "QUEST1";
    private String quest2Key = "QUEST2";
    private String quest1DateKey = "QUEST1_DATE";
    private String quest2DateKey = "QUEST2_DATE";
    private String changeAccountKey = "CHANGE_ACCOUNT";

    /**
     * Set only in initViews when the matching argument is non-null. When both are true, the
     * request is sent without waiting for a button press or validation.
     */
    private boolean hasPhoneNumber = false;
    private boolean hasIdNumber = false;


    @Override
    public View onCreateView(@Nullable LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = PreliminaryRegistrationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initViews(v);
    }

    @Override
    public void refreshData() {
    }

    /**
     * A null bundle is replaced with an empty one, so getArguments() in initViews is non-null for
     * instances built here.
     */
    public static PrePaidRecoverFragment newInstance(Bundle bundle) {
        PrePaidRecoverFragment fragment = new PrePaidRecoverFragment();
        fragment.setArguments((bundle != null) ? bundle : new Bundle());
        return fragment;
    }

    /**
     * Shows the loading indicator, builds the request from the current field values and sends it
     * through the generic cache; the callback is responsible for hiding the indicator.
     */
    private void submitRecoverRequest() {
        LoadingIndicator.show(getActivity());

        // The type stays IdNumber unless the ID field exists, in which case the field's selected
        // type is used.
        DocumentType idType = DocumentType.IdNumber;
        String phone = binding.phoneNumberField.getText().toString();
        // -1 is sent when the field is empty. Otherwise the field text is sent as entered.
        String idNumber = "-1";
        if (binding.idNumberField != null) {
            idType = binding.idNumberField.getType();
            if (!"".equals(binding.idNumberField.getText())) {
                try {
                    idNumber = binding.idNumberField.getText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The 556 response is handled in the anonymous callback; a null result, or a missing DO or
        // Gen block, falls to the generic serviceError toast at the end.
        getRequestCache().sendRequest(new Interface556Request(idType, idNumber + "", phone), InterfaceId.INTERFACE_556,
                Interface556Response.class, new GenericResponseCache.GenericResultCallback<Interface556Response>() {
                    @Override
                    public void onResult(@Nullable Interface556Response result, @NonNull InterfaceId interfaceId) {
                        LoadingIndicator.dismiss();
                        if(result != null && result.getDO() != null && result.getDO().getGen() != null) {
                            Interface556Response.Gen gen = result.getDO().getGen();

                            // A non-success status selects among three displays. Code "15"
                            // (compared as a string) opens an approve dialog with request code 15.
                            // With no description, only a toast with the message is shown.
                            // Otherwise a message dialog shows both the message and the
                            // description.
                            if (gen == null || gen.getStatus() != ResponseStatus.SUCCESS.getValue()) {
                                LoadingIndicator.dismiss();

                                if ("15".equals(result.getDO().getGen().getCode())) {
                                    FailWithApproveDialog.showSimple(getParentFragmentManager(), getTag(), null, gen.getMsg(), gen.getDescription(), 15);
                                } else {
                                    if (result.getDO().getGen().getDescription() == null || "".equals(result.getDO().getGen().getDescription())) {
                                        DialogManager.getInstance().showToast(gen.getMsg());
                                    } else {
                                        DialogManager.getInstance().showMessage(null,
                                                gen.getMsg(),
                                                gen.getDescription(), 0);
                                    }
                                }
                            } else {
                                // Success path: the bundle always holds the two phone entries, and
                                // the question entries only when the response has questions.
                                Bundle localBundle = new Bundle();
                                localBundle.putString(phoneKey, result.getDO().getPhone());
                                localBundle.putString(customerPhoneKey, gen.getDescription());
                                if (result.getDO().getQuestions() != null) {
                                    Interface556Response.Questions questions = result.getDO().getQuestions();
                                    localBundle.putString(quest1Key, questions.getQuestion1());
                                    localBundle.putBoolean(quest1DateKey, questions.isQuestion1Date());
                                    localBundle.putString(quest2Key, questions.getQuestion2());
                                    localBundle.putBoolean(quest2DateKey, questions.isQuestion2Date());
                                }
                                openFragment(DrillDownFragment.ScreenType.RECOVER_VALIDATION_CODE, localBundle);
                            }
                        }else{
                            DialogManager.getInstance().showToast(getString(R.string.serviceError));
                        }
                    }

                }, this);
    }

    /**
     * Sets the title and toolbar resource, binds a fresh MessageTexts state, and chains the
     * keyboard done action from the ID field to the phone field to the submit button.
     */
    private void initViews(@NonNull View view) {
        setTitleText("שחזור פרטים לצורך זיהוי");
        setToolbarTitleRes(4);

        MessageTexts messageTexts = new MessageTexts();
        binding.setState(messageTexts);

        binding.idNumberField.setDropDownBtnListener(getChildFragmentManager());
        binding.idNumberField.setOnDoneAction(binding.phoneNumberField);
        binding.phoneNumberField.setOnDoneAction(binding.clalRegisterBtn);
        binding.clalRegisterBtn.setOnClickListener(this);

        // Only Passport changes the field type; any other ID_TYPE leaves the field's default. The
        // comparison uses the enums' numeric values.
        if (getArguments().getSerializable("ID_TYPE") != null) {
            if (((DocumentType) getArguments().getSerializable("ID_TYPE")).getValue() == DocumentType.Passport.getValue())
                binding.idNumberField.setType(DocumentType.Passport);
        }

        // Any non-null string counts, including an empty one, so an empty ID_NUMBER together with
        // a PHONE_NUMBER still triggers the automatic send.
        if (getArguments().getString("ID_NUMBER") != null) {
            hasIdNumber = true;
            binding.idNumberField.setText(getArguments().getString("ID_NUMBER"));
        }

        if (getArguments().getString("PHONE_NUMBER") != null) {
            hasPhoneNumber = true;
            binding.phoneNumberField.setText(getArguments().getString("PHONE_NUMBER"));
        }

        // Both values were passed in, so the request is sent right away
        if (hasIdNumber && hasPhoneNumber) {
            submitRecoverRequest();
        }
    }

    /**
     * Checks every rule and returns false if any fails, showing an error on each failing field. An
     * empty ID still goes through the type checks below, whose message can replace the generic
     * one.
     */
    private boolean validateInputs() {
        boolean isValid = true;
        if (binding.idNumberField.getText().equals("")) {
            isValid = false;
            binding.idNumberField.setError(getString(R.string.IputFieldError));
            binding.idNumberField.showError();
        }

        // National ID numbers must pass both isValidIdNumber and the Luhn check; any other
        // document type only needs to pass isValidLength.
        if (binding.idNumberField.getType() == DocumentType.IdNumber) {
            if (!AppUtils.isValidIdNumber(binding.idNumberField.getText())) {
                isValid = false;
                binding.idNumberField.setError(getString(R.string.register_user_details_id_error));
                binding.idNumberField.showError();
            } else if (!AppUtils.passesLuhnCheck(binding.idNumberField.getText())) {
                isValid = false;
                binding.idNumberField.setError(getString(R.string.register_user_details_id_error));
                binding.idNumberField.showError();
            }
        } else if (!AppUtils.isValidLength(binding.idNumberField.getText())) {
            isValid = false;
            binding.idNumberField.setError(getString(R.string.register_user_details_passport_error));
            binding.idNumberField.showError();
        }

        // The phone is checked only once the ID is valid, so a bad phone is not flagged while the
        // ID is also wrong. This field reveals its error with setErrorVisible rather than
        // showError.
        if (isValid) {
            if (!AppUtils.isTenDigitNumber(binding.phoneNumberField.getText())) {
                isValid = false;
                binding.phoneNumberField.setError(getString(R.string.register_phone_number_validation_error));
                binding.phoneNumberField.setErrorVisible(true);
            }
        }

        return isValid;
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled; a request is sent only when validation passes.
        switch (v.getId()) {
            case R.id.clal_register_btn:
                if (validateInputs()) {
                    submitRecoverRequest();
                }
                break;
        }
    }


    /**
     * Casts the base cache; a base cache of any other type would throw ClassCastException here.
     */
    @Override
    public GenericResponseCache getRequestCache(){
        return (GenericResponseCache) getBaseRequestCache();
    }
}
