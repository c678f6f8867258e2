/*
 * Shows the first agreement's HTML with clickable links and, when the agree button is tapped,
 * submits the answers, settings and agreement id from the arguments through
 * RegisterTermsOfUsePresenter. onViewCreated reads the arguments before setupView because the view
 * needs the terms list. The agree button's click listener is removed while a request is in flight.
 * It is restored on an error or a non-zero status, so it blocks repeated submits. On status 0,
 * onRegistrationSucceeded updates session data, stores credentials and moves to the home page. The
 * session's leaving-registration flag is cleared on attach and decides whether back shows the exit
 * popup.
 */
package com.elvevo.app.fragments.login.register_terms_of_use;

import android.content.Context;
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
import android.widget.CompoundButton;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface330Response;
import com.elvevo.app.utils.DataSecure;

import java.util.List;

public class RegisterTermsOfUseFragment extends com.raltevo.android.vhbuildertools.Qf.c implements RegisterTermsOfUsePresenter.RegisterTermsOfUseView, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ExitRegistrationPopup.ExitRegistrationPopupListener {

    /**
     * Public key for the serializable List<DLAgr>; only element 0 is shown, and its id is the one
     * submitted.
     */
    public static String termsObjectKey = "REGISTER_TERM_OF_USED_OBJECT";

    /**
     * Question argument keys, read only when the screen mode is not AccountCompleteRegister; in
     * that mode the ids stay -1 and the answers keep their initial values.
     */
    private String question1IdKey = "QUESTION1_ID";
    private String question1AnswerKey = "QUESTION1_ASWER";

    private String question2IdKey = "QUESTION2_ID";
    private String question2AnswerKey = "QUESTION2_ASWER";

    /**
     * Boolean setting keys; each one reads as false when absent from the arguments.
     */
    private String pushSettingKey = "ALER_SETTING_PUSH";
    private String locationSettingKey = "ALER_SETTING_LOCATION";
    private String newsSettingKey = "ALER_SETTING_NEWS";
    private String gistInfoKey = "ALER_GIST_INFO";

    private List<DLAgr> termsList;

    private int question1Id = -1;
    private String question1Answer = "";

    private int question2Id = -1;
    private String question2Answer = "";

    private boolean pushSetting = false;
    private boolean locationSetting = false;
    private boolean newsSetting =  false;
    private boolean gistInfo =  false;

    private TextView agreeButton;
    /**
     * Holds the value from the most recent non-null onRegistrationSucceeded call, and the success
     * branch reads general data and the profile from it.
     */
    private Interface330Response.DO registrationData;

