package com.raltevo.android.vhbuildertools.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.util.AppUtils;

/**
 * Spacing between the insurance panel cards of the home page section: every card but the last
 * gets a bottom gap, so the cards sit apart without a gap under the list.
 */
public class InsuranceListDecoration extends RecyclerView.ItemDecoration {

    private final int spacing = AppUtils.dpToPx(8);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
