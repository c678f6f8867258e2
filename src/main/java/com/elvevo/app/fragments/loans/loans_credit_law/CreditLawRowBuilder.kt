package com.elvevo.app.fragments.loans.loans_credit_law

import android.app.ActionBar
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.raltevo.android.vhbuildertools.bindings.CreditLawSplitItemTitleBinding
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawBulletTextBinding
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawItemBinding
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawItemBinding2
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawItemBinding3
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawSeparationLineBinding
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawSplitItemBinding
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawTitleBinding
import com.raltevo.android.vhbuildertools.enums.ActionType
import com.raltevo.android.vhbuildertools.enums.PatternType
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.elvevo.app.models.response.Interface453Response

/**
 * Responsible for creating UI rows inside the Credit Law section.
 *
 * This class uses DataBinding binders to inflate rows.
 */
class CreditLawRowBuilder(
    private val container: LinearLayout,              // parent layout where rows will be added
    private val sectionData: Interface453Response.DO,  // data used to populate rows
    private val listener: CreditLawListener           // callback when user clicks URL/redirect
) {

    /**
     * Callback interface used to notify the host screen about
     * user actions inside the credit law section.
     */
    interface CreditLawListener {
        fun onEventSelected(event: String)        // when a URL link is clicked
        fun onRedirectRequested()                 // when a redirect/controller action is clicked
    }

    companion object {

        /**
         * Click handler triggered when a row contains a URL action.
         */
        private fun onEventClick(
            builder: CreditLawRowBuilder,
            event: String,
            view: View
        ) {
            // The event string from the row's action is passed on unchanged.
            builder.listener.onEventSelected(event)
        }

        /**
         * Click handler triggered when a row contains
         * a controller action (redirect).
         */
        private fun onRedirectClick(
            delegate: CreditLawRowBuilder,
            view: View
        ) {
            // No row data is passed; the host decides where to redirect.
            delegate.listener.onRedirectRequested()
        }
    }

    /**
     * Rows are built once, at construction, and appear in the container in the order added:
     * summary rows first, then the main rows.
     */
    init {

        // Rows of the summary list, without its first entry
        if (sectionData.summary.isNotEmpty()) {
            val rows = sectionData.summary.toMutableList()
            // This works on a copy, so sectionData.summary keeps its first entry. A summary with
            // one entry adds no rows.
            rows.removeAt(0) // Skip first row
            addRows(rows)
        }

        // Then the main rows; without any, the section is hidden
        if (sectionData.rows.isNotEmpty()) {
            addRows(sectionData.rows)
        } else {
            // The container is hidden whenever the main rows are empty, even if summary rows were
            // already added to it.
            container.visibility = View.GONE
        }
    }

    /**
     * Adds each row into the view based on its pattern type
     */
    private fun addRows(rows: List<Interface453Response.DO.DLPan>) {

        rows.forEach { row ->

            val rowType = row.patternType
            // A patternType matching none of these branches adds no view and raises no error.
            when {

                rowType == PatternType.BlueTitleSplit.value -> {
                    val binding = LoansCreditLawItemBinding.inflate(
                        LayoutInflater.from(container.context), null, false
                    )
                    binding.dlPan = row
                    addRowView(container, binding, row)
                }

                rowType == PatternType.GreySubtitleSplit.value -> {
                    val binding = LoansCreditLawItemBinding2.inflate(
                        LayoutInflater.from(container.context), null, false
                    )
                    binding.dlPan = row
                    addRowView(container, binding, row)
                }

                rowType == PatternType.WhiteSplit.value -> {
                    val binding = CreditLawSplitItemTitleBinding.inflate(
                        LayoutInflater.from(container.context), null, false
                    )
                    binding.panel = row
                    addRowView(container, binding, row)
                }

                rowType == PatternType.BlueTitleNoneSplit.value -> {

                    val binding = LoansCreditLawItemBinding3.inflate(
                        LayoutInflater.from(container.context), null, false
                    )
                    binding.dlPan = row
                    addRowView(container, binding, row)
                }

                rowType == PatternType.GreySubtitleNoneSplit.value -> {
                    val binding = LoansCreditLawTitleBinding.inflate(
                        LayoutInflater.from(container.context), null, false
                    )
                    binding.dlPan = row
                    addRowView(container, binding, row)
                }

                rowType == PatternType.WhiteNoneSplit.value -> {
                    val binding = LoansCreditLawSplitItemBinding.inflate(
                        LayoutInflater.from(container.context), null, false
                    )
                    binding.splitItem = row
                    addRowView(container, binding, row)
                }

                // No row data is bound to this layout, but the row still goes through addRowView,
                // so a type 3 action on it makes the line clickable.
                rowType == PatternType.SeparationLine.value -> {
                    val binding = LoansCreditLawSeparationLineBinding.inflate(
                        LayoutInflater.from(container.context), null, false
                    )
                    addRowView(container, binding, row)
                }

                rowType == PatternType.VerticalSpace.value -> {
                    // The height is the dp count row.value.size converted to pixels. This view is
                    // added directly, so no click action is ever bound to it.
                    val viewSpace = View(container.context)
                    viewSpace.layoutParams = ActionBar.LayoutParams(
                        ActionBar.LayoutParams.MATCH_PARENT,
                        AppUtils.dpToPx(row.value.size)
                    )
                    container.addView(viewSpace)
                }

                rowType == PatternType.Bullet.value -> {
                    val binding = LoansCreditLawBulletTextBinding.inflate(
                        LayoutInflater.from(container.context), null, false
                    )
                    binding.dlPan = row
                    addRowView(container, binding, row)
                }
            }
        }
    }

    /**
     * Adds an inflated row view to the container
     * and attaches click listeners when needed.
     */
    private fun addRowView(
        container: LinearLayout,
        binding: ViewDataBinding,
        dlPan: Interface453Response.DO.DLPan
    ) {
        // The listener is attached to the row's root, so the whole row is the click target, not
        // just the text or value.
        container.addView(binding.root)
        bindRowActions(binding, dlPan)
    }

    /**
     * Detects URL or controller actions in the row
     * and attaches the appropriate click listener.
     */
    private fun bindRowActions(binding: ViewDataBinding, dlPan: Interface453Response.DO.DLPan) {

        // Action on the text
        if(dlPan.text.type == 3) {
            // Only a text of type 3 is checked for an action; an action type other than Url or
            // Controller binds nothing.
            when (dlPan.text.action.actionType) {

                ActionType.Url.get_value() -> {
                    bindEventClick(binding, dlPan.text.action.event)
                }

                ActionType.Controller.get_value() -> {
                    bindRedirectClick(binding)
                }
            }
        }

        // Action on the value
        if(
            dlPan.value.type == 3
        ) {
            // This runs after the text check and sets a listener on the same root, so when both
            // text and value carry a bound action, the value's action is the one that stays.
            when (dlPan.value.action.actionType) {

                ActionType.Url.get_value() -> {
                    bindEventClick(binding, dlPan.value.action.event)
                }

                ActionType.Controller.get_value() -> {
                    bindRedirectClick(binding)
                }
            }
        }
    }

    private fun bindEventClick(binding: ViewDataBinding, event: String) {
        // setOnClickListener replaces any listener set earlier on this root.
        binding.root.setOnClickListener(
            View.OnClickListener { view -> onEventClick(this, event, view) }
        )
    }

    private fun bindRedirectClick(binding: ViewDataBinding) {
        binding.root.setOnClickListener(
            View.OnClickListener { view -> onRedirectClick(this, view) }
        )
    }
}
