/*
 * Shows a credit-law disclosure screen and, when the user continues, sends the confirming request
 * for one of three flows: a loan wizard step, a split-payment change, or a fixed-charge edit. A
 * caller first stores the screen's data in the session's first bundle through openWithArguments,
 * and onViewCreated reads it back through loadArguments before anything uses the flow or the data.
 * The continue button picks a request by flow and sends it through the generic request cache; each
 * result handler dismisses the loading indicator, then either opens the next drill-down screen or
 * shows an error. Network and server errors from every request go to this fragment's own
 * onDataReady and onErrorResponse. The rows are built by CreditLawRowBuilder with this fragment as
 * its listener, and a failed loan request with status 12 opens a dialog whose OK comes back
 * through onOkResult.
 */
package com.elvevo.app.fragments.loans.loans_credit_law;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.raltevo.android.vhbuildertools.enums.FlowType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.analytics2.AppsFlyerManager;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.interceptor.PushClickReceiver;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_approved_again.PerutHiyuvimSplitPaymentApprovedAgainFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_list.PerutHiyuvimSplitPaymentListFragment;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface414Request;
import com.elvevo.app.models.requests.Interface416Request;
import com.elvevo.app.models.requests.Interface458Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface399Response;
import com.elvevo.app.models.response.Interface414Response;
import com.elvevo.app.models.response.Interface416Response;
import com.elvevo.app.models.response.Interface453Response;
import com.elvevo.app.models.response.Interface458Response;

/**
 * Implements GenericResponseListener so requestLoanCheck can pass the fragment itself as the error
 * listener, and FailApproveOkListener so the status-12 dialog from handleLoanWizard reports its OK
 * button to onOkResult.
 */
public class LoansCreditLawFragment extends com.raltevo.android.vhbuildertools.Qf.c implements GenericResponseCache.GenericResponseListener, FailWithApproveDialog.FailApproveOkListener, CreditLawRowBuilder.CreditLawListener {

    private String tag = getClass().getSimpleName();
    private LoansCreditLawBinding binding;
    /**
     * Set by loadArguments from the session bundle; the initial values below are replaced when
     * onViewCreated runs.
     */
    private Interface453Response.DO creditLawData = null;
    /**
     * FlowType.NON matches no case in the continue switch, so a click made before loadArguments
     * has run sends no request.
     */
    private FlowType flow = FlowType.NON;
    private int cardIndex = -1;
    private int fixedDebit = -1;
    private int reasonIndex = -1;
    private boolean isRegisteredToFixedCharge = false;
    private boolean isFromFixedCharge = false;
    private String last4Digits = "";
    /**
     * Bundle handed in by the caller; handleFixedChargeApproval adds the approval results to it
     * and publishes it as the session's second bundle.
     */
    private Bundle fixedChargeSuccess = null;

