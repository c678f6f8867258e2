/*
 * Shows a split-payment confirmation built from a serialized Interface399Response and lets the
 * user split a further listed transaction. onViewCreated reads the response from the arguments and
 * fills up to two rows through bindTransactionRow. A row's action button calls requestApproval,
 * which shows a loading indicator and sends an Interface401Request through the response cache.
 * onApprovalResponse hides the indicator; on success it records the split in AppSession and opens
 * the split-payment screen with the new response, and on a missing body or a failure status it
 * shows a toast. The categoryClicked flag, set by the action button and the title, decides whether
 * back presses are intercepted.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_approved_again;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.bindings.SplitPaymentApprovedBinding;
import com.raltevo.android.vhbuildertools.bindings.ColorCircleDetailsBinding;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.CategoryRegistry;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment.PerutHiyuvimSplitPaymentFragment;
import com.elvevo.app.models.requests.Interface401Request;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface399Response;
import com.elvevo.app.models.response.Interface401Response;

import java.util.Map;

public class PerutHiyuvimSplitPaymentApprovedAgainFragment
        extends BaseFragment2 implements GenericResponseCache.GenericResponseListener {

    /**
     * Bundle key under which buildArguments stores the Interface399Response and onViewCreated
     * reads it back, so both sides must use this same key.
     */
    public static String ARG_INTERFACE_399_RESPONSE = "INTERFACE_399_RESPONSE";

    private SplitPaymentApprovedBinding binding;

    private String tag = getClass().getSimpleName();

    /**
     * Starts false, so shouldInterceptBack intercepts back presses. It turns true once the user
     * taps a row's action button or the title, and from then on back is no longer intercepted.
     */
    private boolean categoryClicked = false;

    public static PerutHiyuvimSplitPaymentApprovedAgainFragment newInstance(Bundle arguments) {
        PerutHiyuvimSplitPaymentApprovedAgainFragment fragment = new PerutHiyuvimSplitPaymentApprovedAgainFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static Bundle buildArguments(Interface399Response response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_INTERFACE_399_RESPONSE, response);
        return bundle;
    }

    /**
     * Fills one row layout from a transaction. When map is given, it supplies the card number by
     * the transaction's card index; onViewCreated passes null, so the subtitle keeps its layout
     * text. Later blocks override views set by earlier ones, so their order matters.
     */
    public void bindTransactionRow(ColorCircleDetailsBinding rowBinding, final Interface382Response.TransactionRow transaction,
                                   Map<Integer, DO305.DLCards> map) {
        rowBinding.noteText.setText(transaction.getMerchantDescription());
        rowBinding.amountLabelText.setText(transaction.getPurchaseDate());
        rowBinding.footerTitleText.setText(transaction.getActualPayment());
        // The category's color is a resource id resolved against the row's context, and the result
        // of getCategoryById is used without a null check.
        rowBinding.colorCircle.setColor(ContextCompat.getColor(rowBinding.colorCircle.getContext(),
                CategoryRegistry.getCategoryById(transaction.getCategoryId()).getColor()));
        rowBinding.actionButton.setText(transaction.getQuickSpreadPayBtnText());
        rowBinding.actionButton.setVisibility(transaction.isShowQuickSpreadPayBtn() ? View.VISIBLE : View.GONE);
        rowBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the request is sent, so back presses stop being intercepted once the
                // user has started a split from this screen.
                categoryClicked = true;
                requestApproval(transaction.getTransactionId());
                EventTracker.getInstance().logEventFromResources(getContext(),
                        R.string.split_payment_category,
                        R.string.split_payment_action,
                        R.string.split_payment_label);
            }
        });

        // Each step of the lookup is checked, so a null map, an unknown card index or a card
        // without a number leaves the subtitle untouched.
        if(map != null && map.get(transaction.getCardIndex()) != null && map.get(transaction.getCardIndex()).getNumber() != null) {
            rowBinding.subtitleText.setText(map.get(transaction.getCardIndex()).getNumber());
        }
        if(!TextUtils.isEmpty(transaction.getDiscKey())) {
            rowBinding.dateLabelText.setText(transaction.getDiscKey());
            rowBinding.dateLabelText.setVisibility(View.VISIBLE);
        } else {
            rowBinding.dateLabelText.setVisibility(View.GONE);
        }

        // The original amount line appears only when it is non-empty and differs from the actual
        // payment, compared ignoring case. For example, original "120.00" with actual "100.00"
        // shows the formatted original, while equal strings hide it.
        if(!TextUtils.isEmpty(transaction.getOriginalAmount()) && !transaction.getOriginalAmount().equalsIgnoreCase(transaction.getActualPayment())) {
            String format = App.getAppContext().getString(R.string.hiyuv_item_original_amount_format);
            rowBinding.footerSubtitleText.setText(String.format(format, transaction.getOriginalAmount()));
            rowBinding.footerSubtitleText.setVisibility(View.VISIBLE);
        } else {
            rowBinding.footerSubtitleText.setVisibility(View.GONE);
        }

        // A promotion amount switches the row to a discount layout. The footer title now shows the
        // original amount, the status value shows the actual payment, and the original-amount line
        // set just above is hidden again, so this block must stay after that one.
        if(!TextUtils.isEmpty(transaction.getPromotionAmount())) {
            String text = String.format(App.getAppContext().getString(R.string.hiyuv_item_discount_format),
                    transaction.getPromotionClub());
            rowBinding.dateValueText.setText(text);
            rowBinding.statusLabelText.setText(transaction.getPromotionAmount());
            rowBinding.statusLayout.setVisibility(View.VISIBLE);
            rowBinding.statusValueText.setVisibility(View.VISIBLE);
            rowBinding.statusValueText.setText(transaction.getActualPayment());
            rowBinding.footerTitleText.setText(transaction.getOriginalAmount());
            rowBinding.footerSubtitleText.setVisibility(View.GONE);
        } else {
            rowBinding.statusLayout.setVisibility(View.GONE);
            rowBinding.statusValueText.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(transaction.getComments())) {
            rowBinding.amountValueText.setText(transaction.getComments());
            rowBinding.amountValueText.setVisibility(View.VISIBLE);
        } else {
            rowBinding.amountValueText.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(transaction.getSendRecieveMoney())) {
            rowBinding.disclaimerText.setText(transaction.getSendRecieveMoney());
            rowBinding.disclaimerText.setVisibility(View.VISIBLE);
        } else {
            rowBinding.disclaimerText.setVisibility(View.GONE);
        }

        // The plan description is shown only for a plan type indicator of 1; any other value hides
        // the link text.
        if(transaction.getPlanTypeInd() == 1) {
            rowBinding.linkText.setText(transaction.getPlanDesc());
            rowBinding.linkText.setVisibility(View.VISIBLE);
        } else {
            rowBinding.linkText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getMainActivity().setToolbarMode(8);

        // The argument is not null-checked, so the fragment must be created through newInstance
        // with buildArguments, and the cast expects an Interface399Response.
        Interface399Response interface399Response = (Interface399Response) getArguments().getSerializable(ARG_INTERFACE_399_RESPONSE);
        if(interface399Response.getDO() != null) {
            binding.setScreen(interface399Response.getDO().getDetails());
        }

        if(interface399Response.getDO() != null
                && interface399Response.getDO().getDetails() != null
                && interface399Response.getDO().getDetails().getTransactions() != null
                && interface399Response.getDO().getDetails().getTransactions().size() > 0) {

            // The bottom divider is hidden on the first row only.
            binding.primaryView.bottomDivider.setVisibility(View.GONE);
            bindTransactionRow(binding.primaryView,
                    interface399Response.getDO().getDetails().getTransactions().get(0), null);

            // The second row is bound only when there are exactly two transactions; with one, or
            // with three or more, only the first row is filled.
            if(interface399Response.getDO().getDetails().getTransactions() != null
                    && interface399Response.getDO().getDetails().getTransactions().size() == 2) {
                binding.secondaryView.footerRow.setVisibility(View.VISIBLE);
                bindTransactionRow(binding.secondaryView,
                        interface399Response.getDO().getDetails().getTransactions().get(1), null);
            }

        }

        // A title tap sets categoryClicked, so back stops being intercepted, and then calls
        // popBackStackTo with 4.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryClicked = true;
                popBackStackTo(4);
            }
        });
    }

    /**
     * Returns null, so no presenter view is supplied for this screen.
     */
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // onViewCreated and the row binders use the binding kept here, so it exists only after
        // onCreateView has run.
        binding = SplitPaymentApprovedBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override 
    public boolean shouldInterceptBack() {
        // Back is intercepted until categoryClicked is set.
        return !categoryClicked;
    }

    /**
     * Callback target for requestApproval. It always dismisses the indicator that requestApproval
     * showed first, whatever the result.
     */
    private void onApprovalResponse(Interface401Response interface401Response) {
        LoadingIndicator.dismiss();

        // A missing body or general section is reported as a service-error toast.
        if(interface401Response.getDO() == null || interface401Response.getDO().getGen() == null) {
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
        } else {
            // On success the session flag is set before the new screen opens, and
            // PerutHiyuvimSplitPaymentFragment.createArguments packs the 401 response into that
            // screen's arguments.
            if (interface401Response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                AppSession.getInstance().setSplitPaymentPerformed(true);

                Bundle rootArguments = PerutHiyuvimSplitPaymentFragment.createArguments(interface401Response);

                openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_SPLIT_PAYMENT, rootArguments);

                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim), getString(R.string.analytics_action_perut_single), getString(R.string.analytics_screen_split_payment_btn_category));
            } else if(interface401Response.getDO().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
                DialogManager.getInstance().showToast(getString(R.string.serviceError));
            }
        }
    }

    /**
     * Starts the approval for one transaction id. The result reaches onApprovalResponse through
     * the callback, and this fragment is also passed as the response listener.
     */
    private void requestApproval(String id) {
        LoadingIndicator.show(getMainActivity());

        // The request carries the transaction id and a fixed true flag.
        Interface401Request request = new Interface401Request(id, true);

        getResponseCache().sendRequest(request, InterfaceId.INTERFACE_401, Interface401Response.class,
                new GenericResponseCache.GenericResultCallback<Interface401Response>() {
                    @Override
                    public void onResult(Interface401Response response, InterfaceId interfaceId) {
                        onApprovalResponse(response);
                    }
                }, this);
    }
}
