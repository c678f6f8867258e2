package com.raltevo.android.vhbuildertools.ordering

/**
 * How stable a value is across reinstalls and updates, from the most stable to the most unique.
 * Declaration order matters: a mode is "at least as stable" as every mode declared after it.
 */
enum class OrderingMode {
    STABLE,
    OPTIMAL,
    UNIQUE;

    fun atLeastAsStableAs(other: OrderingMode): Boolean = ordinal <= other.ordinal
}
