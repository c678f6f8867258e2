/*
 * Wraps an inflated layout of a button plus an error area, with setters for the button label, the
 * error message and the error area's visibility. The initial label and error text are read from
 * XML attributes at construction. Clicks go through the inner button: setOnClickListener wraps the
 * caller's listener so each click first hides the error area and then calls the listener.
 */
package com.elvevo.app.design_system.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.android.vhbuildertools.settings.StyleableIds
import com.raltevo.android.vhbuildertools.util.FragmentLauncher
import com.renletix.leumicard.R

/**
 * A button component of the design system with an optional error text
 * shown below it.
 */
class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val button: AppCompatButton?
    private val errorText: TextView?
    private val errorLayout: LinearLayout?

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.primary_button_layout, this, true)

        button = view.findViewById(R.id.primary_button_layout_button)
        errorText = view.findViewById(R.id.primary_button_error_text)
        errorLayout = view.findViewById(R.id.primary_button_error_layout)

        // Index 0 of the returned array holds the label and index 1 the error text, and the array
        // must be recycled after reading.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrIds162)
        button?.text = typedArray.getString(0)
        errorText?.text = typedArray.getString(1)
        typedArray.recycle()
    }

    // Hides the error text before forwarding the click to the listener.
    private fun dispatchClick(
        button: PrimaryButton,
        listener: OnClickListener?,
        view: View
    ) {
        FragmentLauncher.guard(view)
        button.setErrorTextVisible(false)
        listener?.onClick(view)
    }
    /**
     * The listener is attached to the inner button, not to this layout, so taps on the error area
     * never reach it; passing null still installs a wrapper that hides the error.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        button?.setOnClickListener { view ->
            dispatchClick(this, l, view)
        }
    }



    fun setErrorText(text: String) {
        errorText?.text = text
    }

    fun setErrorTextVisible(show: Boolean) {
        errorLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setText(text: String?) {
        button?.text = text
    }

    fun setErrorTextAndShow(text: String) {
        setErrorText(text)
        setErrorTextVisible(true)
    }
}
