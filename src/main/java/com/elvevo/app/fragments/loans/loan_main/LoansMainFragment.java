package com.elvevo.app.fragments.loans.loan_main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface410Response;

import java.io.Serializable;

/**
 * The loans main screen (LOANS_MAIN), opened with the answer of interface 410 under "INTERFACE410".
 * MainActivity puts the answer's Data (Result: Status, ErrorCode, Message, LoanData, LoanDetails),
 * the card-info controller puts its DO305 (Gen: Status, Code, Message, LoanAccount, LoanLimit); the
 * home page and the developer screen open it without arguments. Status 0 shows the loan data and
 * limit and offers a new loan (411, which opens LOANS_WIZARD_01); status -1 with code 10 (no loan
 * offered) shows the answer's message and goes on to the contact-me request (561, which opens
 * LOANS_CONTACT_ME). The screen has no layout of its own, so its views are built here.
 */
public class LoansMainFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener {

    public static final String ARG_INTERFACE410 = "INTERFACE410";
    private static final int LOAN_NOT_OFFERED_CODE = 10;

    private Button newLoanButton;
    private Button contactMeButton;

    public static LoansMainFragment newInstance(Bundle args) {
        LoansMainFragment fragment = new LoansMainFragment();
        if (args != null) {
            fragment.setArguments(args);
        } else {
            fragment.setArguments(new Bundle());
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        Serializable data = getArguments() != null ? getArguments().getSerializable(ARG_INTERFACE410) : null;
        int status = -1;
        int code = -1;
        String message = null;
        String loanData = null;
        String loanDetails = null;
        if (data instanceof Interface410Response.Data && ((Interface410Response.Data) data).getResult() != null) {
            Interface410Response.Data.Result result = ((Interface410Response.Data) data).getResult();
            status = result.getStatus();
            code = result.getErrorCode();
            message = result.getMessage();
            loanData = result.getLoanData();
            loanDetails = result.getLoanDetails();
        } else if (data instanceof DO305 && ((DO305) data).getUserInfo() != null) {
            DO305.Gen gen = ((DO305) data).getUserInfo();
            status = gen.getStatus();
            code = parseCode(gen.getCode());
            message = gen.getMessage();
            loanData = gen.getLoanAccount();
            loanDetails = gen.getLoanLimit();
        }
        if (status == 0) {
            addText(root, loanData);
            addText(root, loanDetails);
            newLoanButton = new Button(inflater.getContext());
            newLoanButton.setText(R.string.loans_wizard_03_another_loan);
            newLoanButton.setOnClickListener(this);
            root.addView(newLoanButton);
        } else if (status == -1 && code == LOAN_NOT_OFFERED_CODE) {
            addText(root, message);
            contactMeButton = new Button(inflater.getContext());
            contactMeButton.setText(R.string.continue_btn);
            contactMeButton.setOnClickListener(this);
            root.addView(contactMeButton);
        }
        return root;
    }

    /**
     * DO305 carries its code as text; text that is not a number matches no code.
     */
    private static int parseCode(String code) {
        try {
            return code != null ? Integer.parseInt(code.trim()) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void addText(LinearLayout root, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView view = new TextView(root.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        root.addView(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitleRes(4);
        setTitleText(getString(R.string.loans_main_title));
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }
        // 411 shows the loader through the presenter's showLoading; 561 does not, so it is shown here.
        if (v == newLoanButton) {
            activity.presenter().handleInterface411Request();
        } else if (v == contactMeButton) {
            LoadingIndicator.show(getActivity());
            activity.presenter().handleInterface561Request();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        newLoanButton = null;
        contactMeButton = null;
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.LOANS_MAIN;
    }

    @Override
    public LoanMainPresenter getPresenter() {
        return (LoanMainPresenter) getBasePresenter();
    }
}
