/*
 * Shows a bottom-anchored tooltip popup with a title, a scrollable message and a back button. The
 * static helpers put the message and title into the arguments and show the dialog under TAG;
 * newInstance only builds it. onCreate reads the arguments into fields, and onViewCreated binds
 * them to the inflated layout while hiding the subtitle and send button. onStart stretches the
 * window to full width at the bottom of the screen, and the back button cancels the dialog.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Utility popup - Android style
 */

public class ToolTipPopupDialog extends DialogFragment implements View.OnClickListener{

    public static final String TAG = ToolTipPopupDialog.class.getSimpleName();


    //<editor-fold desc="data">

    private String message  = "";
    /**
     * Both fields default to "", and readArguments keeps "" for missing keys, so setText never
     * gets null from a missing key.
     */
    private String title  = "";
    //</editor-fold>

    //<editor-fold desc="life cycle">

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is only inflated here; the texts are bound later in onViewCreated.
        return inflater.inflate(R.layout.tooltip_popup, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so the fields are ready for bindViews.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
    //</editor-fold>

    //<editor-fold desc="init">
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // getString with a default returns "" only for a missing key; an explicit null value
            // stays null.
            message = args.getString("message", "");
            title = args.getString("TITLE", "");
        }
    }

    private void bindViews(View containerView) {
        // Every view looked up here must exist in the tooltip_popup layout.
        TextView text = containerView.findViewById(R.id.toolTip_popup_title);
        text.setText(title);

        View subtitle = containerView.findViewById(R.id.toolTip_popup_subtitle);
        subtitle.setVisibility(View.GONE);

        TextView messageView = containerView.findViewById(R.id.toolTip_popup_text);
        messageView.setText(message);
        // ScrollingMovementMethod lets a long message scroll inside its TextView.
        messageView.setMovementMethod(new ScrollingMovementMethod());

        View sendBtn = containerView.findViewById(R.id.toolTip_popup_send_button);

        // The send button is hidden and gets no listener, so only the back button reacts to
        // clicks.
        sendBtn.setVisibility(View.GONE);

        containerView.findViewById(R.id.toolTip_popup_back).setOnClickListener(this);
    }

    /** The popup with the title and message, for a host that shows it itself (under TAG). */
    public static ToolTipPopupDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("TITLE", title);
        ToolTipPopupDialog dialog = new ToolTipPopupDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /** As show, with the title given first. */
    public static void showTitled(FragmentManager fragmentManager, String title, String message) {
        // Swaps the order into show's (message, title) parameters; for example showTitled(fm,
        // "Fees", "Details") shows title "Fees" and message "Details".
        show(fragmentManager, message, title);
    }

    public static void show(FragmentManager fragmentManager, String message, String title) {
        // Passes a null listener; the listener parameter is not stored in the arguments.
        showWithListener(fragmentManager, null, message, title);
    }

    /**
     * Puts message and title under the same keys readArguments reads and shows the popup under
     * TAG.
     */
    public static void showWithListener( FragmentManager fragmentManager, ToolTipPopupListener listener, String message, String title) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("TITLE", title);

        ToolTipPopupDialog dialog = new ToolTipPopupDialog();
        dialog.setArguments(args);
        dialog.show( fragmentManager, TAG );
    }
    //</editor-fold>

    //<editor-fold desc="dispatch" >

    public interface ToolTipPopupListener {

    }

    //</editor-fold>

    // region other


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if ( dialog != null ) {
            getResources().getDimensionPixelSize(R.dimen.my_card_popup_width);
            // MATCH_PARENT width with WRAP_CONTENT height lets the popup span the screen width and
            // grow with its content.
            dialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            dialog.getWindow().setBackgroundDrawableResource( android.R.color.transparent);
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation );
            Window window = getDialog().getWindow();
            // Bottom gravity with horizontal fill makes the popup sit on the bottom edge of the
            // screen like a sheet.
            window.setGravity( Gravity.BOTTOM | Gravity.FILL_HORIZONTAL );
        }
    }

    @Override
    public void onClick( View view ) {
        App.delayUiReadyShort();
        switch ( view.getId() ) {
            case R.id.toolTip_popup_back:
                // cancel, unlike dismiss, also goes through onCancel before the dialog closes.
                getDialog().cancel();
                break;
            case R.id.toolTip_popup_send_button:
                dismiss();
                break;
        }
    }
}
