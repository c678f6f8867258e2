package com.raltevo.android.vhbuildertools.Qe

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.raltevo.android.vhbuildertools.util.AppUtils

/**
 * Input and text helpers of the Kotlin screens: the text of an input field, a font span, closing
 * the keyboard when the screen is touched outside its fields, and links inside a text.
 */
object ViewHelpers {

    /**
     * The field's text without surrounding spaces; "" when the field or its text is missing.
     */
    @JvmStatic
    fun trimmedText(field: EditText?): String = field?.text?.toString()?.trim() ?: ""

    /**
     * A span that draws its text in the given font (Qe.FontSpan).
     */
    @JvmStatic
    fun fontSpan(typeface: Typeface?): FontSpan = FontSpan(typeface)

    /**
     * Makes a touch on this view or any of its descendants that is not an input field close the
     * soft keyboard; the touch itself still goes on to the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun hideKeyboardOnOutsideTouch(root: View?) {
        if (root == null) {
            return
        }
        if (root !is EditText) {
            root.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    AppUtils.hideKeyboard(view)
                }
                false
            }
        }
        if (root is ViewGroup) {
            for (index in 0 until root.childCount) {
                hideKeyboardOnOutsideTouch(root.getChildAt(index))
            }
        }
    }

    /**
     * Turns the first occurrence of each pattern in the text view's text into a link that calls its
     * listener; a pattern the text does not hold is skipped.
     */
    @JvmStatic
    fun addClickableLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val text = textView.text?.toString() ?: return
        val spannable = SpannableString(textView.text)
        for ((pattern, listener) in links) {
            val start = text.indexOf(pattern)
            if (pattern.isEmpty() || start < 0) {
                continue
            }
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onClick(widget)
                }
            }, start, start + pattern.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
