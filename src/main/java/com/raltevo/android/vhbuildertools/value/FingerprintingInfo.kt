package com.raltevo.android.vhbuildertools.value

import com.raltevo.android.vhbuildertools.core.kind.ValueKind
import com.raltevo.android.vhbuildertools.ordering.OrderingMode

/**
 * Describes a value type: the version that added it, the version that removed it (null while it
 * is still in use) and how stable it is.
 */
class FingerprintingInfo(
    private val added: ValueKind,
    private val removed: ValueKind?,
    private val stability: OrderingMode
) {
    fun addedVersion(): ValueKind = added

    fun removedVersion(): ValueKind? = removed

    fun stabilityLevel(): OrderingMode = stability
}
