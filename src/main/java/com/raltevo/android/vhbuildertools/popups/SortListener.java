package com.raltevo.android.vhbuildertools.popups;

/**
 * Callbacks of the sort sheet: the chosen order (null when the tap was not on a known row), then
 * the closing of the sheet.
 */
public interface SortListener {
    void onSortSelected(SortType sortType);

    /** Optional: listeners that only need the chosen order leave it out. */
    default void onCancel() {
    }
}
