package com.raltevo.android.vhbuildertools.xf;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items are grouped under sticky headers (what stickyheaders.StickyHeaderDecoration
 * draws). Items with the same header id share one header; the header for an item is created by d
 * and bound by g for that item's position.
 */
public interface c<VH extends RecyclerView.ViewHolder> {

    /**
     * Creates the header view holder for the item at position, or null when it has none.
     */
    VH d(ViewGroup parent, int position);

    /**
     * Binds the header created by d for the item at position.
     */
    void g(VH holder, int position);

    /**
     * The id of the header the item at position belongs to; a negative id means no header.
     */
    long h(int position);
}
