/*
 * Shows the confirmation screen after a benefit coupon is ordered. It reads the benefit, the
 * coupon response and an optional card disclaimer from the fragment arguments, builds one code row
 * per coupon, and wires the share, business link, terms and registration actions. Tapping the
 * terms link shows a loading indicator and asks CouponApprovalPresenter for a request; the
 * presenter's handleResponse later calls showCoupon or showError here. Session registration state
 * decides whether the register button shows and whether back first opens the registration popup,
 * whose onClose and onRegister callbacks either close this screen or open login.
 */
package com.elvevo.app.fragments.benefits.benefit_coupon_approval;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import androidx.core.content.res.ResourcesCompat;
import com.raltevo.android.vhbuildertools.Oe.InfoPage;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.benefits.benefits_main.BenefitsFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO372;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface119Response;
import com.elvevo.app.models.response.Interface372Response;
import com.squareup.picasso.Picasso;

import java.io.Serializable;

/**
 * Serves as the presenter's view, as its own click listener for the share, business and terms
 * views, and as the listener for the registration popup's two outcomes.
 */
public class BenefitCouponApprovalFragment extends com.raltevo.android.vhbuildertools.Qf.c implements CouponApprovalPresenter.CouponApprovalView, View.OnClickListener, com.raltevo.android.vhbuildertools.benefits2.BenefitRegistrationPopup.RegistrationPopupListener {

