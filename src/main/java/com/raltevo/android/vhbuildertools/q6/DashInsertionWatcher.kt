package com.raltevo.android.vhbuildertools.q6

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

/**
 * A [TextWatcher] that keeps a dash at index 3 of the text in [editText]
 * while the user types or deletes characters.
 */
class DashInsertionWatcher(private val editText: TextInputEditText) : android.text.TextWatcher {

    /**
     * This is the length before the edit. Comparing it with the new length tells typing apart from
     * deleting.
     */
    private var previousLength = 0

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousLength = s?.length ?: 0
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) return
        // Edits below change the same buffer, so they fire this watcher's callbacks again.
        val text = s as Editable

        // Equal lengths, as in a same-length replacement, take the deleting branch.
        if (previousLength < text.length) {
            // ── Typing forward ────────────────────────────────────────────────

            // Three characters typed: append the dash.
            if (text.length == 3) {
                text.append("-")
            }

            // A dash somewhere other than index 3 is removed.
            if (text.length > 3 && hasMisplacedDash(text)) {
                val dashIndex = text.indexOf('-')
                // Only the first dash is removed on each pass.
                text.delete(dashIndex, dashIndex + 1)
            }

            // A digit at index 3 means the dash is missing there: insert it.
            if (text.length > 3 && Character.isDigit(text[3])) {
                text.insert(3, "-")
            }

            // At 11 characters, a character typed at index 3 is replaced by the dash.
            if (text.length == 11 && start == 3) {
                // Eleven characters is the full "###-#######" length. A character typed at index 3
                // is overwritten so the dash stays there.
                text.replace(3, 4, "-")
            }

        } else {
            // ── Deleting ──────────────────────────────────────────────────────

            // The dash at index 3 was deleted: insert it again and keep the cursor there.
            if (start == 3 && !text.contains("-")) {
                text.insert(3, "-")
                // Without this the cursor would end up after the reinserted dash.
                editText.setSelection(start)
            }

            // A lone dash left in the text is removed.
            if (text.length == 1 && text.contains("-")) {
                val dashIndex = text.indexOf('-')
                text.delete(dashIndex, dashIndex + 1)
            }
        }
    }

    /**
     * Returns true when the text contains a dash that is not at index 3.
     */
    private fun hasMisplacedDash(text: Editable): Boolean {
        return text.contains('-') && text.indexOf('-') != 3
    }
}
