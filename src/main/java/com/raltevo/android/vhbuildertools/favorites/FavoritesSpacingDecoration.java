/*
 * Decorates the favorites list: it picks each row's background drawable by its position and adds
 * extra space below the last item.
 */
package com.raltevo.android.vhbuildertools.favorites;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public class FavoritesSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public FavoritesSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // The row at layout position 0 gets the top-and-bottom spacer background, and every other
        // row gets the bottom-only one.
        if (parent.getChildLayoutPosition(view) == 0) {
            view.setBackgroundResource(R.drawable.favorites_top_bottom_spacer);
        } else {
            view.setBackgroundResource(R.drawable.favorites_bottom_spacer);
        }

        // Only the last adapter item gets a bottom inset equal to spacing, in pixels. For example,
        // with 5 items, the row at position 4 gets it.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
