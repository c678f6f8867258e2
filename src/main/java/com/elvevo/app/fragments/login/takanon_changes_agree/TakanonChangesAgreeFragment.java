/*
 * Shows the first terms agreement from the arguments and lets the user accept it, or cancel it
 * when its id is 2. setupViews renders ids 1 to 3 as local HTML with clickable links, and any
 * other id in a WebView that loads the agreement's URL with a cookie header. Accepting sends a
 * request through the presenter. A successful onAgreeResponse sets agreed and calls
 * navigateAfterAgree, which either returns to the calling screen or, during app start, clears the
 * stored agreements and loads the application. The agree button's click listener is removed while
 * a request is in flight and restored on failure.
 */
package com.elvevo.app.fragments.login.takanon_changes_agree;

import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.webclient.TermsWebViewClient;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface336Response;
import com.elvevo.app.views.custom_fonts.CustomTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakanonChangesAgreeFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        TakanonChangesAgreePresenter.TakanonChangesAgreeView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // sent on arguments
    public static String termsKey = "TERM_OF_USED_OBJECT";
    /**
     * Boolean argument; when true, setupViews marks MainActivity.currentScreen2, and
     * navigateAfterAgree takes the application-loading path instead of returning to the caller.
     */
    public static String startAppKey = "START_APP_300";
    public static String onMenuSessionKey = "ON_MENU_SESSION";
    // data
    private List<DLAgr> terms;
    private boolean onMenuSession = false;
    private boolean isStartingApp = false;
    // UI
    private TextView agreeButton;
    private WebView termsWebView;
    /**
     * Set only by a successful agree response; shouldInterceptBack returns its negation, so back
     * presses are intercepted until then.
     */
    boolean agreed = false;

    /**
     * Callers must put a non-empty List<DLAgr> under termsKey: setupViews reads element 0 without
     * checks, and the empty Bundle substituted for null would leave terms null.
     */
    public static TakanonChangesAgreeFragment newInstance(Bundle args) {
        TakanonChangesAgreeFragment fragment = new TakanonChangesAgreeFragment();
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TakanonChangesAgreePresenter getPresenter() {
        return (TakanonChangesAgreePresenter) getBasePresenter();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.TAKANON_CHANGES_AGREE;
    }

    @Override
    public TakanonChangesAgreePresenter.TakanonChangesAgreeView getPresenterView() {
        return this;
    }

    private void setupViews(View view) {
        terms = (List<DLAgr>) getArguments().getSerializable(termsKey);
        isStartingApp = getArguments().getBoolean(startAppKey);
        // onMenuSession is read only when y0() equals ProfileEventType.Hce. Otherwise it stays false.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.Hce)) {
            onMenuSession = getArguments().getBoolean(onMenuSessionKey);
        }
        // Only terms.get(0) is used anywhere in this fragment; later list entries have no effect.
        setTitleText(terms.get(0).getDescription());
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_takanon_changes_agree));
        setToolbarTitleRes(8);

        if (isStartingApp) {
            MainActivity.currentScreen2 = com.elvevo.app.activities.main.MainActivity.Screen.TAKANON_CHANGES_AGREE;
        }

        agreeButton = (CustomTextView) view.findViewById(R.id.takanon_changes_agree_agree_button);
        termsWebView = (WebView) view.findViewById(R.id.takanon_changes_agree_takanon_webview);
        // The URL from AppUtils.readAgr is used in the WebView branch, for both the
        // TermsWebViewClient and loadUrl.
        String url = AppUtils.readAgr(terms.get(0));

        // Ids 1, 2 and 3 show the agreement's HTML in a text view, hide the WebView and give the
        // agree button its primary style and click listener; any other id, e.g. 4, loads the URL
        // in the WebView instead.
        if (terms.get(0).getId() == 1 ||
                terms.get(0).getId() == 2 ||
                terms.get(0).getId() == 3) {
            CustomTextView htmlView = (CustomTextView) view.findViewById(R.id.takanon_changes_agree_takanon_html_view);
            setLinkedText(htmlView, toSpanned(terms.get(0).getHtml()));
            htmlView.setVisibility(View.VISIBLE);
            termsWebView.setVisibility(View.GONE);
            agreeButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(),
                    R.drawable.primary_button));
            agreeButton.setOnClickListener(this);
        } else {
            termsWebView.setWebViewClient(new TermsWebViewClient(this, termsWebView, null, url));
            // JavaScript is enabled for the page, and the AppConfig cookie travels as a Set-Cookie
            // request header with the load.
            termsWebView.getSettings().setJavaScriptEnabled(true);
            Map<String, String> header = new HashMap<String, String>();
            header.put("Set-Cookie", com.raltevo.android.vhbuildertools.config.AppConfig.cookie);
            termsWebView.loadUrl(url, header);
            CustomTextView htmlView = (CustomTextView) view.findViewById(R.id.takanon_changes_agree_takanon_html_view);
            htmlView.setVisibility(View.GONE);
        }

        // Only id 2 shows the cancel link; tapping it calls navigateAfterAgree(true) without any
        // request.
        if (terms.get(0).getId() == 2) {
            CustomTextView cancelLink = (CustomTextView) view.findViewById(R.id.takanon_changes_agree_cancel_link);
            cancelLink.setVisibility(View.VISIBLE);
            cancelLink.setOnClickListener(this);
        }
    }

    public static Spanned toSpanned(String str) {
        // The two-argument Html.fromHtml overload needs API level 24 or newer.
        return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same start, end and flags, so a tap opens
     * the URL through AppUtils.openUrl with the main activity rather than through the default
     * URLSpan handling. The link is drawn underlined in rgb(6, 69, 173).
     */
    protected void replaceUrlSpan(SpannableStringBuilder ssb, final URLSpan urlSpan) {
        int start = ssb.getSpanStart(urlSpan);
        int end = ssb.getSpanEnd(urlSpan);
        int flags = ssb.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                String url = urlSpan.getURL();
                AppUtils.openUrl(getMainActivity(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.rgb(6, 69, 173));
                ds.setUnderlineText(true);
            }
        };
        ssb.setSpan(clickableSpan, start, end, flags);
        ssb.removeSpan(urlSpan);
    }

    protected void setLinkedText(TextView view, Spanned s) {
        // Copies the text into a builder because its spans are edited; LinkMovementMethod below is
        // what makes the ClickableSpans respond to taps.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(s);
        // getSpans returns a separate array, so replacing spans inside the loop does not disturb
        // the iteration.
        URLSpan[] spans = spannableString.getSpans(0, s.length(), URLSpan.class);

        for (URLSpan span : spans) {
            replaceUrlSpan(spannableString, span);
        }
        view.setText(spannableString);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.takanon_changes_agree, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        termsWebView = null;
        agreeButton = null;
    }

    @Override
    public boolean shouldInterceptBack() {
        return !agreed;
    }

    /**
     * Cancelling a type-2 term first calls Z0() and h1() on getMainActivity().T6(). Navigation then depends on
     * isStartingApp.
     */
    private void navigateAfterAgree(boolean isCancelButton) {
        // The session is cleared only when all four conditions hold: terms present, first entry
        // non-null, id 2, and the cancel link used. A successful agree on id 2 passes false, so it
        // never clears the session.
        if (terms != null &&
                terms.get(0) != null &&
                terms.get(0).getId() == 2 &&
                isCancelButton) {
            getMainActivity().getActivityController().clearSession();
            getMainActivity().getActivityController().hideAll();
        }
        // With no parent fragment at all, the condition below is false and the HOME_PAGE branch
        // runs.
        if (!isStartingApp) {
            // From HOME_PAGE, PROFILE_MAIN, or a screen whose first child is
            // PERUT_HIYUVIM_SELECT_CARD, closeFragment() is called. Any other screen goes to HOME_PAGE.
            if (getParentFragment() != null && (getParentFragment().getTag().equals(MainActivity.Screen.HOME_PAGE.name()) ||
                    getParentFragment().getTag().equals(MainActivity.Screen.PROFILE_MAIN.name()) ||
                    (getParentFragment() != null && getParentFragment().getChildFragmentManager() != null &&
                            getParentFragment().getChildFragmentManager().getFragments() != null &&
                            getParentFragment().getChildFragmentManager().getFragments().get(0) != null &&
                            ((Fragment)getParentFragment().getChildFragmentManager().getFragments().get(0)).getTag()
                                    .equals(MainActivity.Screen.PERUT_HIYUVIM_SELECT_CARD.name())))) {
                closeFragment();
            } else {
                ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.HOME_PAGE);
            }
        } else {
            // Cleared first, so a later call takes the return-to-caller path rather than reloading
            // the application.
            isStartingApp = false;

            // Both branches null the agreement list in the session's splash response and store it
            // back before loadApplication runs.
            Interface300Response pp = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse();
            if (pp.getResponseData().getConfigData().getAgreements().size() > 1) {
                pp.getResponseData().getConfigData().setAgreements(null);
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setSplashResponse(pp);

            } else {
                pp.getResponseData().getConfigData().setAgreements(null);
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setSplashResponse(pp);
            }

            NavigationManager.getInstance().loadApplication((MainActivity) getActivity());
        }
    }

    @Override
    public void onErrorResponse(BaseResponse.CR cr) {
        LoadingIndicator.dismiss();
        agreeButton.setOnClickListener(this);
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
    }

    @Override
    public void onAgreeResponse(Interface336Response.Gen response) {
        if (response.getStatus() == -1) {
            LoadingIndicator.dismiss();
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getMsg());
            agreeButton.setOnClickListener(this);
        } else {
            agreed = true;
            LoadingIndicator.dismiss();
            navigateAfterAgree(false);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            agreeButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(),
                    R.drawable.primary_button));
        } else {
            agreeButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(),
                    R.drawable.primary_button_disabled));
        }
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.takanon_changes_agree_agree_button:
                // Removing the listener blocks repeat taps while the request runs; onErrorResponse
                // and a failed onAgreeResponse put it back.
                agreeButton.setOnClickListener(null);
                LoadingIndicator.show(getActivity());
                // Sends RegisterType.Account with the agreement's id as the section number.
                getPresenter().requestAgree(com.raltevo.android.vhbuildertools.enums.RegisterType.Account, terms.get(0).getId());
                break;
            case R.id.takanon_changes_agree_cancel_link:
                LoadingIndicator.dismiss();
                navigateAfterAgree(true);
                break;
        }
    }
}
