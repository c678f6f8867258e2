/*
 * Joins a list of strings in their given order with no separator, so ["a","bc"] and ["ab","c"]
 * both render "abc"; the descriptor is V_1, null, OPTIMAL.
 */
package com.raltevo.android.vhbuildertools.value

import com.raltevo.android.vhbuildertools.core.kind.ValueKind
import com.raltevo.android.vhbuildertools.ordering.OrderingMode

class StringListValue(override val value: List<String>) : BaseValue<List<String>>() {

    override fun render(): String = buildString {
        value.forEach { item -> append(item) }
    }

    override val descriptor: FingerprintingInfo
        get() = Factory.descriptor

    companion object Factory {
        val descriptor = FingerprintingInfo(
            ValueKind.V_1,
            null,
            OrderingMode.OPTIMAL
        )
    }
}
