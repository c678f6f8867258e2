/*
 * Shows a success screen built from an Interface603Response passed in the arguments. Its primary
 * action sends an Interface604 request that leads to the FREELANCERS_PHASE_1 screen. onCreateView
 * inflates the binding, then onViewCreated calls setupView, which reads the response, logs a show
 * event and binds the screen; onPrimaryAction later runs requestConfirmation. Each analytics event
 * picks the QR code category when the response carries a non-empty QR code, else the success
 * screen category. successScreen is static, so all instances share the last value read.
 */
package com.elvevo.app.fragments.freelancers.freelancers_success_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.FreelancersSuccessBinding;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.requests.Interface604Request;
import com.elvevo.app.models.response.Interface603Response;
import com.elvevo.app.models.response.Interface604Response;

public class FreelancersSuccessScreen extends com.raltevo.android.vhbuildertools.Qf.c {

    private FreelancersSuccessBinding binding;
    private static Interface603Response.DO.SuccessScreen successScreen;
    private Interface603Response response603;

    public static FreelancersSuccessScreen newInstance(Bundle args) {
        FreelancersSuccessScreen fragment = new FreelancersSuccessScreen();
        // A null bundle becomes an empty one, so newInstance never leaves the arguments null;
        // setupView still needs the "DATA603_SUCCESS_SCREEN" key for response603 to be set.
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    /*
    Here we request the Interface604
    */
    private void requestConfirmation() {
        // Tracking
        if (!response603.getDO().getQrDetails().getQrCode().equals(""))
            EventTracker.getInstance().logEvent(
                getString(R.string.freelancers_QR_code_category),
                getString(R.string.freelancers_QR_code_action_succeess),
                getString(R.string.freelancers_QR_code_another_request));
        else
            EventTracker.getInstance().logEvent(
                getString(R.string.freelancers_success_screen_category),
                getString(R.string.freelancers_success_screen_action),
                getString(R.string.freelancers_success_screen_another_request));

        LoadingIndicator.show(getActivity());

        // The callback acts only on the SUCCESS and FAIL status codes; any other code does
        // nothing.
        getGenericRequestCache().sendRequest(new Interface604Request(1),
             InterfaceId.INTERFACE_604, Interface604Response.class, new GenericResponseCache.GenericResultCallback<Interface604Response>() {
                 @Override
                 public void onResult(Interface604Response mResult , InterfaceId interfaceId) {
                     if(mResult.getDO().getResult().getStatusCode() == ResponseStatus.SUCCESS.getValue()){
                         // On success the whole 604 response is passed to the next screen,
                         // serialized, under "interface_604_response".
                         Bundle bundle = new Bundle();
                         bundle.putSerializable("interface_604_response", mResult);
                         getMainActivity().navigateTo(MainActivity.Screen.FREELANCERS_PHASE_1, bundle);
                     } else if(mResult.getDO().getResult().getStatusCode() == ResponseStatus.FAIL.getValue()){
                         // LoadingIndicator.show(getActivity()) is called again on failure, just as before the request.
                         LoadingIndicator.show(getActivity());
                         // The server's message is shown as a toast, and no navigation follows.
                         com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(mResult.getDO().getResult().getMessage());
                     }
                 }
             }, this);
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    public void onPrimaryAction(){
        requestConfirmation();
    }

    private void setupView(View rootView) {
        setTitleText(" ");
        setToolbarTitleRes(View.GONE);
        // response603 is read only when the key is present; the lines after this block rely on it
        // being set.
        if(getArguments().containsKey("DATA603_SUCCESS_SCREEN")){
            response603 = (Interface603Response) getArguments().getSerializable("DATA603_SUCCESS_SCREEN");
            successScreen = response603.getDO().getSuccessScreen();
        }
        if (!response603.getDO().getQrDetails().getQrCode().equals(""))
            EventTracker.getInstance().logEvent(
                getString(R.string.freelancers_QR_code_category),
                getString(R.string.freelancers_QR_code_action_succeess),
                getString(R.string.freelancers_QR_code_show));
        else
            EventTracker.getInstance().logEvent(
                getString(R.string.freelancers_success_screen_category),
                getString(R.string.freelancers_success_screen_action),
                getString(R.string.freelancers_success_screen_show));
        // Without a success screen in the response nothing is bound.
        if (successScreen != null) {
            com.raltevo.android.vhbuildertools.freelancers.ClientButtonsModel model = new com.raltevo.android.vhbuildertools.freelancers.ClientButtonsModel(successScreen);

            // The binding gets this fragment and a model that wraps the success screen;
            // executePendingBindings applies them at once instead of on the next frame.
            binding.setScreen(this);
            binding.setSuccessModel(model);
            binding.executePendingBindings();

        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);

    }

    @Override
    public boolean shouldInterceptBack() {
        // Back always queues the home page through navigateToScreenDeferred, and the base method's
        // result is still returned.
        getMainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
        return super.shouldInterceptBack();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onViewCreated, since setupView writes to it.
        binding = FreelancersSuccessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Logs nothing: it asks NavigationHelper to go back from the parent fragment through the main
     * activity.
     */
    public void sendTrackingEvent() {
        com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
    }
}
