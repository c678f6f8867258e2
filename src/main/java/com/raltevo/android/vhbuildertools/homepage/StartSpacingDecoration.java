/*
 * Puts spacing to the left of every item except the last, which gets spacing on its right and none
 * on its left; with three items and spacing 16, positions 0 and 1 get 16 on the left and position
 * 2 gets 16 on the right.
 */
package com.raltevo.android.vhbuildertools.homepage;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StartSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public StartSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = spacing;
        if (parent.getChildAdapterPosition(view) == state.getItemCount()-1) {
            outRect.right = spacing;
            outRect.left = 0;
        }
    }
}
