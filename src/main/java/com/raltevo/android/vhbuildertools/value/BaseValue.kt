package com.raltevo.android.vhbuildertools.value

/**
 * A collected value: its raw [value], the text it contributes to a fingerprint ([render]) and the
 * [descriptor] that says in which versions and at which stability it is used.
 */
abstract class BaseValue<T> {
    abstract val value: T

    abstract fun render(): String

    abstract val descriptor: FingerprintingInfo

    override fun equals(other: Any?): Boolean =
        other is BaseValue<*> && other.javaClass == javaClass && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "${javaClass.simpleName}(${render()})"
}
