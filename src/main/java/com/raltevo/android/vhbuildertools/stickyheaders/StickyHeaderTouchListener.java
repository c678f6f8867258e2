/*
 * Turns taps on the headers that StickyHeaderDecoration last drew into header-click callbacks.
 * onInterceptTouchEvent feeds each event to a GestureDetector, whose single-tap handler finds the
 * header under the touch in the decoration's recorded rects, then passes the cached header view
 * and its id to the listener. A down event over a header is claimed so that onTouchEvent keeps
 * feeding the detector for the rest of the gesture. Nothing is intercepted until a listener is
 * set.
 */
package com.raltevo.android.vhbuildertools.stickyheaders;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on the headers drawn by a {@link StickyHeaderDecoration}.
 */
public class StickyHeaderTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    private final RecyclerView recyclerView;
    private final StickyHeaderDecoration decoration;
    private final GestureDetector gestureDetector;
    private OnHeaderClickListener onHeaderClickListener;

    public StickyHeaderTouchListener(RecyclerView recyclerView, StickyHeaderDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                // A tap outside every drawn header, or with no listener set, is left to the list.
                if (position < 0 || onHeaderClickListener == null) {
                    return false;
                }
                // The view comes from the decoration's cache by header id, so it is normally the
                // same view that was drawn.
                View header = decoration.getHeaderView(StickyHeaderTouchListener.this.recyclerView, position);
                onHeaderClickListener.onHeaderClick(header, position, decoration.getHeaderId(position));
                StickyHeaderTouchListener.this.recyclerView.playSoundEffect(android.view.SoundEffectConstants.CLICK);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap on a header counts as handled but fires no click.
                return decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY()) >= 0;
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (onHeaderClickListener == null) {
            return false;
        }
        boolean tapped = gestureDetector.onTouchEvent(e);
        if (tapped) {
            return true;
        }
        // Claiming ACTION_DOWN over a header sends the following events to onTouchEvent, where the
        // detector sees the up event and can report the tap; a down event elsewhere is left to the
        // list.
        return e.getAction() == MotionEvent.ACTION_DOWN
                && decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY()) >= 0;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
