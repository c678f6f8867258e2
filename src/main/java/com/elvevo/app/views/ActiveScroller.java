/*
 * ScrollView that scrolls its content by 15dp when its measured height moves away from the first
 * height seen and a ScrollTarget descendant spans the new bottom edge. A global-layout listener
 * feeds onHeightChanged. On the first pass it records the height, the view's screen position and
 * the ScrollTarget descendants; on later passes it arms or disarms a pending scroll. While a
 * scroll is armed, onScrollChanged checks the targets and schedules a delayed scrollBy for the
 * first match. A firing needs a different target id from the previous one and at least 300 ms
 * since the last firing.
 */
package com.elvevo.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class ActiveScroller extends ScrollView {

    public interface ScrollTarget {
        boolean canScrollTo();
    }

    private int lastScrollY = 0;
    private int targetY;
    private int scrollOffset = 0;
    private List<ScrollTarget> scrollTargets;
    private boolean scrollPending = false;
    private int[] screenLocation;
    private int lastTargetId = -1;
    private long lastScrollTime = 0;

    public ActiveScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15dp converted to pixels, e.g. 45px at density 3.0.
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onHeightChanged(getMeasuredHeight());
            }
        });
    }

    private void onHeightChanged(final int y) {
        // lastScrollY holds the first measured height, not a scroll offset. The screen position
        // and target list are captured only on that pass, so targets added later are not seen.
        if (lastScrollY == 0) {
            lastScrollY = y;
            screenLocation = new int[2];
            getLocationOnScreen(screenLocation);
            collectTargets(this);
            return;
        }
        // Any later height that differs from the first arms the scroll, and a return to the first
        // height disarms it. Both paths clear lastTargetId so the same target can fire again.
        if (lastScrollY != y) {
            targetY = y;
            scrollPending = true;
            lastTargetId = -1;
        }else {
            scrollPending= false;
            lastTargetId = -1;
        }
    }

    private void collectTargets(View view) {
        // Recursion stops at a ScrollTarget, so targets nested inside another target are not
        // collected.
        if (view instanceof ScrollTarget) {
            if (scrollTargets == null) {
                scrollTargets = new ArrayList<ScrollTarget>();
            }
            scrollTargets.add((ScrollTarget) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTargets(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    protected synchronized void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollPending && scrollTargets != null) {
            for (int i = 0; i < scrollTargets.size(); i++) {
                final ScrollTarget target = scrollTargets.get(i);
                int[] viewLocation = new int[2];
                ((View) target).getLocationOnScreen(viewLocation);
                int viewY = viewLocation[1];
                int maxY = viewY + ((View) target).getHeight();
                // Screen y of the bottom edge at the new height: a top at 200 and a height of 900
                // give 1100.
                int currentY = screenLocation[1] + targetY;
                long timeSinceLastScroll = System.currentTimeMillis() - lastScrollTime;

                // A target with no id (-1) equals the reset value of lastTargetId, so it never
                // fires.
                if (viewY <= currentY && maxY >= currentY && ((View) target).getId() != lastTargetId
                        && timeSinceLastScroll >= 300) {
                    lastTargetId = ((View) target).getId();
                    lastScrollTime = System.currentTimeMillis();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // canScrollTo() is asked when the delayed runnable runs, 300 ms after
                            // the match.
                            if (target != null) {
                                if (target.canScrollTo()) {
                                    scrollBy(0, scrollOffset);
                                }
                            }
                        }
                    }, 300);
                    break;
                }
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

}
