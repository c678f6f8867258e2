/*
 * Contract for turning a string into a string digest; Hasher128 implements it.
 */
package com.raltevo.android.vhbuildertools.o2

interface StringHasher {
    fun hash(data: String): String
}
