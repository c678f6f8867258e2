/*
 * Shows a title-less, dismissable dialog for a ClientPopUp and reports one chosen action back to a
 * caller's listener. showPopup stores the data and listener in static fields and shows a fresh
 * instance, which binds that data and itself into the layout in onViewCreated so the layout can
 * call onActionSelected. onStart sizes the window to its content and makes its background
 * transparent. Any selection dismisses the dialog; only code 586 also calls the listener first.
 */
package com.elvevo.app.fragments.home_page.sections.view.money_plus.sso_popup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.bindings.MoneyPlusSsoPopupBinding;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.models.response.Interface585Response;

/**
 * Show Popups to user with relevant actions.
 */
public class MoneyPlusSsoPopup extends DialogFragment  {

    /**
     * The popup data and listener are static, so the instance made by newInstance reads whatever
     * the last showPopup call stored. The data persists after the dialog closes and is overwritten
     * by the next call; the listener is cleared when the dialog is destroyed, except for a
     * configuration change.
     */
    private static Interface585Response.DO.Panels.ClientPopUp clientPopup;
    private static PopupActionListener actionListener;
    /**
     * The tag is built from CurrencyPopup's class name, not this class's, so a fragment lookup by
     * TAG matches either dialog.
     */
    public static final String TAG = CurrencyPopup.class.getSimpleName();

    public interface PopupActionListener {
        void onPopupAction();
    }

    private MoneyPlusSsoPopupBinding binding;

    /**
     * Stores the popup data and listener, then shows the popup.
     */
    public static void showPopup(FragmentManager fr, Interface585Response.DO.Panels.ClientPopUp popup, PopupActionListener callbackListener) {
        clientPopup = popup;
        actionListener = callbackListener;
        MoneyPlusSsoPopup popupObject = MoneyPlusSsoPopup.newInstance();
        popupObject.show(fr, TAG);
    }

    public static MoneyPlusSsoPopup newInstance() {
        Bundle args = new Bundle();
        MoneyPlusSsoPopup fragment = new MoneyPlusSsoPopup();
        fragment.setArguments(args);
        return fragment;
    }

    public enum PopupAction {
        ACTION_4(4),
        ACTION_586(586);

        private int _value;

        PopupAction(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Linear search over the constants; a code that matches none, such as 5, returns null.
         */
        public static PopupAction fromInt(int value) {
            for (PopupAction option : PopupAction.values()) {
                if (option.getValue() == value) {
                    return option;
                }
            }
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            // Lets the back key or a tap outside the dialog close it without going through
            // onActionSelected, so the listener is not called in that case.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // WRAP_CONTENT on both sides sizes the window to the inflated layout rather than
                // to the default dialog width.
                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setLayout(width, height);
                ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
                // Alpha 0 makes the black fill fully transparent, so only the layout's own
                // background is visible around its content.
                dialogColor.setAlpha(0);
                window.setBackgroundDrawable(dialogColor);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Reads the static data left by the latest showPopup; passing this lets the layout call
        // onActionSelected.
        binding.setClientPopUp(clientPopup);
        binding.setSsoPopup(this);
        binding.executePendingBindings();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog gets its content view, which is
        // why this is done as soon as the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDestroy() {
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            actionListener = null;
        }
        super.onDestroy();
    }

    public void onActionSelected(int selected) {
        // Examples: 586 calls the listener and then dismisses, 4 only dismisses, and an unknown
        // code such as 7 gives null and takes the else branch, which also dismisses.
        PopupAction action = PopupAction.fromInt(selected);
        if (action != null) {
            switch (action) {
                // No break follows the listener call, so ACTION_586 falls through and also runs
                // dismiss() like ACTION_4.
                case ACTION_586:
                    if (actionListener!=null) {
                        actionListener.onPopupAction();
                    }
                case ACTION_4:
                    dismiss();
                    break;
                // Both constants are handled above, so this branch is reached by no current
                // constant.
                default:
                    dismiss();
            }
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be created here, since onViewCreated writes to it right away.
        binding = MoneyPlusSsoPopupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
