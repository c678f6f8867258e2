/*
 * Declares an empty class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package com.raltevo.android.vhbuildertools.common2

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorHolder(marker: DefaultConstructorMarker?) {
}
