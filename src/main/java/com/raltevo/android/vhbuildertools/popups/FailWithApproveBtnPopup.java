/*
 * Shows a message dialog without a title and with two buttons, each reporting its click to an
 * optional listener and then dismissing. newInstance puts the texts in the arguments, onCreate
 * copies them into fields, and onCreateView binds them. The caller shows the popup itself.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renletix.leumicard.R;

/**
 * Message dialog with no title and two always-visible buttons. Each button calls its listener
 * method, if a listener is set, then dismiss().
 */
public class FailWithApproveBtnPopup extends DialogFragment {

    /**
     * Copied from the arguments in onCreate, so they are rebuilt when the fragment is recreated,
     * unlike the listener.
     */
    private String message;
    private String primaryButtonText;
    private String secondaryButtonText;
    private FailWithApproveBtnListener listener;

    /**
     * Any text may be null. The caller must call show() and, to receive clicks, setListener.
     */
    public static FailWithApproveBtnPopup newInstance(String message, String primaryButtonText, String secondaryButtonText) {
        Bundle args = new Bundle();
        args.putString("MESSAGE", message);
        args.putString("PRIMARY_BTN", primaryButtonText);
        args.putString("SECONDARY_BTN", secondaryButtonText);
        FailWithApproveBtnPopup fragment = new FailWithApproveBtnPopup();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept only in a field, not in the arguments. When it is null, clicks still reach dismiss().
     */
    public void setListener(FailWithApproveBtnListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the fields are filled by the time the views are
        // bound.
        message =getArguments().getString("MESSAGE");
        primaryButtonText = getArguments().getString("PRIMARY_BTN");
        secondaryButtonText = getArguments().getString("SECONDARY_BTN");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fail_with_approve_btn_popup, container, false);
        TextView msgResult = (TextView) view.findViewById(R.id.fail_with_approve_popup_text1);
        TextView primaryBtnResult = (TextView) view.findViewById(R.id.fail_with_approve_popup_ok_button);
        TextView secondaryBtnResult = (TextView) view.findViewById(R.id.fail_with_approve_popup_link_button);
        View titleResult = view.findViewById(R.id.fail_with_approve_popup_title_layout);
        // The title layout is always hidden and the secondary button always shown, so a null
        // secondary text gives an empty but clickable button.
        titleResult.setVisibility(View.GONE);
        secondaryBtnResult.setVisibility(View.VISIBLE);
        msgResult.setText(message);
        primaryBtnResult.setText(primaryButtonText);
        secondaryBtnResult.setText(secondaryButtonText);

        primaryBtnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onPrimaryClicked();
                }
                // dismiss() follows the listener call, so the listener runs while the dialog is
                // still showing.
                dismiss();
            }
        });
        secondaryBtnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!= null) {
                    listener.onSecondaryClicked();
                }
                dismiss();
            }
        });
        return view;
    }

    public interface FailWithApproveBtnListener {
        void onPrimaryClicked();

        void onSecondaryClicked();
    }

}
