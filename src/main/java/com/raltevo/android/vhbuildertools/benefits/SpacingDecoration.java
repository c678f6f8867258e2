/*
 * Gives every RecyclerView item equal left and right spacing, full spacing at the list's top and
 * bottom edges, and half spacing between rows.
 */
package com.raltevo.android.vhbuildertools.benefits;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.right = outRect.left = spacing;
        // Full spacing above the first item, half spacing between items.
        if(parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = spacing / 2;
        }

        // Only the last item gets a bottom offset. With spacing 16, rows sit 8 apart, with 16
        // above the first row and 16 below the last.
        if(parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
