/*
 * Keeps text typed into a field in line with a MaskFormat pattern, where '#' marks a slot for any
 * character and every other pattern character is a literal. onTextChanged inserts the missing
 * literals and stores the result. The observable text property then passes each stored value to
 * onTextMaskedListener, and getUnmaskedText gives the stored text to the format to strip the mask.
 */
package com.raltevo.android.vhbuildertools.mask

import kotlin.properties.Delegates

class MaskedTextFormatter(
    private val format: MaskFormat,
    val onTextMaskedListener: ((String) -> Unit)
) {
    val mask: String
        get() = format.getMaskPattern()

    // Every change of the text is reported to the listener.
    private var text: String by Delegates.observable("") { _, _, newValue ->
        onTextMaskedListener.invoke(newValue)
    }
    fun getUnmaskedText() = format.extractValue(text)

    /**
     * Returns false if the text is longer than the mask or differs at any non-# position; empty
     * text matches.
     */
    private fun matchesMask(text: String): Boolean {
        for (i in text.indices) {
            when {
                i >= mask.length -> return false
                mask[i] == '#' -> continue
                mask[i] == text[i] -> continue
                else -> return false
            }
        }
        return true
    }

    fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, before: Int) {
        charSequence?.let {
            val newText = StringBuilder(it)
            // Acts only when characters were added and the text breaks the pattern; deletions are
            // stored unchanged.
            if (count > 0 && !matchesMask(newText.toString())) {
                for (i in newText.indices) {
                    if (i >= mask.length) break
                    val charAt = mask[i]
                    if (!(charAt == '#' || charAt == newText[i])) {
                        // The loop range is fixed at the length before any insertion. Example:
                        // mask "##/##" and text "123" gives "12/3" after '/' is inserted at 2.
                        newText.insert(i, charAt)
                    }
                }
            }
            text = newText.toString()
        }
    }

    companion object

}
