/*
 * Wraps a check box, a label that can carry clickable links and an error message in one inflated
 * layout, set up from XML attributes read in init. Clicking the box so that it becomes checked
 * hides the error, and validate() shows it while the box is unchecked. Link clicks call whatever
 * callback setLinkClickListener last stored, which is looked up at click time, so it can be set
 * after the pattern is applied.
 */
package com.elvevo.app.design_system.checkbox

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.Qe.ViewHelpers
import com.renletix.leumicard.R

class CheckBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var checkBox: CheckBox? = null
    private var linkText: AppCompatTextView? = null
    private var errorText: AppCompatTextView? = null
    private var linkClickListener: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.check_box_layout, this, true)
        checkBox = view.findViewById(R.id.checkBoxView)
        linkText = view.findViewById(R.id.checkBoxText)
        errorText = view.findViewById(R.id.checkBoxError)
        checkBox?.setOnClickListener { onCheckBoxClicked(it) }
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CheckBoxView)
        // Attributes are read by position in the CheckBoxView styleable; the box starts unchecked
        // and enabled unless the XML says otherwise.
        checkBox?.isChecked = typedArray.getBoolean(2, false)
        checkBox?.isEnabled = typedArray.getBoolean(3, true)
        // This is null when the attribute is absent, and primary600 is then used as the link
        // color.
        val linkColor = typedArray.getColorStateList(4)
        linkText?.setLinkTextColor(
            linkColor ?: ColorStateList.valueOf(
                ResourcesCompat.getColor(typedArray.resources, R.color.primary600, null)
            )
        )
        linkText?.text = typedArray.getString(1)
        // Links are added only when a pattern attribute is given; apply passes the string to
        // setTextLinkPattern.
        typedArray.getString(5)?.apply(::setTextLinkPattern)
        errorText?.text = typedArray.getString(0)
        typedArray.recycle()
    }

    private fun onCheckBoxClicked(view: View) {
        // Only a click that leaves the box checked clears the error; unchecking does not show it
        // again until validate() runs.
        if ((view as CheckBox).isChecked) {
            setErrorVisible(false)
        }
    }

    private fun onLinkClicked(view: View) {
        linkClickListener?.invoke()
    }

    private fun setViewVisibility(view: View, isError: Boolean) {
        view.visibility = if (isError) View.VISIBLE else View.GONE
    }

     fun isCheckBoxChecked(): Boolean {
        // This defaults to false, so a missing check box counts as unchecked.
        var z = false
        var isChecked: Boolean? = null
        checkBox?.let { view ->
            isChecked = view.isChecked
        }
        isChecked?.let { z = it }
        return z
    }

     fun validate(): Boolean {
        val checkboxCheck = isCheckBoxChecked()
        // A failed check shows the error; a passing one leaves its visibility unchanged.
        if (!checkboxCheck) {
            setErrorVisible(true)
        }
        return checkboxCheck
    }

     fun setErrorVisible(isError: Boolean) {
        errorText?.apply {
            setViewVisibility(this, isError)
        }
    }
     fun setCheckBoxChecked(isChecked:Boolean){
         checkBox?.isChecked = isChecked
     }


     fun setCheckBoxErrorText(error:String){
        errorText?.text = error
    }

    fun setCheckBoxText(text:String){
        linkText?.text = text
    }

     fun setLinkClickListener(listener: () -> Unit) {
        linkClickListener = listener
    }

     fun setTextLinkPattern(pattern: String) {
        linkText?.let { textView ->
            ViewHelpers.addClickableLinks(textView, pattern to View.OnClickListener { view -> onLinkClicked(view) })
        }
    }
}
