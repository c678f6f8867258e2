/*
 * A titled dialog with two actions, cancel and apply, each of which calls the matching
 * DialogListener method and then dismisses the dialog. showPopup is the entry point: it creates
 * the fragment, stores the listener straight into a field rather than into arguments, and shows it
 * under TAG. onStart then sizes and styles the window, and onCreateView builds the title with its
 * suffix in bold and wires both buttons.
 */
package com.elvevo.app.fragments.benefits.benefit_order_approval;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;

public class BenefitBusinessPopupFragment extends DialogFragment {

    /**
     * Set only by showPopup; an instance created any other way keeps null here, and its buttons
     * then only dismiss.
     */
    private BenefitBusinessPopupFragment.DialogListener listener;

    public interface DialogListener {
        public void onCancel2();
        public void onApply();
    }

    public static final String TAG = "b";

    /**
     * With a null FragmentManager the dialog is built and given the listener but never shown, so
     * no callback can fire.
     */
    public static void showPopup(FragmentManager fm, BenefitBusinessPopupFragment.DialogListener listener) {
        BenefitBusinessPopupFragment mDialog = new BenefitBusinessPopupFragment();
        mDialog.listener = listener;
        if (fm != null) {
            mDialog.show(fm, TAG);
        }
    }

    @Override
    public void onStart() {
        // Runs once the dialog window exists: width comes from the DialogWidth dimension, height
        // wraps the content, and the transparent window background means only the inflated
        // layout's own background is drawn.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = getResources().getDimensionPixelSize(R.dimen.DialogWidth);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed here, before the fragment's view is set as content, because
        // requestWindowFeature fails once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.benefit_business_popup, container, false);

        String title = getString(R.string.benefit_business_popup_title) + " " +
                getString(R.string.benefit_business_popup_title_sufix);

        // the suffix part of the title is shown in bold
        SpannableString buff = new SpannableString(title);
        // indexOf returns the first match, so if the first part of the title also contains the
        // suffix, the bold lands there instead; with first part "A" and suffix "B" the title is "A
        // B", start is 2 and end is 3.
        int start = title.indexOf(getString(R.string.benefit_business_popup_title_sufix));
        int end = start + getString(R.string.benefit_business_popup_title_sufix).length();

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the suffix from
        // turning bold.
        buff.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView)root.findViewById(R.id.benefit_business_popup_title)).setText(buff);

        ((TextView)root.findViewById(R.id.benefit_business_popup_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BenefitBusinessPopupFragment.this.listener != null) {
                    BenefitBusinessPopupFragment.this.listener.onCancel2();
                }
                // Dismissal runs whether or not a listener was set.
                BenefitBusinessPopupFragment.this.dismiss();
            }
        });

        ((TextView)root.findViewById(R.id.benefit_business_popup_apply)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BenefitBusinessPopupFragment.this.listener != null) {
                    BenefitBusinessPopupFragment.this.listener.onApply();
                }
                BenefitBusinessPopupFragment.this.dismiss();
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
