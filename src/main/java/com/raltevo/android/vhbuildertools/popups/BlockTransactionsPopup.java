package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * The card page's block-transactions popup: shows the texts of its Hc.BlockTransactionsPopupData content and, when the
 * action button is pressed, sends the block to the listener (S7 for the abroad payments code 105,
 * q7 with the code for the limits 102-104). The cancel button only closes it.
 */
public class BlockTransactionsPopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "V";

    private static final String KEY_DATA = "blockTransactionsData";
    private static final int CODE_ABROAD_PAYMENTS = 105;

    /** Held only in a field, as in ErrorPopupDialog: a recreated popup reports to no one. */
    private a listener;
    private com.raltevo.android.vhbuildertools.Hc.BlockTransactionsPopupData data;

    public static void show(FragmentManager fm, a listener, com.raltevo.android.vhbuildertools.Hc.BlockTransactionsPopupData data) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, data);
        BlockTransactionsPopup popup = new BlockTransactionsPopup();
        popup.listener = listener;
        popup.setArguments(args);
        popup.show(fm, TAG);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        if (v.getId() == R.id.block_transactions_popup_action) {
            if (listener != null && data != null) {
                if (data.getCode() == CODE_ABROAD_PAYMENTS) {
                    listener.S7(data.getCardIndex());
                } else {
                    listener.q7(data.getCardIndex(), data.getCode());
                }
            }
            dismiss();
        } else if (v.getId() == R.id.block_transactions_popup_cancel) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        data = (com.raltevo.android.vhbuildertools.Hc.BlockTransactionsPopupData) getArguments().getSerializable(KEY_DATA);

        View view = inflater.inflate(R.layout.block_transactions_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        TextView title = view.findViewById(R.id.block_transactions_popup_title);
        TextView subtitle = view.findViewById(R.id.block_transactions_popup_subtitle);
        TextView text = view.findViewById(R.id.block_transactions_popup_text);
        TextView action = view.findViewById(R.id.block_transactions_popup_action);
        if (data != null) {
            title.setText(data.getTitle());
            subtitle.setText(data.getSubtitle());
            text.setText(data.getText());
            // Without an action title the layout's own label stays.
            if (data.getActionTitle() != null) {
                action.setText(data.getActionTitle());
            }
        }
        action.setOnClickListener(this);
        view.findViewById(R.id.block_transactions_popup_cancel).setOnClickListener(this);
        return view;
    }

    /** The card page, told which block the user confirmed. */
    public interface a {
        void q7(int cardIndex, int code);

        void S7(int cardIndex);
    }
}
