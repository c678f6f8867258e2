/*
 * Shows the confirmation screen after a benefit order. setupViews reads the benefit cell, the
 * ordered items, the benefit details and an optional disclaimer from the arguments, then fills the
 * image, title, disclaimer link, order counter and action buttons from them. The fragment listens
 * to ApprovalPresenter responses, to the business popup's cancel and apply, and to the
 * registration popup. Depending on whether the session has a card key, the back button either
 * closes through shouldInterceptBack or first shows the registration popup. The cancelled flag
 * lets the close run once, and refreshPending lets the delayed call in onActiveChanged run once.
 */
package com.elvevo.app.fragments.benefits.benefit_order_approval;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.core.content.res.ResourcesCompat;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.benefits.benefits_main.BenefitsFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO372;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface120Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.views.benefit.BenefitOrderCounter;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class BenefitOrderApprovalFragment extends com.raltevo.android.vhbuildertools.Qf.c implements ApprovalPresenter.ResponseListener, BenefitBusinessPopupFragment.DialogListener, com.raltevo.android.vhbuildertools.benefits2.BenefitRegistrationPopup.RegistrationPopupListener {

    /**
     * Taken from the "BENEFIT_CELL" argument; setupViews and onApply read it without a null check,
     * so that argument must be present.
     */
    private Interface114Response.DO benefitCell;
    /**
     * When null, setupViews skips the counter, venue link, details text, registration prompt and
     * back button wiring.
     */
    private List<com.raltevo.android.vhbuildertools.benefits9.BenefitDetails> orderList;
    /**
     * Becomes true on the first shouldInterceptBack call and is never reset in this class.
     */
    private boolean cancelled = false;
    /**
     * Stays null unless the "LEUMI_BANK_CARD_DISCLAIMER" argument is present; while null the
     * disclaimer view is left as the layout defines it.
     */
    private Interface120Response.Atxt bankCardDisclaimer = null;
    /**
     * Passed, together with the child fragment manager, to the delayed call in onActiveChanged.
     */
    private Interface120Response benefitDetails;

    public static BenefitOrderApprovalFragment newInstance(Bundle args) {
        BenefitOrderApprovalFragment fragment = new BenefitOrderApprovalFragment();

        // A null argument bundle is swapped for an empty one, so getArguments() in setupViews and
        // onRegister returns a Bundle rather than null.
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_ORDER_APPROVAL;
    }

    @Override
    public ApprovalPresenter getPresenter() {
        return (ApprovalPresenter) getBasePresenter();
    }

    @Override
    public ApprovalPresenter.ResponseListener getPresenterView() {
        return this;
    }

    @Override
    public void onCancel2() {
        // Popup cancel: when getParentFragment() is a BaseDrillDownFragment, closeFragment() is used; otherwise the app goes
        // to the BENEFITS screen with no arguments.
        if (getParentFragment() instanceof DrillDownFragment) {
           closeFragment();
        } else {
            getMainActivity().navigateTo(MainActivity.Screen.BENEFITS, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_approval, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.benefits_order_approval_title);
        setToolbarTitleRes(8);
        setupViews(view);

    }

    @Override
    public void onClose() {
        // Logs the cancel event, then reuses the back handling to close; the returned boolean is
        // not needed here.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_label_encouraging_registration), getString(R.string.analytics_label_order_summary), getString(R.string.analytics_label_encouraging_cancel));
        shouldInterceptBack();
    }

    @Override
    public boolean shouldInterceptBack() {
        // The static BenefitsFragment flag is set on every call, before the guard, including calls
        // that return false.
        BenefitsFragment.pendingBenefitsRefresh = true;
        // A second call returns false and does not call closeFragment() again.
        if (!this.cancelled) {
            this.cancelled = true;
            closeFragment();
            return true;
        } else
        return false;
    }

    @Override
    public void onActiveChanged(boolean active) {
        super.onActiveChanged(active);

        // new Handler() binds to the calling thread's Looper, so the runnable runs on the same
        // thread as this callback.
        final Handler handler = new Handler();

        // half a second later, refreshes the benefit details once if the screen is active
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Both flags are read when the runnable runs, not when it is posted. Each
                // onActiveChanged call, active or not, posts a new runnable, but only the first
                // one to find the fragment active does the work, because it clears refreshPending.
                if(isActive() && refreshPending)
                {
                    refreshPending = false;
                    com.raltevo.android.vhbuildertools.C6.d.rc(benefitDetails, getChildFragmentManager());
                }
            }
        };
        handler.postDelayed(runnable, 500);
    }

    @Override
    public void onApply() {
            // The link view that opens this popup is hidden when the link is empty, so apply is
            // only reachable with a non-empty link.
            AppUtils.openBrowserUrl(getContext(), this.benefitCell.getBen().getLink());
    }

    private void showConfirmDialog() {
        // The popup is created first but shown only while the activity exists and is not
        // finishing; it uses getFragmentManager(), the manager holding this fragment, not the
        // child manager.
        com.raltevo.android.vhbuildertools.benefits2.BenefitRegistrationPopup dialog = com.raltevo.android.vhbuildertools.benefits2.BenefitRegistrationPopup.newInstance(this);
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        dialog.show(getFragmentManager(), com.raltevo.android.vhbuildertools.benefits2.BenefitRegistrationPopup.TAG);
    }

    @Override
    public void handleResponse(Interface372Response response) {
        // The loading indicator is dismissed before the status is checked, so both outcomes hide
        // it.
        LoadingIndicator.dismiss();
        DO372.Gen status = response.getDO().getGen();

        // A status of -1 shows the server message as a toast and leaves this screen open; any
        // other value opens PROFILE_TAKANON with the first agreement under "BundleProfileTakanon".
        if (status.getStatus() == -1) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(status.getMsg());
        } else {
            Bundle bundle = new Bundle();
            // Expects at least one agreement; get(0) throws IndexOutOfBoundsException on an empty
            // list.
            bundle.putSerializable("BundleProfileTakanon", (Serializable) response.getDO().getAgreements().get(0));
            this.openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, bundle);
        }
    }

    private void setupViews(View view) {
        Bundle args = getArguments();
        if (args != null) {
            this.benefitCell = (Interface114Response.DO)args.getSerializable("BENEFIT_CELL");
            this.orderList = (List<com.raltevo.android.vhbuildertools.benefits9.BenefitDetails>)args.getSerializable("ORDER_LIST");
            this.benefitDetails = (Interface120Response)args.getSerializable("DO_120");
            // Read only when the key exists; otherwise bankCardDisclaimer keeps its null initial
            // value.
            if (args.containsKey("LEUMI_BANK_CARD_DISCLAIMER")) {
                this.bankCardDisclaimer = (Interface120Response.Atxt)args.getSerializable("LEUMI_BANK_CARD_DISCLAIMER");
            }
        }

        // The screen name is the resource template formatted with the benefit's title.
        EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_order_approval), this.benefitCell.getBen().getTt()));

        ImageView image = view.findViewById(R.id.order_approval_image);
        // The height is set before the load starts, and ic_card_stub shows while Picasso loads the
        // image.
        AppUtils.setImageHeightFromScreen(image);
        Picasso.get().load(this.benefitCell.getBen().getImageUrl())
                .placeholder(R.drawable.ic_card_stub).into(image);

        ((TextView)view.findViewById(R.id.benefit_order_approval_title)).setText(this.benefitCell.getBen().getTt());

        if (this.bankCardDisclaimer != null) {
            TextView disclaimer = view.findViewById(R.id.benefits_details_leumi_bank_card_disclaimer);
            disclaimer.setVisibility(View.VISIBLE);
            // LinkMovementMethod lets the ClickableSpan inside the text receive taps; without it
            // the link would not respond.
            disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
            // A tap on the span logs the disclaimer-click event and then opens the disclaimer
            // event's URL; updateDrawState draws it in the Link2 color with an underline.
            CharSequence text = BudgetTextFormatter.setClickableSpan(this.bankCardDisclaimer.getTxt(),
                    Collections.singletonList(this.bankCardDisclaimer.getEvent().getLinkText()),
                    new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_benefits),
                                    getString(R.string.analytics_action_benefits_leumi_bank_card_disclaimer),
                                    getString(R.string.analytics_label_benefits_leumi_bank_card_disclaimer_click));
                            AppUtils.openBrowserUrl(getContext(), BenefitOrderApprovalFragment.this.bankCardDisclaimer.getEvent().getUrl());
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(ResourcesCompat.getColor(getResources(), R.color.Link2, getContext().getTheme()));
                            ds.setUnderlineText(true);

                        }
                    });

            disclaimer.setText(text);
        }

        if (this.orderList != null) {
            BenefitOrderCounter counter = view.findViewById(R.id.benefit_order_approval_counter);
            counter.setOrders(this.orderList, true);

            TextView link = view.findViewById(R.id.benefits_order_approval_venue_link);
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BenefitBusinessPopupFragment.showPopup(BenefitOrderApprovalFragment.this.getFragmentManager(), BenefitOrderApprovalFragment.this);
                }
            });

            TextView details = view.findViewById(R.id.benefits_order_approval_details);
            // With an empty link the venue link is hidden and the details text is just the pickup
            // text. Otherwise it is the post-purchase text followed directly by the pickup text,
            // with no separator, since "%1$s%2$s" simply concatenates the two.
            boolean emptyLink = TextUtils.isEmpty(this.benefitCell.getBen().getLink());
            link.setVisibility(emptyLink ? View.GONE : View.VISIBLE);

            details.setText(String.format("%1$s%2$s",
                    emptyLink ? "" : getString(R.string.benefits_post_purchase_text),
                    getString(R.string.benefits_pickup_tickets_text)));

            TextView make_registration = view.findViewById(R.id.benefits_order_make_registration);
            // When hasCardKey() is true, the registration prompt is hidden and the back button goes
            // straight to shouldInterceptBack(). When it is false, the back button asks for confirmation first.
            make_registration.setVisibility(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() ? View.GONE : View.VISIBLE);
            make_registration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRegister();
                }
            });

            TextView button = view.findViewById(R.id.benefits_order_approval_back_button);
            // The label follows the same card-key test as the click handler below:
            // coupon_approval_button_2 with a card key, benefits_make_registration_cancel without
            // one.
            button.setText(getString(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() ? R.string.coupon_approval_button_2 : R.string.benefits_make_registration_cancel));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey())
                        showConfirmDialog();
                    else
                        shouldInterceptBack();
                }
            });
        }
    }

    @Override
    public void onRegister() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_label_encouraging_registration), getString(R.string.analytics_label_order_summary), getString(R.string.analytics_label_encouraging_approve));
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_reg_after_order));

        Bundle bundle = new Bundle();
        // The email, credit card, credit card date and ID strings are carried on to the login
        // screen, each defaulting to an empty string when absent from this fragment's arguments.
        bundle.putString("EMAIL_FROM_BENEFIT", getArguments().getString("EMAIL_FROM_BENEFIT", ""));
        bundle.putString("CREDIT_CARD_FROM_BENEFIT", getArguments().getString("CREDIT_CARD_FROM_BENEFIT", ""));
        bundle.putString("CREDIT_CARD_FROM_BENEFIT_DATE", getArguments().getString("CREDIT_CARD_FROM_BENEFIT_DATE", ""));
        bundle.putString("ID_FROM_BENEFIT", getArguments().getString("ID_FROM_BENEFIT", ""));
        // The ID type is copied only when present, so otherwise the login screen's bundle has no
        // such key.
        if (getArguments().getSerializable("ID_TYPE_FROM_BENEFIT") != null){
            bundle.putSerializable("ID_TYPE_FROM_BENEFIT", getArguments().getSerializable("ID_TYPE_FROM_BENEFIT"));
        }
        this.openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, bundle);
    }

    @Override
    public void handleError(BaseResponse.CR resultCode) {
        // Shows the result code's error message as a toast; the screen stays open.
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(resultCode.getErrorMessage());
    }

    /**
     * Starts true and is cleared by the first delayed run that finds the fragment active; nothing
     * in this class sets it back.
     */
    boolean refreshPending = true;
}
