/*
 * Reads the contact-us data of the 561 answer from AppSession while building the view and hands
 * taps to LoanContactMePresenter. The presenter sends 354 and calls back through the
 * ContactMeScreen methods. showLoading puts up the loader before the request; showContactResult
 * and showError both take it down before showing the outcome. The presenter comes from
 * getBasePresenter with a cast, and this screen reports LOANS_CONTACT_ME, the same screen
 * LoanContactMePresenter returns.
 */
package com.elvevo.app.fragments.loans.loan_contact_me;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface354Response;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.models.response.Interface561Response;

/**
 * The loan contact-me screen (LOANS_CONTACT_ME): the title and button text of the 561 answer kept
 * in the session; the button asks to be called back at the customer's phone (354). Status 0 shows
 * the answer's pop-up text and leaves the screen; any other status shows the answer's message.
 * The screen has no layout of its own, so its two views are built here.
 */
public class LoansContactMeFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        LoanContactMePresenter.ContactMeScreen, View.OnClickListener {

    public static LoansContactMeFragment newInstance() {
        LoansContactMeFragment fragment = new LoansContactMeFragment();
        // Arguments are an empty Bundle; the screen takes its data from the session instead.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Without a 561 answer in the session, the title stays empty and the button has no text,
        // though a tap still sends the request.
        Interface391Response.Loans.ContactUsScreenData screen = null;
        Interface561Response response561 = AppSession.getInstance().getInterface561Response();
        if (response561 != null) {
            screen = response561.getDO().getConUsScreen();
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        Button button = new Button(inflater.getContext());
        button.setOnClickListener(this);
        if (screen != null) {
            title.setText(screen.getTt());
            button.setText(screen.getBTxt());
        }
        root.addView(title);
        root.addView(button);
        return root;
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.LOANS_CONTACT_ME;
    }

    @Override
    public LoanContactMePresenter.ContactMeScreen getPresenterView() {
        return this;
    }

    @Override
    public LoanContactMePresenter getPresenter() {
        return (LoanContactMePresenter) getBasePresenter();
    }

    @Override
    public void showLoading() {
        LoadingIndicator.show(getActivity());
    }

    @Override
    public void onClick(final View v) {
        // Each tap sends a new 354 request with the session's phone number; this fragment listens
        // only to its one button.
        getPresenter().requestContact(AppSession.getInstance().getPhoneNumber());
    }

    @Override
    public void showContactResult(final Interface354Response.DO data) {
        LoadingIndicator.dismiss();
        // A null Gen shows nothing beyond dismissing the loader. For example, status 0 shows
        // PopupText and closes the screen, while status 2 shows Gen's Msg and the screen stays.
        if (data.getGen() != null && data.getGen().getStatus() == 0) {
            DialogManager.getInstance().showMessage(null, data.getPopupText(), null, 0);
            closeFragment();
        } else if (data.getGen() != null) {
            DialogManager.getInstance().showMessage(null, data.getGen().getMsg(), null, 0);
        }
    }

    @Override
    public void showError(final BaseResponse.CR cr) {
        LoadingIndicator.dismiss();
        // The presenter calls this for a redirect answer; ErrorDialogHandler decides the login
        // navigation from the CR's flag.
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
    }
}
