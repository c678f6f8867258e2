/*
 * Shows a coupon purchase screen built from two serialized arguments, a benefit cell and a coupon
 * cell, and lets the user choose a quantity and submit. setupViews fills the image and texts and
 * hides the order area when remaining stock is zero. Otherwise it derives maxQuantity from the pay
 * indicator, the guest status, a per-order limit and the stock. The continue button runs
 * validateForm; a user with a card key then sends the request through CouponBuyPresenter, while a
 * guest is sent to a guest purchase screen. The presenter answers through onCouponResponse or
 * showError, which open the approval screen or show the error.
 */
package com.elvevo.app.fragments.benefits.coupon_buy;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.benefits2.GuestOrderPopup;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.popups.FailDialog;
import com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog;
import com.raltevo.android.vhbuildertools.redirect.RedirectPopup;
import com.raltevo.android.vhbuildertools.redirect.RedirectPopupData;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO372;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface118Response;
import com.elvevo.app.models.response.Interface119Response;
import com.elvevo.app.views.delay_picker.BenefitQuanPicker;
import com.elvevo.app.views.input_fields.InputFieldNoFloatLable;
import com.squareup.picasso.Picasso;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Acts as its own listener for clicks, toggles, the quantity picker, touches on the e-mail field
 * and the guest order popup, so every callback below shares the fields set in setupViews.
 */
