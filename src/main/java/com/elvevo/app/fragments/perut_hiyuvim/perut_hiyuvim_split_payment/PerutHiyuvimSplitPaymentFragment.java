/*
 * Lets the user choose how many payments to split a charge into, then submits that choice. The
 * screen's data is an Interface401Response read from the arguments under "SPLIT_PAY_DATA" and
 * bound to the layout together with an ObservableInt holding the chosen count. That count starts
 * at the payload's maximum and changes through the picker popup, which reports back via
 * onNumberPicked. It survives state loss through onSaveInstanceState and onViewStateRestored.
 * Tapping noteText sends an Interface400 request with the count; SUCCESS opens the approved screen
 * with the response and logs an event, FAIL shows the server message, and a response without DO or
 * status shows a generic service error.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.enums.FlowType;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSplitPaymentBinding;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.popups.PaymentsPickerPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_approved.PerutHiyuvimSplitPaymentApprovedFragment;
import com.elvevo.app.models.requests.Interface400Request;
import com.elvevo.app.models.response.Interface400Response;
import com.elvevo.app.models.response.Interface401Response;

public class PerutHiyuvimSplitPaymentFragment extends com.raltevo.android.vhbuildertools.Qf.c implements GenericResponseCache.GenericResponseListener, PaymentsPickerPopup.Listener {

    private String logTag = getClass().getSimpleName();
    private PerutHiyuvimSplitPaymentBinding binding;
    private Interface401Response splitPayData = null;
    private FlowType flow = FlowType.NON;
    private String screenName = "";

    // Holds Integer.MIN_VALUE until a number of payments is chosen or restored
    private final androidx.databinding.ObservableInt selectedPayments = new androidx.databinding.ObservableInt(Integer.MIN_VALUE);

    /**
     * Picker result; the view follows it through the ObservableInt bound in onViewCreated.
     */
    @Override
    public void onNumberPicked(int value) {
        selectedPayments.set(value);
    }

    /**
     * Expects a Bundle built by createArguments; readArguments casts the "SPLIT_PAY_DATA" entry to
     * Interface401Response and onViewCreated dereferences it, so arguments without that entry lead
     * to an exception in onViewCreated.
     */
    public static PerutHiyuvimSplitPaymentFragment newInstance(Bundle args) {
        PerutHiyuvimSplitPaymentFragment fragment = new PerutHiyuvimSplitPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // containsKey keeps the Integer.MIN_VALUE marker on first creation, when onSaveInstanceState has saved
        // nothing under "SAVED_PAYMENTS".
        if (savedInstanceState != null && savedInstanceState.containsKey("SAVED_PAYMENTS")) {
            selectedPayments.set(savedInstanceState.getInt("SAVED_PAYMENTS"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingIndicator.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Has to come before binding.setData and the listeners, all of which read splitPayData.
        readArguments();

        trackScreen();

        getMainActivity().setTitle(getString(R.string.perut_hiyuvim_split_payment_header));
        getMainActivity().applyToolBarFlags(4);

        binding.setData(splitPayData.getPayload());
        // Binding the ObservableInt lets every later set call, whether from the default below, the
        // picker or a restore, update the layout without touching views here.
        binding.setObservable(selectedPayments);
        // Defaults to the maximum only when no count was restored or picked; onViewCreated runs again when
        // the view is recreated and must not overwrite an earlier choice.
        if (selectedPayments.get() == Integer.MIN_VALUE) {
            selectedPayments.set(splitPayData.getPayload().getScreen().getMaxPayments());
        }

        binding.subtitleText.setOnClickListener(paymentsClickListener);

        binding.noteText.setOnClickListener(continueClickListener);

    }

    /**
     * Opens the picker limited to the screen's minimum and maximum, starting at the current count;
     * this fragment implements PaymentsPickerPopup.Listener, whose onNumberPicked stores the pick.
     */
    View.OnClickListener paymentsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Interface401Response.DO.Screen screen = splitPayData.getPayload().getScreen();
            PaymentsPickerPopup.open(getFragmentManager(), getTag(), screen.getMinPayments(), screen.getMaxPayments(), selectedPayments.get());
        }
    };

    private View.OnClickListener continueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            requestSplitPayment();
        }
    };

    /**
     * Shows the loading indicator, then sends the count as a decimal string, e.g. 6 becomes "6";
     * the typed callback hands the result to handleSplitPaymentResponse, and this fragment is also
     * passed as the GenericResponseListener.
     */
    private void requestSplitPayment() {
        LoadingIndicator.show(getMainActivity());
        getGenericRequestCache().sendRequest(new Interface400Request(String.valueOf(selectedPayments.get())), InterfaceId.INTERFACE_400, Interface400Response.class, new GenericResponseCache.GenericResultCallback<Interface400Response>() {
            @Override
            public void onResult(Interface400Response result, InterfaceId interfaceId) {
                handleSplitPaymentResponse(result);
            }
        }, this);
    }

    /**
     * The indicator is dismissed before any branch, and a status code other than SUCCESS or FAIL
     * leaves the screen otherwise unchanged.
     */
    private void handleSplitPaymentResponse(Interface400Response response) {
        LoadingIndicator.dismiss();

        if (response.getDO() == null || response.getDO().getStatus() == null) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        } else {
            if (response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                // The approved screen receives the whole Interface400Response under its own
                // argument key; the event is logged after navigation is started, using the count
                // that was sent.
                Bundle bundle = PerutHiyuvimSplitPaymentApprovedFragment.createArguments(response);
                openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_SPLIT_PAYMENT_APPROVED, bundle);
                trackPaymentButton(String.valueOf(selectedPayments.get()));
            } else if (response.getDO().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getDO().getStatus().getMessage());
            }
        }
    }

    /**
     * Builds the Bundle that readArguments expects; the key must match the one read there.
     */
    public static Bundle createArguments(Interface401Response res) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SPLIT_PAY_DATA", res);
        return bundle;
    }

    private void readArguments() {
        splitPayData = (Interface401Response) getArguments().getSerializable("SPLIT_PAY_DATA");
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is created here and used from onViewCreated onward; false leaves attaching the
        // root to the container to the fragment framework.
        binding = PerutHiyuvimSplitPaymentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("FLOW", flow);
        // onViewStateRestored runs after onViewCreated, so on recreation this saved count replaces
        // the maximum that onViewCreated set as the default.
        outState.putInt("SAVED_PAYMENTS", selectedPayments.get());
    }

    private void trackScreen() {
        screenName = getString(R.string.analytics_screen_split_payment);
        EventTracker.getInstance().trackScreen(screenName);
    }

    private void trackPaymentButton(String amount) {
        // The label is the analytics label resource formatted with the current count as a string.
        String message = String.format(getString(R.string.analytics_screen_split_payment_btn_label), String.valueOf(selectedPayments.get()));
        // The AppSession split-again flag picks which category and action pair is logged; the
        // label is the same either way.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isSplitPaymentAgainFlag()) {
            EventTracker.getInstance().logEvent(getString(R.string.split_payment_step1_category),
                    getString(R.string.split_payment_step1_action),
                    message);
        } else {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_split_payment_btn_category),
                    getString(R.string.analytics_screen_split_payment_btn_action),
                    message);

        }
    }
}
