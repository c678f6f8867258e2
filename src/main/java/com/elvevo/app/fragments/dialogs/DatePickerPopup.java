/*
 * Lets the user pick a date in a popup and hands the result to two optional callbacks registered
 * through setListeners. The OK button turns the picker's day, month and year into a Date, passes
 * it to l6 on the date callback, then calls hide on the dismiss callback and closes the dialog.
 * Cancel only calls hide and closes. onDismiss runs on every close, including back press and an
 * outside touch, and calls y on the date callback and then hide, but only when a date callback is
 * set.
 */
package com.elvevo.app.fragments.dialogs;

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
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.r7.b;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.input_fields.InputField;

import java.util.Calendar;
import java.util.Date;

public class DatePickerPopup extends DialogFragment implements View.OnClickListener {

    public final static String TAG = DatePickerPopup.class.getName();

    private DatePicker datePicker;
    private Button okButton;
    private Button cancelButton;

    /**
     * Both callbacks stay null until setListeners is called, and each is null-checked before use.
     */
    private b dateCallback;
    private InputField.SecondaryInput dismissCallback;

    private void bindViews(View view) {
        datePicker = view.findViewById(R.id.date_picker_dialog_datePicker);
        okButton = view.findViewById(R.id.date_picker_dialog_datePickerOkBtn);
        cancelButton = view.findViewById(R.id.date_picker_dialog_datePickerCancelBtn);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void onCancelClick() {
        if (null != dismissCallback) {
            dismissCallback.hide();
        }
        dismiss();
    }

    /**
     * The selected date is delivered before hide() runs and before dismiss() is called.
     */
    private void onOkClick() {
        if (dateCallback != null) {
            Date selectedDate = getSelectedDate(datePicker);
            dateCallback.l6(selectedDate);
        }
        if (dismissCallback != null) {
            dismissCallback.hide();
        }
        dismiss();
    }

    public static DatePickerPopup newInstance() {

        Bundle args = new Bundle();
        DatePickerPopup fragment = new DatePickerPopup();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindViews runs before super.onViewCreated, so both buttons already have click listeners at that
        // point.
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        // The base dialog is built first so its window can get no title, outside-touch cancel, the
        // dialog animation and a fully transparent background before it is shown.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(d);

        return dialog;

    }

    /**
     * DatePicker months are zero-based like Calendar's, so they pass straight through; month 0 is
     * January in both. Calendar.getInstance() starts from the current moment, so the returned Date
     * keeps the current time of day in the default time zone.
     */
    public Date getSelectedDate(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /**
     * Either argument may be null; the matching step on OK, Cancel and dismiss is then skipped.
     */
    public void setListeners(b dateListener, InputField.SecondaryInput dismissListener) {
        dateCallback = dateListener;
        dismissCallback = dismissListener;
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        // Matches the two button ids wired in bindViews; any other view does nothing.
        switch (v.getId()) {
            case R.id.date_picker_dialog_datePickerOkBtn:
                onOkClick();
                break;
            case R.id.date_picker_dialog_datePickerCancelBtn:
                onCancelClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // dismiss() from either button also leads here, so with a date callback set, hide on the
        // dismiss callback is reached once in the button handler and once more here.
        if (null != dateCallback) {
            dateCallback.y();
            if (null != dismissCallback) {
                dismissCallback.hide();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.date_picker_dialog, container, false);
    }

}