    /**
     * Read from the BENEFIT_CELL argument in setupViews; the share, business link and name
     * handlers all read it, so they rely on setupViews having run.
     */
    private Interface114Response.DO benefitCell;
    private Interface119Response coupon119;
    /**
     * Stays null unless the arguments carry the disclaimer key; null skips both the disclaimer
     * view and disclaimer link tracking.
     */
    private Interface119Response.Atxt bankCardDisclaimer;
    /**
     * Set by the first shouldInterceptBack call so that closeFragment runs at most once per
     * instance.
     */
    private boolean backPressed = false;
    private String logTag = getClass().getSimpleName();
    /**
     * Cleared by the delayed runnable in onActiveChanged, so its call runs at most once per
     * instance even when visibility changes many times.
     */
    boolean needsReload = true;

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_COUPON_APPROVAL;
    }

    @Override
    public void showLoading() {
    }

    /**
     * Puts the code on the clipboard as plain text, labelled with the TextView's toString()
     * output, then shows a short confirmation toast.
     */
    private void copyCode(Context context, final TextView textView, String code) {

        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(textView.toString(), code);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "קוד הקופון הועתק", Toast.LENGTH_SHORT).show();

    }

    /**
     * Flag 0 is the legacy HTML mode; anchors in the source become URLSpans, which setLinkedText
     * later swaps for styled clickable spans.
     */
    public static Spanned toSpanned(String source) {
        return Html.fromHtml(source, 0);
    }

    private void setupViews(View view){

        setTitleRes(R.string.benefits_order_approval_title);
        setToolbarTitleRes(View.GONE);
        ImageView imageView = view.findViewById(R.id.coupon_approval_image);
        AppUtils.setImageHeightFromScreen(imageView);

        // Needs non-null arguments holding both BENEFIT_CELL and COUPON_119_CELL; newInstance
        // always sets a bundle, but these keys must come from the caller.
        benefitCell = (Interface114Response.DO) getArguments().getSerializable("BENEFIT_CELL");
        coupon119 = (Interface119Response) getArguments().getSerializable("COUPON_119_CELL");
        if (getArguments().containsKey("LEUMI_BANK_CARD_DISCLAIMER"))
            bankCardDisclaimer = (Interface119Response.Atxt) getArguments().getSerializable("LEUMI_BANK_CARD_DISCLAIMER");
        // Loads only a non-null, non-empty URL; otherwise the image view keeps whatever the layout
        // gives it.
        if(benefitCell.getBen().getImageUrl() != null && !benefitCell.getBen().getImageUrl().equals("")) {
            Picasso.get().load(benefitCell.getBen().getImageUrl())
                    .error(R.drawable.benefit_error_placeholder).placeholder(R.drawable.benefit_placeholder).into(imageView);
        }

        EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_order_approval), benefitCell.getBen().getName()));
        TextView nameTV = (TextView) view.findViewById(R.id.coupon_approval_name);

        // share click listener
        if(!benefitCell.getBen().isShareable()){
            view.findViewById(R.id.coupon_approval_share).setVisibility(View.GONE);
        }
        else{
            view.findViewById(R.id.coupon_approval_share).setOnClickListener(this);
        }

        // Each coupon row is added to this container in list order, so several coupons stack one
        // under another.
        ViewGroup codesLL = (LinearLayout) view.findViewById(R.id.coupon_approval_name_container);
        LayoutInflater layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null or empty coupon list adds no rows at all.
        if(coupon119.getData().getDLCoupon()!= null && coupon119.getData().getDLCoupon().size()>0) {

            for (final Interface119Response.Coupon coupon : coupon119.getData().getDLCoupon()) {

                // Inflated with no parent, so addView later gives the row default layout params
                // for the container.
                View codeRow = layoutInflater.inflate(R.layout.coupon_approval_code_item, null);
                final TextView couponCode = codeRow.findViewById(R.id.coupon_approval_code);
                couponCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        copyCode(v.getContext(), couponCode, coupon.getNumber());
                        // Returning false leaves the long click unconsumed, so other long-click
                        // handling still runs after the copy.
                        return false;
                    }
                });

                // Only the number inside the formatted text gets the color span. For example, if
                // the formatted text were "Code: 1234", codeBegin is 6 and codeLen 4, so the span
                // covers 6 up to the exclusive end 10.
                String code = String.format(getString(R.string.coupon_approval_code_format), coupon.getNumber());
                int codeBegin = code.indexOf(coupon.getNumber());
                int codeLen = coupon.getNumber().length();
                SpannableString codeString = new SpannableString(code);
                codeString.setSpan(new ForegroundColorSpan(Color.parseColor("#036cf0")),
                                                                codeBegin, codeBegin + codeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                couponCode.setText(codeString);
                TextView couponValidate = codeRow.findViewById(R.id.coupon_approval_val_date);
                couponValidate.setText(String.format(getString(R.string.coupon_approval_date_format), coupon.getExDate()));
                codesLL.addView(codeRow);
            }
        }


        // The business row is shown and wired only when a URL exists, which is what lets onClick
        // parse it without a null check.
        if(benefitCell.getBen().getBusinessUrl() != null) {
            view.findViewById(R.id.coupon_approval_biz).setVisibility(View.VISIBLE);
            view.findViewById(R.id.coupon_approval_biz).setOnClickListener(this);
        }

        // underlined terms link
        final TextView takanonTV = (TextView) view.findViewById(R.id.coupon_approval_takanon_new);
        // Adds the underline flag to the existing paint flags instead of replacing them.
        takanonTV.setPaintFlags(takanonTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        takanonTV.setOnClickListener(this);

        // A subtitle replaces the name-only text with "name - subtitle"; with neither set, the
        // layout's text stays.
        if(benefitCell.getBen().getName() != null)
            nameTV.setText(benefitCell.getBen().getName() );
        if(benefitCell.getBen().getSubtitle() != null)
            nameTV.setText(benefitCell.getBen().getName() + " - " + benefitCell.getBen().getSubtitle());

        if(benefitCell.getBen().getAsteriskText() != null) {
            TextView asterisk = view.findViewById(R.id.coupon_approval_astrisk);
            // If parsing or span setup throws, setVisibility is skipped, so the asterisk view
            // keeps its layout visibility.
            try {
                setLinkedText(asterisk, toSpanned(benefitCell.getBen().getAsteriskText()));
                asterisk.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView regButton = view.findViewById(R.id.coupon_approval_reg);
        // The register button shows only for sessions with no card key.
        regButton.setVisibility((!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() ? View.VISIBLE : View.GONE));

        regButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRegister();
            }
        });
        TextView backButton = view.findViewById(R.id.coupon_approval_button_back);
        // The label follows the same card-key check as the register button and the back click
        // below, so all three agree.
        backButton.setText(getString(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() ? R.string.coupon_approval_button_2 : R.string.benefits_make_registration_cancel));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When hasCardKey() is false, back asks for confirmation first. Otherwise it goes straight
                // to shouldInterceptBack().
                if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()){
                    showConfirmDialog();
                } else {
                    shouldInterceptBack();
                }
            }
        });

        // Bank card disclaimer
        if (bankCardDisclaimer != null)
            try {
                // Visibility is set before the text, so a parse failure leaves the view visible
                // with its layout text.
                TextView disclaimerView = view.findViewById(R.id.leumi_bank_card_disclaimer);
                disclaimerView.setVisibility(View.VISIBLE);
                setLinkedText(disclaimerView, toSpanned(bankCardDisclaimer.getTxt()));
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * The indicator shown here is dismissed in showCoupon once the presenter delivers a response
     * there.
     */
    private void requestPinukim() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestCoupon(InfoPage.NEW_PINUKIM.getValue());
    }

    /**
     * Skips the popup when there is no activity or it is finishing; the popup reports back through
     * onClose or onRegister.
     */
    private void showConfirmDialog(){

        com.raltevo.android.vhbuildertools.benefits2.BenefitRegistrationPopup confirmationDialog = com.raltevo.android.vhbuildertools.benefits2.BenefitRegistrationPopup.newInstance(this);
        Activity activity = getActivity();

        if(activity != null && ! activity.isFinishing())
            confirmationDialog.show(getFragmentManager(), com.raltevo.android.vhbuildertools.benefits2.BenefitRegistrationPopup.TAG);
    }

    /**
     * Re-parses the disclaimer HTML and logs one event on the first link whose URL string equals
     * the clicked one. Matching is by URL only, so a click on the same URL in the asterisk text is
     * logged too.
     */
    private void trackDisclaimerLinkClick(URLSpan clickedLink) {
        if (bankCardDisclaimer != null) {
            Spanned spannedText = toSpanned(bankCardDisclaimer.getTxt());
            SpannableStringBuilder disclaimerText = new SpannableStringBuilder(spannedText);
            URLSpan[] urlSpans = disclaimerText.getSpans(0, spannedText.length(), URLSpan.class);
            for (URLSpan span : urlSpans) {
                if (span.getURL().equals(clickedLink.getURL())) {
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_benefits),
                            getString(R.string.analytics_action_benefits_leumi_bank_card_disclaimer),
                            getString(R.string.analytics_label_benefits_leumi_bank_card_disclaimer_click));
                    return;
                }
            }
        }
    }

    public static BenefitCouponApprovalFragment newInstance(Bundle extraData) {
        // A null bundle becomes an empty one, which still lacks the keys setupViews reads.
        Bundle args = extraData == null ? new Bundle() : extraData;
        BenefitCouponApprovalFragment instance = new BenefitCouponApprovalFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public CouponApprovalPresenter getPresenter() {
        return (CouponApprovalPresenter) getBasePresenter();
    }

    @Override
    public CouponApprovalPresenter.CouponApprovalView getPresenterView() {
        return this;
    }

    /**
     * Convenience method to convert a SpannableStringBuilder link into a clickable link
     *
     * @param strBuilder The SpannableStringBuilder
     * @param urlSpan Current URL span
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan urlSpan) {
        // Range and flags are read first so the replacement span covers exactly the same text.
        // Removing the URLSpan afterwards keeps LinkMovementMethod from also running its default
        // click on the same range.
        int start = strBuilder.getSpanStart(urlSpan);
        int end = strBuilder.getSpanEnd(urlSpan);
        int flags = strBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String url = urlSpan.getURL();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                // Tracking runs only after startActivity returns; if no app handles the URI, the
                // exception skips tracking and a dev toast shows the URL.
                try {
                    getMainActivity().startActivity(browserIntent);
                    trackDisclaimerLinkClick(urlSpan);
                } catch (Exception e) {
                    App.showDevToast("Bad URL: " + url);
                }
            }

            // Links use the Link2 color and stay underlined
            @Override
            public void updateDrawState(@NonNull TextPaint drawState) {
                drawState.setColor(ResourcesCompat.getColor(getResources(), R.color.Link2, getContext().getTheme()));
                drawState.setUnderlineText(true);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(urlSpan);
    }

    /**
     * Sets the text on a TextView with its URL spans made clickable.
     *
     * @param textView The text view
     * @param text string content
     */
    protected void setLinkedText(TextView textView, Spanned text) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        // getSpans returns an array, so removing each URLSpan in makeLinkClickable does not
        // disturb the loop.
        URLSpan[] urls = strBuilder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : urls) {
            // In this loop, break out URLs into their own spans:
            makeLinkClickable(strBuilder, span);
        }
        textView.setText(strBuilder);
        // Without LinkMovementMethod, taps never reach the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Popup callback for declining registration; logs the cancel event, then leaves through the
     * same path as back.
     */
    @Override
    public void onClose() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_label_encouraging_registration), getString(R.string.analytics_label_encouraging_cancel), getString(R.string.analytics_label_order_summary));
        shouldInterceptBack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the base fragment is set up before the title and toolbar calls in
        // setupViews.
        setupViews(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_approval, container, false);
    }

    @Override
    public boolean shouldInterceptBack(){
        // The refresh flag is set on every call. On the first call backPressed goes from false to
        // true, the fragment closes and true marks back as handled. Every later call returns
        // false, so default back handling proceeds.
        BenefitsFragment.pendingBenefitsRefresh = true;
        if (!backPressed) {
            backPressed = true;
            closeFragment();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showError(BaseResponse.CR result) {
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(result.getMessageText());
    }

    @Override
    public void onActiveChanged(boolean isVisible) {
        super.onActiveChanged(isVisible);

        // Runs 500 ms later on a Handler tied to the calling thread. isActive() is checked when the
        // runnable runs, and needsReload limits the reload to once per instance.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isActive() && needsReload) {
                    needsReload = false;
                    com.raltevo.android.vhbuildertools.C6.d.qc(coupon119, getChildFragmentManager());
                }
            }
        }, 500);
    }

    @Override
    public void showCoupon(Interface372Response response) {
        // LoadingIndicator.dismiss() runs for every response that reaches showCoupon, including status -1, pairing
        // with LoadingIndicator.show() in requestPinukim.
        LoadingIndicator.dismiss();
        // Status -1 is the only failure case here: it shows the message and the screen stays. Any
        // other status opens the terms screen with just the first agreement in the list, stored
        // under BundleProfileTakanon.
        DO372.Gen gen = response.getDO().getGen();
        if (gen.getStatus() == -1) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getMsg());
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BundleProfileTakanon", (Serializable) response.getDO().getAgreements().get(0));
            openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        Intent browserIntent;
        // Ids other than the three wired in setupViews fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.coupon_approval_takanon_new:
                requestPinukim();
                break;
            case R.id.coupon_approval_share:
                // The share format gets the name, subtitle and details in that order, and the
                // chooser is left to the system through ACTION_SEND with plain text.
                String text = String.format(getString(R.string.single_benefit_share_text), benefitCell.getBen().getName(), benefitCell.getBen().getSubtitle(), benefitCell.getBen().getDetails());
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.setType("text/plain");
                getMainActivity().startActivity(shareIntent);
                break;
            case R.id.coupon_approval_biz:
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(benefitCell.getBen().getBusinessUrl()));
                getMainActivity().startActivity(browserIntent);
                break;
        }
    }

    @Override
    public void onRegister() {
        // Reached from both the popup's approve action and the register button, so both log the
        // same approve event and screen.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_label_encouraging_registration), getString(R.string.analytics_label_encouraging_approve), getString(R.string.analytics_label_order_summary));
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_reg_after_order));

        Bundle bb = new Bundle();
        // Copies each registration value passed into this fragment, using an empty string when a
        // key is missing. The ID type is copied only when it is present.
        bb.putString("EMAIL_FROM_BENEFIT", getArguments().getString("EMAIL_FROM_BENEFIT", ""));
        bb.putString("CREDIT_CARD_FROM_BENEFIT", getArguments().getString("CREDIT_CARD_FROM_BENEFIT", ""));
        bb.putString("CREDIT_CARD_FROM_BENEFIT_DATE", getArguments().getString("CREDIT_CARD_FROM_BENEFIT_DATE", ""));
        bb.putString("ID_FROM_BENEFIT", getArguments().getString("ID_FROM_BENEFIT", ""));
        if(getArguments().getSerializable("ID_TYPE_FROM_BENEFIT") != null)
            bb.putSerializable("ID_TYPE_FROM_BENEFIT", getArguments().getSerializable("ID_TYPE_FROM_BENEFIT"));
        openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, bb);
    }
}
