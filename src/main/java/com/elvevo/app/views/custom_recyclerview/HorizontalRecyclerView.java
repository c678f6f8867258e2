/*
 * Adds the slop-based interception of VerticalRecyclerView and also ignores every child's request
 * to stop intercepting.
 */
package com.elvevo.app.views.custom_recyclerview;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalRecyclerView extends VerticalRecyclerView {

    /**
     * Because super is not called, the request is not passed on to ancestors either.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Requests from children to stop intercepting are ignored.
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
