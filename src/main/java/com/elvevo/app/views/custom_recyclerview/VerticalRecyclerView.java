/*
 * Tracks one pointer from its down event. While no drag is running, it lets RecyclerView intercept
 * a move only once that pointer has moved past touchSlop along an axis the layout manager can
 * scroll. Down and pointer-down events reset activePointerId, downX and downY, and later moves
 * read them. touchSlop starts at the system value and is kept in step through
 * setScrollingTouchSlop.
 */
package com.elvevo.app.views.custom_recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;

/**
 * A RecyclerView that intercepts a move only once it passes the touch slop
 * in a direction its layout manager can scroll.
 */

public class VerticalRecyclerView extends RecyclerView {

    /**
     * -1 means no pointer has gone down yet. findPointerIndex then gives a negative index, so
     * moves are not intercepted.
     */
    private int activePointerId = -1;
    private int downX;
    private int downY;
    private int touchSlop;

    public VerticalRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean doNormal = false;

        final int actionMasked = MotionEventCompat.getActionMasked(ev);
        final int actionIndex = MotionEventCompat.getActionIndex(ev);

        switch (actionMasked ) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev,0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                downX = (int) (ev.getX() + 0.5f);
                downY = (int) (ev.getY() + 0.5f);
                doNormal = super.onInterceptTouchEvent(ev);
                break;

            // A newly added pointer becomes the tracked one and resets the origin the slop is
            // measured from.
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                downX = (int) (MotionEventCompat.getX(ev, actionIndex) + 0.5f);
                downY = (int) (MotionEventCompat.getY(ev, actionIndex) + 0.5f);
                doNormal = super.onInterceptTouchEvent(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                final int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
                // If the tracked pointer is not in this event, the move is never intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(ev, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(ev, index) + 0.5f);

                // Once a drag is under way, RecyclerView decides on its own, without the slop
                // test.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - downX;
                    final int dy = y - downY;
                    final boolean canScrollHorizontal = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertical = getLayoutManager().canScrollVertically();

                    // For example, with a horizontal-only layout manager, slop 8, dx 10 and dy 20:
                    // dx passes the slop, but |dx| < |dy| and there is no vertical scrolling, so
                    // nothing is intercepted. If both axes scroll, either axis past the slop is
                    // enough.
                    final boolean startScroll = canScrollHorizontal && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertical)
                            || canScrollVertical && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontal);
                    // Because of short-circuit evaluation, super is consulted only when
                    // startScroll is true.
                    doNormal =  startScroll &&  super.onInterceptTouchEvent(ev);

                } else {
                    doNormal = super.onInterceptTouchEvent(ev);
                }
                break;


            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                doNormal = super.onInterceptTouchEvent(ev);
                break;

            default:
                doNormal = super.onInterceptTouchEvent(ev);
                break;
        }

        return doNormal;
    }

    // Keeps our own slop in step with the one given to RecyclerView
    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // Constants other than the two handled below leave touchSlop unchanged.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }
}
