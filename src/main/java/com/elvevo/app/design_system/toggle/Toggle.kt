/*
 * A labelled switch with an error line, built by inflating its own layout and set up from styled
 * attributes. The attributes give the starting checked and enabled state, the error text, the
 * label, the link color and a pattern that makes part of the label a clickable link. Turning the
 * switch on by a click hides the error, and only setErrorVisible can show it again. A link click
 * reads linkListener at the moment of the click, so setLinkListener may be called before or after
 * the pattern is applied.
 */
package com.elvevo.app.design_system.toggle

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.Qe.ViewHelpers
import com.renletix.leumicard.R
import kotlin.jvm.JvmOverloads

class Toggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var linkListener: (() -> Unit)? = null

    private var toggleSwitch: SwitchCompat? = null
    private var toggleText: AppCompatTextView? = null
    private var toggleError: AppCompatTextView? = null

    /**
     * Reports false when the switch view was not found.
     */
    val isToggleChecked: Boolean
        get() = toggleSwitch?.isChecked ?: false

    fun setErrorVisible(isError: Boolean) {
        toggleError?.setViewVisible(isError)
    }

    /**
     * true maps to VISIBLE and false to GONE, so a hidden error takes no layout space.
     */
    private fun View.setViewVisible(isError: Boolean) {
        visibility = when (isError) {
            true -> VISIBLE
            else -> GONE
        }
    }

    fun setLinkListener(listener: () -> Unit) {
        linkListener = listener
    }

    /**
     * Does nothing when the label view is missing.
     */
    fun setTextLinkPattern(pattern: String) {
        toggleText?.let {
            ViewHelpers.addClickableLinks(it, pattern to View.OnClickListener { linkListener?.invoke() })
        }
    }

    fun setToggleErrorText(error: String) {
        toggleError?.text = error
    }

    fun setToggleText(text: String) {
        toggleText?.text = text
    }

    init {
        val mView = LayoutInflater.from(context).inflate(R.layout.toggle_layout, this, true)
        toggleSwitch = mView.findViewById(R.id.Toggle)
        toggleText = mView.findViewById(R.id.ToggleText)
        toggleError = mView.findViewById(R.id.ToggleError)

        // Only the checked case is handled; switching off by click leaves the error's visibility
        // as it was.
        toggleSwitch?.setOnClickListener {
            if ((it as SwitchCompat).isChecked) {
                setErrorVisible(false)
            }
        }

        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.Toggle)
        // Attribute indices: 0 checked (default false), 1 enabled (default true), 2 error text, 3
        // label, 4 link color, 5 link pattern.
        toggleSwitch?.isChecked = ta.getBoolean(0, false)
        toggleSwitch?.isEnabled = ta.getBoolean(1, true)
        // Falls back to the primary color when no link color is set
        toggleText?.setLinkTextColor(
            ta.getColorStateList(4) ?: ColorStateList.valueOf(
                ResourcesCompat.getColor(ta.resources, R.color.primary600, null)
            )
        )
        // The label text is set before the link pattern below is applied to it.
        toggleText?.text = ta.getString(3)
        ta.getString(5)?.let {
            setTextLinkPattern(it)
        }
        // Gets null when the attribute is absent, which leaves the error line empty.
        toggleError?.text = ta.getString(2)
        ta.recycle()
    }
}
