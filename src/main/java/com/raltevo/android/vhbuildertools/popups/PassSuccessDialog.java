/*
 * Shows a success popup with a message and a share button, and calls a DismissListener when the
 * popup closes. show() puts the texts in the arguments and keeps the listener in an instance
 * field. The listener is not part of the arguments, so an instance not built by show() has none,
 * and onDismiss skips the call. onCreateView styles the window and wires the share button. onStart
 * sets the window width.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.content.DialogInterface;
import android.content.Intent;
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

import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class PassSuccessDialog extends DialogFragment
{
    public static final String TAG = "d0";

    private DismissListener dismissListener;

    /**
     * When fm is null, nothing is shown and the listener is never called.
     */
    public static void show(FragmentManager fm, String popupTxt, String popupTitle, DismissListener listener)
    {
        Bundle bundle = new Bundle();
        bundle.putString("title", popupTitle);
        bundle.putString("msg", popupTxt);
        PassSuccessDialog passSuccessDialog = new PassSuccessDialog();
        passSuccessDialog.setArguments(bundle);
        passSuccessDialog.dismissListener = listener;
        if (fm != null)
            passSuccessDialog.show(fm, TAG);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Resizing is skipped when getDialog() returns null.
        if (getDialog() == null)
            return;

        // Width comes from a dimension resource and height wraps the content, as in the other
        // popups.
        int width = getResources().getDimensionPixelSize(R.dimen.DialogWidth);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Called for every way the dialog closes, including back press and the outside taps
        // enabled in onCreateView.
        if (dismissListener != null)
            dismissListener.onDismissed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.generic_success_pass_popup, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and taps outside the dialog both close it, and both paths reach onDismiss.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        View shareBtn = rootView.findViewById(R.id.popup_pass_share);
        shareBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends a fixed string resource as plain text through ACTION_SEND. startActivity
                // is called directly, without a chooser.
                String shareBody = getString(R.string.benefit_pass_share);
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });

        TextView text1 = (TextView) rootView.findViewById(R.id.popup_pass_text1);
        String msg = getArguments().getString("msg", "");
        // An empty or missing message leaves the text that the layout already holds.
        if (!msg.equals(""))
        {
            text1.setText(msg);
        }

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
