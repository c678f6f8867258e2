/*
 * Asks the user to confirm cancelling a fixed charge for a given card, and on confirmation calls
 * back the fragment that opened the popup. show stores the initiator tag and card text in the
 * arguments. onCreateView copies them into fields before onViewCreated formats the question from
 * them. onClick looks the initiator up by tag and dismisses in every case.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;

public class FixedChargeCancellationDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Non-final static tag shared by every instance in the fragment manager.
     */
    public static String TAG = "x";
    public interface CancelConfirmListener{
        void onCancelConfirmed();
    }

    private String initiatorTag;
    private View rootView;
    private TextView cancelButton;
    private TextView backButton;
    private TextView questionView;
    private String creditCard;

    private void bindViews(View view) {
        questionView = view.findViewById(R.id.fixed_charge_cancellation_popup_dialog_question);

        cancelButton = view.findViewById(R.id.fixed_charge_cancellation_popup_cancel_button);
        cancelButton.setOnClickListener(this);

        backButton = view.findViewById(R.id.fixed_charge_cancellation_popup_back_button);
        backButton.setOnClickListener(this);

        // Relies on creditCard having been read in onCreateView, which runs before onViewCreated;
        // the card text fills the format placeholder of the resource string.
        String question = String.format(getString(R.string.fixed_charge_cancellation_popup_do_you_want_to_cancel_the_deployment), creditCard);
        questionView.setText(question);
    }

    public static void show(FragmentManager fragmentManager, String tag, String creditCard){
        Bundle args = new Bundle();
        FixedChargeCancellationDialog d = new FixedChargeCancellationDialog();
        args.putString("initiatorFragmentTag", tag);
        args.putString("ARGS_KEY_STRING_CREDITCARD", creditCard);
        d.setArguments(args);
        // Shown directly through DialogFragment.show rather than through FragmentLauncher.
        d.show(fragmentManager, TAG);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        bindViews(v);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The drawable's alpha of 0 gives the dialog window a fully transparent background, and
        // the dialog closes on back or an outside tap.
        Drawable d = new ColorDrawable(-16777216);
        d.setAlpha(0);
        Dialog ret = super.onCreateDialog(savedInstanceState);
        ret.requestWindowFeature(1);
        ret.setCancelable(true);
        ret.setCanceledOnTouchOutside(true);
        ret.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ret.getWindow().setBackgroundDrawable(d);
        return ret;
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        // The initiator is searched in the manager that holds this dialog, and only the cancel
        // button notifies it. It must implement CancelConfirmListener, or the cast throws
        // ClassCastException. The back button and a missing initiator just dismiss.
        Fragment fr = this.getFragmentManager().findFragmentByTag(initiatorTag);
        if ((view.getId() == R.id.fixed_charge_cancellation_popup_cancel_button) && fr != null) {
            ((CancelConfirmListener) fr).onCancelConfirmed();
        }
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        creditCard = getArguments().getString("ARGS_KEY_STRING_CREDITCARD");
        rootView = inflater.inflate(R.layout.fixed_charge_cancellation_popup, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored view references when the fragment is destroyed.
        this.rootView = null;
        this.cancelButton = null;
    }
}
