/*
 * Spaces out the cards of a RecyclerView, such as the card selector, by setting per-item offsets.
 * The offset is computed once per decoration instance.
 */
package com.raltevo.android.vhbuildertools.cardselector;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.util.AppUtils;

public class CardSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * The offset is converted from dp to pixels once, when the decoration is created, rather than
     * on every layout pass.
     */
    private int spacing = AppUtils.dpToPx(7);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // If is Last Item add left margin
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1)
            outRect.left = spacing;

        // Every item, including the last, gets the right offset, so the last item ends up with
        // spacing on both sides.
        outRect.right = spacing;
    }

}
