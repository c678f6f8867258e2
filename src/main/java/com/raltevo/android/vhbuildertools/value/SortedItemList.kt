/*
 * Renders a list of items as one string: it sorts a copy by each item's rendered text, then joins
 * those texts with no separator, so an empty list gives "".
 */
package com.raltevo.android.vhbuildertools.value

import com.raltevo.android.vhbuildertools.core.kind.ValueKind
import com.raltevo.android.vhbuildertools.item.Item
import com.raltevo.android.vhbuildertools.ordering.OrderingMode

class SortedItemList(override val value: List<Item>) : BaseValue<List<Item>>() {

    override fun render(): String = buildString {
        value.sortedWith(ItemComparator()).forEach { item -> append(item.render()) }
    }

    /**
     * Orders items by their render output; sortedWith is stable, so items with equal text keep
     * their input order.
     */
    private class ItemComparator : Comparator<Item> {
        override fun compare(first: Item, second: Item): Int = compareValues(first.render(), second.render())
    }

    override val descriptor: FingerprintingInfo
        get() = Factory.descriptor

    companion object Factory {
        val descriptor = FingerprintingInfo(
            ValueKind.V_2,
            null,
            OrderingMode.OPTIMAL
        )
    }
}
