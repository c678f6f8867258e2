/*
 * Shows the repayable deals of one card, lets the user pick some within a deal-count limit and an
 * optional amount cap, and submits them. onCreateView reads the serialized 442 response and card
 * from the arguments and caches the limits. onViewCreated then fills a RepaymentSelectionManager,
 * whose callbacks check the limits and update the summary. Tapping titleText sends 443 with the
 * selected ids, which either opens a summary popup or goes straight to 444, and 444 opens a
 * success dialog. A link in that dialog can lead to the phone-update flow through 421 or 423.
 * Tapping subtitleText asks 442 again using the stored repaymentOption.
 */
package com.elvevo.app.fragments.profile.profile_repayments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ScrollView;
import android.widget.Toast;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.SecondStagePopupBinding;
import com.raltevo.android.vhbuildertools.bindings.SuccessStagePopupBinding;
import com.raltevo.android.vhbuildertools.bindings.LayoutRepaymentBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.creditlaw.CreditLawNotice;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.update_phone_number_approved.UpdatePhoneNumberApprovedFragment;
import com.elvevo.app.fragments.login.update_phone_number_validate.UpdatePhoneNumberValidateFragment;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface423Request;
import com.elvevo.app.models.requests.Interface442Request;
import com.elvevo.app.models.requests.Interface443Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface443Response;
import com.elvevo.app.models.response.Interface444Response;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements SelectionListener so the deal manager created in onViewCreated can report every
 * selection change back to this fragment, which may undo it.
 */
public class RepaymentFragment extends com.raltevo.android.vhbuildertools.Qf.c implements RepaymentSelectionManager.SelectionListener {

    /**
     * Host activity, set in onAttach and cleared in onDetach; the phone-update callbacks check it
     * for null before showing a popup.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost parentListener;
    private LayoutRepaymentBinding binding;
    /**
     * Created in onViewCreated, so both click listeners and the network callbacks assume the view
     * has already been built.
     */
    private RepaymentSelectionManager dealsAdapter;

    /**
     * Written only after a selection passes both limit checks in onSelectionChanged, and reset to
     * zero in onCreateView.
     */
    private int selectedDealsCount;
    /**
     * Highest number of deals that may be selected, taken from the 442 limits; a count equal to it
     * is still accepted.
     */
    private int maxDeals;
    /**
     * Sent with the repay-all request. Zero makes that click do nothing, and each 442 response
     * replaces the value.
     */
    private int repaymentOption;
    private float selectedSum;
    /**
     * Checked only when amountLimited is true, and strictly: a sum of 20000 passes, 20000.01 is
     * rejected.
     */
    private final float MAX_REPAYMENT_SUM = 20000;

    private boolean amountLimited;
    /**
     * Read from the arguments; when true, onViewCreated scrolls to the manager's selected view.
     */
    private boolean hasSelectedDeal;

    private Interface442Response repaymentResponse;
    private DO305.DLCards cards;
    /**
     * Kept as a field so the click listeners built inside showSummaryDialog can dismiss the same
     * dialog instance.
     */
    private androidx.appcompat.app.AlertDialog summaryDialog;

    private String logTag = getClass().getSimpleName();

    /**
     * Set to true by the success dialog's link just before it dismisses the dialog, so the dismiss
     * listener skips the back navigation; reset to false each time the success dialog is built.
     */
    private boolean suppressBack;


