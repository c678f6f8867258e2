package com.raltevo.android.vhbuildertools.creditlaw;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elvevo.app.models.response.DO305;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The credit-law notice shown after a credit action (fixed charge, repayment, credit-limit
 * increase) to a customer whose login data flags the new credit-law agreement (DO305 Gen
 * NCreditLawAgr). It uses the credit-law popup layout with one button; closing it clears the
 * flag for this session, so it appears once, and then runs the caller's follow-up. When the flag
 * is not set nothing is shown and the follow-up runs at once.
 */
public class CreditLawNotice extends DialogFragment {

    public static final String TAG = "CreditLawNotice";

    private Function0<Unit> afterClose;

    /** True while the signed-in account still has to see the credit-law notice. */
    public static boolean isRequired() {
        DO305.Gen gen = accountGen();
        return gen != null && gen.isNCreditLawAgr();
    }

    public static void show(FragmentManager fragmentManager) {
        show(fragmentManager, (Function0<Unit>) null);
    }

    /**
     * Shows the notice when it is required and runs afterClose once it closes; otherwise runs
     * afterClose directly.
     */
    public static void show(FragmentManager fragmentManager, Function0<Unit> afterClose) {
        if (!isRequired()) {
            if (afterClose != null) {
                afterClose.invoke();
            }
            return;
        }
        CreditLawNotice notice = new CreditLawNotice();
        notice.afterClose = afterClose;
        notice.show(fragmentManager, TAG);
    }

    private static DO305.Gen accountGen() {
        DO305 accountInfo = AppSession.getInstance().getAccountInfo();
        return accountInfo != null ? accountInfo.getGen() : null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credit_law_popup, container, false);
        TextView text = view.findViewById(R.id.text);
        if (text != null) {
            text.setText(R.string.credit_law_notice_text);
        }
        TextView button = view.findViewById(R.id.positive_btn);
        if (button != null) {
            button.setText(R.string.credit_law_notice_button);
            button.setOnClickListener(v -> dismiss());
        }
        View negative = view.findViewById(R.id.negative_btn);
        if (negative != null) {
            negative.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        DO305.Gen gen = accountGen();
        if (gen != null) {
            gen.setNCreditLawAgr(false);
        }
        if (afterClose != null) {
            Function0<Unit> next = afterClose;
            afterClose = null;
            next.invoke();
        }
    }
}
