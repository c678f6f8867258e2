/*
 * Screen that shows one agreement, taken as a DLAgr from the arguments under
 * "BundleProfileTakanon". Agreements with id 1, 2 or 3 are shown as HTML in a TextView whose links
 * are rewritten to open through AppUtils.openUrl. Any other id is loaded into a WebView, with
 * JavaScript on, from the URL that AppUtils.readAgr gives. When the arguments name a cancel popup
 * by tag, pressing back asks that popup to dismiss itself shortly afterwards.
 */
package com.elvevo.app.fragments.profile.profile_takanon;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.popups.BenefitCancelDialog;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.webclient.TermsWebViewClient;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DLAgr;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link n} subclass.
 */
public class ProfileTakanonFragment extends com.raltevo.android.vhbuildertools.Qf.c implements TakanonPresenter.TakanonView {

    private WebView webView;
    /**
     * Argument key whose value is the fragment tag of a popup to dismiss on back; a missing or
     * empty value means there is no popup.
     */
    public static String CANCEL_POPUP_TAG_KEY = "CANCEL_POPUP_OPEN_TAG";

    /**
     * The Bundle must hold the DLAgr under "BundleProfileTakanon"; CANCEL_POPUP_TAG_KEY is
     * optional.
     */
    public static ProfileTakanonFragment newInstance(Bundle args) {
        ProfileTakanonFragment fragment = new ProfileTakanonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ProfileTakanonFragment() {

    }
    public static Spanned toSpannedFromHtml(final String str) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
        return Html.fromHtml(str, 0);
    }

    private void loadContent(View view) {
        // Any exception in these steps is caught below and dropped, leaving the screen only as far
        // as it got; for example, a missing DLAgr stops the method before the title is set.
        try {
            DLAgr about = (DLAgr) this.getArguments().getSerializable("BundleProfileTakanon");
            setTitleText(about.getDescription());
            setToolbarTitleRes(4);
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_takanon));

            String agrUrl = AppUtils.readAgr(about);
            webView = (WebView) view.findViewById(R.id.register_terms_of_use_web_view);
            // For example, id 2 shows the HTML view and hides the WebView, while id 4 does the
            // opposite.
            if ((about.getId() == 1 || about.getId() == 2 || about.getId() == 3)) {
                TextView description = (TextView) view.findViewById(R.id.register_terms_of_use_html_view);
                setHtmlText(description, toSpannedFromHtml(about.getHtml()));
                description.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            } else {
                webView.setWebViewClient(new TermsWebViewClient(this, webView, null, agrUrl));
                webView.getSettings().setJavaScriptEnabled(true);
                final Map<String, String> additionalHeaders = new HashMap<String, String>();
                // The cookie goes out as an extra header named "Set-Cookie", and headers passed to
                // loadUrl apply to this request only.
                additionalHeaders.put("Set-Cookie", AppConfig.cookie);
                webView.loadUrl(agrUrl, additionalHeaders);

                TextView description = (TextView) view.findViewById(R.id.register_terms_of_use_html_view);
                description.setVisibility(View.GONE);
            }
            // Hidden in both branches.
            view.findViewById(R.id.register_terms_of_use_botton_layout).setVisibility(View.GONE);

        } catch (Exception ex) {
            if (ex.getMessage() != null && ex.getMessage().contains("webview")) {
                // load errors are ignored
            }
        }
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.PROFILE_TAKANON;
    }

    @Override
    public TakanonPresenter.TakanonView getPresenterView() {
        return this;
    }

    /**
     * Copies the text into a builder, swaps each URLSpan for a ClickableSpan and sets
     * LinkMovementMethod, without which the spans would not receive taps.
     */
    protected void setHtmlText(TextView textView, Spanned text) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        URLSpan[] urls = strBuilder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : urls) {
            replaceUrlSpan(strBuilder, span);
        }
        textView.setText(strBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadContent(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean shouldInterceptBack() {
        // An empty or absent tag skips the popup lookup, and in every case the return value is the
        // base class's answer, so this block only adds a side effect.
        if (!getArguments().getString(CANCEL_POPUP_TAG_KEY, "").equals("")) {
            Fragment fragmentPopup = getFragmentManager().findFragmentByTag(getArguments().getString(CANCEL_POPUP_TAG_KEY, ""));
            if (fragmentPopup != null) {
                // A popup found by the tag that does not implement BenefitCancelListener makes
                // back handling throw.
                if (!(fragmentPopup instanceof BenefitCancelDialog.BenefitCancelListener)) {
                    throw new IllegalArgumentException(fragmentPopup.toString()
                            + " does not implement BenefitCancelPopupListener");
                } else {
                    // The dismiss request is posted to run 100 ms later on this thread's looper
                    // rather than during the back handling.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((BenefitCancelDialog.BenefitCancelListener) fragmentPopup).onDismissRequested();
                        }
                    }, 100);
                }
            }
        }
        return super.shouldInterceptBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // One layout holds both the HTML TextView and the WebView, and loadContent picks which one
        // is visible.
        View view = inflater.inflate(R.layout.profile_term_of_use, container, false);

        return view;
    }

    @Override
    public TakanonPresenter getPresenter() {
        return (TakanonPresenter) getBasePresenter();
    }



    protected void replaceUrlSpan(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Start, end and flags are copied so the new span covers the same text and behaves the
        // same on edits, and the old URLSpan is removed afterwards so only the new span handles
        // taps.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String url = span.getURL();
                AppUtils.openUrl(ProfileTakanonFragment.this.getMainActivity(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Fixed link colour and underline, whatever link colour the TextView itself has.
                ds.setColor(Color.rgb(6, 69, 173));
                ds.setUnderlineText(true);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

}
