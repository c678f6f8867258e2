/*
 * Reports scroll movement with an estimated position, and reports height changes.
 */
package com.raltevo.android.vhbuildertools.scroll;

public interface ScrollListener {
    void onPositionChanged(int scrollDelta, int estimatedScrollY);

    void onSizeChanged(int newHeight, int oldHeight);
}
