package com.raltevo.android.vhbuildertools.Ve;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal carousel: spacing between neighbouring items, firstEdge before the first
 * item and lastEdge after the last one. Offsets follow the list's layout direction, so in a
 * right-to-left list the first item's edge space is on its right.
 */
public class CarouselSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int firstEdge;
    private final int lastEdge;

    public CarouselSpacingDecoration(int spacing, int firstEdge, int lastEdge) {
        this.spacing = spacing;
        this.firstEdge = firstEdge;
        this.lastEdge = lastEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int start = position == 0 ? firstEdge : spacing / 2;
        int end = position == count - 1 ? lastEdge : spacing - spacing / 2;
        if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, 0);
        } else {
            outRect.set(start, 0, end, 0);
        }
    }
}
