/*
 * Adds spacing to the right of every card in a horizontal list, and to the left of the last card
 * too; with spacing 16 the last card gets 16 on both sides.
 */
package com.raltevo.android.vhbuildertools.benefits4;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EndSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public EndSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount()-1) {
            outRect.left = spacing;
        }
        outRect.right = spacing;
    }
}
