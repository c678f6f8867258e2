/*
 * Shows a popup that offers to stay with the current account or register with another one, and
 * hands the chosen account data to the fragment that opened it. show() stores the opener's tag
 * inside the caller's account bundle, and onCreateView keeps that whole bundle as accountBundle.
 * The register link passes it to onOtherAccountRequested on the opener found by tag. The stay
 * button only closes the popup.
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
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class AnotherAccountDialog extends DialogFragment implements View.OnClickListener {

    public static String TAG = "b";

    private CustomTextView stayButton;
    private CustomTextView registerLink;
    private String initiatorTag;
    private int requestCode = 55;
    private Bundle accountBundle;

    /**
     * The account bundle doubles as the arguments: the tag is added to it, so the listener later
     * receives the account data plus the initiatorFragmentTag entry. A null bundle becomes an
     * empty one that holds only the tag.
     */
    public static void show(FragmentManager fragmentManager, String initiatorTag, Bundle selectedAccountBundle) {
        final AnotherAccountDialog dialog = new AnotherAccountDialog();

        if (selectedAccountBundle == null) {
            selectedAccountBundle = new Bundle();
        }
        selectedAccountBundle.putString("initiatorFragmentTag", initiatorTag);
        dialog.setArguments(selectedAccountBundle);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.another_account_register_with_other_account_link:
                notifyRegisterRequested();
                break;

            case R.id.another_account_stay_with_current_account_button:
            default:
                break;
        }

        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The tag is read in onCreateView, so it is available once the view exists. Clicks can
        // only arrive after that.
        initiatorTag = getArguments().getString("initiatorFragmentTag");


        View dialogView = inflater.inflate(R.layout.another_account_popup, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Back presses and outside taps close the popup without calling the opener.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        // This is the same Bundle object as the arguments, so the listener gets exactly what
        // show() stored, including the tag.
        accountBundle = getArguments();
        stayButton = (CustomTextView) dialogView.findViewById(R.id.another_account_stay_with_current_account_button);

        registerLink = (CustomTextView) dialogView.findViewById(R.id.another_account_register_with_other_account_link);
        stayButton.setOnClickListener(this);
        registerLink.setOnClickListener(this);

        return dialogView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view; onCreateView assigns them again.
        stayButton = null;
        registerLink = null;
    }

    /**
     * If no fragment has the tag, nothing is notified. A fragment without
     * AnotherAccountPopupListener throws before dismiss() runs.
     */
    private void notifyRegisterRequested() {
        Fragment fragment = getFragmentManager().findFragmentByTag(initiatorTag);


        if (fragment != null) {
            if (!(fragment instanceof AnotherAccountPopupListener)) {
                throw new IllegalArgumentException(fragment.toString() + " does not implement AnotherAccountPopupListener");
            }

            ((AnotherAccountPopupListener) fragment).onOtherAccountRequested(accountBundle);
        }

        dismiss();
    }


    public interface AnotherAccountPopupListener {

        void onOtherAccountRequested(Bundle bundle);

    }
}
