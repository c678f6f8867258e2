/*
 * A LinearLayoutManager that always lays out its items right to left; the loan purpose strip uses
 * it in horizontal mode.
 */
package com.elvevo.app.views.purpose_picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class RTLLinearLayoutManager extends LinearLayoutManager {
    public RTLLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public RTLLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning a fixed true replaces the direction the base class would take from the
     * RecyclerView's layout direction.
     */
    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
