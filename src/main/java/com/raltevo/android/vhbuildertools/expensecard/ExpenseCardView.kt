/*
 * Shows a collapsible card whose layout is inflated through data binding and filled by bind.
 * Tapping the top section or a header row runs toggle. toggle flips the shared collapsed flag,
 * animates, and scrolls the enclosing ScrollView to the card when the animation ends. It also logs
 * an analytics event and reports the state, with the loan type, to the callback. setExpanded and
 * collapseIfExpanded force the state from outside, and both leave collapsed false.
 */
package com.raltevo.android.vhbuildertools.expensecard

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.raltevo.android.vhbuildertools.animation.ExpandAnimations
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.CollapsibleListKtxBinding
import com.raltevo.android.vhbuildertools.creditlist.CreditProductsDataObject
import com.raltevo.android.vhbuildertools.decoration2.SpacingItemDecoration
import com.raltevo.android.vhbuildertools.expand.ExpandCallback
import com.raltevo.android.vhbuildertools.adapters.ItemAdapter
import com.raltevo.android.vhbuildertools.adapters.SimpleAdapter
import com.raltevo.android.vhbuildertools.q8.ScreenActionListener
import com.renletix.leumicard.R

open class ExpenseCardView(context: Context, private var listener: ExpandCallback?) : RelativeLayout(context) {

    lateinit var binding: CollapsibleListKtxBinding
    private var collapsed = false
    /**
     * Set in bind; while false, toggle and setExpanded leave the separator's visibility alone.
     */
    private var showSeparator = true

    // The enclosing ScrollView sits five levels above this view.
    private val scrollView: ScrollView by lazy {
        val task = parent.parent.parent.parent.parent as ScrollView
        task
    }

    init {
        clipChildren = false
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = CollapsibleListKtxBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun initViews() {
        ExpandAnimations.setInitialState(binding.expandView)
        binding.collapsibleTopSection.setOnClickListener { view -> onToggleClicked(view) }

        with(binding.itemsRecycler) {
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration())
        }
    }

    private fun toggle() {
        collapsed = !collapsed
        if (showSeparator) binding.separator.visibility = if (!collapsed) VISIBLE else GONE

        // A top section that is not exactly screen-wide gets the details animation; a screen-wide
        // one animates only the chevron.
        if (binding.collapsibleTopSection.width != Resources.getSystem().displayMetrics.widthPixels) {
            ExpandAnimations.animateDetails(binding.collapsibleTopSection, binding.chevron, binding.expandView, collapsed) { scrollAfterCollapse() }
        } else {
            ExpandAnimations.animateIcon(binding.chevron, binding.expandView, collapsed) { scrollAfterExpand() }
        }

        // The label follows the new state: collapsed true picks the open-clicked label, and false
        // picks the close-clicked one.
        EventTracker.getInstance().logEventAndLog(
            getString3(R.string.analytics_category_my_info),
            getString3(R.string.analytics_action_credit_products),
            if (collapsed) getString3(R.string.analytics_label_credit_products_collapse_open_clicked) else getString3(
                R.string.analytics_label_credit_products_collapse_close_clicked
            )
        )

        // Nothing is reported before bind sets a view model, or when the view model has no loan
        // type.
        binding.viewModel?.loanType?.let { listener?.onExpandChangedForType(collapsed, it.toInt()) }
    }

    fun getString3(resId: Int): String = resources.getString(resId)

    private fun onAdapterToggle() = toggle()

    private fun onToggleClicked(view: View) = toggle()

    private fun scrollToPosition() {
        ExpandAnimations.scrollTo(scrollView, getScrollTargetY())
    }

    private fun scrollAfterCollapse() {
        ExpandAnimations.scrollTo(scrollView, getScrollTargetY())
    }

    private fun scrollAfterExpand() {
        ExpandAnimations.scrollTo(scrollView, getScrollTargetY())
    }

    // Position of this view inside the scroll content, plus a 70dp offset.
    private fun getScrollTargetY(): Int {
        // Example: at a display density of 2, 70dp is 140 pixels, so with parentView.top 300 and
        // this view's top 50 the target is 490.
        val extraPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 70f,
            Resources.getSystem().displayMetrics
        ).toInt()
        val parentView = parent.parent.parent as View
        return parentView.top + top + extraPixels
    }

    /**
     * When collapsed, animates the details toward expand and scrolls afterwards; otherwise only
     * the top section's visibility animates. Both paths clear collapsed.
     */
    fun setExpanded(expand: Boolean) {
        if (collapsed) {
            ExpandAnimations.animateDetails(binding.collapsibleTopSection, binding.chevron, binding.expandView, expand) { scrollToPosition() }
        } else {
            ExpandAnimations.animateVisibility(binding.collapsibleTopSection, null, expand)
        }
        collapsed = false

        if (showSeparator) binding.separator.visibility = VISIBLE
    }

    open fun bind(dataObject: CreditProductsDataObject, actionListener: ScreenActionListener) {
        showSeparator = dataObject.isShowSeparator
        val headerData = dataObject.toHeaderData()

        binding.viewModel = headerData
        binding.listener = actionListener

        binding.secondaryRecycler.adapter = SimpleAdapter(headerData.toHeaders()) { onAdapterToggle() }

        binding.separator.visibility = if (showSeparator) VISIBLE else GONE
        binding.itemsRecycler.adapter = ItemAdapter(dataObject.toRows(), actionListener)
        // Applies the new binding variables at once instead of at the next frame, so viewModel is
        // in place before any toggle reads it.
        binding.executePendingBindings()
    }

    fun animateCollapsibleSection(isExpand: Boolean) {
        ExpandAnimations.animateVisibility(binding.collapsibleTopSection, null, isExpand)
    }

    /**
     * Acts only when expand is true and the card is collapsed: it clears the flag and animates the
     * chevron back, without scrolling or notifying the listener.
     */
    fun collapseIfExpanded(expand: Boolean) {
        if (expand && collapsed) {
            collapsed = false
            ExpandAnimations.animateIcon(binding.chevron, binding.expandView, false)
        }
    }
}
