/*
 * A RelativeLayout header that inflates its binding into itself and, once setData is called, fills
 * in a title plus sort and export buttons. Each button's click goes to the
 * TransactionActionListener passed to setData and then logs an analytics event. Accessibility
 * descriptions are built by putting a role string before the visible text. Until setData runs,
 * this class sets none of these texts, visibilities or click handlers.
 */
package com.raltevo.android.vhbuildertools.transactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.SortAndExportBinding
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimAdapter
import java.lang.ref.WeakReference

class PerutHiyuvimMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = SortAndExportBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Held weakly so this view does not keep the listener alive; if the listener has been
     * collected, clicks still log analytics but nothing is forwarded.
     */
    private var listenerRef: WeakReference<PerutHiyuvimAdapter.TransactionActionListener>? = null

    private fun bindTitle() {
        binding.countView.text = context.getString(R.string.perut_hiyuvim_new_transactions_area_title)
        binding.countView.contentDescription = AppUtils.getResourceString(R.string.accessibility_title) +
                AppUtils.getResourceString(R.string.perut_hiyuvim_new_transactions_area_title)
    }

    private fun bindSortButton() {
        binding.perutHiyuvimSortButton.visibility = View.VISIBLE
        binding.perutHiyuvimSortButton.text = context.getString(R.string.perut_hiyuvim_new_sort_popup_option)
        // The click handler sits on actionContainer rather than on the sort button itself, and the
        // listener call is skipped when no listener is set.
        binding.actionContainer.setOnClickListener {
            listenerRef?.get()?.onSortClicked()
            EventTracker.getInstance().logEvent(context?.getString(R.string.analytics_perut_sort_and_export_category),
                context?.getString(R.string.analytics_perut_view_and_export_action),
                context?.getString(R.string.analytics_perut_category_sort_label))
        }

        binding.actionContainer.contentDescription = AppUtils.getResourceString(R.string.accessibility_button) +
                AppUtils.getResourceString(R.string.perut_hiyuvim_new_sort_popup_option)
    }

    private fun bindExportButton() {
        binding.perutHiyuvimExportButton.visibility = View.VISIBLE
        binding.perutHiyuvimExportButton.text =
            context.getString(R.string.perut_hiyuvim_new_export_popup_option_text)

        // As with sort, the whole container takes the click and carries the accessibility text.
        binding.container.setOnClickListener {
            listenerRef?.get()?.onExportClicked()
            EventTracker.getInstance().logEvent(context?.getString(R.string.analytics_perut_sort_and_export_category),
                context?.getString(R.string.analytics_perut_view_and_export_action),
                context?.getString(R.string.analytics_perut_view_and_export_label))
        }

        binding.container.contentDescription = AppUtils.getResourceString(R.string.accessibility_button) +
                AppUtils.getResourceString(R.string.accessibility_perut_hiyuvim_export_button)
    }

    /**
     * Calling this again swaps in the new listener and binds everything again, replacing the
     * earlier click handlers.
     */
    fun setData(listener: PerutHiyuvimAdapter.TransactionActionListener) {
        listenerRef = WeakReference(listener)
        bindTitle()
        bindSortButton()
        bindExportButton()
    }
}