    /**
     * AppSession's screen mode decides whether the question ids and answers are copied. When they
     * are copied, a missing id key yields 0 through Bundle.getInt, not the initial -1.
     */
    private void readArguments(Bundle bundle) {

        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountCompleteRegister)) {
            this.question1Id = bundle.getInt(question1IdKey);
            this.question1Answer = bundle.getString(question1AnswerKey);

            this.question2Id = bundle.getInt(question2IdKey);
            this.question2Answer = bundle.getString(question2AnswerKey);
        }

         pushSetting  = bundle.getBoolean(pushSettingKey, false);
         locationSetting = bundle.getBoolean(locationSettingKey, false);
         newsSetting = bundle.getBoolean(newsSettingKey, false);
         gistInfo = bundle.getBoolean(gistInfoKey, false);

         // Unchecked cast of the serialized list; setupView and onClick both index element 0 of
         // it.
         termsList = (List<DLAgr>) bundle.getSerializable(termsObjectKey);
    }

    /**
     * Attaches an empty Bundle when given null; the caller fills it with the keys declared above.
     */
    public static RegisterTermsOfUseFragment newInstance(Bundle arguments) {

        RegisterTermsOfUseFragment fragment = new RegisterTermsOfUseFragment();

        if (arguments == null) {
            arguments = new Bundle();
        }
        fragment.setArguments(arguments);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_term_of_use, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        readArguments(getArguments());
        setupView(view);

    }

    /**
     * Parses in legacy HTML mode, where anchor tags become URLSpans that setHtmlWithLinks then
     * replaces.
     */
    public static Spanned htmlToSpanned(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
    private void setupView(View view) {
        setTitleRes(R.string.register_term_of_use_title);
        TextView htmlView = view.findViewById(R.id.register_terms_of_use_html_view);

        // The agree button gets its listener and pressed colour only when agreement 0 has HTML;
        // otherwise a service-error toast is shown and the button has no listener, so nothing can
        // be submitted from this view.
        if (termsList.get(0) != null && termsList.get(0).getHtml() != null) {
            setHtmlWithLinks(htmlView, htmlToSpanned(termsList.get(0).getHtml()));
            agreeButton = view.findViewById(R.id.register_term_of_use_agree_button);
            agreeButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.ContinuePressBtn));
            agreeButton.setOnClickListener(this);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }

        // Each mode has its own analytics label: AccountCompleteRegister and AccountRegister are
        // tracked separately, and any other mode or a null mode falls back to the generic terms
        // label.
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()!=null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountCompleteRegister)){
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_register_terms_of_use_existing_user_complete));
        }
        else if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()!=null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountRegister)){
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_register_terms_of_use_new_user));
        }else
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_register_terms_of_use));

        setToolbarTitleRes(8);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_TERMS_OF_USE;
    }

    @Override
    public RegisterTermsOfUsePresenter.RegisterTermsOfUseView getPresenterView() {
        return this;
    }

    /**
     * Every URLSpan in the parsed text is swapped for a ClickableSpan. LinkMovementMethod must be
     * set, or the text view never delivers taps to those spans.
     */
    protected void setHtmlWithLinks(TextView view, Spanned html) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(html);
        URLSpan[] urls = strBuilder.getSpans(0, html.length(), URLSpan.class);
        for (URLSpan span : urls) {
            replaceUrlSpan(strBuilder, span);
        }
        view.setText(strBuilder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The replacement takes the URLSpan's start, end and flags before the original is removed, so
     * it covers exactly the same text; the URL is read from the captured span when the link is
     * tapped and opened through AppUtils with the main activity.
     */
    protected void replaceUrlSpan(SpannableStringBuilder strBuilder, URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = span.getURL();
                AppUtils.openUrl(getMainActivity(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState draws links underlined in a fixed colour of rgb(6,
                // 69, 173) instead of the paint's link colour.
                ds.setColor(Color.rgb(6, 69, 173));
                ds.setUnderlineText(true);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
    /**
     * Sets the leaving flag before the error handler navigates, so shouldInterceptBack lets that
     * navigation through without the exit popup; the agree button is then made tappable again.
     */
    @Override
    public void showError(BaseResponse.CR error) {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, error.getFlag());
        if (agreeButton != null) {
            agreeButton.setOnClickListener(this);
        }
    }

    @Override
    public void showLoading() {
    }

    /**
     * Sets the leaving flag before closing, so shouldInterceptBack returns false from then on.
     */
    @Override
    public void onExitConfirmed() {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        closeFragment();
    }

    @Override
    public void enableAgreeButton() {
        if (agreeButton != null) {
            agreeButton.setOnClickListener(this);
        }
    }

    /**
     * Consumes back and shows the exit popup while the leaving flag is false; once an error, exit
     * confirmation or success path sets it, back is not intercepted.
     */
    @Override
    public boolean shouldInterceptBack() {

        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            ExitRegistrationPopup.showRegistrationPopup(getFragmentManager(), getTag(), null);
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        agreeButton = null;
    }

    /**
     * Clears the flag on every attach, so each visit starts with back intercepted even if an
     * earlier visit left it set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(false);
    }

    @Override
    public void onRegistrationSucceeded(Interface330Response.DO value) {
        // These session updates run before the null check below, and each is applied only when its
        // nested values are present. LoadingIndicator.dismiss() runs even when value is null.
        if (value != null && value.getUserProfile() != null && value.getUserProfile().getUserInfo()!= null
                && value.getUserProfile().getUserInfo().getUserId() != null) {
            com.raltevo.android.vhbuildertools.xe.b.n().h(value.getUserProfile().getUserInfo().getUserId());
        }
        Interface111Response userSession = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface111Response();
        if(userSession!=null && userSession.getUserData()!=null && value!=null && value.getAdId()!=null) {
            userSession.getUserData().setAdId(value.getAdId());
        }
        if(value!=null && value.getUserProfile()!=null && value.getSecondaryAccountIds()!=null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse()!=null) {
           com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().W(value.getSecondaryAccountIds());
        }
        LoadingIndicator.dismiss();
        // A null value stops here, after the loading indicator has been dismissed.
        if (value == null) return;
        registrationData = value;
        Interface330Response.Gen generalRegistrationData = value.getGeneral();
        // Status 0 is the success path; any other status restores the agree button and shows the
        // server's message as a toast.
        if (generalRegistrationData.getStatus() == 0) {

            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLoginPending(true);
            com.raltevo.android.vhbuildertools.xe.b.n().k();
            com.raltevo.android.vhbuildertools.analytics2.AppsFlyerManager.getInstance().logEvent2(getContext(), "af_complete_registraion","");

            // Stores the general block's credential key and value before any navigation starts.
            if(registrationData.getGeneral()!=null && registrationData.getGeneral()!=null)
                com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().store(this.registrationData.getGeneral().getCredentialKey(), this.registrationData.getGeneral().getCredentialValue(), false);

            // Only AccountCompleteRegister mode is tracked as an existing-user success; every
            // other mode counts as a new user.
            if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountCompleteRegister))
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_label_successful_register_existing_user));
            else
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_label_successful_register_new_user_));

            // Shows the loading indicator again for the navigation that follows; both branches
            // build a bundle with "EGISTER_SUCCESS_POPUP" set to true.
            LoadingIndicator.show(getActivity());
            // Without login data go straight to the home page
            if (registrationData.getUserProfile() == null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("EGISTER_SUCCESS_POPUP",true);
                ((MainActivity) getActivity()).navigateTo(MainActivity.Screen.HOME_PAGE,bundle);
            }
            else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("EGISTER_SUCCESS_POPUP",true);
                // If the current screen is already the home page, closeFragment() runs instead of navigating
                // there again.
                if(getParentFragment().getTag().equals(MainActivity.Screen.HOME_PAGE.name())){
                    // The flag is set before closeFragment so shouldInterceptBack does not show
                    // the exit popup on the way out.
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
                    closeFragment();
                } else {
                    getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE,bundle);
                }

                // A stored RegistrationId is sent to the main presenter only when it is not empty
                // and getMainActivity() and its presenter exist.
                if(!"".equals(DataSecure.getInstance().getStringPref("RegistrationId"))){
                    if(getMainActivity()!= null) {
                        if(getMainActivity().presenter() != null)
                            getMainActivity().presenter().handleInterface103Request(DataSecure.getInstance().getStringPref("RegistrationId"));
                    }
                }
            }
        } else {
            if (agreeButton != null) {
                agreeButton.setOnClickListener(this);
            }
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(generalRegistrationData.getMsg());
        }
    }

    @Override
    public RegisterTermsOfUsePresenter getPresenter() {
        return (RegisterTermsOfUsePresenter) getBasePresenter();
    }

    /**
     * Switches the agree button between the pressed and disabled background colours; this changes
     * only its look, not whether it responds to taps.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            agreeButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.ContinuePressBtn));
        } else {
            agreeButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.chat_floating_popup_send_button_text_color_disable));
        }
    }

    /**
     * Removes the listener before submitting so further taps do nothing until the presenter or an
     * error path restores it; agreement 0's id is sent with the answers and settings.
     */
    @Override
    public void onClick(View view) {
        App.setUiReadyDelayed(500);
        if (view.getId() == R.id.register_term_of_use_agree_button) {
            agreeButton.setOnClickListener(null);
            LoadingIndicator.show(getActivity());

            getPresenter().submitRegistration(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode(), question1Answer,question2Answer,question1Id,question2Id, pushSetting, locationSetting, newsSetting, gistInfo,termsList.get(0).getId());
        }
    }
}
