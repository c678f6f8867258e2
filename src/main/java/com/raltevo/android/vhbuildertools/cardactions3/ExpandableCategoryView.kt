/*
 * Shows one card-menu category as a row that can expand to list its card actions through a
 * CardActionsAdapter. bind stores the category and its two flags and then sets up the chevron,
 * separator and expand section. toggleExpanded and setExpanded change the expanded state, fade the
 * chevron and separator, and notify the ExpandListener with viewId. Scrolling uses the nearest
 * RecyclerView and NestedScrollView ancestors, which are found by walking up the parents on first
 * use, so the view must be attached by then.
 */
package com.raltevo.android.vhbuildertools.cardactions3

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.animation.animateExpanded
import com.raltevo.android.vhbuildertools.animation.collapse
import com.raltevo.android.vhbuildertools.animation.setExpanded
import com.raltevo.android.vhbuildertools.bindings.CategoriesListBinding
import com.raltevo.android.vhbuildertools.expand2.ExpandListener
import androidx.fragment.app.FragmentManager
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment
import com.elvevo.app.models.response.CardMenuResponse
/**
 * Expandable view for category list.
 * @param context: context of the view
 * @param listener: expand listener for expanded events of this view
 */
class ExpandableCategoryView(context: Context, private var listener: ExpandListener?) : RelativeLayout(context) {

    /**
     * First accessed in init, which inflates the layout and attaches it to this view.
     */
    private val binding: CategoriesListBinding by lazy {
        CategoriesListBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Generated once, on first access, and passed to the listener so it can tell rows apart.
     */
    val viewId: Int by lazy {
        View.generateViewId()
    }

    private var adapter: CardActionsAdapter? = null

    private var expanded: Boolean = false
    private var hasChildren = false
    private var hasExpandView = false

    /**
     * Lazy caches null as well, so a first access while the view is detached gives null for the
     * life of the view.
     */
    private val recyclerView: RecyclerView? by lazy(LazyThreadSafetyMode.NONE) {
        var parent = this.parent
        while ((parent != null) && (parent !is RecyclerView)) {
            parent = parent.parent
        }
        parent as? RecyclerView?
    }

    /**
     * This ancestor is the one the scroll animations move.
     */
    private val nestedScrollView: NestedScrollView? by lazy(LazyThreadSafetyMode.NONE) {
        var parent = this.parent
        while ((parent != null) && (parent !is NestedScrollView)) {
            parent = parent.parent
        }
        parent as? NestedScrollView
    }

    init {
        RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).also {
            layoutParams = it
        }
        binding.recyclerView.run {
            this@ExpandableCategoryView.adapter = CardActionsAdapter()
            this.adapter = this@ExpandableCategoryView.adapter
        }
    }

    /**
     * With children, hasExpandView forces the expanded state with the chevron and separator
     * invisible (alpha 0), and otherwise the section collapses with them fully shown. A tap on the
     * summary reports the category's position to the hosting fragment only while the section is
     * hidden. Without children, the section always shows and the chevron and separator are gone.
     */
    private fun updateExpandViews() {
        if (hasChildren) {
            binding.chevron.visibility = VISIBLE
            binding.separator.visibility = VISIBLE
            if (hasExpandView) {
                expanded = true
                binding.expandView.visibility = VISIBLE
                binding.chevron.alpha = 0f
                binding.separator.alpha = 0f
            } else {
                expanded = false
                binding.expandView.collapse()
                binding.chevron.alpha = 1f
                binding.separator.alpha = 1f
            }

            binding.summaryLayout.setOnClickListener {
                if (binding.expandView.visibility != VISIBLE) {
                    // findFragment throws if this view is not hosted in a fragment.
                    val navHostFragment = FragmentManager.findFragment<ProfileCardActionsMainFragment>(this)
                    binding.category?.let { navHostFragment.onCategorySelected(true, it.position) }
                }
            }
        } else {
            binding.expandView.visibility = VISIBLE
            binding.chevron.visibility = GONE
            binding.separator.visibility = GONE
        }
    }

    /**
     * Skips NO_POSITION; otherwise the scroll runs 10 ms later from this view's message queue.
     */
    private fun postExpandAnimation(position: Int, isCategorySelected: Boolean) {
        if (position != RecyclerView.NO_POSITION) {
            this.postDelayed(ScrollRunnable(isCategorySelected, this, position), 10)
        }
    }

