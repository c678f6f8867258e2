package com.raltevo.android.vhbuildertools.l6;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The hidden field behind an OTP view: it takes the typed digits while the boxes drawn over it
 * show them. It shows no text, cursor or background, and keeps the caret at the end.
 */
public class OtpInputField extends AppCompatEditText {

    public OtpInputField(Context context) {
        super(context);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSelectAllOnFocus(false);
        setTextIsSelectable(false);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        Editable text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length(), text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
