/*
 * A ScrollView that leaves mostly horizontal drags to its children. From each ACTION_DOWN it sums
 * the absolute horizontal and vertical movement, and it stops intercepting as soon as the
 * horizontal total is larger. Fading edges are turned off.
 */
package com.elvevo.app.views.home_page_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class HomePageScrollView extends ScrollView {
    private GestureDetector gestureDetector;
    /**
     * The running totals of movement since the last ACTION_DOWN; lastX and lastY hold the previous
     * point.
     */
    private float totalDy;
    private float totalDx;
    private float lastX;
    private float lastY;

    public HomePageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: moves of (5, 2) and then (4, 3) give totalDx 9 and totalDy 5, so both
                // MOVEs return false and the child keeps the drag.
                totalDx = totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                // Mostly horizontal drags are left to the child views
                if (totalDx > totalDy) {
                    return false;
                }
                break;
        }

        // Vertical drags and all other actions go through ScrollView's own interception logic.
        return super.onInterceptTouchEvent(ev);
    }

    private class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Check if the user is scrolling vertically
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            } else {
                return false;
            }
        }


    }
}
