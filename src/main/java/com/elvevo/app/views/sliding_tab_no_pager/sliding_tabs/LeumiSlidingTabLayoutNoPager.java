/*
 * Builds a horizontal strip of TextView tabs inside a scroll view, shows the selected tab bold in
 * the selected color, and draws an indicator bar under it in dispatchDraw. setTabs rebuilds the
 * strip and clears the selection. A tab click goes to onTabClicked, which here only tells the
 * listener, so the selection moves only through selectTab. selectTab restyles the old and new
 * tabs, stores the offset and scrolls, either centering the tab or just bringing it into view;
 * onSizeChanged repeats the scroll after a resize. The styling setters reapply to every existing
 * tab, and touch scrolling can be turned off.
 */
package com.elvevo.app.views.sliding_tab_no_pager.sliding_tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A horizontally scrolling row of text tabs with a bar under the selected one. Its only child is
 * the LinearLayout holding the tab views, in data order. Tapping a tab tells the
 * {@link TabSelectListener}; the owner then moves the selection with {@link #selectTab(int, int)}.
 */
public class LeumiSlidingTabLayoutNoPager extends HorizontalScrollView {

    public interface TabSelectListener {
        void onTabSelected(int position);
    }

    /**
     * The only child of the scroll view; the child index equals the data index, which
     * selectedPosition and the click listeners rely on.
     */
    protected final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TabSelectListener tabSelectListener;

    /**
     * -1 means no tab is selected; setTabs resets it to -1.
     */
    private int selectedPosition = -1;
    /**
     * Last pixel offset passed to selectTab, reused when the size changes.
     */
    private int selectionOffset;
    private boolean canScroll = true;
    private boolean scrollToCenter;
    /**
     * Unit is sp or dp, depending on textSizeInSp.
     */
    private float tabTextSize = 16;
    private boolean textSizeInSp = true;
    private float tabPaddingDp = 16f;
    private int indicatorHeight;
    private int selectedColor = Color.BLACK;
    private int unselectedColor = Color.GRAY;

    public LeumiSlidingTabLayoutNoPager(Context context) {
        this(context, null);
    }

    public LeumiSlidingTabLayoutNoPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeumiSlidingTabLayoutNoPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the row's width when the tabs together are narrower.
        setFillViewport(true);
        setWillNotDraw(false);
        // A 3 dp bar; styleTab also adds this height to each tab's bottom padding so that the text
        // stays above the bar.
        indicatorHeight = Math.round(3 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(selectedColor);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabSelectListener(TabSelectListener listener) {
        tabSelectListener = listener;
    }

    /** When false the row does not scroll by touch; the tabs can still be tapped. */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** When true, selecting a tab scrolls it to the middle of the row. */
    public void setScrollToCenter(boolean scrollToCenter) {
        this.scrollToCenter = scrollToCenter;
    }

    /** Text size of the tabs, in sp (see {@link #setTextSizeInSp(boolean)}). */
    public void setTabViewTextSize(int size) {
        tabTextSize = size;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            styleTab(tabStrip.getChildAt(i), i == selectedPosition);
        }
    }

    /** Horizontal padding of each tab, in dp. */
    public void setTabViewPadding(float paddingDp) {
        tabPaddingDp = paddingDp;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            styleTab(tabStrip.getChildAt(i), i == selectedPosition);
        }
    }

    /** Whether the tab text size is in sp (follows the user's font scale) or in dp. */
    protected void setTextSizeInSp(boolean inSp) {
        textSizeInSp = inSp;
        // Reapplies the styling in the new unit; the size is rounded to a whole number, so 15.5
        // becomes 16.
        setTabViewTextSize(Math.round(tabTextSize));
    }

    public void setSelectedIndicatorColors(int selected, int unselected) {
        selectedColor = selected;
        unselectedColor = unselected;
        // The bar always uses the selected color.
        indicatorPaint.setColor(selected);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            styleTab(tabStrip.getChildAt(i), i == selectedPosition);
        }
        invalidate();
    }

    /** Replaces the tabs with one tab per title. */
    public void setData(List<String> titles) {
        setTabs(titles, null);
    }

    /** Builds the tabs; a subtitle, when given for a position, is shown under its title. */
    protected void setTabs(List<String> titles, List<?> subtitles) {
        tabStrip.removeAllViews();
        // The views are new, so the old index means nothing; callers select again afterwards.
        selectedPosition = -1;
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            // A missing or short subtitle list leaves the later tabs without a subtitle; any
            // object is shown through String.valueOf.
            Object subtitle = subtitles != null && i < subtitles.size() ? subtitles.get(i) : null;
            // Captured per tab so that each click listener reports its own index.
            final int position = i;
            View tab = createTabView(titles.get(i), subtitle == null ? null : String.valueOf(subtitle));
            tab.setOnClickListener(v -> onTabClicked(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            // Every new tab starts unselected.
            styleTab(tab, false);
        }
    }

    protected void onTabClicked(int position) {
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(position);
        }
    }

    private View createTabView(String title, String subtitle) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        // Single-line only when there is no subtitle; an empty subtitle shows just the title but
        // still allows wrapping.
        tab.setSingleLine(subtitle == null);
        tab.setText(subtitle == null || subtitle.isEmpty() ? title : title + "\n" + subtitle);
        tab.setFocusable(true);
        return tab;
    }

    private void styleTab(View view, boolean selected) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView tab = (TextView) view;
        tab.setTextSize(textSizeInSp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP, tabTextSize);
        // Padding in dp becomes pixels: 16 dp at density 2 gives 32 px at the sides, 16 px on top
        // and 16 + 6 = 22 px at the bottom with the 6 px bar.
        int padding = Math.round(tabPaddingDp * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding / 2, padding, padding / 2 + indicatorHeight);
        tab.setTextColor(selected ? selectedColor : unselectedColor);
        // Derives the weight from the tab's current typeface, keeping its family.
        tab.setTypeface(Typeface.create(tab.getTypeface(), selected ? Typeface.BOLD : Typeface.NORMAL));
        tab.setSelected(selected);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Marks the tab at position as selected and scrolls it into view, shifted by positionOffset
     * pixels (used while a pager is between two pages).
     */
    public void selectTab(int position, int positionOffset) {
        // Out-of-range positions, including any call made before tabs exist, do nothing.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        // Restyles only on a real change; the offset and the scroll are applied even for the same
        // tab.
        if (position != selectedPosition) {
            if (selectedPosition >= 0 && selectedPosition < tabStrip.getChildCount()) {
                styleTab(tabStrip.getChildAt(selectedPosition), false);
            }
            styleTab(tabStrip.getChildAt(position), true);
            selectedPosition = position;
        }
        selectionOffset = positionOffset;
        scrollToTab(position, positionOffset);
        invalidate();
    }

    private void scrollToTab(int position, int positionOffset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        int target;
        if (scrollToCenter) {
            // Centering example: a tab at left 400 with width 100 in a row 300 wide gives 400 + 50
            // - 150 = 300.
            target = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2 + positionOffset;
        } else if (tab.getLeft() + positionOffset < getScrollX()) {
            target = tab.getLeft() + positionOffset;
        } else if (tab.getRight() + positionOffset > getScrollX() + getWidth()) {
            target = tab.getRight() + positionOffset - getWidth();
        } else {
            return;
        }
        // Negative targets become 0; HorizontalScrollView clamps the far end itself.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (selectedPosition >= 0) {
            // Posted so that the scroll uses tab positions from after the new layout pass.
            post(() -> scrollToTab(selectedPosition, selectionOffset));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With canScroll false, the row neither intercepts nor handles touches, so only the tabs'
        // own clicks work.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bar is drawn after the children, so it lies on top of the tabs.
        View tab = selectedPosition >= 0 ? tabStrip.getChildAt(selectedPosition) : null;
        if (tab != null) {
            int bottom = getHeight() - getPaddingBottom();
            // Tab coordinates are relative to the strip, so the strip's left is added; the canvas
            // already carries the scroll offset, so the bar moves with the tabs.
            canvas.drawRect(tab.getLeft() + tabStrip.getLeft(), bottom - indicatorHeight,
                    tab.getRight() + tabStrip.getLeft(), bottom, indicatorPaint);
        }
    }
}
