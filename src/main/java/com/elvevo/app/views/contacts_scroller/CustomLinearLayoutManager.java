/*
 * A LinearLayoutManager that sizes the RecyclerView to wrap its items when at least one measure
 * spec is not exact. onMeasure runs measureChild on children one by one, writing into a shared
 * two-slot size cache. It adds up widths with a quarter-item gap until the available width is
 * filled, and takes its height from the first item. It falls back to the stock measurement when
 * both specs are exact or the items already fill the space. The cache is seeded with a default
 * size and cleared when the orientation changes.
 */
package com.elvevo.app.views.contacts_scroller;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Width at index 0 and height at index 1 of the most recently measured child, margins and
     * decorations included; positions past the state's item count reuse the previous values.
     */
    private final int[] cachedSizes = new int[2];
    private int defaultItemSize = 100;
    private boolean skipMeasure;

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Seeds the cache only while both slots are zero, that is before any child was measured or
     * after an orientation change: vertical uses the available width and defaultItemSize as
     * height, horizontal the reverse.
     */
    private void cacheSize(int wSize, int hSize, boolean isVertical) {
        if (cachedSizes[0] == 0 && cachedSizes[1] == 0) {
            if (isVertical) {
                cachedSizes[0] = wSize;
                cachedSizes[1] = defaultItemSize;
            } else {
                cachedSizes[0] = defaultItemSize;
                cachedSizes[1] = hSize;
            }
        }
    }

    public static int unspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private void measureChild(@NonNull RecyclerView.Recycler recycler, int position, int wSpec, int hSpec,
                              int[] measuredDimension) {
        // The view is taken from the recycler only to be measured and is handed back at the end,
        // so no child stays attached.
        View child = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

        int childWSpec;
        int childHSpec;

        int vPadding = getPaddingLeft() + getPaddingRight();
        int hPadding = getPaddingTop() + getPaddingBottom();

        int vMargin = p.leftMargin + p.rightMargin;
        int hMargin = p.topMargin + p.bottomMargin;

        int vDecoration = getLeftDecorationWidth(child) + getRightDecorationWidth(child);
        int hDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // The scroll flag tells getChildMeasureSpec whether the child may grow past the parent
        // along that axis.
        childWSpec = getChildMeasureSpec(wSpec, vPadding + vMargin + vDecoration, p.width, canScrollHorizontally());
        childHSpec = getChildMeasureSpec(hSpec, hPadding + hMargin + hDecoration, p.height, canScrollVertically());

        child.measure(childWSpec, childHSpec);

        measuredDimension[0] = getDecoratedMeasuredWidth(child) + p.leftMargin + p.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(child) + p.bottomMargin + p.topMargin;

        recycler.recycleView(child);
    }

    @Override
    public void setOrientation(int orientation) {
        // clear cached values
        if (cachedSizes != null && getOrientation() != orientation) {
            cachedSizes[0] = 0;
            cachedSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int wSpec, int hSpec) {
        int wMode = View.MeasureSpec.getMode(wSpec);
        int hMode = View.MeasureSpec.getMode(hSpec);
        int wSize = View.MeasureSpec.getSize(wSpec);
        int hSize = View.MeasureSpec.getSize(hSpec);

        boolean wExact = wMode == View.MeasureSpec.EXACTLY;
        boolean hExact = hMode == View.MeasureSpec.EXACTLY;

        int unspecSpec = CustomLinearLayoutManager.unspecifiedSpec();

        if (wExact && hExact) {
            super.onMeasure(recycler, state, wSpec, hSpec);
            return;
        }

        boolean isVertical = getOrientation() == VERTICAL;

        cacheSize(wSize, hSize, isVertical);
        // Clears the recycler's scrap and cached views before children are fetched for measuring.
        recycler.clear();

        int stateItemCount = state.getItemCount();
        int adapterItemCount = getItemCount();
        int measuredSize = 0;
        int secondDimension = 0;

        /*
         * Sum up the item widths, each with an extra quarter-item gap,
         * until the available width is reached.
         */
        for (int i = 0; i < adapterItemCount; i++) {
            if (!skipMeasure && i < stateItemCount) {
                measureChild(recycler, i, unspecSpec, hSpec, cachedSizes);
            }

            // Example: items 80 wide with wSize 300 add 100 each, so the loop stops after the
            // third item at exactly 300.
            measuredSize += (int) (cachedSizes[0] * 1.25);  // added 0.25 item padding

            // we will use height or width depending on orientation
            if (i == 0) {
                /*
                 * in horizontal mode we will need to return the height of the first item
                 * so that we can set the recyclerview's height to match children.
                 */
                secondDimension = cachedSizes[1];
            }

            // We can stop measuring early if we have exceeded the limit
            if (measuredSize >= wSize) {
                break;
            }
        }

        // Continuing the example, 300 becomes 300 - 20 = 280; with a single item no gap is
        // removed.
        if (measuredSize > 45 && adapterItemCount > 1) {
            // drop the quarter-item gap added after the last item
            measuredSize -= (int) (cachedSizes[0] * 0.25);
        }

        // Stock measuring takes over when horizontal items reach the available width, or when a
        // vertical list's first item is at least as tall as hSize; otherwise the wrapped size
        // below is used.
        if (!isVertical || secondDimension >= hSize) {
            if (isVertical || measuredSize >= wSize) {
                super.onMeasure(recycler, state, wSpec, hSpec);
                return;
            }
        }

        // Exact dimensions keep the parent's size and the others wrap content plus padding, so 280
        // wide with 8 px padding on each side gives 296, and an empty adapter gives just the
        // padding.
        int width = wExact ? wSize : measuredSize + getPaddingLeft() + getPaddingRight();
        int height = hExact ? hSize : secondDimension + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }
}
