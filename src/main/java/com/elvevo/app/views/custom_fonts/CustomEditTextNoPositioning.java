/*
 * Keeps the cursor pinned as a caret at the end of the text by replacing any other selection.
 */
package com.elvevo.app.views.custom_fonts;

import android.content.Context;
import android.util.AttributeSet;

public class CustomEditTextNoPositioning extends CustomEditText {
    public CustomEditTextNoPositioning(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            // For example, with text "abc", a tap at offset 1 is turned into the range 3..3.
            // Returning here keeps the rejected range from reaching the parent class.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }

        super.onSelectionChanged(selStart, selEnd);
    }
}
