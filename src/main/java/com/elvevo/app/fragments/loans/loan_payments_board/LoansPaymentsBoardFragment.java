/*
 * Shows a board of loan repayments taken from the fragment's arguments. newInstance always sets an
 * arguments Bundle. onCreateView then inflates the layout, and onViewCreated calls setupView,
 * which reads the serialized payload, shows its title, logs analytics and binds the repayments to
 * the ListView through a LoanPaymentsAdapter. getPresenterScreen and getPresenter tie the fragment
 * to LoansPaymentsBoardPresenter, and getPresenterView hands the fragment itself to that presenter
 * as its contract view.
 */
package com.elvevo.app.fragments.loans.loan_payments_board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface412Response;

import java.util.List;

public class LoansPaymentsBoardFragment extends com.raltevo.android.vhbuildertools.Qf.c implements LoansPaymentsBoardPresenter.LoansPaymentsBoardContract {
    private ListView list;

    /**
     * Replaces null args with an empty Bundle so getArguments() is never null. setupView still
     * expects the caller to have stored an Interface412Response.DO under the "INTERFACE412" key.
     */
    public static LoansPaymentsBoardFragment newInstance(Bundle args) {
        LoansPaymentsBoardFragment fragment = new LoansPaymentsBoardFragment();
        if (args != null) {
            fragment.setArguments(args);
        } else {
            fragment.setArguments(new Bundle());
        }
        return fragment;
    }

    private void setupView(View view) {
        setToolbarTitleRes(4);
        setTitleText(getString(R.string.loans_payments_board_title));
        EventTracker.getInstance().logEvent(getString(R.string.analytics_loan_category_2), getString(R.string.analytics_action_notif_screen), getString(R.string.analytics_label_loan_board));

        // The key must match the one used when the arguments were built. Both the title and the
        // repayment list come from this payload's getLoanRep() value.
        Interface412Response.DO payload = (Interface412Response.DO) getArguments().getSerializable("INTERFACE412");
        List<Interface412Response.LoanRepayments> repayments = payload.getLoanRep().getRepayments();

        TextView title = view.findViewById(R.id.loans_payments_board_title);
        title.setText(payload.getLoanRep().getTitle());

        list = view.findViewById(R.id.loans_payments_board_list);

         EventTracker.getInstance().trackScreen(getString(R.string.analytics_loan_board));

        // The adapter receives the repayment list read from the payload above.
        com.raltevo.android.vhbuildertools.loanpayments.LoanPaymentsAdapter adapter = new com.raltevo.android.vhbuildertools.loanpayments.LoanPaymentsAdapter(repayments);
        list.setAdapter(adapter);
    }

    /**
     * Must match LoansPaymentsBoardPresenter.getScreen(), which returns the same constant.
     */
    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.LOANS_PAYMENTS_BOARD;
    }

    /**
     * setupView runs here, after super.onViewCreated, because it needs the view inflated in
     * onCreateView to find the title and list by id.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.loans_payments_board, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the ListView reference after super.onDestroyView(); setupView assigns it again when a view is
        // created.
        list = null;
    }

    /**
     * getBasePresenter() must return a LoansPaymentsBoardPresenter, or this cast throws ClassCastException.
     */
    @Override
    public LoansPaymentsBoardPresenter getPresenter() {
        return (LoansPaymentsBoardPresenter) getBasePresenter();
    }

    @Override
    public LoansPaymentsBoardPresenter.LoansPaymentsBoardContract getPresenterView() {
        return this;
    }
}