public class CouponBuyFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements CouponBuyPresenter.CouponBuyView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, BenefitQuanPicker.QuanChangeListener, View.OnTouchListener,
        GuestOrderPopup.OrderPopupListener {
    private BenefitQuanPicker quanPicker;
    /**
     * Upper bound handed to quanPicker.setMax; setupViews can only lower it after the
     * pay-indicator and guest step sets it.
     */
    private int maxQuantity;
    private SwitchCompat mailToggle;
    private Interface118Response couponCell;
    /**
     * Toast text for onPlusMaxReached; it keeps the usage-count wording only while the usage count
     * itself is the limit, and every later cap switches it to the general maximum message.
     */
    private String moreThanMessage;
    private Interface114Response.DO benefitCell;
    private TextView continueButton;
    private TextView validationText;
    private ScrollView scroller;
    /**
     * Bound only for users with a card key, so it stays null for guests and validateForm skips the
     * agreement check for them.
     */
    private SwitchCompat takanonToggle;
    private InputFieldNoFloatLable emailField;
    // Opens the link offered by the error code 29 popup
    Function2<String, Integer, Unit> errorCallback = new Function2<String, Integer, Unit>() {
        // The integer code is ignored; only the URL from the redirect popup is opened.
        @Override public Unit invoke(String url, Integer code) {
            AppUtils.openBrowserUrl(CouponBuyFragment.this.getContext(), url);
            return null;
        }
    };

    @Override
    public CouponBuyPresenter getPresenter() {return (CouponBuyPresenter) getBasePresenter();}

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return paramLayoutInflater.inflate(R.layout.fragment_coupon_buy, paramViewGroup, false);
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {return ScreenFactory.Screen.BENEFITS_COUPON_BUY;}

    @Override
    public CouponBuyPresenter.CouponBuyView getPresenterView() { return this; }

    /**
     * Left empty because onClick shows LoadingIndicator itself before calling sendCouponRequest,
     * which calls this method.
     */
    @Override
    public void showLoading() {}

    /**
     * Empty; the continue button's state is driven by onIncremented and onDecremented instead.
     */
    @Override
    public void onValueChanged(int value) {}

    @Override
    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        setupViews(paramView);
    }

    /**
     * Requires arguments holding BENEFIT_CELL and COUPON_118_CELL; the benefit cell is
     * dereferenced without a null check, so a missing key throws here.
     */
    private void setupViews(View paramView) {
        setTitleRes(R.string.coupon_buy_title);
        setToolbarTitleRes(4);
        ImageView localImageView = (ImageView) paramView.findViewById(R.id.coupon_buy_large_image);
        continueButton = paramView.findViewById(R.id.coupon_buy_green_button);

        // A tap on the scroll area reaches onClick, which moves focus to mailToggle.
        paramView.findViewById(R.id.coupon_buy_scroller).setOnClickListener(this);

        AppUtils.setImageHeightFromScreen(localImageView);

        this.benefitCell = ((Interface114Response.DO) getArguments().getSerializable("BENEFIT_CELL"));
        this.couponCell = ((Interface118Response) this.getArguments().getSerializable("COUPON_118_CELL"));

        paramView.findViewById(R.id.coupon_buy_green_button_layout);
        TextView localTextView1 = (TextView) paramView.findViewById(R.id.coupon_buy_green_button);
        scroller = paramView.findViewById(R.id.coupon_buy_scroller);

        localTextView1.setOnClickListener(this);
        TextView localTextView2 = (TextView) paramView.findViewById(R.id.coupon_buy_title);
        TextView localTextView3 = (TextView) paramView.findViewById(R.id.coupon_buy_sub);
        String strURL = benefitCell.getBen().getImageUrl();

        // The image is loaded only for a non-empty URL; otherwise the view keeps whatever the
        // layout gives it.
        if ((strURL != null) && (!strURL.equals(""))) {
            Picasso.get().load(strURL).error(R.drawable.benefit_error_placeholder).placeholder(R.drawable.benefit_placeholder).into(localImageView);
        }

        if (this.benefitCell.getBen().getTt() != null) {
            localTextView2.setText(this.benefitCell.getBen().getTt());
        }

        if (this.benefitCell.getBen().getStt() != null) {
            localTextView3.setText(this.benefitCell.getBen().getStt());
        }

        // With zero remaining stock the quantity area is hidden and the method returns early, so
        // quanPicker, emailField, validationText and the toggles stay null. onClick's continue
        // branch then does nothing because validationText is null, and getEmailText returns an
        // empty string.
        if (this.couponCell.getData().getCCheck().getAffRemStock() == 0) {
            paramView.findViewById(R.id.coupon_buy_exist_layout).setVisibility(View.GONE);
            localTextView1.setText(getString(R.string.coupon_buy_button_mlay_0));
            TextView localTextView5 = (TextView) paramView.findViewById(R.id.coupon_buy_calculate);
            localTextView5.setText(getString(R.string.coupon_buy_button_mlay_0_upper));
            return;
        }

        TextView localTextView4 = (TextView) paramView.findViewById(R.id.coupon_buy_section_calculate);

        // Every occurrence of each string in benefits_order_match inside the usage text becomes a
        // tappable link, and all of them share spanClick's behavior.
        if (this.couponCell.getData().getBUsage() != null) {
            final String orig = this.couponCell.getData().getBUsage();
            String[] arrayOfString = getResources().getStringArray(R.array.benefits_order_match);
            final SpannableString ss = new SpannableString(orig);

            // A card-key user gets the calculation URL; a guest gets the guest order popup, the
            // same choice as the coupon_buy_calculate click.
            final ClickableSpan spanClick = new ClickableSpan() {
                @Override public void onClick(View w) {
                    if (AppSession.getInstance().hasCardKey()) {
                        AppUtils.openUrl(getMainActivity(), getString(R.string.benefit_buy_calculate_pinukim));
                    } else {
                        GuestOrderPopup.showOnce(getChildFragmentManager(), CouponBuyFragment.this, new Bundle());
                    }
                }

                @Override public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Link text gets a fixed color with no underline.
                    ds.setColor(Color.parseColor("#036cf0"));
                    ds.setUnderlineText(false);
                }
            };

            for (String toMatch : arrayOfString) {
                if (orig.contains(toMatch)) {
                    int matchIndex = orig.indexOf(toMatch);
                    while (matchIndex >= 0) {
                        // A new span object is created per occurrence because setting the same
                        // span object again moves it to the new range instead of adding a second
                        // one.
                        ss.setSpan(new ClickableSpan() {
                            @Override public void onClick(View w) {
                                spanClick.onClick(w);
                            }

                            @Override public void updateDrawState(TextPaint ds) {
                                spanClick.updateDrawState(ds);
                            }
                        }, matchIndex, matchIndex + toMatch.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Searching resumes after the end of the match, so for text "A x A" and
                        // match "A" the spans cover 0–1 and 4–5 and no overlap is marked twice.
                        matchIndex = orig.indexOf(toMatch, matchIndex + toMatch.length());
                    }
                }
            }

            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            localTextView4.setMovementMethod(LinkMovementMethod.getInstance());
            localTextView4.setText(ss);
        }

        moreThanMessage = getString(R.string.coupon_buy_more_than_pinukim);

        // Pay indicator 1 or 10 uses the coupon's usage count as the limit; any other value uses a
        // fixed limit of 10 with the general maximum message.
        if ((this.couponCell.getData().getCCheck().getPayIndic() == 1) || (this.couponCell.getData().getCCheck().getPayIndic() == 10)) {
            TextView localTextView6 = (TextView) paramView.findViewById(R.id.coupon_buy_text_impotent_type);
            localTextView6.setText(getString(R.string.coupon_buy_pinuk_coupon_type));
            this.maxQuantity = this.couponCell.getData().getBUsageNum();
        }
        else {
            this.maxQuantity = 10;
            moreThanMessage = getString(R.string.coupon_buy_more_than_max);
            TextView localTextView6 = (TextView) paramView.findViewById(R.id.coupon_buy_text_impotent_type);
            localTextView6.setText(getString(R.string.coupon_buy_discount_coupon_type));
        }

        //guest limits
        if (!AppSession.getInstance().hasCardKey()) {
            moreThanMessage = getString(R.string.coupon_buy_more_than_max);
            if (this.couponCell.getData().getCCheck().getPayIndic() == 1) {
                this.maxQuantity = 4;
            } else {
                this.maxQuantity = 10;
            }
        }

        paramView.findViewById(R.id.coupon_buy_i).setOnClickListener(this);

        TextView localTextView6 = (TextView) paramView.findViewById(R.id.coupon_buy_text_var_name);
        localTextView6.setText(this.couponCell.getData().getCCheck().getCName());

        localTextView6 = (TextView) paramView.findViewById(R.id.coupon_buy_text_var_date);
        localTextView6
                .setText(String.format(getString(R.string.coupon_buy_valid_text), this.couponCell.getData().getCCheck().getExDate()));

        localTextView6 = (TextView) paramView.findViewById(R.id.coupon_buy_text_condition);

        // The conditions text is hidden when empty, but its click listener is still set; onClick
        // checks for null conditions again.
        if ((this.benefitCell.getBen().getConditions() == null) || (this.benefitCell.getBen().getConditions().equals(""))) {
            localTextView6.setVisibility(View.GONE);
        }

        localTextView6.setOnClickListener(this);

        LinearLayout.LayoutParams localLayoutParams =
                (LinearLayout.LayoutParams) localTextView6.getLayoutParams();
        // Card-key users get the conditions link aligned right, guests centered.
        int gravity = AppSession.getInstance().hasCardKey() ? Gravity.RIGHT : Gravity.CENTER;
        localLayoutParams.gravity = gravity;

        validationText = (TextView) paramView.findViewById(R.id.coupon_buy_text_validation);

        emailField = (InputFieldNoFloatLable) paramView.findViewById(R.id.coupon_buy_email_edittext);
        emailField.getEditText().setHint(getString(R.string.coupon_buy_mail_missing_hint));
        emailField.setOnTouchListener(this);
        // Mirrors the inner edit text's focus onto the custom field so it can draw its focused
        // state.
        emailField.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    emailField.setFocused(true);
                } else {
                    emailField.setFocused(false);
                }
            }
        });

        // The e-mail row appears only when isEmail is true here; onCouponResponse can still reveal
        // it later for app codes 4 and 28.
        if (couponCell.getData().isEmail() == true) {
            LinearLayout emailLayout = (LinearLayout) emailField.getParent();
            emailLayout.setVisibility(View.VISIBLE);
        }

        mailToggle = (SwitchCompat) paramView.findViewById(R.id.coupon_buy_text_mail_toggel);
        mailToggle.setOnCheckedChangeListener(this);

        // Guests see no agreement row and a different continue label, and takanonToggle stays
        // null.
        if (AppSession.getInstance().hasCardKey()) {
            takanonToggle = (SwitchCompat) paramView.findViewById(R.id.coupon_buy_text_takanon_toggel);
            takanonToggle.setOnCheckedChangeListener(this);
        } else {
            paramView.findViewById(R.id.coupon_buy_text_takanon_layout).setVisibility(View.GONE);
            continueButton.setText(getString(R.string.continue_btn2));
        }
        paramView.findViewById(R.id.coupon_buy_text_takanon).setOnClickListener(this);

        if (AppSession.getInstance().hasCardKey()) {
            // The mail preference row is shown only to card-key users whose isMEMailInd is false,
            // the same condition onClick uses when building sendingMailPref.
            if (couponCell.getData().isMEMailInd() == false) { paramView.findViewById(R.id.coupon_buy_text_mail_layout).setVisibility(View.VISIBLE); }
        }

        // An AmFLim of -1 is skipped as "no limit"; any other value lowers maxQuantity only if it
        // is smaller.
        if ((this.couponCell.getData().getCCheck().getAmFLim() != -1)
                && (this.couponCell.getData().getCCheck().getAmFLim() < this.maxQuantity)) {
            this.maxQuantity = this.couponCell.getData().getCCheck().getAmFLim();
            moreThanMessage = getString(R.string.coupon_buy_more_than_max);
        }

        // Stock is the last cap, so it wins over all others. Example: card key, pay indicator 1,
        // usage count 6, AmFLim 5, stock 3 gives 6, then 5, then 3, and the toast uses the general
        // maximum message.
        if (this.couponCell.getData().getCCheck().getAffRemStock() < this.maxQuantity) {
            this.maxQuantity = this.couponCell.getData().getCCheck().getAffRemStock();
            moreThanMessage = getString(R.string.coupon_buy_more_than_max);
        }

        quanPicker = (BenefitQuanPicker) paramView.findViewById(R.id.coupon_buy_quan_picker);
        quanPicker.setValidationListenner(this);
        quanPicker.setMax(this.maxQuantity);

        // A limit of zero also forces the picker's starting value to 0.
        if (0 == this.maxQuantity) {
            quanPicker.setDefault(0);
        }

        TextView localTextView7 = (TextView) paramView.findViewById(R.id.coupon_buy_text_mail);
        localTextView7.setText(AppUtils.applyRtlLineMarks(this.couponCell.getData().getMEMailIndTxt()));
    }

    /**
     * Runs both checks even when the first fails, so the agreement dialog and the e-mail error can
     * appear together; the return value gates the continue button in onClick.
     */
    private boolean validateForm() {
        boolean ok = true;

        // Only applies when the agreement toggle exists, meaning only for card-key users.
        if ((takanonToggle != null) && (!takanonToggle.isChecked())) {
            FailDialog.showOnce(getFragmentManager(), getString(R.string.coupon_buy_takanon_pop_title), getString(R.string.coupon_buy_takanon_pop_text));
            ok = false;
            validationText.setText("");

            // The scroll to the bottom is posted 100 ms later on the current thread's looper
            // instead of running immediately.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    scroller.scrollTo(0, scroller.getBottom());
                }
            }, 100);

            EventTracker.getInstance()
                    .logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation),
                            getString(R.string.coupon_buy_takanon_pop_text));

            ok = false;
        }

        // Validate the e-mail when its field is shown
        if ((null != emailField) && (((LinearLayout) emailField.getParent()).getVisibility() == View.VISIBLE)) {
            if (!AppUtils.isValidEmail(emailField.getText().toString())) {
                //Analytics
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben),
                        getString(R.string.analytics_action_ben_oreder_validation),
                        getString(R.string.register_user_details_email_structure_error));
                emailField.setError(getString(R.string.register_user_details_email_structure_error));
                emailField.showError();

                // Move scroller to bottom.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        scroller.scrollTo(0, scroller.getBottom());
                    }
                }, 100);

                ok = false;
            }
        }

        // The validation label's visibility follows the overall result.
        if (ok) {
            validationText.setVisibility(View.GONE);
        } else {
            validationText.setVisibility(View.VISIBLE);
        }

        return ok;
    }

    /**
     * A return code of -1 marks a failed order; app codes 4 and 28 are treated as e-mail problems,
     * 29 with a redirect opens a redirect popup, and anything else shows the server message or a
     * generic service error. On success, both the benefit cell and the full response, plus any
     * disclaimer, go to the approval screen.
     */
    @Override
    public void onCouponResponse(Interface119Response paramInterface119Response) {
        LoadingIndicator.dismiss();

        if (paramInterface119Response.getData().getStatus().getReturnCode() == -1) {
            int appCode =  paramInterface119Response.getData().getStatus().getAppCode();
            if ((appCode == 4) || (appCode == 28)) {
                // Makes the e-mail row visible even if setupViews left it hidden, so the user can
                // correct the address and validateForm will check it on the next try.
                LinearLayout emailLayout = (LinearLayout) emailField.getParent();
                emailLayout.setVisibility(View.VISIBLE);

                //Analytics
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben),
                        getString(R.string.analytics_action_ben_oreder_validation),
                        getString(R.string.register_user_details_email_structure_error));
                emailField.setError(getString(R.string.register_user_details_email_structure_error));
                emailField.showError();
                ErrorDialogHandler.getInstance().showErrorDialog(paramInterface119Response.getData().getStatus().getMessage(), false);

            }
            else if ((appCode == 29) && (paramInterface119Response.getData().getRedirect() != null)) {
                // errorCallback handles the popup's link by opening it in the browser.
                RedirectPopupData errorPopup = new RedirectPopupData(paramInterface119Response.getData().getRedirect(), errorCallback);
                RedirectPopup oldPop = new RedirectPopup(getContext(), errorPopup);
                oldPop.show();
            } else {
                if(paramInterface119Response.getData().getStatus().getMessage() == null) {
                    ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
                } else {
                    ErrorDialogHandler.getInstance().showErrorDialog(paramInterface119Response.getData().getStatus().getMessage(), false);
                }
            }
        } else {

            Bundle extras = new Bundle();
            if (paramInterface119Response.getData().getDisclaimer() != null) {
                extras.putSerializable("LEUMI_BANK_CARD_DISCLAIMER", paramInterface119Response.getData().getDisclaimer());
            }
            extras.putSerializable("BENEFIT_CELL",
                    this.benefitCell);
            extras.putSerializable("COUPON_119_CELL",
                    paramInterface119Response);

            openFragment(DrillDownFragment.ScreenType.BENEFITS_COUPON_APPROVAL, extras);
        }
    }

    @Override
    public void onIncremented() {
        // Restores the active background and the click listener that onDecremented removes once
        // the count leaves zero.
        if (quanPicker.getSelected() > 0) {
            Drawable footerButtonBackground =
                    ContextCompat.getDrawable(this.getContext(), R.drawable.selector_rounded_continue);


            continueButton.setBackground(footerButtonBackground);
            continueButton.setOnClickListener(this);
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        return super.shouldInterceptBack();
    }

    /**
     * Falls back to the generic service error when the result or its message text is null.
     */
    @Override
    public void showError(BaseResponse.CR cr) {
        LoadingIndicator.dismiss();

        if ((cr != null) && (cr.getMessageText() != null)) {
            DialogManager.getInstance().showToast(cr.getMessageText());
        } else {
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    @Override
    public void onPlusMaxReached() {
        DialogManager.getInstance().showToast(moreThanMessage);
    }

    @Override
    public void onCheckedChanged(CompoundButton toggle, boolean isChecked) {
        // Only the agreement toggle clears the validation label; the mail toggle is read later in
        // onClick.
        if (toggle.getId() == R.id.coupon_buy_text_takanon_toggel) {
            validationText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // This bundle is used only by the agreement case.
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.coupon_buy_green_button:

                // The validationText null check keeps this branch inert when setupViews returned
                // early on zero stock.
                if ((validationText != null) && validateForm()) {
                    if (AppSession.getInstance().hasCardKey()) {
                        LoadingIndicator.show(getActivity());

                        // "false" is sent only when isMEMailInd is false and the mail toggle is
                        // unchecked; for example, with isMEMailInd false and the toggle on, the
                        // value is "true".
                        String sendingMailPref = (AppSession.getInstance().hasCardKey() && (!couponCell.getData().isMEMailInd()) && (!mailToggle
                                .isChecked())) ? "false" : "true";



                        // The empty strings fill request fields not used here, and the pay
                        // indicator is sent as the coupon type.
                        getPresenter().sendCouponRequest(benefitCell.getBen().getDtsCatNum(), "", getEmailText(), "", "",
                                couponCell.getData().getCCheck().getPayIndic(), sendingMailPref, quanPicker.getSelected(), "");
                    } else {
                        // Guests skip the request and pass both cells and the chosen quantity to
                        // the guest purchase screen.
                        Bundle localWebArguments = new Bundle();
                        localWebArguments.putSerializable("BENEFIT_CELL", benefitCell);
                        localWebArguments.putSerializable("COUPON_118_CELL", couponCell);
                        localWebArguments.putInt("COUPONS_AMOUNT",quanPicker.getSelected());

                        openFragment(DrillDownFragment.ScreenType.COUPON_GUEST_BUY, localWebArguments);
                    }
                }
                break;
            case R.id.coupon_buy_text_condition:
                if (benefitCell.getBen().getConditions() != null) {
                    ToolTipPopupDialog
                            .showWithListener(getFragmentManager(), null, benefitCell.getBen().getConditions(),
                                    getString(R.string.coupon_buy_condition));
                }
                break;
            case R.id.coupon_buy_text_takanon:
                // Opens the agreement screen with the first agreement only when the response and a
                // non-empty agreement list exist.
                DO372 takanonResponse = this.couponCell.getData().getDO372();

                if (takanonResponse != null) {
                    if (takanonResponse.getAgreements() != null) {
                        if (takanonResponse.getAgreements().size() != 0) {
                            bundle.putSerializable("BundleProfileTakanon",
                                    (Serializable) takanonResponse.getAgreements().get(0));
                            openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, bundle);
                        }
                    }
                }

                break;
            case R.id.coupon_buy_calculate:
                if (AppSession.getInstance().hasCardKey()) {
                    AppUtils.openUrl(getMainActivity(), getString(R.string.benefit_buy_calculate_pinukim));
                } else {
                    GuestOrderPopup.showOnce(getChildFragmentManager(), CouponBuyFragment.this, new Bundle());
                }
                break;
            case R.id.coupon_buy_i:
                String im;
                // Here only pay indicator 1 picks the pinuk coupon label; any other value, 10
                // included, uses the discount label.
                if (this.couponCell.getData().getCCheck().getPayIndic() == 1) {
                    im = getString(R.string.coupon_buy_pinuk_coupon_type);
                } else {
                    im = getString(R.string.coupon_buy_discount_coupon_type);
                }

                ToolTipPopupDialog.showWithListener(this.getFragmentManager(), null,
                        this.couponCell.getData().getCCheck().getToolTip(), im);
                break;
            case R.id.coupon_buy_scroller:
                //make keyboard disappear if clicked outside of edittext field
                if (mailToggle != null)
                    mailToggle.requestFocus();
                break;
        }
    }

    @Override
    public void onDecremented() {
        // At zero the button takes the empty color and loses its listener, so taps do nothing
        // until onIncremented restores it.
        if (quanPicker.getSelected() == 0) {
            int colorCode =
                    ContextCompat.getColor(getContext(), R.color.benefits_order_price_empty_color);

            continueButton.setBackgroundColor(colorCode);

            continueButton.setOnClickListener(null);
        }
    }

    public static CouponBuyFragment newInstance(Bundle paramBundle) {
        CouponBuyFragment instance = new CouponBuyFragment();

        // A null argument becomes an empty bundle, which still fails in setupViews without both
        // cells.
        instance.setArguments(paramBundle == null ? new Bundle() : paramBundle);
        return instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Scrolls to the bottom 100 ms after a touch on the e-mail field.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                scroller.scrollTo(0, scroller.getBottom());
            }
        }, 100);
        // Returning false leaves the touch unconsumed, so the field still handles it normally.
        return false;
    }

    @Override
    public void onRegister() {
        Bundle localWebArguments = new Bundle();
        openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, localWebArguments);
    }

    public String getEmailText() {
        // Returns an empty string when the field was never bound, which happens on the zero-stock
        // path.
        return emailField == null ? "" : emailField.getText().toString();
    }
}
