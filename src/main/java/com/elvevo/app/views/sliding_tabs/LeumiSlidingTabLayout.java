/*
 * setViewPager drives the tabs: it detaches the shared page listener from the old pager, rebuilds
 * the titles from the new adapter, attaches the listener, then selects the pager's current page.
 * The titles are read only there, so a later adapter change shows no new tabs until setViewPager
 * is called again. Scroll callbacks pass the selected tab plus a pixel offset to selectTab, and
 * tab clicks turn the pager.
 */
package com.elvevo.app.views.sliding_tabs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvevo.app.views.sliding_tab_no_pager.sliding_tabs.LeumiSlidingTabLayoutNoPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs that follow a {@link ViewPager}: one tab per page titled by the adapter's page title;
 * tapping a tab turns the pager to it, and swiping the pager moves the selected tab.
 */
public class LeumiSlidingTabLayout extends LeumiSlidingTabLayoutNoPager {

    private ViewPager viewPager;

    /**
     * A single listener instance is kept so that setViewPager can remove this same object from the
     * previous pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The pager can have more pages than there are tabs, and getChildAt would then return
            // null.
            if (position < tabStrip.getChildCount()) {
                int width = tabStrip.getChildAt(position).getWidth();
                // The offset is the swiped share of the current tab's width: with a 200px tab and
                // positionOffset 0.25, selectTab gets 50.
                selectTab(position, Math.round(positionOffset * width));
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position, 0);
        }
    };

    public LeumiSlidingTabLayout(Context context) {
        super(context);
    }

    public LeumiSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the tab text size is in sp (true) or in dp (false). */
    public void setTextUnitSp(boolean inSp) {
        setTextSizeInSp(inSp);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager == null) {
            // A null pager clears the tabs, and because viewPager is now null, tab clicks turn no
            // pager.
            setData(null);
            return;
        }
        List<String> titles = new ArrayList<>();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                // A null title becomes an empty string, so every page still gets a tab.
                titles.add(title == null ? "" : title.toString());
            }
        }
        setData(titles);
        // The listener is added only after setData, so its callbacks always find the rebuilt tabs.
        pager.addOnPageChangeListener(pageListener);
        selectTab(pager.getCurrentItem(), 0);
    }

    @Override
    protected void onTabClicked(int position) {
        super.onTabClicked(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }
}
