/*
 * Screen that takes a code typed into otpInput and submits it together with the card index and
 * birth date it received as arguments. createArguments builds the Bundle and readArguments unpacks
 * it in onViewCreated, which relies on onCreateView having already set binding. Tapping titleView
 * validates the code and, only if it passes, sends an interface-124 request behind a loading
 * indicator. A success status opens the info screen with the new response data and the card index,
 * a fail status toasts the server message, and transport or error responses are handed to this
 * fragment's own listener methods.
 */
package com.elvevo.app.fragments.profile.profile_card_recover_password_otp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.RecoverPasswordOtpBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.profile.profile_card_recover_password_info.ProfileRecoverPasswordInfo;
import com.elvevo.app.models.requests.Interface124Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface124Response;

public class ProfileCardRecoverPasswordOTPFragment extends com.raltevo.android.vhbuildertools.Qf.c implements GenericResponseCache.GenericResponseListener {

    /**
     * Bundle keys shared by createArguments and readArguments, so a key changed in one place must
     * change in the other or the value silently reads back as its default.
     */
    private static String ARG_USER_GUID = "USER_GUID";
    private static String ARG_CARD_INDEX = "CARD_INDEX";
    private static String ARG_RECOVER_PASSWORD_OBJECT = "RECOVER_PASSWORD_OBJECT";
    private static String ARG_BIRTH_DATE = "BIRTH_DATE";


    /**
     * The Bundle should come from createArguments; readArguments reads it without a null check, so
     * it must not be null.
     */
    public static ProfileCardRecoverPasswordOTPFragment newInstance(Bundle arguments){
        final ProfileCardRecoverPasswordOTPFragment fragment = new ProfileCardRecoverPasswordOTPFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private RecoverPasswordOtpBinding binding;
    private String logTag = this.getClass().getSimpleName();
    private String userGuid = "";

    /**
     * -1 is kept when the key is absent, and is sent as the string "-1" in the request.
     */
    private int cardIndex = -1;
    private int birthDate = -1;

    private Interface124Response.DO recoverPasswordData;

    /**
     * The user GUID is taken from getGen(), so the passed object and its gen must be non-null;
     * putSerializable stores the object itself for readArguments to cast back.
     */
    public static Bundle createArguments(Interface124Response.DO recoverPasswordData, int cardIndex, int birthDate) {
        final Bundle arguments = new Bundle();
        arguments.putString(ARG_USER_GUID, recoverPasswordData.getGen().getUserGuid());
        arguments.putInt(ARG_CARD_INDEX, cardIndex);
        arguments.putInt(ARG_BIRTH_DATE, birthDate);
        arguments.putSerializable(ARG_RECOVER_PASSWORD_OBJECT, recoverPasswordData);
        return arguments;
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before binding.setModel, otherwise the model would still be null.
        readArguments();

        setTitleText(getString(R.string.restore_code_title));
        setToolbarTitleRes(4);

        binding.setModel(recoverPasswordData);
        // The request goes out only when validateOtpInput returns true, so invalid input just
        // shows the field error.
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateOtpInput(v)){
                    sendRecoverPasswordRequest();
                }
            }
        });
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecoverPasswordOtpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Both checks always run with no early return; when both fail, setError is called twice and
     * the second message is the last one set.
     */
    private boolean validateOtpInput(View view) {
        boolean isValid = true;

        // Trimming first makes whitespace-only input, such as "  ", count as empty.
        if (binding.otpInput.getText().trim().equals("")) {
            isValid = false;
            binding.otpInput.setError(getString(R.string.complete_register_validation_code_error));
            binding.otpInput.showError(true);

        }

        // The second rule is left to AppUtils.alwaysValid and is applied to the untrimmed text.
        if (!AppUtils.alwaysValid(binding.otpInput.getText().toString())) {
            isValid = false;
            binding.otpInput.setError(getString(R.string.register_validation_code2_validation_error));
            binding.otpInput.showError(true);
        }

        return isValid;
    }

    private void readArguments() {
        userGuid = getArguments().getString(ARG_USER_GUID, "");
        cardIndex = getArguments().getInt(ARG_CARD_INDEX, -1);
        birthDate = getArguments().getInt(ARG_BIRTH_DATE, -1);
        // The cast yields null if the key is missing, and that null becomes the binding model.
        recoverPasswordData = (Interface124Response.DO) getArguments().getSerializable(ARG_RECOVER_PASSWORD_OBJECT);
    }



    private void sendRecoverPasswordRequest(){

        LoadingIndicator.show(getMainActivity());
        // The numbers become decimal strings by concatenation, e.g. cardIndex 2 gives "2" and
        // birthDate 19800101 gives "19800101".
        getGenericRequestCache().sendRequest(new Interface124Request(""+cardIndex, ""+birthDate, binding.otpInput.getText()), InterfaceId.INTERFACE_124, Interface124Response.class, new GenericResponseCache.GenericResultCallback<Interface124Response>() {
            @Override
            public void onResult(Interface124Response response, InterfaceId id) {
                LoadingIndicator.dismiss();
                // Missing data or gen is checked first, so the status comparisons below never
                // dereference null.
                if ((response.getData() == null) || (response.getData().getGen() == null)) {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
                } else if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    LoadingIndicator.dismiss();
                    // The info screen receives the fresh response data, not the object this screen
                    // was opened with.
                    final Bundle arguments = ProfileRecoverPasswordInfo.createArguments(response.getData(), cardIndex);
                    openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD_INFO, arguments);
                } else if (response.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getData().getGen().getMsg());
                }
            }
        }, new GenericResponseCache.GenericResponseListener() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onDataReady(VolleyError error, InterfaceId id) {
                ProfileCardRecoverPasswordOTPFragment.this.onDataReady(error, id);
            }

            @Override
            public void onErrorResponse(BaseResponse.CR cr, InterfaceId id) {
                ProfileCardRecoverPasswordOTPFragment.this.onErrorResponse(cr, id);
            }
        });
    }
}
