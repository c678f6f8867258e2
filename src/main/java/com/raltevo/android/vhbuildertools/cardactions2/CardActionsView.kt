/*
 * Shows a card-actions menu for one tab as a rounded white sheet: it inflates its layout into
 * itself and fills a RecyclerView adapter with typed rows built from the tab. setActionsData is
 * the entry point. It tracks the scroll-to-end tag, then bindTab may load wallet state through
 * CardFilter before applyTab builds the rows, dropping Google Pay actions the wallet can't serve.
 * animateExpansion animates elevation, corners and margins between a floating toolbar and a flat
 * one, and the shared expanded flag picks each animator's direction. Scrolling highlights visible
 * items in expandable categories and sends the tag once, unless selectCategory has paused
 * tracking.
 */
package com.raltevo.android.vhbuildertools.cardactions2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.action.CardAction
import com.raltevo.android.vhbuildertools.listeners.ActionCallback
import com.raltevo.android.vhbuildertools.cardactions3.ExpandableCategoryView
import com.raltevo.android.vhbuildertools.config.FeatureFlags
import com.raltevo.android.vhbuildertools.bindings.CreditCardsActionsBinding
import com.raltevo.android.vhbuildertools.decoration2.SpacingItemDecoration
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.cards3.CardFilter
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment
import com.elvevo.app.models.response.CardMenuResponse
import com.elvevo.app.models.response.Tag
import com.elvevo.app.models.response.trackTag

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class CardActionsView(
    context: Context,
    val listener: ProfileCardActionsMainFragment.OnCardActionListener
) : RelativeLayout(context) {

    /**
     * Queried for cards and issuers when rows are built; cards are loaded only when
     * needsWalletSetup asks for it.
     */
    private val walletState = CardFilter()
    private var adapter: CardsActionsAdapter? = null
    /**
     * True means the flat state: toolbar with no margins or corners, and sheet elevation 0. The
     * animator factories read it to choose their start and end values.
     */
    private var expanded = false
    private var hasUserCards = false
    /**
     * While false, handleScroll does nothing. selectCategory clears it, and only the end of an
     * elevation animation sets it back.
     */
    private var scrollTracking = true
    /**
     * Armed when a new tag arrives and disarmed after the tag is sent, so each distinct tag is
     * tracked at most once.
     */
    private var pendingTagNotify = true
    private var currentTag: Tag? = null
    /**
     * Assigned first in init; binding is read only after that assignment.
     */
    private val bindingLazy: Lazy<CreditCardsActionsBinding>

    private val binding: CreditCardsActionsBinding
        get() = bindingLazy.value

    init {
        // The layout is inflated with attachToRoot, so its root becomes a child of this view.
        bindingLazy = lazy { inflateBinding(context, this) }

        clipChildren = false
        clipToPadding = false
        layoutDirection = LAYOUT_DIRECTION_LTR

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        binding.rootLayout.apply {
            // Only the top corners are rounded (10dp), and the bottom stays square. Elevation 28
            // is the same raw value the elevation animator uses at its floating end.
            background = MaterialShapeDrawable(
                ShapeAppearanceModel()
                    .toBuilder()
                    .setTopLeftCornerSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics))
                    .setTopRightCornerSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics))
                    .build()
            ).apply {
                setFillColor(ColorStateList.valueOf(Color.WHITE))
                setShadowColor(Color.parseColor("#D9D9D9"))
                setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
                initializeElevationOverlay(context)
                setElevation(28f)
            }
        }

        binding.actionsList.apply {
            // Also kept in the field so applyTab and selectCategory reach the adapter without
            // casting the list's adapter.
            adapter = CardsActionsAdapter(listener).also {
                this@CardActionsView.adapter = it
            }
            addItemDecoration(SpacingItemDecoration())
        }

        binding.scrollContainer.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            handleScroll(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun inflateBinding(context: Context, view: CardActionsView): CreditCardsActionsBinding {
        return CreditCardsActionsBinding.inflate(LayoutInflater.from(context), view, true)
    }

    /**
     * Returns false once cards have loaded or when the Google Pay flag is off. Example: a tab with
     * addToWalletAction and no promotedAction returns true, and so does any category panel
     * offering either Google Pay action.
     */
    private fun needsWalletSetup(tab: CardMenuResponse.Tab): Boolean {
        if (hasUserCards || !FeatureFlags.getInstance().isGooglePayEnabled()) return false
        val shouldRegister = tab.addToWalletAction != null && tab.promotedAction == null
        val hasGooglePayOption = tab.categories?.any { it.cardsActionPanels?.any { panel ->
            panel.action == CardAction.GooglePayMyCards.action || panel.action == CardAction.GooglePayRegistration.action
        } == true } == true
        return shouldRegister || hasGooglePayOption
    }

    /**
     * When setup is needed, applyTab is deferred until the callback fires. The callback sets
     * hasUserCards, so later tabs bind at once.
     */
    private fun bindTab(tab: CardMenuResponse.Tab) {
        if (needsWalletSetup(tab)) {
            // The wallet state has to be loaded before Google Pay actions can be shown or hidden
            walletState.loadCards(object : ActionCallback {
                override fun onCardsReady() {
                    hasUserCards = true
                    applyTab(tab)
                }
            })
        } else {
            applyTab(tab)
        }
    }

    private fun applyTab(tab: CardMenuResponse.Tab) {
        binding.setTab(tab)
        // Applies the new tab to bound views immediately, before the toolbar and list below are
        // configured.
        binding.executePendingBindings()

        binding.toolBar.setOnClickListener { openProfileCard(it) }
        binding.toolBar.background = MaterialShapeDrawable(
            ShapeAppearanceModel()
                .toBuilder()
                .setAllCornerSizes(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics))
                .build()
        ).apply { setFillColor(ColorStateList.valueOf(Color.parseColor(tab.header.color))) }

        // An update-data tab shown in the floating state snaps straight to the flat state with no
        // animation and marks it expanded.
        if (tab.isUpdateData && !expanded) {
            (binding.rootLayout.background as MaterialShapeDrawable?)?.setElevation(0f)
            (binding.toolBar.background as MaterialShapeDrawable?)?.setCornerSize(0f)
            // Assumes the toolbar sits in a ConstraintLayout. The cast throws otherwise.
            binding.toolBar.layoutParams = (binding.toolBar.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).apply {
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
            }
            binding.toolBar.requestLayout()
            binding.divider.visibility = View.GONE
            binding.startIcon.visibility = View.VISIBLE
            expanded = true
        }

        // Row order is popular (type 0), then promoted (1) or add-to-wallet (4), then new (2),
        // then one row per category (3).
        adapter?.submitList(buildList {
            tab.popularActions?.let { add(CardsActionsObject(0, popularActions = it)) }
            if (tab.promotedAction != null) {
                add(CardsActionsObject(1, promotedAction = tab.promotedAction))
            } else if (hasUserCards && walletState.isOnlyOutOfBank()) {
                add(CardsActionsObject(4, addToWalletAction = tab.addToWalletAction))
            }
            tab.newAction?.let { add(CardsActionsObject(2, newAction = it)) }
            tab.categories?.let { categories ->
                // Google Pay actions the wallet can't serve are dropped; categories left empty are removed
                (if (walletState.hasAnyCard() && walletState.hasAnyIssuer()) categories
                else categories.toMutableList().also { list ->
                    val toRemove = mutableListOf<Int>()
                    // Each category holding an unservable Google Pay panel is replaced by a copy
                    // without it. Example: panels [GooglePayMyCards, X] with no cards become [X],
                    // while [GooglePayMyCards] alone becomes empty and its index is queued for
                    // removal.
                    list.replaceAll { category ->
                        category.cardsActionPanels?.let { panels ->
                            if (panels.any { it.action == CardAction.GooglePayMyCards.action && !walletState.hasAnyCard() ||
                                        it.action == CardAction.GooglePayRegistration.action && !walletState.hasAnyIssuer() }) {
                                val filtered = panels.filter { action ->
                                    when (action.action) {
                                        CardAction.GooglePayMyCards.action -> walletState.hasAnyCard()
                                        CardAction.GooglePayRegistration.action -> walletState.hasAnyIssuer()
                                        else -> true
                                    }
                                }
                                category.copy(cardsActionPanels = filtered).also {
                                    if (it.cardsActionPanels.isNullOrEmpty()) toRemove.add(list.indexOf(category))
                                }
                            } else category
                        } ?: category
                    }
                    // Removing from the highest index down keeps the queued lower indices valid.
                    // Example: [1, 3] removes 3, then 1.
                    toRemove.asReversed().forEach { index -> list.removeAt(index) }
                }).onEachIndexed { index, category ->
                    bindCategory(category, tab, size, index)
                }.forEach {
                    add(CardsActionsObject(3, category = it))
                }
            }
        })
    }

    /**
     * Stores list positions on the category itself. Example: with popular and new rows already
     * added (size 2), category index 0 gets position 2 and index 1 gets position 3.
     */
    private fun bindCategory(category: CardMenuResponse.Category, tab: CardMenuResponse.Tab, currentAdapterSize: Int, itemIndex: Int) {
        category.isCollapsed = tab.isCollapsed
        category.isUpdateData = tab.isUpdateData
        category.position = itemIndex + currentAdapterSize
        // One less than the header count, except that a count of 1 stays 1. Counts 3, 1 and 0 give
        // 2, 1 and -1.
        category.prevPosition = (currentAdapterSize).let { if (it != 1) it - 1 else it }
    }

    private fun openProfileCard(view: View) {
        // Looks up the ProfileCardActionsMainFragment hosting this view and forwards the toolbar
        // tap to it.
        FragmentManager.findFragment<ProfileCardActionsMainFragment>(this).onToolbarClicked(false)
    }

    /**
     * Reads expanded before animateExpansion flips it. Leaving the flat state shows the divider
     * and hides the start icon.
     */
    private fun updateVisibility(binding: CreditCardsActionsBinding) {
        binding.apply {
            divider.visibility = if (expanded) View.VISIBLE else View.GONE
            startIcon.visibility = if (!expanded) View.VISIBLE else View.GONE
        }
    }

    /**
     * The direction comes from the current expanded value, not from isExpand. Elevation runs for
     * 400ms, while corners and margins run for 200ms.
     */
    fun animateExpansion(isExpand: Boolean) {
        binding.rootLayout.background?.let { background ->
            getToolbarElevationAnimator().apply {
                duration = 400
                addUpdateListener { applyElevation(background, this) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // This is the only place that re-enables scroll tracking after
                        // selectCategory. It runs only when the sheet has a background.
                        scrollTracking = true
                    }
                })
            }
        }?.start()

        binding.toolBar.background?.let { background ->
            getToolbarCornerAnimator().apply {
                duration = 200
                addUpdateListener { applyCornerRadius(background, this) }
            }
        }?.start()

        getToolbarMarginsAnimator().apply {
            duration = 200
            addUpdateListener { applyToolbarMargins(this) }
        }.start()

        updateVisibility(binding)
        // Assigned after the animators were built, so they used the old value. It becomes the
        // negation of isExpand rather than a toggle.
        expanded = !isExpand
    }

    /**
     * Margins run 0 to 3dp when leaving the flat state, otherwise 3dp to 0. At density 2 that is 0
     * to 6px.
     */
    private fun getToolbarMarginsAnimator(): ValueAnimator {
        val marginDp = 3f
        val paddingDp = 0f
        val marginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, Resources.getSystem().displayMetrics)
        val paddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, Resources.getSystem().displayMetrics)

        return if (expanded) ValueAnimator.ofFloat(paddingPx, marginPx) else ValueAnimator.ofFloat(marginPx, paddingPx)
    }

    /**
     * Corners run 0 to 10dp out of the flat state and back again the other way.
     */
    private fun getToolbarCornerAnimator(): ValueAnimator {
        val cornerDp = 10f
        val zeroDp = 0f
        val cornerPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerDp, Resources.getSystem().displayMetrics)
        val zeroPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, zeroDp, Resources.getSystem().displayMetrics)

        return if (expanded) ValueAnimator.ofFloat(zeroPx, cornerPx) else ValueAnimator.ofFloat(cornerPx, zeroPx)
    }

    /**
     * Raw elevation values, not converted from dp, matching the 28 set in init.
     */
    private fun getToolbarElevationAnimator(): ValueAnimator {
        return if (expanded) ValueAnimator.ofFloat(0f, 28f) else ValueAnimator.ofFloat(28f, 0f)
    }

    private fun applyElevation(background: Drawable, elevationAnimator: ValueAnimator) {
        val elevation = elevationAnimator.animatedValue as Float
        (background as MaterialShapeDrawable).setElevation(elevation)
    }

    private fun applyCornerRadius(background: Drawable, cornerAnimator: ValueAnimator) {
        val cornerRadius = cornerAnimator.animatedValue as Float
        (background as MaterialShapeDrawable).setCornerSize(cornerRadius)
    }

    /**
     * All three margins follow the animated value truncated to an int. Each frame reassigns the
     * params and requests a layout.
     */
    private fun applyToolbarMargins(cornerAnimator: ValueAnimator) {
        with(binding.toolBar) {
            layoutParams = (layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).apply {
                topMargin = (cornerAnimator.animatedValue as Float).toInt()
                leftMargin = topMargin
                rightMargin = topMargin
            }
            requestLayout()
        }
    }

    /**
     * Only positions with a laid-out view are visited, because findViewByPosition returns null for
     * the rest.
     */
    private fun handleScroll(view: View, x: Int, y: Int, oldX: Int, oldY: Int) {
        if (scrollTracking) {
            (binding.actionsList.adapter?.let { adapter ->
                (0..adapter.itemCount).forEach { index ->
                    (binding.actionsList.layoutManager as? LinearLayoutManager)?.findViewByPosition(index)?.let { itemView ->
                        if (itemView is ExpandableCategoryView) {
                            itemView.highlightVisibleItems()
                        }
                    }
                }
            })
            // The scroll-to-end tag is sent once, when the container can no longer scroll down;
            // setActionsData resets pendingTagNotify when a new tag arrives.
            if (pendingTagNotify && !binding.scrollContainer.canScrollVertically(1)) {
                pendingTagNotify = false
                currentTag?.trackTag()
            }
        }
    }

    fun setActionsData(data: CardMenuResponse.Tab) {
        // Comparison uses equals, so re-binding the same tag does not re-arm the notification.
        if (data.scrollToEndTag != currentTag) pendingTagNotify = true
        currentTag = data.scrollToEndTag
        bindTab(data)
    }

    /**
     * Pauses scroll handling while the adapter expands or collapses the category at position.
     */
    fun selectCategory(isCategorySelected: Boolean, position: Int) {
        scrollTracking = false
        adapter?.setCategoryExpanded(isCategorySelected, position)
    }
}
