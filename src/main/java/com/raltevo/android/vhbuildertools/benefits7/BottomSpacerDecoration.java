/*
 * Adds bottom space under the last row of a RecyclerView when that row has view type 2, and gives
 * every row of that type the spacer background. The constructor's spacing value sets the size of
 * that space.
 */
package com.raltevo.android.vhbuildertools.benefits7;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public class BottomSpacerDecoration extends RecyclerView.ItemDecoration {

    /**
     * View type that marks spacer rows; fixed at 2.
     */
    private final int bottomSpacerType;
    private int spacingMultiplier;

    /**
     * The value is multiplied by 10 and used as raw pixels with no density conversion, so 4 gives
     * a 40-pixel bottom offset.
     */
    public BottomSpacerDecoration(final int spacingInDips) {
        bottomSpacerType = 2;
        spacingMultiplier = spacingInDips;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int viewType = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view));

        if (viewType == bottomSpacerType) {
            // Set on every spacer row as it is laid out, not only on the last one.
            view.setBackgroundResource(R.drawable.favorites_bottom_spacer);
        }

        // extra space below the last row when it is a spacer row
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            if(viewType == bottomSpacerType) {
                // Other rows keep the offsets RecyclerView passes in.
                outRect.bottom = spacingMultiplier * 10;
            }
        }
    }

}
