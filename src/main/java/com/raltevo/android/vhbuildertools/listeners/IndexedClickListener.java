/*
 * Click listener that forwards a fixed position and the clicked view to an ItemClickHandler, so
 * one handler can serve many rows.
 */
package com.raltevo.android.vhbuildertools.listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    final ItemClickHandler handler;
    /**
     * Captured at construction and not looked up again when the click happens.
     */
    final int position;

    public IndexedClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override public void onClick(View view) {
        handler.onItemClick(position, view);
    }

    public interface ItemClickHandler {

        void onItemClick(int position, View view);

    }

}
