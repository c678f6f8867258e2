/*
 * Single-method callback, usable as a lambda, that receives a clicked action.
 */
package com.raltevo.android.vhbuildertools.actions

import com.elvevo.app.models.response.Interface300Response

fun interface ActionClickListener {
    fun onActionClick(action: Interface300Response.Action)
}
