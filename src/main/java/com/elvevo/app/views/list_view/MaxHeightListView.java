/*
 * RecyclerView whose height is capped at a pixel limit, read from a styled attribute or set later
 * through setMaxHeight.
 */
package com.elvevo.app.views.list_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.settings.StyleableIds;

public class MaxHeightListView extends RecyclerView
{
    /**
     * Pixel cap; 200 when the attribute is missing, and 0 when no attributes are passed at all.
     */
    private int maxHeight;

    public MaxHeightListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    private void readAttributes(Context context, AttributeSet attrs)
    {
        if (attrs != null)
        {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrIds130);
            maxHeight = typedArray.getDimensionPixelSize(0, 200);
            typedArray.recycle();
        }
    }

    protected void onMeasure(int widthSpec, int heightSpec)
    {
        // Integer.MIN_VALUE has the same bits as MeasureSpec.AT_MOST, so the parent's height spec
        // is replaced by "at most maxHeight", and a long list still measures no taller than the
        // cap.
        heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE);
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight)
    {
        this.maxHeight = maxHeight;
        // Measures the view again so the new cap takes effect.
        requestLayout();
    }
}
