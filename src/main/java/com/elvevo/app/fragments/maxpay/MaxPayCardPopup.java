/*
 * Shows a dialog with up to two text buttons built from a GeneralPopupObj, in a full-width,
 * wrap-height window on a transparent background. show() creates the dialog, stores the popup data
 * and confirm listener in static fields read by any instance, then shows it. onViewCreated
 * dismisses at once when no data is stored, otherwise setupViews binds the data. Clicks on the
 * first text view reach onClick, which acts only on the main button id; clicks on the second reach
 * secondaryButtonListener, which maps that button's action through handleAction.
 */
package com.elvevo.app.fragments.maxpay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.bindings.MaxPayPopupBindingBase;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.GeneralPopupObj;

public class MaxPayCardPopup extends DialogFragment implements com.raltevo.android.vhbuildertools.Sf.b.b_2, View.OnClickListener {
    public static final String TAG = "MaxPayCardPopup";
    /**
     * Static, so the data set by show() is not tied to one instance; the next show() call
     * overwrites it.
     */
    private static GeneralPopupObj popupData;
    private static ConfirmListener listener;
    MaxPayPopupBindingBase binding;

    public interface ConfirmListener {
        void onMainButtonClick();
    }

    public static void show(FragmentManager fm, GeneralPopupObj popupDate, ConfirmListener confirmListener) {
        MaxPayCardPopup popup = MaxPayCardPopup.newInstance();
        // The fields are set after the instance is created but before show(), so they are in place
        // when onViewCreated reads them.
        popupData = popupDate;
        listener = confirmListener;
        popup.show(fm, TAG);
    }

    public static MaxPayCardPopup newInstance() {
        Bundle args = new Bundle();
        MaxPayCardPopup fragment = new MaxPayCardPopup();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog bottomSheetDialog = (this).getDialog();
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            Window window = bottomSheetDialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the screen width
                // and is as tall as its content.
                window.setLayout(-1, -2);
                // MEASURED_STATE_MASK is opaque black; alpha 0 makes it fully transparent, so only
                // the inflated layout is visible.
                ColorDrawable colorDrawable = new ColorDrawable(ViewCompat.MEASURED_STATE_MASK);
                colorDrawable.setAlpha(0);
                window.setBackgroundDrawable(colorDrawable);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title area; requestWindowFeature has to run before content is set, which is
        // why it follows right after the dialog is built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Made anew by the system after the process ended, without show(): there is no data to show.
        if (popupData == null) {
            dismissAllowingStateLoss();
            return;
        }
        setupViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public enum Action {
        ACTION_4(4);
        private int _value;

        Action(int value) {
            this._value = value;
        }

        /**
         * Linear search over the constants; a value with no constant, such as 7, yields null
         * instead of throwing.
         */
        public static Action fromInt(int value) {
            for (Action action : Action.values()) {
                if (action.getValue() == value) {
                    return action;
                }
            }
            return null;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * Example: action 4 maps to ACTION_4 and dismisses; action 7 maps to null and dismisses too,
     * so every value that reaches here closes the dialog.
     */
    private void handleAction(int action) {
        Action actionEnum = Action.fromInt(action);
        if (actionEnum == null) {
            dismiss();
            return;
        }
        switch (actionEnum) {
            case ACTION_4:
                dismiss();
                return;
            default:
                return;
        }
    }

    private void setupViews(View view) {
        (this).getDialog().setCancelable(true);
        // Each button view is set up only when its button exists; its visibility then follows the
        // matching text flag, and a missing button leaves the view as the layout declares it.
        if (popupData.getBtn() != null) {
            binding.titleText.setVisibility(popupData.hasBtnText() ? View.VISIBLE : View.GONE);
            binding.titleText.setText(popupData.getBtn().getName());
            binding.titleText.setOnClickListener(this);
        }
        if (popupData.getBtn2() != null) {
            binding.messageText.setVisibility(popupData.hasBtn2Text() ? View.VISIBLE : View.GONE);
            binding.messageText.setText(popupData.getBtn2().getName());
            binding.messageText.setOnClickListener(secondaryButtonListener);
        }

        // Hands the whole object to the binding so layout expressions can fill the rest of the
        // dialog; this runs even when both buttons are absent.
        binding.setPopup(popupData);
    }

    private View.OnClickListener mainButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getPopupData() == null) {
                return;
            }

            if (getPopupData().getBtn() == null) {
                return;
            }

            dispatchAction(getPopupData().getBtn().getAction());
        }
    };

    /**
     * Reads the static data at click time, so a later show() call changes which action this button
     * dispatches.
     */
    private View.OnClickListener secondaryButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getPopupData() == null) {
                return;
            }

            if (getPopupData().getBtn2() == null) {
                return;
            }

            dispatchAction(getPopupData().getBtn2().getAction());
        }
    };

    String defaultText = "";

    private void dispatchAction(int action) {
        MaxPayCardPopup.this.handleAction(action);
    }

    private static GeneralPopupObj getPopupData() {
        return popupData;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View view) {
        // Only the main button id is handled; clicks from views with other ids fall through and do
        // nothing.
        switch (view.getId()){
            case R.id.max_pay_card_generic_popup_main_btn:
                listener.onMainButtonClick();
                dismiss();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Part of the presenter view interface; shows the shared loading indicator over the
        // hosting activity.
        LoadingIndicator.show(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the returned root becomes the dialog's content.
        binding = MaxPayPopupBindingBase.inflate(inflater, container,false);
        return binding.getRoot();
    }
}
