/*
 * Holds a string that render returns unchanged; all instances report the same companion
 * FingerprintingInfo, with kind V_1, a null second kind and OPTIMAL ordering.
 */
package com.raltevo.android.vhbuildertools.value

import com.raltevo.android.vhbuildertools.core.kind.ValueKind
import com.raltevo.android.vhbuildertools.ordering.OrderingMode

class ZoneText(override val value: String) : BaseValue<String>() {

    override fun render(): String = value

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
