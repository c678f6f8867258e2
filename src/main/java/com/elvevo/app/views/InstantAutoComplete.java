/*
 * Auto-complete field that opens its suggestion list as soon as it gains focus. enoughToFilter
 * lets filtering run on any text, even none. onFocusChanged then filters on the current text and
 * shows the drop-down.
 */
package com.elvevo.app.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete field that offers its whole list as soon as it gains focus, before anything
 * has been typed.
 */
public class InstantAutoComplete extends AppCompatAutoCompleteTextView {

    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The adapter supplies the filter that performFiltering uses, so nothing runs without one.
        // The drop-down opens only while the window is visible, and the field's current text,
        // possibly empty, is the filter input.
        if (focused && getAdapter() != null && getWindowVisibility() == VISIBLE) {
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
