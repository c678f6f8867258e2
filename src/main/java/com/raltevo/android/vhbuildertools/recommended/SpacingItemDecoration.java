/*
 * Adds spacing around RecyclerView rows by view type: daily rows (type 0) get top, left and right
 * gaps, regular rows (type 1) only a top gap, and the last item also gets a bottom gap. The type
 * values match the ones RecommendedBenefitsAdapter returns from getItemViewType.
 */
package com.raltevo.android.vhbuildertools.recommended;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;

    private final int dailyType = 0;
    private final int regularType = 1;

    public SpacingItemDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childViewType = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view));

        if (childViewType == dailyType) {

            // Apply the spacing between child views
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
        }

        if (childViewType == regularType) {

            // Apply the spacing between child views
            outRect.top = verticalSpacing;
        }

        // The last position is state.getItemCount() minus one, for example index 4 of five items;
        // only that row gets bottom spacing, so the list ends with a gap below it.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            // Apply the spacing for last view (bottom)
            outRect.bottom = verticalSpacing;
        }
    }
}
