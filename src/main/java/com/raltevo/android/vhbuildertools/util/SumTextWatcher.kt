package com.raltevo.android.vhbuildertools.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches a sum field (the EditText it is added to) and reports the number typed into it after every change. Grouping commas and
 * spaces are ignored, so "2,500" reports 2500.0; an empty or unreadable text reports NaN.
 */
class SumTextWatcher(editText: EditText) : TextWatcher {

    private var onValueChanged: ((Double) -> Unit)? = null

    fun setOnValueChangedListener(listener: (Double) -> Unit) {
        onValueChanged = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        onValueChanged?.invoke(parse(s?.toString().orEmpty()))
    }

    private fun parse(text: String): Double =
        text.replace(",", "").replace(" ", "").toDoubleOrNull() ?: Double.NaN
}
