package com.elvevo.app.views.perut_tab_layout;

import android.content.Context;
import android.util.AttributeSet;

import com.elvevo.app.views.sliding_tab_no_pager.sliding_tabs.LeumiSlidingTabLayoutNoPager;

import java.util.List;

/**
 * The month tabs of the transactions screens: each tab shows a month and, under it, that month's
 * status text. The row opens scrolled to the selected month, centered.
 */
public class PerutTabLayout extends LeumiSlidingTabLayoutNoPager {

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    private OnTabSelectListener onTabSelectListener;

    public PerutTabLayout(Context context) {
        super(context);
        setScrollToCenter(true);
    }

    public PerutTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollToCenter(true);
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    /**
     * Builds the tabs from the titles and the parallel statuses, then selects selectedIndex. On the
     * first load the selection is applied once the row has been laid out.
     */
    public void setTabs(List<String> titles, List<?> statuses, int selectedIndex, boolean firstLoad) {
        setTabs(titles, statuses);
        if (firstLoad) {
            post(() -> selectTab(selectedIndex));
        } else {
            selectTab(selectedIndex);
        }
    }

    public void selectTab(int position) {
        selectTab(position, 0);
    }

    @Override
    protected void onTabClicked(int position) {
        super.onTabClicked(position);
        selectTab(position);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(position);
        }
    }
}
