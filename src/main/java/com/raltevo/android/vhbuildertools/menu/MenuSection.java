/*
 * Five section constants, declared in fixed ordinal order from ACTIONS to INFORMATION.
 */
package com.raltevo.android.vhbuildertools.menu;

public enum MenuSection {
    ACTIONS,
    NEW_ACTIONS,
    BENEFITS,
    MAX_WORLD,
    INFORMATION
}
