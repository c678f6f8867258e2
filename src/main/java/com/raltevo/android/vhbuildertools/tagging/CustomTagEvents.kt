/*
 * Callback the tag dialog calls with the custom tag name that was confirmed.
 */
package com.raltevo.android.vhbuildertools.tagging

interface CustomTagEvents {
    fun onCustomTagEntered(tagName: String)
}
