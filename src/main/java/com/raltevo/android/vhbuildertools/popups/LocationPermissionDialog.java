/*
 * Shows a popup for location permission whose button text, body and title come from the arguments
 * Bundle and replace the layout texts only when non-empty. A press on the button logs an approval
 * event when an approve listener is set, calls that listener and dismisses the dialog. A cancel
 * logs a cancel event and calls the cancel listener. The static awaitingApproval flag is shared by
 * every instance: setApproveListener sets it, and any click or dismissal clears it.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.permissions.PermissionApproveListener;
import com.raltevo.android.vhbuildertools.permissions.PermissionCancelListener;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class LocationPermissionDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Not final, so other code can change the tag this class exposes.
     */
    public static String TAG = "I";


    /**
     * Holds a flag for whether this dialog is waiting for user approval.
     */
    public static boolean awaitingApproval;
    /**
     * Both listeners are plain fields, not arguments, so a dialog recreated by the system has them
     * null; every use checks for null first.
     */
    private PermissionApproveListener approveListener;
    private PermissionCancelListener cancelListener;

    /**
     * Puts only the button text into the arguments; the layout keeps its own title and message.
     */
    public static LocationPermissionDialog newInstance(String submit) {

        LocationPermissionDialog frag = new LocationPermissionDialog();
        Bundle args = new Bundle();
        args.putString("submit", submit);
        frag.setArguments(args);

        return frag;
    }

    /**
     * The cancel listener is stored in a field and is lost if the system recreates the dialog.
     */
    public static LocationPermissionDialog newInstance(String submit, PermissionCancelListener cancelListener) {

        LocationPermissionDialog frag = new LocationPermissionDialog();
        Bundle args = new Bundle();
        args.putString("submit", submit);
        frag.setArguments(args);
        frag.cancelListener = cancelListener;

        return frag;
    }

    /**
     * Stores the title and message under "title" and "textmsg", which onCreateView reads back.
     */
    public static LocationPermissionDialog newInstance(String submit, String textmsg, String title) {

        LocationPermissionDialog frag = new LocationPermissionDialog();
        Bundle args = new Bundle();
        args.putString("submit", submit);
        args.putString("title", title);
        args.putString("textmsg", textmsg);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both sizes are WRAP_CONTENT, so the window takes the size of the layout.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setApproveListener(PermissionApproveListener approveListener) {
        // Sets the shared flag for all instances; it stays true until a click or a dismissal
        // clears it.
        awaitingApproval = true;
        this.approveListener = approveListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The event is logged before the listener runs, and super.onCancel is called only after
        // both.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_label_permissions), getString(R.string.analytics_label_location_permission), getString(R.string.analytics_label_permission_cancel));

        if (cancelListener != null) {
            cancelListener.onPermissionCanceled();
        }

        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        // Only the success button leads to approval and dismissal; a click on any other view only
        // clears the flag.
        if (v.getId() == R.id.location_permission_denied_success_button) {
            if (approveListener != null) {
                approveListener.onPermissionApproved();
                EventTracker.getInstance().logEvent(getString(R.string.analytics_label_permissions), getString(R.string.analytics_label_location_permission), getString(R.string.analytics_label_permission_approve));
            }
            dismiss();
        }

        // Cleared on every click, even when no approve listener was set.
        awaitingApproval = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal clears the flag, including a cancel by back press or outside touch.
        awaitingApproval = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_permission_denied, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        ColorDrawable colorDrawable = new ColorDrawable(0xff000000);
        colorDrawable.setAlpha(0);

        getDialog().getWindow().setBackgroundDrawable(colorDrawable);

        TextView okButton = view.findViewById(R.id.location_permission_denied_success_button);

        // Bundle.getString gives null for a missing key, so the factories that leave out title or
        // textmsg keep the layout's default texts.
        String buttonTextValue = getArguments().getString("submit");
        if (buttonTextValue != null && !buttonTextValue.equals("")) {
            okButton.setText(buttonTextValue);
        }

        String textmsg = getArguments().getString("textmsg");
        if (textmsg != null && !textmsg.equals("")) {
            TextView txtBody = view.findViewById(R.id.location_permission_denied_msg);
            txtBody.setText(textmsg);
        }

        String title = getArguments().getString("title");
        if (title != null && !title.equals("")) {
            TextView txtTitle = view.findViewById(R.id.location_permission_denied_title);
            txtTitle.setText(title);
        }

        okButton.setOnClickListener(this);
        // Makes back presses and outside touches cancel the dialog, which runs onCancel.
        setCancelable(true);

        return view;
    }
}
