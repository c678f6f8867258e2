/*
 * Declares a contract for types that expose a read-only integer number.
 */
package com.raltevo.android.vhbuildertools.common

public interface Numbered {

    public val number: Int
}
