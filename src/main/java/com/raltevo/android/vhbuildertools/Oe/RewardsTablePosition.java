package com.raltevo.android.vhbuildertools.Oe;

/**
 * Where a rewards (pinukim) table stands on the calculation screen; it picks the table's header
 * texts.
 */
public enum RewardsTablePosition {
    TOP,
    BOTTOM
}
