package com.elvevo.app.fragments.profile.profile_money_transfer_abroad;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.bindings.CurrencyPopupBinding;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.GeneralPopupObj;

/**
 * Dialog for two-button popups. Its data and listener are static, so every instance shows whatever
 * the last show() call set. Building one with newInstance() alone reuses the previous values.
 */
public class CurrencyPopup extends androidx.fragment.app.DialogFragment {

    public static final String TAG = "CurrencyPopup";
    private static GeneralPopupObj popupData;
    private static CurrencyPopup.ActionListener listener;
    CurrencyPopupBinding binding;


    static void dispatchAction(CurrencyPopup popup, int buttonID) {
        popup.handleAction(buttonID);
    }

    /** The secondary button carries its action id as text; one that is not a number matches no Action. */
    static void dispatchAction(CurrencyPopup popup, String buttonID) {
        int actionId;
        try {
            actionId = Integer.parseInt(buttonID);
        } catch (NumberFormatException e) {
            actionId = -1;
        }
        popup.handleAction(actionId);
    }


    /**
     * Every path ends in dismiss(). That includes ids that match no Action, such as 7, for which
     * fromInt returns null.
     */
    private void handleAction(int actionId) {

        CurrencyPopup.Action action = CurrencyPopup.Action.fromInt(actionId);
        if (action != null)
            switch (action) {
                // There is no break. After the listener is notified, control falls through to the
                // dismiss() call.
                case ACTION_18:
                    if (listener != null)
                        listener.onActionSelected();
                case ACTION_4:
                default:
                    dismiss();
                    break;
            }
        else dismiss();

    }

    private View.OnClickListener primaryButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the static data at click time, so it follows the most recent show() call.
            if (getPopupData() != null)
                if (getPopupData().getFirstButton() != null)
                    CurrencyPopup.dispatchAction(CurrencyPopup.this, getPopupData().getFirstButton().getAction());
        }
    };

    private View.OnClickListener secondaryButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getPopupData() != null)
                if (getPopupData().getSecondButton() != null) {
                    CurrencyPopup.dispatchAction(CurrencyPopup.this, CurrencyPopup.getPopupData().getSecondButton().getAction());

                }
        }
    };

    /**
     * popupData must be non-null here, or the first getter throws. binding must already be set by
     * onCreateView().
     */
    private void bindButtons(View mainView) {
        ClientButton primaryButton = popupData.getFirstButton();


        // A missing button is hidden. A present one is visible only if its visible flag is true.
        if (primaryButton != null) {
            binding.textView2.setVisibility(popupData.isFirstButtonVisible() ? View.VISIBLE : View.GONE);
            binding.textView2.setText(popupData.getFirstButton().getText());
            binding.textView2.setOnClickListener(primaryButtonClickListener);
        } else binding.textView2.setVisibility(View.GONE);

        if (popupData.getSecondButton() != null) {
            binding.textView3.setVisibility(popupData.isSecondButtonVisible() ? View.VISIBLE : View.GONE);
            binding.textView3.setText(popupData.getSecondButton().getText());
            binding.textView3.setOnClickListener(secondaryButtonClickListener);
        } else binding.textView3.setVisibility(View.GONE);

        // Hands the whole popup object to the binding after the buttons are set.
        binding.setPopup(popupData);
    }

    static GeneralPopupObj getPopupData() {
        return popupData;
    }


    //We use this method to set the data to our static var, then open the dialog
    public static void show(FragmentManager fm,GeneralPopupObj data,CurrencyPopup.ActionListener listener){
        // Both statics are set before the fragment is created, because bindButtons reads them once
        // the view exists.
        popupData=data;
        CurrencyPopup.listener=listener;
        CurrencyPopup.newInstance().show(fm, CurrencyPopup.TAG);
    }


    public static CurrencyPopup newInstance() {

        Bundle args = new Bundle();

        CurrencyPopup fragment = new CurrencyPopup();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStart() {

        super.onStart();
        /*The DialogFragment display as a floating dialog in the centre of the screen.
        In order for it to fill the width of the screen, setLayout is called here.*/
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back press and touches outside the dialog both cancel it. Neither goes through
            // handleAction, so the listener is not called.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //fully transparent window background
                ColorDrawable cd = new ColorDrawable(Color.BLACK);
                cd.setAlpha(0);
                window.setBackgroundDrawable(cd);
            }
        }

    }


    /**
     * Initializes the UI components with the popup data once the view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Made anew by the system after the process ended, without show(): there is no data to show.
        if (popupData == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Buttons are bound before the super call.
        bindButtons(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The Dialog is requesting a feature to remove the title bar.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CurrencyPopupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    public enum Action {

        ACTION_4(4),
        ACTION_18(18);

        private int _value;

        Action(int Value) {
            this._value = Value;
        }

        /**
         * Linear search over the two values, for example 18 gives ACTION_18. Unknown values return
         * null, not an exception.
         */
        public static CurrencyPopup.Action fromInt(int value) {
            for (CurrencyPopup.Action mode : CurrencyPopup.Action.values()) {
                if (mode.getValue() == value) {
                    return mode;
                }
            }
            return null;
        }

        public int getValue() {
            return _value;
        }
    }


    public interface ActionListener{
        void onActionSelected();
    }


}