    /**
     * Writes its values into the session's first bundle, not into fragment arguments, and
     * loadArguments reads the same keys, so a key renamed here must be renamed there too.
     */
    public static void openWithArguments(Interface453Response.DO data, FlowType flowType, int cardIndex, int fixedDebit, int reasonIndex,
                                         String last4digits, boolean isFromFixedCharge, boolean isRegisteredToFixedCharge, Bundle fixedChargeSuccess) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("LOANS_CREDIT_LAW_DATA", data);
        arguments.putSerializable("LOANS_CREDIT_LAW_FLOW", flowType);
        arguments.putInt("CARD_INDEX", cardIndex);
        arguments.putInt("F_DEBIT", fixedDebit);
        arguments.putInt("I_REASON", reasonIndex);
        arguments.putString("MLAST_4_DIGITS", last4digits);
        arguments.putBoolean("IS_REGISTERED_TO_FIXED_CHARGE", isRegisteredToFixedCharge);
        arguments.putBoolean("IS_FROM_FIXED_CHARGE", isFromFixedCharge);
        arguments.putBundle("LOANS_FIXED_CHARGE_SUCCESS", fixedChargeSuccess);
        AppSession.getInstance().setBundleOne(arguments);
    }

    public static LoansCreditLawFragment newInstance(@NonNull Bundle arguments) {
        LoansCreditLawFragment fragment = new LoansCreditLawFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("FLOW", flow);
        super.onSaveInstanceState(outState);
    }

    /**
     * Dismisses the loading indicator so one shown by a request that is still running does not
     * stay on screen after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoadingIndicator.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadArguments();
        setupAnalyticsLabel();
        getMainActivity().setBottomNavVisibility(View.GONE);
        getMainActivity().setTitle("");
        binding.setDataItem(creditLawData);
        setupContinueButton();
        setupBackButton(view);
        // The builder is kept only for its side effect of filling contentLayout with rows, and it
        // reports row events back to this fragment.
        new CreditLawRowBuilder(binding.contentLayout, creditLawData, this);
        trackFairCreditAppear();
    }

    /**
     * Logs only when the screen was reached from a fixed charge; a user who is already registered
     * gets the change-sum event, and any other user gets the first-time event.
     */
    private void trackFairCreditContinue() {
        if (isFromFixedCharge) {
            if (isRegisteredToFixedCharge) {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_hiuv_kavua_change_sum_fair_credit_continue),
                        getString(R.string.analytics_action_hiuv_kavua_change_sum_fair_credit_continue),
                        getString(R.string.analytics_label_hiuv_kavua_change_sum_fair_credit_continue));
            } else {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_hiuv_kavua_fair_credit_continue),
                        getString(R.string.analytics_action_hiuv_kavua_fair_credit_continue),
                        getString(R.string.analytics_label_hiuv_kavua_fair_credit_continue));
            }
        }
    }

    /**
     * Same choice as trackFairCreditContinue, but logs the appear event with its extra step
     * values. It runs once per onViewCreated.
     */
    private void trackFairCreditAppear() {
        if (isFromFixedCharge) {
            if (isRegisteredToFixedCharge) {
                EventTracker.getInstance().logEventWithSteps(getString(R.string.analytics_category_hiuv_kavua_change_sum_fair_credit_appear),
                        getString(R.string.analytics_action_hiuv_kavua_change_sum_fair_credit_appear),
                        getString(R.string.analytics_label_hiuv_kavua_change_sum_fair_credit_appear),
                        getString(R.string.analytics_wd_hiuv_kavua_change_sum_fair_credit_appear),
                        getString(R.string.analytics_ws_hiuv_kavua_change_sum_fair_credit_appear),
                        getString(R.string.analytics_wt_hiuv_kavua_change_sum_fair_credit_appear),
                        getString(R.string.analytics_si_hiuv_kavua_change_sum_fair_credit_appear));
            } else {
                EventTracker.getInstance().logEventWithSteps(getString(R.string.analytics_category_hiuv_kavua_fair_credit_appear),
                        getString(R.string.analytics_action_hiuv_kavua_fair_credit_appear),
                        getString(R.string.analytics_label_hiuv_kavua_fair_credit_appear),
                        getString(R.string.analytics_wd_hiuv_kavua_fair_credit_appear),
                        getString(R.string.analytics_ws_hiuv_kavua_fair_credit_appear),
                        getString(R.string.analytics_wt_hiuv_kavua_fair_credit_appear),
                        getString(R.string.analytics_si_hiuv_kavua_fair_credit_appear));
            }
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    /**
     * Fetches the payment schedule (interface 458) under the loading indicator. The result goes to
     * handlePaymentSchedule; errors go to the fragment's own handlers, and onPrepare is left
     * empty.
     */
    @Override
    public void onRedirectRequested() {
        LoadingIndicator.show(getMainActivity());
        EventTracker.getInstance().logEvent(analyticsLabel, getString(R.string.analytics_action_notif_screen),
                getString(R.string.analytics_label_loans_credit_law_payment_schedule));
        getGenericRequestCache().sendRequest(new Interface458Request(), InterfaceId.INTERFACE_458, Interface458Response.class, new GenericResponseCache.GenericResultCallback<Interface458Response>() {
            @Override
            public void onResult(Interface458Response result, InterfaceId interfaceId) {
                handlePaymentSchedule(result);
            }
        }, new GenericResponseCache.GenericResponseListener() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onDataReady(VolleyError error, InterfaceId interfaceId) {
                LoansCreditLawFragment.this.onDataReady(error, interfaceId);
            }

            @Override
            public void onErrorResponse(BaseResponse.CR cr, InterfaceId interfaceId) {
                LoansCreditLawFragment.this.onErrorResponse(cr, interfaceId);
            }
        });
    }

    /**
     * Category for the row events in onRedirectRequested and onEventSelected; setupAnalyticsLabel
     * sets it only when the screen was not reached from a fixed charge.
     */
    private String analyticsLabel = "";

    /**
     * Logs the agreement event under analyticsLabel, then opens the URL from the row in the
     * browser.
     */
    @Override
    public void onEventSelected(String url) {
        EventTracker.getInstance().logEvent(analyticsLabel, getString(R.string.analytics_action_notif_screen),
                getString(R.string.analytics_label_loan_agreement_join));
        AppUtils.openBrowserUrl(getContext(), url);
    }

    /**
     * Compares the result status with ResponseStatus.SUCCESS. On a match it opens the
     * split-payment list with arguments built from the whole response; otherwise it shows the
     * server's error message in an error dialog.
     */
    private void handlePaymentSchedule(Interface458Response response) {
        LoadingIndicator.dismiss();
        if (response.getData().getResult().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = PerutHiyuvimSplitPaymentListFragment.buildArguments(response);
            openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_SPLIT_PAYMENT_LIST, bundle);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_split_payment_btn_category),
                    getString(R.string.analytics_screen_split_payment_approved_action),
                    getString(R.string.analytics_screen_split_payment_approved_payment_list_label));
        } else {
            ErrorDialogHandler.getInstance().showErrorDialog(response.getData().getResult().getErrorMessage(), false);
        }
    }

    /**
     * Sends the request for the current flow, then records analytics. The fixed-charge flow uses
     * trackFairCreditContinue instead of trackAction, and any flow without a case does nothing.
     */
    private View.OnClickListener continueClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (flow) {
                case LOANS_WIZARD_2:
                    requestLoanWizard();
                    trackAction(R.string.analytics_loans_credit_law_loan_category);
                    AppsFlyerManager.getInstance().logEvent2(getContext(), "Loan_Confirm", "");
                    break;
                case PERUT_HIYUV_SPLIT_PAYMENT_LIST:
                    requestLoanCheck();
                    trackAction(R.string.analytics_screen_split_payment_btn_category);
                    AppsFlyerManager.getInstance().logEvent2(getContext(), "Payments_Change", "");
                    break;
                case FIXED_CHARGE_EDIT:
                    requestFixedChargeApproval();
                    trackFairCreditContinue();
                    AppsFlyerManager.getInstance().logEvent2(getContext(), "Charge_Keva_Date", "");
                    break;
            }
        }
    };

    /**
     * Sends a plain BaseRequest for interface 399 and passes this fragment as the listener, so
     * onPrepare and the error callbacks are the fragment's own.
     */
    private void requestLoanCheck() {
        LoadingIndicator.show(getMainActivity());
        getGenericRequestCache().sendRequest(new BaseRequest(), InterfaceId.INTERFACE_399, Interface399Response.class, new GenericResponseCache.GenericResultCallback<Interface399Response>() {
            @Override
            public void onResult(Interface399Response result, InterfaceId interfaceId) {
                handleLoanCheck(result);
            }
        }, this);
    }

    /**
     * Treats info status code 0 as success here, unlike the other handlers, which compare against
     * ResponseStatus values. Any other code shows the info error message.
     */
    private void handleLoanCheck(Interface399Response response) {
        LoadingIndicator.dismiss();
        if (response.getData().getInfo().getStatusCode() == 0) {
            if (response.getData().getResult() != null) {
                // Stores the result in the session as the interface 382 data, and only when it is
                // present.
                AppSession.getInstance().setInterface382Do(response.getData().getResult());
            }
            // Opens the approved-again screen only when the session is not visible and the list
            // has at least one item. For example, visible false with 2 items opens the screen;
            // visible true, or an empty list, falls through to the popup below.
            if (!AppSession.getInstance().isVisible() && response.getData() != null && response.getData().getList() != null && response.getData().getList().getItems() != null && response.getData().getList().getItems().size() > 0) {
                Bundle bundle = PerutHiyuvimSplitPaymentApprovedAgainFragment.buildArguments(response);
                openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_SPLIT_PAYMENT_AGAIN_APPROVED, bundle);
                AppSession.getInstance().setSplitPaymentAgainFlag(true);
            } else {
                // Builds the popup from the generic success layout, with the response's popup
                // title in bold. The first text line is set INVISIBLE, so it keeps its space in
                // the layout.
                Context context = getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View promoView = LayoutInflater.from(context).inflate(R.layout.generic_success_popup, null, false);
                TextView titleText = (TextView) promoView.findViewById(R.id.popup_title);
                titleText.setTypeface(titleText.getTypeface(), Typeface.BOLD);
                titleText.setText(response.getData().getPopup().getTitle());
                promoView.findViewById(R.id.popup_text1).setVisibility(View.INVISIBLE);
                builder.setView(promoView);
                // However the popup is closed, this pops the back stack to depth 7 when the
                // session is offline and to depth 3 otherwise, then clears the split-payment-again
                // flag.
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (AppSession.getInstance().isOffline()) {
                            popBackStackTo(7);
                        } else {
                            popBackStackTo(3);
                        }
                        AppSession.getInstance().setSplitPaymentAgainFlag(false);
                    }
                });
                builder.create().show();
                EventTracker.getInstance().logEvent(getString(R.string.analytics_loans_credit_law_split_payment_category),
                        getString(R.string.analytics_screen_split_payment_approved_action),
                        getString(R.string.analytics_screen_split_payment_approved_continue_btn_label));
            }
        } else {
            ErrorDialogHandler.getInstance().showErrorDialog(response.getData().getInfo().getErrorMessage(), false);
        }
    }

    /**
     * Builds the interface 416 request from cardIndex, fixedDebit and reasonIndex as loadArguments
     * read them from the session bundle.
     */
    private void requestFixedChargeApproval() {
        LoadingIndicator.show(getMainActivity());
        getGenericRequestCache().sendRequest(new Interface416Request(cardIndex, fixedDebit, reasonIndex),
                InterfaceId.INTERFACE_416, Interface416Response.class, new GenericResponseCache.GenericResultCallback<Interface416Response>() {
                    @Override
                    public void onResult(Interface416Response result, InterfaceId interfaceId) {
                        // Passes the two fixed-charge flags as arguments, and the handler's
                        // parameters of the same names shadow the fields.
                        handleFixedChargeApproval(result, isRegisteredToFixedCharge, isFromFixedCharge);
                    }
                }, new GenericResponseCache.GenericResponseListener() {
                    @Override
                    public void onPrepare() {
                    }

                    @Override
                    public void onDataReady(VolleyError error, InterfaceId interfaceId) {
                        LoansCreditLawFragment.this.onDataReady(error, interfaceId);
                    }

                    @Override
                    public void onErrorResponse(BaseResponse.CR cr, InterfaceId interfaceId) {
                        LoansCreditLawFragment.this.onErrorResponse(cr, interfaceId);
                    }
                });
    }


    /**
     * Shows a service-error toast unless payload, result and info are all present. On success it
     * adds the approval number, the optional popup and list, and both flags to fixedChargeSuccess,
     * stores that bundle as the session's second bundle, and opens the success screen with an
     * empty Bundle. On FAIL it shows the server message as a toast.
     */
    private void handleFixedChargeApproval(Interface416Response response, boolean isRegisteredToFixedCharge, boolean isFromFixedCharge) {
        LoadingIndicator.dismiss();
        if (response.getPayload() != null && response.getPayload().getResult() != null && response.getPayload().getInfo() != null) {
            if (response.getPayload().getResult().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
                fixedChargeSuccess.putString("APPROVAL_NUM", response.getPayload().getInfo().getApprovalNum());
                if (response.getPayload() != null && response.getPayload().getPopup() != null) {
                    fixedChargeSuccess.putSerializable("APPROVAL_LEAD", response.getPayload().getPopup());
                }
                if (response.getPayload() != null && response.getPayload().getList() != null) {
                    fixedChargeSuccess.putSerializable("APPROVAL_UPSALE", response.getPayload().getList());
                }
                fixedChargeSuccess.putBoolean("IS_REGISTERED_TO_FIXED_CHARGE", isRegisteredToFixedCharge);
                fixedChargeSuccess.putBoolean("IS_FROM_FIXED_CHARGE", isFromFixedCharge);
                AppSession.getInstance().setBundleTwo(fixedChargeSuccess);
                openFragment(DrillDownFragment.ScreenType.FIXED_CHARGE_SUCCESS, new Bundle());
            } else if (response.getPayload().getResult().getStatusCode() == ResponseStatus.FAIL.getValue()) {
                DialogManager.getInstance().showToast(response.getPayload().getResult().getErrorMessage());
            }
        } else {
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    /**
     * Sends interface 414 under the loading indicator; the result goes to handleLoanWizard, and
     * errors go to the fragment's handlers.
     */
    private void requestLoanWizard() {
        LoadingIndicator.show(getMainActivity());
        getGenericRequestCache().sendRequest(new Interface414Request(), InterfaceId.INTERFACE_414, Interface414Response.class, new GenericResponseCache.GenericResultCallback<Interface414Response>() {
            @Override
            public void onResult(Interface414Response result, InterfaceId interfaceId) {
                handleLoanWizard(result);
            }
        }, new GenericResponseCache.GenericResponseListener() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onDataReady(VolleyError error, InterfaceId interfaceId) {
                LoansCreditLawFragment.this.onDataReady(error, interfaceId);
            }

            @Override
            public void onErrorResponse(BaseResponse.CR cr, InterfaceId interfaceId) {
                LoansCreditLawFragment.this.onErrorResponse(cr, interfaceId);
            }
        });
    }

    /**
     * Decides success or failure by the result flag, and then uses the status code to tell
     * failures apart.
     */
    private void handleLoanWizard(Interface414Response response) {
        LoadingIndicator.dismiss();
        if (response.getPayload() != null && response.getPayload().getResult() != null) {
            if (response.getPayload().getResult().getFlag() == ResponseStatus.SUCCESS.getValue()) {
                // A successful flag without info counts as a service error; with info, the whole
                // payload goes to wizard step 3 under the INTERFACE414 key.
                if (response.getPayload().getInfo() != null) {
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("INTERFACE414", response.getPayload());
                    openFragment(DrillDownFragment.ScreenType.LOANS_WIZARD_03, arguments);
                } else {
                    DialogManager.getInstance().showToast(getString(R.string.serviceError));
                }
            } else if (response.getPayload().getResult().getFlag() == ResponseStatus.FAIL.getValue()) {
                // Status 12 opens an approve dialog that carries 12 as its response code, which
                // onOkResult checks for; every other failing status shows a plain toast.
                if (response.getPayload().getResult().getStatusCode() != 12) {
                    DialogManager.getInstance().showToast(response.getPayload().getResult().getErrorMessage());
                } else {
                    FailWithApproveDialog.showWithErrorIcon(getHostFragmentManager(), getTag(),
                            null, response.getPayload().getResult().getErrorMessage(), null, response.getPayload().getResult().getStatusCode(),
                            getString(R.string.loans_wizard_02_error_rc_12_btn), true);
                }
            }
        } else {
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    /**
     * Reads from the session's first bundle, not from getArguments. Bundle.getInt returns 0 and
     * getBoolean returns false for a missing key, so a key that was not stored replaces the
     * field's -1 or false default with 0 or false.
     */
    private void loadArguments() {
        Bundle arguments = AppSession.getInstance().getBundleOne();
        creditLawData = (Interface453Response.DO) arguments.getSerializable("LOANS_CREDIT_LAW_DATA");
        flow = (FlowType) arguments.getSerializable("LOANS_CREDIT_LAW_FLOW");
        cardIndex = arguments.getInt("CARD_INDEX");
        isRegisteredToFixedCharge = arguments.getBoolean("IS_REGISTERED_TO_FIXED_CHARGE");
        isFromFixedCharge = arguments.getBoolean("IS_FROM_FIXED_CHARGE");
        fixedDebit = arguments.getInt("F_DEBIT");
        reasonIndex = arguments.getInt("I_REASON");
        last4Digits = arguments.getString("MLAST_4_DIGITS");
        fixedChargeSuccess = arguments.getBundle("LOANS_FIXED_CHARGE_SUCCESS");
    }

    /**
     * The back icon pops the back stack to depth 1.
     */
    private void setupBackButton(@NonNull View view) {
        ImageView backButton = (ImageView) view.findViewById(R.id.icon_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStackTo(1);
            }
        });
    }

    /**
     * Logs with the given category resource and this screen's fixed action and agree label
     * resources.
     */
    private void trackAction(final int category) {
        EventTracker.getInstance().logEventFromResources(getContext(), category,
                R.string.analytics_loans_credit_law_action, R.string.analytics_loans_credit_law_agree_label);
    }

    /**
     * Does nothing for screens reached from a fixed charge. Otherwise it picks the label for the
     * wizard or split-payment flow and tracks the screen under that label.
     */
    private void setupAnalyticsLabel() {
        if (!isFromFixedCharge) {
            switch (flow) {
                case LOANS_WIZARD_2:
                    analyticsLabel = getString(R.string.analytics_label_loans_credit_law_wiz);
                    break;
                case PERUT_HIYUV_SPLIT_PAYMENT_LIST:
                    analyticsLabel = getString(R.string.analytics_label_loans_credit_law_split_payment);
                    break;
            }
            EventTracker.getInstance().trackScreen(analyticsLabel);
        }
    }

    /**
     * The continue action is attached to the binding's label view.
     */
    private void setupContinueButton() {
        binding.label.setOnClickListener(continueClickListener);
    }

    /**
     * Acts only on response code 12, the value handleLoanWizard passes to the dialog. It wraps
     * last4Digits in a small JSON object inside a PushObject and sends it as an explicit broadcast
     * to PushClickReceiver, with the same action string in both places.
     */
    @Override
    public void onOkResult(int requestCode, int responseCode) {
        if (responseCode == 12) {
            PushObject pushObject = new PushObject("{\"card\":\"" + last4Digits + "\"}", 73, "999",
                    "broadcast_action_click_push_main_new");
            Intent intent = new Intent(getContext(), PushClickReceiver.class);
            intent.setAction("broadcast_action_click_push_main_new");
            intent.putExtra("args_key_push_object", pushObject);
            requireContext().sendBroadcast(intent);
        }
    }

    /**
     * Inflates the binding without attaching it to the container; onViewCreated depends on the
     * binding set here.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoansCreditLawBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
