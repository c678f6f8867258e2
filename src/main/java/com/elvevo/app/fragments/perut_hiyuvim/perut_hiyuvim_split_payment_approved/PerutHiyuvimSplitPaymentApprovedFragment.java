/*
 * Shows the result of an approved split payment and offers follow-up actions. The data is an
 * Interface400Response read from the arguments under "SPLIT_PAY_DATA", and its DO part is bound to
 * the layout. Three icons open tooltip popups filled from the screen's tooltips.
 * splitPaymentApprovedAvPayStatus sends an Interface453 request and on SUCCESS opens the
 * credit-law screen; bottomBar sends an Interface458 request and on SUCCESS opens the payment
 * list; icon pops the back stack and logs an edit event.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_approved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.debit.DebitType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.enums.FlowType;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSplitPaymentApprovedBinding;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.loans.loans_credit_law.LoansCreditLawFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_list.PerutHiyuvimSplitPaymentListFragment;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface453Request;
import com.elvevo.app.models.response.Interface400Response;
import com.elvevo.app.models.response.Interface453Response;
import com.elvevo.app.models.response.Interface458Response;

public class PerutHiyuvimSplitPaymentApprovedFragment extends com.raltevo.android.vhbuildertools.Qf.c implements GenericResponseCache.GenericResponseListener {

    private String logTag = getClass().getSimpleName();

    /**
     * Package-private; created in onCreateView and used from onViewCreated onward.
     */
    PerutHiyuvimSplitPaymentApprovedBinding binding;
    /**
     * Set only by readArguments; every listener reads tooltips or data from it, so it must be set
     * before any click.
     */
    private Interface400Response approvedData = null;
    private FlowType flow = FlowType.NON;
    private String screenName = "";

    /**
     * Expects a Bundle from createArguments; other arguments lead to an exception in onViewCreated
     * when approvedData is read.
     */
    public static PerutHiyuvimSplitPaymentApprovedFragment newInstance(Bundle args) {
        PerutHiyuvimSplitPaymentApprovedFragment fragment = new PerutHiyuvimSplitPaymentApprovedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * LoadingIndicator.dismiss runs here as well as in each response handler, matching the LoadingIndicator.show call made before every
     * request.
     */
    @Override
    public void onStop() {
        super.onStop();
        LoadingIndicator.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before binding.closeIcon, which reads approvedData; the arguments must hold
        // "SPLIT_PAY_DATA".
        readArguments();

        trackScreen();

        getMainActivity().setTitle(getString(R.string.perut_hiyuvim_split_payment_header));
        getMainActivity().applyToolBarFlags(4);

        // Binds the DO of the approval response rather than a payload, as the choosing screen
        // does; the tooltip listeners read the same DO's screen.
        binding.setData(approvedData.getDO());

        // Icons map to tooltips as closeIcon to first, shareIcon to second and backIcon to third;
        // the remaining three views start requests or navigation.
        binding.splitPaymentApprovedAvPayStatus.setOnClickListener(spreadTransactionClickListener);
        binding.closeIcon.setOnClickListener(firstTooltipClickListener);
        binding.shareIcon.setOnClickListener(secondTooltipClickListener);
        binding.backIcon.setOnClickListener(thirdTooltipClickListener);
        binding.bottomBar.setOnClickListener(onPaymentListClickListener);
        binding.icon.setOnClickListener(editClickListener);
    }

    private View.OnClickListener spreadTransactionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            requestSpreadTransaction();
        }
    };

    private View.OnClickListener secondTooltipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The second tooltip's body comes from getDescription, while the first and third use
            // getText.
            openCreditLaw(approvedData.getDO().getScreen().getSecondTooltip().getTitle(), approvedData.getDO().getScreen().getSecondTooltip().getDescription());
        }
    };
    private View.OnClickListener thirdTooltipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openCreditLaw(approvedData.getDO().getScreen().getThirdTooltip().getTitle(), approvedData.getDO().getScreen().getThirdTooltip().getText());
        }
    };
    private View.OnClickListener firstTooltipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openCreditLaw(approvedData.getDO().getScreen().getFirstTooltip().getTitle(), approvedData.getDO().getScreen().getFirstTooltip().getText());
        }
    };

    private View.OnClickListener onPaymentListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestPaymentList();
        }
    };
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns along the back stack with popBackStackTo(1) before logging the edit event,
            // whose category matches the one used for the payment-list event.
            popBackStackTo(1);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_split_payment_btn_category),
                    getString(R.string.analytics_screen_split_payment_approved_action),
                    getString(R.string.analytics_screen_split_payment_approved_edit_label));
        }
    };

    /**
     * Only shows title and message in a ToolTipPopupDialog, with null as its second argument; no
     * request or navigation happens.
     */
    private void openCreditLaw(String title, String message) {
        ToolTipPopupDialog.showWithListener(getFragmentManager(), null, title, message);
    }

    /**
     * Same three-way handling as the choosing screen: missing data or status gives the generic
     * service error, FAIL shows getErrorMessage, and any other code only dismisses the indicator.
     */
    private void onSpreadTransactionResponse(Interface453Response response) {
        LoadingIndicator.dismiss();

        if (response.getData() == null || response.getData().getStatus() == null) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        } else {
            if (response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                // The response data and flow PERUT_HIYUV_SPLIT_PAYMENT_LIST go to
                // LoansCreditLawFragment.openWithArguments before navigation; the Bundle passed to
                // openFragment is empty.
                LoansCreditLawFragment.openWithArguments(response.getData(), FlowType.PERUT_HIYUV_SPLIT_PAYMENT_LIST, -1, -1, -1, "", false, false, null);
                openFragment(DrillDownFragment.ScreenType.LOANS_CREDIT_LAW, new Bundle());
            } else if (response.getData().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getData().getStatus().getErrorMessage());
            }
        }
    }

    private void requestSpreadTransaction() {
        LoadingIndicator.show(getMainActivity());
        // The request carries two empty strings and the SpreadTransaction debit type value; the
        // result goes to onSpreadTransactionResponse, with this fragment also passed as listener.
        getGenericRequestCache().sendRequest(new Interface453Request("", "", DebitType.SpreadTransaction.getValue()), InterfaceId.INTERFACE_453, Interface453Response.class, new GenericResponseCache.GenericResultCallback<Interface453Response>() {
            @Override
            public void onResult(Interface453Response result, InterfaceId interfaceId) {
                onSpreadTransactionResponse(result);
            }
        }, this);
    }

    private void requestPaymentList() {
        LoadingIndicator.show(getMainActivity());
        // An empty BaseRequest is sent for Interface458; the typed callback routes the result to
        // onPaymentListResponse.
        getGenericRequestCache().sendRequest(new BaseRequest(), InterfaceId.INTERFACE_458, Interface458Response.class, new GenericResponseCache.GenericResultCallback<Interface458Response>() {
            @Override
            public void onResult(Interface458Response result, InterfaceId interfaceId) {
                onPaymentListResponse(result);
            }
        }, this);
    }

    /**
     * Data and status are read here without null checks, so both must be present; every code other
     * than SUCCESS, FAIL included, shows the error dialog with the status message instead of a
     * toast.
     */
    private void onPaymentListResponse(Interface458Response response) {
        LoadingIndicator.dismiss();

        if (response.getData().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
            // On SUCCESS the whole response is passed to the list screen through buildArguments,
            // and the payment-list event is logged after navigation is started.
            Bundle bundle = PerutHiyuvimSplitPaymentListFragment.buildArguments(response);
            openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_SPLIT_PAYMENT_LIST, bundle);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_split_payment_btn_category),
                    getString(R.string.analytics_screen_split_payment_approved_action),
                    getString(R.string.analytics_screen_split_payment_approved_payment_list_label));
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(response.getData().getStatus().getMessage(), false);
        }
    }

    /**
     * Uses the same "SPLIT_PAY_DATA" key as the choosing screen's arguments but stores an
     * Interface400Response; readArguments casts it back to that type.
     */
    public static Bundle createArguments(Interface400Response res) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SPLIT_PAY_DATA", res);
        return bundle;
    }

    private void readArguments() {
        approvedData = (Interface400Response) getArguments().getSerializable("SPLIT_PAY_DATA");
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PerutHiyuvimSplitPaymentApprovedBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the flow is saved; approvedData is read from the arguments again in every onViewCreated.
        outState.putSerializable("FLOW", flow);
    }

    /**
     * Records the screen name in screenName before reporting it.
     */
    private void trackScreen() {
        screenName = getString(R.string.analytics_screen_split_payment_approved);
        EventTracker.getInstance().trackScreen(screenName);
    }
}
