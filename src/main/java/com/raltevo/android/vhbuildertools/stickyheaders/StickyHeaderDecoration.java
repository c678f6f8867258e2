package com.raltevo.android.vhbuildertools.stickyheaders;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.xf.c;

/**
 * Draws a section header above the first item of each section of a vertical list, and keeps the
 * header of the section at the top of the list pinned there until the next header pushes it up.
 * Sections come from the adapter: {@code h(position)} is the header id of an item (negative: no
 * header), {@code d(parent, position)} creates a header holder and {@code g(holder, position)}
 * binds it. Header views are cached by id until {@link #invalidateHeaders()}.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final c<RecyclerView.ViewHolder> adapter;
    private final ItemVisibilityChecker visibilityChecker;
    private final LongSparseArray<View> headerViews = new LongSparseArray<>();
    /** Where each header was last drawn, by adapter position; read by the touch listener. */
    private final SparseArray<Rect> headerRects = new SparseArray<>();

    @SuppressWarnings("unchecked")
    public StickyHeaderDecoration(c<? extends RecyclerView.ViewHolder> adapter, ItemVisibilityChecker visibilityChecker) {
        this.adapter = (c<RecyclerView.ViewHolder>) adapter;
        this.visibilityChecker = visibilityChecker;
    }

    /** Drops the cached header views, so they are created and bound again on the next draw. */
    public void invalidateHeaders() {
        headerViews.clear();
        headerRects.clear();
    }

    private boolean hasHeader(int position) {
        return position >= 0 && adapter.h(position) >= 0;
    }

    /** True when the item starts a section: the first item, or its header id differs from the previous one. */
    private boolean startsSection(int position) {
        if (!hasHeader(position)) {
            return false;
        }
        return position == 0 || adapter.h(position - 1) != adapter.h(position);
    }

    View getHeaderView(RecyclerView parent, int position) {
        long headerId = adapter.h(position);
        View header = headerViews.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.d(parent, position);
            adapter.g(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, header);
        }
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsSection(position)) {
            outRect.top = getHeaderView(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        headerRects.clear();
        int left = parent.getPaddingLeft();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasHeader(position)) {
                continue;
            }
            boolean firstShown = i == 0 && (visibilityChecker == null || visibilityChecker.isItemVisible(position));
            if (!firstShown && !startsSection(position)) {
                continue;
            }
            View header = getHeaderView(parent, position);
            int top = child.getTop() - header.getHeight();
            if (firstShown) {
                top = Math.max(parent.getPaddingTop(), top);
                // the next section's header pushes this one up
                for (int j = i + 1; j < parent.getChildCount(); j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && startsSection(nextPosition)) {
                        int nextHeaderTop = next.getTop() - getHeaderView(parent, nextPosition).getHeight();
                        top = Math.min(top, nextHeaderTop - header.getHeight());
                        break;
                    }
                }
            }
            int save = canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restoreToCount(save);
            headerRects.put(position, new Rect(left, top, left + header.getWidth(), top + header.getHeight()));
        }
    }

    /** The adapter position whose header was drawn under (x, y), or -1. */
    int findHeaderPositionUnder(int x, int y) {
        for (int i = 0; i < headerRects.size(); i++) {
            if (headerRects.valueAt(i).contains(x, y)) {
                return headerRects.keyAt(i);
            }
        }
        return -1;
    }

    long getHeaderId(int position) {
        return adapter.h(position);
    }
}
