package com.raltevo.android.vhbuildertools.stickyheaders;

/**
 * Tells a {@link StickyHeaderDecoration} whether the item at a position is on screen.
 */
public interface ItemVisibilityChecker {
    boolean isItemVisible(int itemPosition);
}
