/*
 * Holds a string that render returns unchanged; the shared companion descriptor is built with kind
 * V_2, a null second kind and STABLE ordering.
 */
package com.raltevo.android.vhbuildertools.value

import com.raltevo.android.vhbuildertools.core.kind.ValueKind
import com.raltevo.android.vhbuildertools.ordering.OrderingMode

class HashText(override val value: String) : BaseValue<String>() {

    override fun render(): String = value

    override val descriptor: FingerprintingInfo
        get() = Factory.descriptor

    companion object Factory {
        val descriptor = FingerprintingInfo(
            ValueKind.V_2,
            null,
            OrderingMode.STABLE
        )
    }
}
