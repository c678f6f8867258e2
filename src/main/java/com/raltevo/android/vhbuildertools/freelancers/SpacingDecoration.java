package com.raltevo.android.vhbuildertools.freelancers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the items of a horizontal list: half the spacing on each side of an item,
 * the full spacing at both ends of the list.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
        if (position == 0) {
            outRect.right = spacing;
        }
        if (position == state.getItemCount() - 1) {
            outRect.left = spacing;
        }
    }
}
