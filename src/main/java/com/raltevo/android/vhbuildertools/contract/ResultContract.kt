/*
 * Defines how an input becomes a launch Intent and how a result code plus an optional data Intent
 * becomes an output of type O.
 */
package com.raltevo.android.vhbuildertools.contract

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns null by default, meaning no synchronous result; subclasses may return a ResultBox
     * instead.
     */
    open fun getSynchronousResult(context: Context, input: I): ResultBox<O>? = null

    class ResultBox<T>(private val value: T) {
        fun getValue(): T = value
    }
}
