/*
 * Keeps its message, the initiator's tag and the payment flag in the fragment arguments, so a
 * popup recreated by the system still knows whom to tell and what. On confirm it looks the
 * initiator up by tag in the parent fragment manager at click time instead of holding a reference;
 * an outside tap or cancel closes it without any callback.
 */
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.callbacks2.BooleanListener;
import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Asks to confirm declining a P2P payment (isPayment true) or request (false). On confirm the
 * fragment found by the initiator tag, a BooleanListener, gets onToggle(isPayment), which it reads
 * as "reject a received payment" against "decline a request"; cancel only closes the popup.
 */
public class PaymentDeclinePopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "PaymentDeclinePopup";

    private static final String KEY_INITIATOR = "initiatorFragmentTag";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_IS_PAYMENT = "isPayment";

    /** Builds the popup and shows it at once. */
    public static PaymentDeclinePopup newInstance(FragmentManager fm, String initiatorFragmentTag, String message, boolean isPayment) {
        // Everything goes into arguments because a recreated popup has only its arguments to work
        // from.
        Bundle args = new Bundle();
        args.putString(KEY_INITIATOR, initiatorFragmentTag);
        args.putString(KEY_MESSAGE, message);
        args.putBoolean(KEY_IS_PAYMENT, isPayment);
        PaymentDeclinePopup popup = new PaymentDeclinePopup();
        popup.setArguments(args);
        // newInstance already shows the popup, so the returned instance should not be shown again.
        popup.show(fm, TAG);
        return popup;
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        if (v.getId() == R.id.payment_decline_popup_confirm) {
            // A null tag, a removed initiator, or one that is not a BooleanListener gives no
            // callback, but the popup still closes below.
            Fragment target = getParentFragmentManager().findFragmentByTag(getArguments().getString(KEY_INITIATOR));
            if (target instanceof BooleanListener) {
                ((BooleanListener) target).onToggle(getArguments().getBoolean(KEY_IS_PAYMENT));
            }
            // Confirm always closes the popup, whether or not a target was found.
            dismiss();
        } else if (v.getId() == R.id.payment_decline_popup_cancel) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_decline_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // As in the other popups, requestFeature has to come before DialogFragment sets the
        // dialog's content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        ((TextView) view.findViewById(R.id.payment_decline_popup_text)).setText(getArguments().getString(KEY_MESSAGE));
        // Confirm and cancel share this listener; onClick tells them apart by view id.
        view.findViewById(R.id.payment_decline_popup_confirm).setOnClickListener(this);
        view.findViewById(R.id.payment_decline_popup_cancel).setOnClickListener(this);
        return view;
    }
}
