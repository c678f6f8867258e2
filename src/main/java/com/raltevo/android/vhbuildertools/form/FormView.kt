package com.raltevo.android.vhbuildertools.form

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.elvevo.app.models.response.Interface614Response

/**
 * The form row of the travel lobby panels list (PanelsAdapter, panel id 601): shows the name and
 * the description of the panel it is bound to. A panel that is not to be shown hides the row.
 */
class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleText = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SP)
    }
    private val descriptionText = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP)
    }

    /** Set by PanelsAdapter on bind; rendering follows every change. */
    var errorData: Interface614Response.Panels? = null
        set(value) {
            field = value
            render(value)
        }

    init {
        orientation = VERTICAL
        addView(titleText)
        addView(descriptionText)
    }

    private fun render(panel: Interface614Response.Panels?) {
        if (panel == null || !panel.show) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        titleText.text = panel.name
        descriptionText.text = panel.description
        descriptionText.visibility = if (panel.description.isEmpty()) GONE else VISIBLE
    }

    companion object {
        const val TITLE_SP = 18f
        const val TEXT_SP = 14f
    }
}
