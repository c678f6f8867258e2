package com.raltevo.android.vhbuildertools.benefits3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Only the item for which this returns 0 gets top spacing, so the gap between neighbours
        // is one spacing, not two.
        if (parent.getChildAdapterPosition(view) == 0) {
            // Set top margin for the first item
            outRect.top = spacing;
        }
        // Set bottom margin for every item
        outRect.bottom = spacing;
    }
}
