/*
 * Shows a centred error popup with a message and a single next button. The message comes from the
 * arguments bundle under "ERROR_MESSAGE". Pressing the button calls the optional listener and then
 * dismisses the popup. The window is sized and styled in onStart, after the dialog exists.
 */
package com.raltevo.android.vhbuildertools.benefits9;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;

public class ErrorPopupDialog extends DialogFragment {
    /**
     * The listener is a plain field and not part of the arguments, so a fragment recreated by the
     * system has a null listener and the button only dismisses.
     */
    private ErrorPopupListener listener;
    private String errorMessage;

    static ErrorPopupListener getListener(ErrorPopupDialog dialog) {
        return dialog.listener;
    }

    /**
     * Callers should build instances here, not through the constructor, because only this factory
     * sets the listener.
     */
    public static ErrorPopupDialog newInstance(ErrorPopupListener listener, Bundle args) {
        final ErrorPopupDialog popup = new ErrorPopupDialog();
        popup.listener = listener;
        // Replacing null with an empty Bundle keeps getArguments() non-null in onCreate; the
        // message then stays null and the text view shows nothing.
        popup.setArguments(args != null ? args : new Bundle());
        return popup;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog d = getDialog();
        if (d != null) {
            // Width is 80 percent of the screen width; -2 is WRAP_CONTENT, so the height follows
            // the content.
            final int width = ScreenPercent.widthPercent(80.0);
            Window w = d.getWindow();
            if (w != null) {
                w.setLayout(width, -2);
                w.setBackgroundDrawableResource(android.R.color.transparent);
                w.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        final Dialog d = super.onCreateDialog(bundle);
        // Feature id 1 is Window.FEATURE_NO_TITLE, which removes the title bar; it must be
        // requested before the dialog's content is set.
        d.requestWindowFeature(1);
        return d;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // The caller gets no signal when the popup fails to appear, for example when the
            // fragment manager has already saved its state.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // A failure to show the popup is ignored.
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // A missing key yields null, which leaves the message text empty.
            errorMessage = args.getString("ERROR_MESSAGE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.variant_error_popup, container, false);

        final TextView message = contentView.findViewById(R.id.variant_error_popup_message);
        message.setText(errorMessage);

        contentView
            .findViewById(R.id.variant_error_popup_next_button)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before dismissAllowingStateLoss(), and only when one was supplied.
                    if (ErrorPopupDialog.getListener(ErrorPopupDialog.this) != null) {
                        ErrorPopupDialog.getListener(ErrorPopupDialog.this).onNextClicked();
                    }
                    ErrorPopupDialog.this.dismissAllowingStateLoss();
                }
            });

        return contentView;
    }

    public interface ErrorPopupListener {
        void onNextClicked();
    }
}
