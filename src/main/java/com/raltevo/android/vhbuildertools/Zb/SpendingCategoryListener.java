package com.raltevo.android.vhbuildertools.Zb;

/**
 * Told which spending category the user picked in the categories list: its id, the text shown as
 * its title (the category's sum) and the category's name.
 */
public interface SpendingCategoryListener {
    void onCategoryPicked(String categoryId, String title, String categoryName);
}
