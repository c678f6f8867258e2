/*
 * Shows a popup dialog with one text line and one action button, and forwards a tap on the button
 * to a PopupActionListener. Callers create it with newInstance and then call show. show does
 * nothing while the session is logged out; otherwise it sets the session's dialog-showing flag,
 * which onDestroy clears. onStart sizes the window to a fixed width with a transparent background
 * and an animation style. A button tap notifies the listener first and then dismisses the dialog.
 */
package com.raltevo.android.vhbuildertools.giftcard4;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;

public class GiftCardPopupDialog extends DialogFragment implements PopupActionListener {
    private String title;
    private String buttonText;

    private PopupActionListener listener;

    /**
     * Title, button text and listener are kept in fields, not in the empty arguments bundle, so an
     * instance that the system recreates does not carry them.
     */
    public static GiftCardPopupDialog newInstance(PopupActionListener listener, String title, String buttonText) {
        GiftCardPopupDialog fragment = new GiftCardPopupDialog();
        fragment.setArguments(new Bundle());
        fragment.title = title;
        fragment.buttonText = buttonText;
        fragment.listener = listener;
        return fragment;
    }

    private void bindViews(View fragmentView) {
        final TextView text1 = (TextView) fragmentView.findViewById(R.id.gift_card_popup_text1);
        final TextView action = (TextView) fragmentView.findViewById(R.id.gift_card_popup_action);

        text1.setText(title);
        action.setText(buttonText);
    }

    /**
     * With no listener, a button tap only dismisses the dialog.
     */
    @Override
    public void onActionClick() {
        if (listener != null) {
            listener.onActionClick();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then no window setup
        // is done.
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // The width comes from a dimension resource in pixels and the height wraps the content.
        // The default window background is replaced with a transparent one.
        int width = getResources().getDimensionPixelSize(R.dimen.DialogWidth);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Texts are bound right after inflation, before the superclass callback runs.
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // While logged out, show returns without displaying anything and without touching the
        // showing flag.
        if (AppSession.getInstance().isLoggedOut()) {
            return;
        }
        // super.show commits a fragment transaction, which throws IllegalStateException after the
        // host has saved its state. The showing flag is set only when show returns normally.
        try {
            super.show(manager, tag);
            AppSession.getInstance().setDialogShowing(true);
        } catch (IllegalStateException e) {
            // the dialog is simply not shown when the transaction is rejected
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_card_home_page_dialog, container, false);
        ((TextView) view.findViewById(R.id.gift_card_popup_action)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onActionClick();
                // dismissAllowingStateLoss does not throw if the tap arrives after the host saved
                // its state.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // The showing flag is cleared before super.onDestroy runs.
        AppSession.getInstance().setDialogShowing(false);
        super.onDestroy();
    }
}
