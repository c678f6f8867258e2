/*
 * A ListView subclass that reports the scroll direction to an OnDetectScrollListener. At
 * construction it installs its own scroll listener through super, and it overrides
 * setOnScrollListener to only store the caller's listener, which the internal listener forwards
 * every event to. The direction comes from the change in first visible position, or from the first
 * child's top pixel when that position has not changed.
 */
package com.elvevo.app.fragments.benefits.benefit_search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ListView_ extends ListView {

    /**
     * Set from outside. While it is null, no direction is worked out.
     */
    private OnDetectScrollListener detectListener;
    /**
     * The caller's listener, stored by the overridden setOnScrollListener and forwarded both
     * scroll callbacks.
     */
    private AbsListView.OnScrollListener scrollListener;

    /**
     * Only the constructor used when inflating from XML with attributes exists.
     */
    public ListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, null);
    }

    public void setOnDetectScrollListener(OnDetectScrollListener listener) {
        this.detectListener = listener;
    }

    /**
     * The arguments are unused; only the internal scroll listener is installed.
     */
    private void init(Context context, AttributeSet attrs, Integer defStyleAttr) {
        setupScrollListener();
    }

    private void setupScrollListener() {
        // Calls ListView's own setter directly, because this class's override only stores the
        // listener instead of installing it.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Both values start at 0 and are updated after every direction check.
            private int lastFirstVisible;
            private int lastTop;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (detectListener != null) {
                    updateScrollDirection(view, firstVisibleItem);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            private void updateScrollDirection(AbsListView view, int firstVisibleItem) {
                /* check what is the first visible item */
                View firstChild = view.getChildAt(0);
                int top = (firstChild == null) ? 0 : firstChild.getTop();

                // With the same first item, the pixel top decides. For example, item 4 with top
                // -10 and then -30 gives onScrollDown. An unchanged top reports nothing.
                if (firstVisibleItem == lastFirstVisible) {
                /* if it is the same, compare the child tops */
                    if (top > lastTop) {
                        detectListener.onScrollUp();
                    } else if (top < lastTop) {
                        detectListener.onScrollDown();
                    }

                } else if (firstVisibleItem < lastFirstVisible) {
                    detectListener.onScrollUp();
                } else {
                    detectListener.onScrollDown();
                }

                lastFirstVisible = firstVisibleItem;
                lastTop = top;
            }
        });
    }

    /**
     * Replacing or passing null only changes what gets forwarded; the internal direction tracking
     * stays installed.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnDetectScrollListener {
        void onScrollUp();
        void onScrollDown();
    }
}
