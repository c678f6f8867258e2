/*
 * Holds a Long that render writes as plain decimal digits via toString, e.g. 1500 gives "1500";
 * its shared descriptor has V_1, null and STABLE.
 */
package com.raltevo.android.vhbuildertools.value

import com.raltevo.android.vhbuildertools.core.kind.ValueKind
import com.raltevo.android.vhbuildertools.ordering.OrderingMode

class TimestampValue(override val value: Long) : BaseValue<Long>() {

    override fun render(): String = value.toString()

    override val descriptor: FingerprintingInfo
        get() = Factory.descriptor

    companion object Factory {
        val descriptor = FingerprintingInfo(
            ValueKind.V_1,
            null,
            OrderingMode.STABLE,
        )
    }
}
