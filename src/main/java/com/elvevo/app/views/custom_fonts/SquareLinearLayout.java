package com.elvevo.app.views.custom_fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A subclass of LinearLayout that keeps itself square, using the larger of the two measured dimensions as both the
 * width and height.
 */
public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        // The larger measured side becomes both sides, e.g. 100x60 becomes 100x100. Children keep
        // the sizes measured for the original specs.
        setMeasuredDimension(size, size);
    }
}
