/*
 * Spaces cards with 7dp on the right of every item, and on the left of the last item as well.
 */
package com.raltevo.android.vhbuildertools.cards2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.util.AppUtils;

public class CardSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted to pixels once, when the decoration is created.
     */
    private int spacing = AppUtils.dpToPx(7);

    @Override
    public void getItemOffsets(Rect outRect, View view,
        RecyclerView parent, RecyclerView.State state) {

        // the last item also gets the spacing on its left side
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.left = spacing;
        }

        outRect.right = spacing;
    }

}
