/*
 * Maps the category id on a transaction row to the resources that show it. The constructor only
 * stores the six ids each constant passes. getCategoryById looks a server id up, and the getters
 * hand the stored resource ids to the views. Nothing here changes after the constants are built,
 * so any caller may read them freely.
 */
package com.raltevo.android.vhbuildertools.util;

import com.renletix.leumicard.R;

/**
 * The spending categories a transaction row names by its category id (the ids 1 to 16 the server
 * sends, as in Interface456Response.CategoryType), with the icons (small, big and gray; the app's
 * resources hold one icon per category, so the three are the same drawable), the name and the
 * color each one is shown with. An id the app does not know is shown as OTHERS.
 */
public enum CategoryRegistry {
    /**
     * Arguments follow the constructor's order: id, small icon, big icon, gray icon, name string,
     * color. Categories 4, 5, 6, 8, 12 and 15 have no icon of their own and show
     * icon_category_default.
     */
    INSURANCE(1, R.drawable.expenses_ic_insurance, R.drawable.expenses_ic_insurance, R.drawable.expenses_ic_insurance, R.string.category_insurance, R.color.category_insurance),
    ELECTRICITY_FUEL_GAS(2, R.drawable.expenses_ic_electrcity, R.drawable.expenses_ic_electrcity, R.drawable.expenses_ic_electrcity, R.string.category_electricity_fuel_gas, R.color.category_electricity_fuel_gas),
    CLOTHING(3, R.drawable.expenses_ic_clothing, R.drawable.expenses_ic_clothing, R.drawable.expenses_ic_clothing, R.string.category_clothing, R.color.category_clothing),
    HOUSE_HOLD_ETC(4, R.drawable.icon_category_default, R.drawable.icon_category_default, R.drawable.icon_category_default, R.string.category_house_hold_etc, R.color.category_house_hold_etc),
    VACATION(5, R.drawable.icon_category_default, R.drawable.icon_category_default, R.drawable.icon_category_default, R.string.category_vacation, R.color.category_vacation),
    COMPUTER_AND_ELECTRICAL(6, R.drawable.icon_category_default, R.drawable.icon_category_default, R.drawable.icon_category_default, R.string.category_computer_and_electrical, R.color.category_computer_and_electrical),
    FOOD(7, R.drawable.expenses_ic_food, R.drawable.expenses_ic_food, R.drawable.expenses_ic_food, R.string.category_food, R.color.category_food),
    BOOKS_OFFICE_SUPPLY(8, R.drawable.icon_category_default, R.drawable.icon_category_default, R.drawable.icon_category_default, R.string.category_books_office_supply, R.color.category_books_office_supply),
    ENTERTAINMENT_SPARE_TIME(9, R.drawable.expenses_ic_entertainment, R.drawable.expenses_ic_entertainment, R.drawable.expenses_ic_entertainment, R.string.category_entertainment_spare_time, R.color.category_entertainment_spare_time),
    TRANSPORTATION(10, R.drawable.expenses_ic_transportation, R.drawable.expenses_ic_transportation, R.drawable.expenses_ic_transportation, R.string.category_transportation, R.color.category_transportation),
    GOVERNMENT_MUNICIPALITY(11, R.drawable.expenses_ic_government, R.drawable.expenses_ic_government, R.drawable.expenses_ic_government, R.string.category_government_municipality, R.color.category_government_municipality),
    MEDICINE_COSMETICS(12, R.drawable.icon_category_default, R.drawable.icon_category_default, R.drawable.icon_category_default, R.string.category_medicine_cosmetics, R.color.category_medicine_cosmetics),
    COMMUNICATION(13, R.drawable.expenses_ic_communication, R.drawable.expenses_ic_communication, R.drawable.expenses_ic_communication, R.string.category_communication, R.color.category_communication),
    /**
     * OTHERS is both id 14 and the lookup fallback. Id 14 and an unknown id such as 99 therefore
     * give the same constant, and getCategoryId then returns 14, not the id that was asked for.
     */
    OTHERS(14, R.drawable.expenses_ic_other, R.drawable.expenses_ic_other, R.drawable.expenses_ic_other, R.string.category_others, R.color.category_others),
    MAX_CREDIT_PRODUCTS(15, R.drawable.icon_category_default, R.drawable.icon_category_default, R.drawable.icon_category_default, R.string.category_max_credit_products, R.color.category_max_credit_products),
    CASH_WITHDRAWAL(16, R.drawable.expenses_ic_cash, R.drawable.expenses_ic_cash, R.drawable.expenses_ic_cash, R.string.category_cash_withdrawal, R.color.category_cash_withdrawal);

    /**
     * Ids must be unique across the constants. If two shared an id, getCategoryById would return
     * the one declared first, and the other could never be found.
     */
    private final int categoryId;
    /**
     * These icon fields hold drawable resource ids, not Drawable objects, so a view must resolve
     * them (for example with setImageResource).
     */
    private final int smallIcon;
    private final int bigIcon;
    private final int grayIcon;
    private final int stringNameId;
    private final int color;

    CategoryRegistry(int categoryId, int smallIcon, int bigIcon, int grayIcon, int stringNameId, int color) {
        this.categoryId = categoryId;
        this.smallIcon = smallIcon;
        this.bigIcon = bigIcon;
        this.grayIcon = grayIcon;
        this.stringNameId = stringNameId;
        this.color = color;
    }

    /**
     * The category with this id, or OTHERS when no category has it.
     */
    public static CategoryRegistry getCategoryById(int id) {
        // values() walks the constants in declaration order, so the first match wins. For example,
        // id 10 matches TRANSPORTATION on the tenth check.
        for (CategoryRegistry category : values()) {
            if (category.categoryId == id) {
                return category;
            }
        }
        // An id of 0, a negative id or one above 16 ends here, so the method never returns null
        // and never throws.
        return OTHERS;
    }

    /**
     * This is the server's id, not ordinal(): TRANSPORTATION has ordinal 9 but id 10.
     */
    public int getCategoryId() {
        return categoryId;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getBigIcon() {
        return bigIcon;
    }

    public int getGrayIcon() {
        return grayIcon;
    }

    /**
     * A string resource id, to be resolved with Context.getString.
     */
    public int getStringNameId() {
        return stringNameId;
    }

    /**
     * The category's color resource (R.color), for ContextCompat.getColor.
     */
    public int getColor() {
        return color;
    }
}
