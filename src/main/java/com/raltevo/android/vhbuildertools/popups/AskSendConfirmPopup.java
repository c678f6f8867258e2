/*
 * Shows a cancellable yes/no confirmation dialog. showPopup puts the initiating fragment's tag
 * into the arguments, and onCreateView reads it back into initiatorTag and wires both buttons to
 * onClick. When the confirm button is clicked, onClick finds the fragment with that tag and calls
 * its onConfirm; both buttons then dismiss the dialog. onStart gives the window a fixed width from
 * a dimension resource and lets its height wrap the content.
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.renletix.leumicard.R;
import com.elvevo.App;

public class AskSendConfirmPopup extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "O";

    private String initiatorTag;

    /**
     * Creates the popup and shows it under TAG. The initiator tag goes in the arguments Bundle
     * rather than a field, so onCreateView can read it back even after the fragment is recreated.
     */
    public static void showPopup(final androidx.fragment.app.FragmentManager fm, String initiatorFragmentTag) {
        Bundle args = new Bundle();
        args.putString("initiatorFragmentTag", initiatorFragmentTag);
        AskSendConfirmPopup np = new AskSendConfirmPopup();
        np.setArguments(args);
        np.show(fm, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a dialog there is no window to size, so sizing is skipped.
        if (getDialog() == null) {
            return;
        }

        int width = getResources().getDimensionPixelSize(R.dimen.ask_send_confirm_width);
        // Width is fixed by a dimension resource and height wraps the inflated layout.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();

        // Only the confirm button notifies the initiator; the "no" button goes straight to
        // dismiss. If no fragment has the tag, nothing is notified. A fragment that does not
        // implement AskSendConfirmListener throws IllegalArgumentException before dismiss() is
        // reached.
        if (v.getId() == R.id.ask_send_confirm_button) {
            Fragment target = getFragmentManager().findFragmentByTag(initiatorTag);
            if (target != null) {
                if (target instanceof AskSendConfirmListener) {
                    ((AskSendConfirmListener)target).onConfirm();
                } else {
                    throw new IllegalArgumentException(target.toString() + " does not implement ConfirmAskSendListener");
                }
            }
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are set by showPopup, so the popup must be created through it for this
        // lookup to work.
        initiatorTag = getArguments().getString("initiatorFragmentTag");

        View view = inflater.inflate(R.layout.ask_send_confirm, container, false);

        // requestFeature must run before the dialog's content is set, which is why the window is
        // set up here before the view is returned. The dialog can be closed with back or by
        // touching outside it.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // A black drawable with alpha 0 makes the window background fully transparent, so only the
        // layout's own shape is visible.
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        view.findViewById(R.id.ask_send_confirm_button).setOnClickListener(this);
        view.findViewById(R.id.ask_send_confirm_button_no).setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Implemented by the fragment whose tag was passed to showPopup, which is told when the user
     * confirms.
     */
    public interface AskSendConfirmListener {
        void onConfirm();
    }
}
