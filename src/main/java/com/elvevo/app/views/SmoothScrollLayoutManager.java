/*
 * Lays out items in a line and swaps the framework's smooth scroll for one that moves at a fixed
 * speed per inch of screen and stops with the target item at the start edge. Each call to
 * smoothScrollToPosition builds a new scroller, gives it the position and starts it.
 */
package com.elvevo.app.views;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager whose smooth scrolls run slower than the default and bring the target
 * item to the start of the list.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    /**
     * Time to scroll one inch; calculateSpeedPerPixel divides it by the screen's dpi.
     */
    private static final float MILLISECONDS_PER_INCH = 100f;

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // Aligns the target item's start edge with the list's start edge, even when the
                // item is already partly visible.
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel; on a 400 dpi screen this is 100 / 400 = 0.25 ms, so the
                // speed in inches is the same at every density.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
