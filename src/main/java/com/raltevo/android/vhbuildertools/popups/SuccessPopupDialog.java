/*
 * Shows a success popup with an optional header, an optional body and an optional update-phone
 * link. show() puts the header and body in the arguments and stores the DismissListener in a
 * static field. onCreateDialog styles the window and sizes it. onViewCreated reads the arguments
 * before bindViews, which hides any part whose text is null. On dismissal, onDismiss notifies and
 * clears the dismiss listener, then notifies the success listener if one is set.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.raltevo.android.vhbuildertools.listeners.SuccessListener;
import com.renletix.leumicard.R;

public class SuccessPopupDialog extends DialogFragment
{
    public static final String TAG = "e0";

    // ---- bundle keys
    private static String SUCCESS_POPUP_HEADER = "BundleHeader";
    private static String SUCCESS_POPUP_TEXT = "BundleText";
    /**
     * Static and read by bindViews. When true, the update-phone row is made visible. When false,
     * the row keeps the visibility set in the layout.
     */
    private static boolean showUpdatePhoneLink = false;

    // ---- arguments
    private String headerText;
    private String bodyText;
    /**
     * Both listeners are static, so they are shared by all instances. show() replaces
     * dismissListener each time, and onDismiss clears it.
     */
    private static DismissListener dismissListener;
    /**
     * Read by the update-phone click through getSuccessListener() and by onDismiss.
     */
    private static SuccessListener successListener;

    //--- views
    private View titleLayout;
    private TextView titleView; // header text
    private TextView bodyView; // text1
    private View updatePhoneLink;

    /**
     * Absent keys give null, and bindViews hides the matching view.
     */
    private void readArguments()
    {
        Bundle bundle = getArguments();
        headerText = bundle.getString(SUCCESS_POPUP_HEADER);
        bodyText = bundle.getString(SUCCESS_POPUP_TEXT);
    }
    static SuccessListener getSuccessListener() {
        return successListener;
    }

    private void bindViews(View view)
    {

        titleLayout = view.findViewById(R.id.success_popup_title_layout);
        titleView = (TextView) view.findViewById(R.id.success_popup_title);
        bodyView = (TextView) view.findViewById(R.id.success_popup_text1);
        updatePhoneLink = view.findViewById(R.id.success_popup_update_phone_number);
        TextView updatePhoneLinkView = (TextView) view.findViewById(R.id.success_popup_update_phone_number_link);
        updatePhoneLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through dismiss() right after notifying the listener.
                SuccessPopupDialog.getSuccessListener().onUpdatePhoneNumber();
                dismiss();
            }
        });

        // A null header hides the whole title layout, not just the text. An empty string still
        // shows the title layout.
        if (headerText == null)
        {
            titleLayout.setVisibility(View.GONE);
        } else
        {
            titleView.setText(headerText);
        }

        if (bodyText == null)
        {

            bodyView.setVisibility(View.GONE);
        }
        else
        {
            bodyView.setText(bodyText);
        }

        // This step only switches the row on and never hides it.
        if (showUpdatePhoneLink) {
            updatePhoneLink.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Pass null for header or body to hide that part. Each call replaces the static dismiss
     * listener, so an earlier dialog still open will call this listener when it closes.
     */
    public static void show(FragmentManager fm, String header, String body, DismissListener listener)
    {
        dismissListener = listener;
        Bundle bundle = new Bundle();
        bundle.putString(SUCCESS_POPUP_HEADER, header);
        bundle.putString(SUCCESS_POPUP_TEXT, body);
        SuccessPopupDialog successPopupDialog = new SuccessPopupDialog();
        successPopupDialog.setArguments(bundle);
        successPopupDialog.show(fm, TAG);

    }


    // ------- Lifecycle

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        readArguments();
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The small dialog width is applied in onCreateDialog, before the dialog is shown.
        int width = getResources().getDimensionPixelSize(R.dimen.DialogWidthSmall);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (dismissListener != null)
        {
            dismissListener.onDismissed();
        }
        // Cleared after the call, so each listener set by show() is called at most once.
        dismissListener = null;
        if (successListener != null)
        {
            successListener.onDismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.success_popup, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops view references once the view is destroyed. bindViews sets them again on the next
        // onViewCreated.
        titleLayout = null; //  success_popup_title_layout
        titleView = null; // header text
        bodyView = null; // text1
    }

}
