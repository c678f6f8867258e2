package com.raltevo.android.vhbuildertools.core.kind

/**
 * Versions of the fingerprinting value set. A value's descriptor names the version that added it
 * and, optionally, the version that removed it; the builders accept versions below [upperBound].
 */
enum class ValueKind(val intValue: Int) {
    V_1(1),
    V_2(2),
    V_3(3),
    V_4(4);

    companion object {
        /** The newest version that values may be built for. */
        @JvmStatic
        fun latest(): ValueKind = values()[values().size - 2]

        /** First version that is not supported yet: every requested version must stay below it. */
        @JvmStatic
        fun upperBound(): ValueKind = values().last()
    }
}