    /**
     * Setup expand view from given category and card actions
     * @param category
     * @param listener
     */
    fun bind(category: CardMenuResponse.Category?, listener: ProfileCardActionsMainFragment.OnCardActionListener?) {
        binding.category = category
        binding.executePendingBindings()
        category?.cardsActionPanels?.let { adapter?.setCardActions(it, listener) }
        // A null category leaves both flags as they were, but the views are still refreshed from
        // them.
        if (category != null) hasChildren = category.isCollapsed
        if (category != null) hasExpandView = category.isUpdateData
        updateExpandViews()
    }

    private fun scrollToPosition(recyclerView: RecyclerView, position: Int, offset: Int = 0) {
        // With no offset, the duration grows with the position, so position 3 takes 450 ms. Any
        // offset, or position 0, uses 400 ms.
        val scrollDuration = if (offset == 0 && position > 0) position * 150L else 400L

        // Nothing scrolls if the target row is not laid out, because findViewByPosition then
        // returns null.
        recyclerView.post(Runnable {
            val layoutManager = recyclerView.layoutManager
            layoutManager?.findViewByPosition(position)?.let { targetView ->
                ObjectAnimator.ofInt(nestedScrollView, "scrollY", targetView.top - offset).apply {
                    duration = scrollDuration
                    start()
                }
            }
        })
    }

    /**
     * Expanding runs the animation, then scrolls to the clicked position, and notifies the
     * listener at once. Collapsing scrolls the scroll view to the top over 600 ms and collapses
     * and notifies after 150 ms.
     */
    fun toggleExpanded(isCategorySelected: Boolean, clickActionPosition: Int) {
        expanded = !expanded
        if (expanded) {
            binding.expandView.animateExpanded(expanded) {
                postExpandAnimation(clickActionPosition, isCategorySelected)
            }
            listener?.onExpandChanged(expanded, viewId)
        } else {
            if (clickActionPosition != RecyclerView.NO_POSITION) {
                recyclerView?.post {
                    nestedScrollView?.smoothScrollTo(0, 0, 600)
                }
            }

            this.postDelayed(Runnable {
                binding.expandView.setExpanded(expanded)
                listener?.onExpandChanged(expanded, viewId)
            }, 150)
        }

        // fade chevron and separator in or out
        binding.chevron.animateAlpha(!expanded)
        binding.separator.animateAlpha(!expanded)
    }

    private fun View.animateAlpha(visible: Boolean) {
        animate()
            .alpha(if (visible) 1f else 0f)
            .setDuration(100L)
            .start()
    }

    /**
     * Does nothing for a category without children.
     */
    fun setExpanded(isExpanded: Boolean) {
        if (hasChildren) {
            expanded = isExpanded
            binding.expandView.setExpanded(expanded)
            binding.chevron.animateAlpha(!expanded)
            binding.separator.animateAlpha(!expanded)
        }
    }

    /**
     * Each laid-out row whose global visible bounds meet a rectangle the size of the scroll view,
     * 50 px taller, has its tags shown and its card collapsed through the adapter.
     */
    fun highlightVisibleItems() {
        adapter?.run {
            for (i in 0..itemCount) {
                val layoutManager = (binding.recyclerView.layoutManager) as? LinearLayoutManager
                layoutManager?.findViewByPosition(i)?.let { view ->
                    val scrollBounds = Rect()
                    view.getGlobalVisibleRect(scrollBounds)

                    nestedScrollView?.let {
                        val dummyScroll = Rect(0, 0, it.width, it.height + 50)
                        if (scrollBounds.intersect(dummyScroll)) {
                            showCardTags(i)
                            collapseCardAt(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * A selected category scrolls to the clicked position with no offset. Otherwise it scrolls to
     * the category's prevPosition, stopping 24 dp above the row, converted to pixels with the
     * system display metrics.
     */
    class ScrollRunnable(
        private val isCategorySelected: Boolean,
        private val owner: ExpandableCategoryView,
        private val position: Int
    ) : Runnable {
        override fun run() {
            if (isCategorySelected) {
                owner.recyclerView?.let { recyclerView ->
                    owner.scrollToPosition(recyclerView, position)
                }
            } else {
                owner.binding.category?.let { category ->
                    val prevPosition = category.prevPosition
                    owner.recyclerView?.let { recyclerView ->
                        owner.scrollToPosition(
                            recyclerView,
                            prevPosition,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 24F,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                        )
                    }
                }
            }
        }
    }

}