    private final View.OnClickListener onRepayAllClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // With repaymentOption 0 no request is sent and no loading indicator is shown.
            if (repaymentOption != 0) {
                Interface442Request request = new Interface442Request(cards.getCardId(), repaymentOption);

                // errorCallback.onPrepare is the place in this request that dismisses this
                // indicator.
                LoadingIndicator.show(getActivity());

                getPresenter().sendRequest(request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_442, Interface442Response.class, new GenericResponseCache.GenericResultCallback<Interface442Response>(){
                    @Override
                    public void onResult(final Interface442Response interfaceData, com.raltevo.android.vhbuildertools.api.InterfaceId sourceTag) {
                        Log.d(logTag,"onInterfaceSuccess - " + sourceTag.name() +":\n"+ interfaceData);

                        try {
                            Interface442Response.RepaymentTransactionData dataModel = interfaceData.getDO().getTdd().getRepaymentTransactionData();

                            // Deals from the new response are converted and handed to the
                            // manager's addItems.
                            List<com.raltevo.android.vhbuildertools.repayment.RepaymentDealItem> dealItems = toDealItems(dataModel.getTransactions());
                            dealsAdapter.addItems(dealItems);

                            // Storing the returned option means the next repay-all tap sends it;
                            // if the server returns 0, later taps do nothing.
                            repaymentOption = dataModel.getRepaymentOption();

                            // An empty button text hides subtitleText, which is the repay-all
                            // trigger itself, so the user cannot tap it again.
                            if (!TextUtils.isEmpty(dataModel.getButtonText())) {
                                binding.subtitleText.setText(dataModel.getButtonText());
                                binding.subtitleText.setVisibility(View.VISIBLE);


                                repaymentOption = dataModel.getRepaymentOption();
                            } else {
                                binding.subtitleText.setVisibility(View.GONE);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }, errorCallback);
            }


        }
    };

    private final View.OnClickListener onRepaySelectedClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_repayment),getString(R.string.analytics_action_repayment_select_deals), getString(R.string.analytics_label_repayments_request));

            LoadingIndicator.show(getActivity());
            // Ids of the deals currently marked in the manager; they are sent with the card id in
            // the 443 request.
            ArrayList<Integer> ids = dealsAdapter.getSelectedIds();

            getPresenter().sendRequest(new Interface443Request(ids, cards.getCardId()), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_443, Interface443Response.class, new GenericResponseCache.GenericResultCallback<Interface443Response>(){
                @Override
                public void onResult(Interface443Response interfaceData, com.raltevo.android.vhbuildertools.api.InterfaceId sourceTag) {
                    Log.d(logTag,"onInterfaceSuccess- " + sourceTag.name() +":\n"+ interfaceData.toString());
                    // Result 0 means the server accepted the selection; a present SPopUp means the
                    // user must confirm a summary before the 444 request.
                    if (interfaceData.getDO443().getStatus().getResult() == 0) {
                        if (interfaceData.getDO443().getSPopUp() != null) {
                            // need to show summary
                            LoadingIndicator.dismiss();
                            showSummaryDialog(interfaceData.getDO443().getSPopUp());
                        } else {
                            // will go to success dialog
                            repaySelectedDeals();
                            com.raltevo.android.vhbuildertools.analytics2.AppsFlyerManager.getInstance().logEvent2(getContext(),"Payment_12","");
                        }
                    } else {
                        if (interfaceData.getDO443().getStatus().getResult() != 0) {
                            LoadingIndicator.dismiss();

                            // Error code 10 with a non-empty id list makes the manager select
                            // those deals, so the listed deals are marked before the error message
                            // appears.
                            if (interfaceData.getDO443().getStatus().getErrorCode() == 10 && !interfaceData.getDO443().getStatus().getDealIds().isEmpty()) {
                                 dealsAdapter.selectByIds(interfaceData.getDO443().getStatus().getDealIds());
                            }
                            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(interfaceData.getDO443().getStatus().getMessage(), false);
                        } else {
                            LoadingIndicator.dismiss();
                            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(interfaceData.getDO443().getStatus().getMessage(), false);
                        }
                    }

                }
            }, new GenericResponseCache.GenericResponseListener() {
                @Override
                public void onPrepare() {

                }

                @Override
                public void onDataReady(VolleyError cereError, com.raltevo.android.vhbuildertools.api.InterfaceId sourceTag) {

                }

                @Override
                public void onErrorResponse(BaseResponse.CR response, com.raltevo.android.vhbuildertools.api.InterfaceId sourceTag) {
                    RepaymentFragment.this.onErrorResponse(response , sourceTag);
                }
            });


        }
    };

    /**
     * Shared error listener for the 442, 444, 421 and 423 requests. onPrepare dismisses the
     * loading indicator, and server errors go to the fragment's onErrorResponse.
     */
    private GenericResponseCache.GenericResponseListener errorCallback = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onDataReady(VolleyError cereError, com.raltevo.android.vhbuildertools.api.InterfaceId sourceTag) {

        }


        @Override
        public void onErrorResponse(BaseResponse.CR response, com.raltevo.android.vhbuildertools.api.InterfaceId sourceTag) {
            RepaymentFragment.this.onErrorResponse(response,sourceTag);
        }
    };


    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.GENERIC_MODULE;
    }

    public RepaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Same as createArgumentsWithSelection with hasSelectedDeal false, so the screen opens without
     * the delayed scroll.
     */
    public static Bundle createArguments(Interface442Response responseData, DO305.DLCards cards) {
        return createArgumentsWithSelection(responseData, cards, false);
    }

    /**
     * The three keys must match those read in readArguments; the 442 response and the card are
     * stored as Serializable.
     */
    public static Bundle createArgumentsWithSelection(Interface442Response responseData, DO305.DLCards cards, boolean hasSelectedDeal) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("442_RESPONSE", responseData);
        bundle.putSerializable("CARD", cards);
        bundle.putBoolean("HAS_SELECTED_DEAL", hasSelectedDeal);
        return bundle;
    }

    /**
     * Called from onCreateView. getArguments() must be non-null, so the fragment is expected to be
     * built with newInstance and a bundle from createArguments.
     */
    private void readArguments() {
        repaymentResponse = (Interface442Response) getArguments().getSerializable("442_RESPONSE");
        cards = (DO305.DLCards) getArguments().getSerializable("CARD");
        hasSelectedDeal = getArguments().getBoolean("HAS_SELECTED_DEAL", false);
    }

    public static RepaymentFragment newInstance(Bundle args) {
        RepaymentFragment fragment = new RepaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps each transaction in a RepaymentDealItem in the same order. An empty list gives an
     * empty result, and a null list throws NullPointerException from the for-each.
     */
    private List<com.raltevo.android.vhbuildertools.repayment.RepaymentDealItem> toDealItems(ArrayList<Interface442Response.RepaymentTransaction> dealModels) {
        List<com.raltevo.android.vhbuildertools.repayment.RepaymentDealItem> items = new ArrayList<>();

        for (Interface442Response.RepaymentTransaction deal : dealModels) {
            items.add(new com.raltevo.android.vhbuildertools.repayment.RepaymentDealItem(deal));
        }

        return items;
    }

    // region - BaseFragment methods

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setTitleRes(R.string.repayment_title);
        setToolbarTitleRes(4);

        // Starts with count 0, which hides amountText until the first accepted selection.
        updateSummary(0, 0);

        // The manager fills contentLayout with the deal rows and reports selections to this
        // fragment through SelectionListener.
        dealsAdapter = new RepaymentSelectionManager(binding.contentLayout, this);
        dealsAdapter.addItems(toDealItems(repaymentResponse.getDO().getTdd().getRepaymentTransactionData().getTransactions()));

        // subtitleText acts as the repay-all button and titleText as the repay-selected button.
        binding.subtitleText.setOnClickListener(onRepayAllClick);
        binding.titleText.setOnClickListener(onRepaySelectedClick);

        binding.cardSelector.setBlueSingleCard(cards);

        // Progress value and caption both come from the limits block of the incoming 442 response.
        binding.includedBinding.progressBar.setProgress(repaymentResponse.getDO().getTdd().getLimits().getProgress());
        binding.includedBinding.subtitleText.setText(repaymentResponse.getDO().getTdd().getLimits().getProgressText());

        binding.setRepaymentModel(repaymentResponse.getDO().getTdd());

        // Same show/hide rule as the repay-all response handler: the repay-all text is visible
        // only when the server sends non-empty button text.
        if (TextUtils.isEmpty(repaymentResponse.getDO().getTdd().getRepaymentTransactionData().getButtonText())) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setText(repaymentResponse.getDO().getTdd().getRepaymentTransactionData().getButtonText());
            binding.subtitleText.setVisibility(View.VISIBLE);
        }

        if (hasSelectedDeal) {
            scrollToSelectedDeals();
        }
    }

    /**
     * Nothing happens if the manager has no selected view.
     */
    private void scrollToSelectedDeals() {
        View view = dealsAdapter.getSelectedView();
        if (view != null) {
            scrollToView(view);
        }

    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    /**
     * Casts the base presenter; any other presenter type throws ClassCastException here and in
     * every sendRequest call.
     */
    @Override
    public com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache getPresenter() {
        return (com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache) getBasePresenter();
    }

    /**
     * Only logs; the running total shown on screen comes from onSelectionChanged.
     */
    @Override
    public void onTotalChanged(float sum) {
        Log.d(logTag, "updateTotalSum: " + sum);
    }

    /**
     * The count check runs before the sum check. With maxDeals 3, a fourth selection gives count 4
     * > 3: the item is deselected, an error appears, and the summary and stored totals keep their
     * earlier values.
     */
    @Override
    @SuppressLint("StringFormatMatches")
    public void onSelectionChanged(int count , float sum, com.raltevo.android.vhbuildertools.repayment.RepaymentDealItem changedItem) {
        Log.d(logTag, "updateSelectedSum: " + sum);

        if (count > maxDeals) {
            dealsAdapter.deselectItem(changedItem);
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(String.format(getString(R.string.repayemt_error_max_deals_selected), maxDeals), false); //"hit max deals"
            return;
        } else if (sum > MAX_REPAYMENT_SUM && amountLimited) {
            dealsAdapter.deselectItem(changedItem);
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(String.format(getString(R.string.repayment_error_exeeded_max), BudgetTextFormatter.format(MAX_REPAYMENT_SUM, BudgetTextFormatter.Format.TWO_DECIMAL_RESOLUTION)), false); //"Hit max sum
            return;
        }

        updateSummary(count, sum);

        // The repay-selected button is enabled only while at least one deal is selected.
        binding.titleText.setEnabled(count > 0);

        selectedDealsCount = count;
        selectedSum = sum;
    }

    /**
     * The cast happens before super.onAttach, so a host that is not a FragmentHost fails at once
     * with a ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        try {
            parentListener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
        super.onAttach(context);
    }

    // network callback method
    @Override
    public void onErrorResponse(final BaseResponse.CR response, final com.raltevo.android.vhbuildertools.api.InterfaceId sourceTag) {
        // A response carrying navigation is handed to the login navigation handler instead of
        // being shown as a message.
        if (response.hasNavigation()) {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, response.getNavigation());
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(response.getErrorMessage(), false);
        }
    }


    /**
     * Must run before onViewCreated, which relies on binding, repaymentResponse and the limit
     * fields set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_repayemnt_select_deals));
        binding = LayoutRepaymentBinding.inflate(inflater, container, false);

        readArguments();

        Log.d(logTag, "onCreateView: incoming interfaceData=\n" + repaymentResponse.toString());
        // Reset here so a rebuilt view starts with an empty selection.
        selectedDealsCount = 0;
        selectedSum = 0;

        Interface442Response.TDD dataModel = repaymentResponse.getDO().getTdd();
        maxDeals = dataModel.getLimits().getMaxDeals();
        amountLimited = dataModel.getLimits().isAmountLimited();
        // Initial option for the repay-all request, later replaced by each 442 response.
        repaymentOption = dataModel.getRepaymentTransactionData().getRepaymentOption();


        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after super.onDetach so late network callbacks skip the host popup instead of
        // calling a detached activity.
        parentListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

//endregion

    private void scrollToView(final View view) {
        // Delayed 700 ms before scrolling, and runs only if isActive() is true at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    int[] loc = {view.getTop()};
                    // With a single value, ofInt animates scrollY from its current position to the
                    // view's top over 1000 ms. The root view must be a ScrollView or this cast
                    // throws.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofInt((ScrollView) binding.getRoot(), Property.of(ScrollView.class, Integer.class, "scrollY"), loc);
                    objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    objectAnimator.setDuration(1000).start();

                    // Scheduled when the scroll starts, so the footer toast, delayed 1000 ms,
                    // appears about when the 1000 ms animation ends.
                    showFooterAfterScroll();
                }
            }
        }, 700);
    }

    private boolean hasFooterMessage() {
        // False when the footer object is null or its message is null or empty.
        return repaymentResponse.getDO().getTdd().getFooter() != null && !TextUtils.isEmpty(repaymentResponse.getDO().getTdd().getFooter().getMessage());
    }

    private void showFooterAfterScroll() {
        if (hasFooterMessage()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again after the delay, because the fragment may no longer be active
                    // by then.
                    if (isActive()) {
                        Toast.makeText(RepaymentFragment.this.getContext(), repaymentResponse.getDO().getTdd().getFooter().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }, 1000);
        }

    }

    /**
     * Sends 444 as a plain BaseRequest with no deal ids or card id; in the shown code it is called
     * only after a 443 result of 0, either directly or from the summary popup.
     */
    private void repaySelectedDeals() {
        Log.d(logTag, "repaySelectedDeals: ");

        LoadingIndicator.show(getActivity());
        getPresenter().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_444, Interface444Response.class, new GenericResponseCache.GenericResultCallback<Interface444Response>(){
            @Override
            public void onResult(final Interface444Response interfaceData, com.raltevo.android.vhbuildertools.api.InterfaceId sourceTag) {
                Interface444Response.DO444 dataModel = interfaceData.getDO444();
                // Code 0 opens the success dialog with the returned popup; any other code shows
                // the server message and the screen stays.
                if (dataModel.getGen444().getCode() == 0) {
                        showSuccessDialog(dataModel.getPopUp());

                } else{
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(dataModel.getGen444().getMessage(), false);
                }
            }
        }, errorCallback);

    }

    /**
     * Builds the success dialog. Closing it in any way other than through the link leaves this
     * screen.
     */
    private void showSuccessDialog(Interface444Response.PopUP popUP) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_repayemnt_success));
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        SuccessStagePopupBinding popupBinding = SuccessStagePopupBinding.inflate(LayoutInflater.from(getContext()), null, false);
        builder.setView(popupBinding.getRoot());
        popupBinding.setPopup(popUP);

        // Reset for each new dialog, so a back navigation skipped by an earlier link click does
        // not carry over.
        suppressBack = false;

        final androidx.appcompat.app.AlertDialog dialog = builder.create();

        // LinkMovementMethod is required for the ClickableSpan on the link text to receive taps.
        popupBinding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        popupBinding.titleText.setText(BudgetTextFormatter.setClickableSpan(popUP.getText(), popUP.getLinkText(), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Set before dismiss so that the dismiss listener sees it and does not navigate
                // back while the phone-update flow opens.
                suppressBack = true;
                dialog.dismiss();

                navigateToPhoneUpdate();
            }
        }));

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the dialog is dismissed other than through the link: if the credit-law
                // notice is required it is shown first and the back press runs from its callback,
                // otherwise the back press runs at once.
                if (!suppressBack) {
                    if (CreditLawNotice.isRequired()) {
                        CreditLawNotice.show(getChildFragmentManager(), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                getMainActivity().onBackPressed();
                                return null;
                            }
                        });
                    } else {
                        if (getMainActivity() != null) {
                            getMainActivity().onBackPressed();
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Summary popup for the 443 result. It is not cancelable, so only its two buttons close it:
     * titleText confirms and sends 444, while primaryButton only closes it and leaves the
     * selection unchanged.
     */
    private void showSummaryDialog(Interface443Response.SPopUp popUP) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_repayemnt_summarize_popup));
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        SecondStagePopupBinding popupBinding = SecondStagePopupBinding.inflate(LayoutInflater.from(getContext()), null, false);
        builder.setView(popupBinding.getRoot());

        popupBinding.setPopup(popUP);

        builder.setCancelable(false);

        summaryDialog = builder.create();

        popupBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                summaryDialog.dismiss();
                repaySelectedDeals();
                com.raltevo.android.vhbuildertools.analytics2.AppsFlyerManager.getInstance().logEvent2(getContext(),"Payment_Full","");
            }
        });

        popupBinding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                summaryDialog.dismiss();
            }
        });
        summaryDialog.show();

    }

    private void updateSummary(int selectedCount, float selectedTotal) {
        // INVISIBLE rather than GONE keeps the layout space, so rows do not shift when the first
        // deal is selected.
        binding.amountText.setVisibility(selectedCount == 0 ? View.INVISIBLE : View.VISIBLE);
        String formattedTotal = BudgetTextFormatter.format(selectedTotal, BudgetTextFormatter.Format.TWO_DECIMAL_RESOLUTION);
        // The plural form is chosen by the count, and the count plus the two-decimal total fill
        // the format. For example, count 2 picks the plural form and inserts 2 and the formatted
        // sum.
        binding.amountText.setText(AppUtils.fromHtml(getResources().getQuantityString(R.plurals.repayment_summary_formatted, selectedCount, selectedCount, formattedTotal)));
    }

    /**
     * Opened from the success dialog's link; the request sent depends on the card validation
     * state.
     */
    private void navigateToPhoneUpdate() {
        // 421 is sent only when getPresenter() is non-null and K0() is true. Every other case sends 423,
        // which carries only the flow value and the validation flag, with no mobile info or
        // reference.
        if (getPresenter() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isCardValidated()) {
            getPresenter().sendRequest(new Interface421Request(com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue()), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_421, Interface421Response.class, new GenericResponseCache.GenericResultCallback<Interface421Response>(){
                    @Override
                    public void onResult(final Interface421Response interfaceData, com.raltevo.android.vhbuildertools.api.InterfaceId sourceTag) {

                    Log.d(logTag,"onInterfaceSuccess- " + sourceTag.name() +":\n"+ interfaceData.toString());
                    // On result 0, the bundle carries the current mobile info, the server
                    // reference and the VALIDATION_CODE flow for the next screen.
                    if (interfaceData.getData().getGen().getResult() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(UpdatePhoneNumberApprovedFragment.ARG_CURRENT_MOBILE_INFO, interfaceData.getData().getMobileInfo());
                        bundle.putString(UpdatePhoneNumberApprovedFragment.ARG_PPREF, interfaceData.getData().getGen().getReference());
                        bundle.putInt(UpdatePhoneNumberApprovedFragment.ARG_FLOW, com.raltevo.android.vhbuildertools.enums.VerificationType.VALIDATION_CODE.getValue());
                        bundle.putInt(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_REGISTRATION_STATUS, com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());
                        bundle.putBoolean(UpdatePhoneNumberValidateFragment.ARG_FROM_VALIDATION_SCREEN, true);
                        // Checked again when the response arrives, so the target screen follows
                        // the validation state at that moment: approved phone screen if validated,
                        // email update screen otherwise.
                        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isCardValidated()) {
                            openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_APPROVED, bundle);
                        } else {
                            openFragment(DrillDownFragment.ScreenType.PROFILE_UPDATE_EMAIL, bundle);
                        }

                    } else if (parentListener != null) {
                        // Failure shows only the server message through the host; the title and
                        // details are null.
                        parentListener.showAnalyticsPopup( null, interfaceData.getData().getGen().getMsg(), null, 0);

                    }



                    }
                }, errorCallback);
        } else {
            getPresenter().sendRequest(new Interface423Request(com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue()), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_423, Interface423Response.class, new GenericResponseCache.GenericResultCallback<Interface423Response>(){
                    @Override
                    public void onResult(final Interface423Response interfaceData, com.raltevo.android.vhbuildertools.api.InterfaceId sourceTag) {
                        Log.d(logTag,"onInterfaceSuccess- " + sourceTag.name() +":\n"+ interfaceData.toString());
                        // On success only the registration status and the validation-screen flag
                        // are passed, and the validate-phone screen opens.
                        if (interfaceData.getData().getGen().getResult() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_REGISTRATION_STATUS, com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());
                        bundle.putBoolean(UpdatePhoneNumberValidateFragment.ARG_FROM_VALIDATION_SCREEN, true);
                        openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_VALIDATE, bundle);
                        } else if (parentListener != null) {
                            // Unlike the 421 path, this popup also passes the server's details
                            // text with the message.
                            parentListener.showAnalyticsPopup(null, interfaceData.getData().getGen().getMsg(), interfaceData.getData().getGen().getDetails(), 0);
                        }
                    }
                }, errorCallback);
        }
    }
}
