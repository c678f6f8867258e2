/*
 * Shows terms as a full-width sheet anchored to the bottom of the screen, with its title and body
 * taken from a "toolTip" string array in the arguments. The layout is inflated in onCreateView,
 * and its views are filled in onViewCreated. The dialog closes on the close button, on back, or on
 * a touch outside it.
 */
package com.raltevo.android.vhbuildertools.benefits9;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.renletix.leumicard.R;

public class TermsOfOrderDialog extends DialogFragment {
    /**
     * Mode 0 is the legacy parsing mode, and toString() drops all markup; for example,
     * "<b>Terms</b>" becomes "Terms".
     */
    public static String stripHtml(String html) {
        return Html.fromHtml(html, 0).toString();
    }

    private void bindTermsViews(View contentView) {
        // Requires arguments to be set; a missing "toolTip" key gives null, and the texts then
        // keep their layout defaults.
        final String[] tooltipArray = getArguments().getStringArray("toolTip");
        ((FrameLayout) contentView.findViewById(R.id.terms_of_order_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TermsOfOrderDialog.this.dismiss();
            }
        });
        // Index 0 is the title and index 1 is the body, so an array with only one entry sets
        // neither text.
        if (tooltipArray != null && tooltipArray.length > 1) {
            ((TextView) contentView.findViewById(R.id.terms_of_order_title)).setText(TermsOfOrderDialog.stripHtml(tooltipArray[0]));
            TextView termsText = ((TextView) contentView.findViewById(R.id.terms_of_order_text));
            if (tooltipArray[1] != null) {
                termsText.setText(TermsOfOrderDialog.stripHtml(tooltipArray[1]));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog d = getDialog();
        if (d != null) {
            d.setCancelable(true);
            d.setCanceledOnTouchOutside(true);
            Window w = d.getWindow();
            if (w != null) {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, with the height fitted to
                // the content.
                w.setLayout(-1, -2);
                w.setBackgroundDrawableResource(android.R.color.transparent);
                w.setWindowAnimations(R.style.DialogAnimation);
                w.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
            }
        }
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        bindTermsViews(contentView);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        final Dialog d = super.onCreateDialog(bundle);
        d.requestWindowFeature(1);
        return d;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.terms_of_order_dialog, container, false);
    }
}
