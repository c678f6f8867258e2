/*
 * Shows a list of actions, one section view per action, where each action's actionType is used
 * both as the view type and to choose which section view is built. New lists arrive through
 * replaceActions, updateActions or removeAction, and each one submits a fresh copy to the
 * ListAdapter diff. removeAction edits the list held by AppSession and then posts a full rebind.
 * Binding passes each section the total item count along with its own action. The adapter keeps
 * the attached RecyclerView and some of the section views it built, so applyPendingScroll and
 * refreshSection act only after those rows exist.
 */
package com.raltevo.android.vhbuildertools.actions

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.actiondiff.ActionDiffCallback
import com.raltevo.android.vhbuildertools.banner.BannerSectionView
import com.raltevo.android.vhbuildertools.debits5.CardActionsView
import com.raltevo.android.vhbuildertools.cryptosection.CryptoSectionView
import com.raltevo.android.vhbuildertools.familymember.FamilyMemberModel
import com.raltevo.android.vhbuildertools.giftcard.GiftCardHomeView
import com.raltevo.android.vhbuildertools.homepocket.PocketsHomeView
import com.raltevo.android.vhbuildertools.products.ProductHandler
import com.raltevo.android.vhbuildertools.productssavings.ProductsSavingsSectionView
import com.raltevo.android.vhbuildertools.session.AppSession
import com.elvevo.app.models.response.Interface300Response

class ActionListAdapter :
    ListAdapter<Interface300Response.Action, RecyclerView.ViewHolder>(ActionDiffCallback()) {
    /**
     * Set in onAttachedToRecyclerView. The posted refresh helpers and applyPendingScroll read it.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * The most recently created type-7 view. Each type-7 onCreateViewHolder call replaces it.
     */
    private var productsGiftCardsSectionView: GiftCardHomeView? = null
    private var sectionView: PocketsHomeView? = null
    /**
     * Adapter position of the last bound type-7 row, or -1 if none has been bound.
     */
    private var pendingScrollPosition = -1

    /**
     * Read fresh from AppSession on every access. It is null if any link in the chain is null, and
     * it is the session's own list, not the copy the adapter shows.
     */
    private val currentActions: MutableList<Interface300Response.Action>?
        get() = AppSession.getInstance().getSplashResponse()?.getResponseData()?.getActions()

    /**
     * Every bind helper passes the shown item count with the action, so each section receives
     * both.
     */
    private fun bindSectionB(holder: SectionHolderB, position: Int) {
        holder.section.bindAction(this.currentList.size, this.currentList.get(position))
    }

    private fun bindSectionC(holder: SectionHolderC, position: Int) {
        holder.section.bindAction(this.currentList.size, this.currentList.get(position))
    }

    private fun bindSectionD(holder: SectionHolderD, position: Int) {
        // Type 0 is bound through setItemWidth instead of bindAction, with the same arguments.
        holder.section.setItemWidth(this.currentList.size, this.currentList.get(position))
    }

    private fun bindSectionF(holder: SectionHolderF, position: Int) {
        holder.section.bindAction(this.currentList.size, this.currentList.get(position))
    }

    private fun bindSectionG(holder: SectionHolderG, position: Int) {
        holder.section.bindAction(this.currentList.size, this.currentList.get(position))
    }

    private fun bindGiftCardsHolder(holder: GiftCardsHolder, position: Int) {
        holder.section.bindAction(this.currentList.size, this.currentList.get(position))
        // Types 6 and 7 share this helper, but only type 7 records its position. For example, with
        // types [0, 1, 7], binding position 2 sets pendingScrollPosition to 2.
        if (getItemViewType(position) == 7) {
            pendingScrollPosition = position
        }
    }

    private fun bindSectionI(holder: SectionHolderI, position: Int) {
        holder.section.bindAction(this.currentList.size, this.currentList.get(position))
    }

    private fun bindSectionJ(holder: SectionHolderJ, position: Int) {
        holder.section.bindAction(this.currentList.size, this.currentList.get(position))
    }

    /**
     * Any type missing here, such as 9, gets a bare View, which onBindViewHolder hides.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {

            0 -> {
                val sectionView = CardActionsView(parent.context)
                return SectionHolderD(sectionView)
            }

            1 -> {
                val sectionView = BannerSectionView(parent.context)
                return SectionHolderB(sectionView)
            }

            2 -> {
                val sectionView = ProductHandler(parent.context)
                return SectionHolderG(sectionView)
            }

            3 -> {
                val sectionView = CryptoSectionView(parent.context)
                return SectionHolderC(sectionView)
            }

            4 -> {
                val sectionView2 =
                    ProductsSavingsSectionView(parent.context)
                return SectionHolderJ(sectionView2)
            }

            5 -> {
                val sectionView3 =
                    ProductsSavingsSectionView(parent.context)
                return SectionHolderJ(sectionView3)
            }

            6 -> {
                return GiftCardsHolder(
                    GiftCardHomeView(parent.context)
                )
            }

            // Unlike type 6, the view is also stored so that applyPendingScroll can start its
            // panel animation.
            7 -> {
                productsGiftCardsSectionView = GiftCardHomeView(parent.context)
                return GiftCardsHolder(
                    productsGiftCardsSectionView!!
                )
            }

            8 -> {
                val sectionView5 = PocketsHomeView(parent.context)
                // Only the first pockets view is stored, so refreshSection keeps targeting it even
                // after later type-8 views are built.
                if (sectionView == null) {
                    sectionView = sectionView5
                }
                return SectionHolderI(sectionView5)
            }

            10 -> {
                val sectionView4 = FamilyMemberModel(parent.context)
                return SectionHolderF(sectionView4)
            }

            else -> return EmptyHolder(View(parent.context))
        }
    }

    /**
     * Each cast expects the holder class that onCreateViewHolder built for the same type, so both
     * when blocks must list the same types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> bindSectionD(
                holder as SectionHolderD,
                position
            )


            1 -> bindSectionB(
                holder as SectionHolderB,
                position
            )


            2 -> bindSectionG(
                holder as SectionHolderG,
                position
            )


            3 -> bindSectionC(
                holder as SectionHolderC,
                position
            )

            4 -> bindSectionJ(
                holder as SectionHolderJ,
                position
            )


            5 -> bindSectionJ(
                holder as SectionHolderJ,
                position
            )

            6 -> bindGiftCardsHolder(
                holder as GiftCardsHolder,
                position
            )

            7 -> bindGiftCardsHolder(
                holder as GiftCardsHolder,
                position
            )


            8 -> bindSectionI(
                holder as SectionHolderI,
                position
            )


            10 -> bindSectionF(holder as SectionHolderF, position)
            else -> holder.itemView.setVisibility(View.GONE)
        }
    }

    /**
     * Smooth-scrolls to the last bound type-7 position and starts that view's panel animation. The
     * position is not cleared here, so later calls scroll to the same place. Once a position is
     * set, the adapter must be attached to a RecyclerView.
     */
    fun applyPendingScroll() {
        if (pendingScrollPosition != -1) {
            recyclerView!!.smoothScrollTo(pendingScrollPosition)
        }
        if (productsGiftCardsSectionView != null) productsGiftCardsSectionView!!.bindPanelAnimation()
    }

    /**
     * Does nothing until a type-8 row has been created.
     */
    fun refreshSection() {
        if (sectionView != null) sectionView!!.showLoadingAnimation()
    }

    fun replaceActions(data: List<Interface300Response.Action>) {
        // A copy: removeAction edits the session's list in place, which must not be the shown list.
        this.submitList(ArrayList(data))
    }

    /**
     * Once the diff is applied, it also posts a decoration refresh so item offsets are recomputed
     * for the new positions.
     */
    fun updateActions(data: List<Interface300Response.Action>) {
        this.submitList(ArrayList(data)
        ) { scheduleLayoutRefresh(this) }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Synchronized
    fun removeAction(action: Interface300Response.Action, listener: () -> Unit) {
        val currentActions = this.currentActions ?: return
        synchronized(currentActions) {
            // Every entry matching both fields is removed. For example, removing (type 3, index 1)
            // from [(3,0), (3,1), (8,1)] leaves [(3,0), (8,1)].
            currentActions.removeIf { it.actionType == action.actionType && it.index == action.index }
            // When the last action is gone, only the listener runs. Nothing is submitted, so the
            // adapter keeps showing its previous copy.
            if (currentActions.isEmpty()) {
                listener()
            } else {
                // Submits a copy; the adapter shows its own copy (replaceActions, updateActions), so
                // the diff sees the removal and the shown list never changes before it is told.
                this.submitList(ArrayList(currentActions),
                    Runnable { scheduleReload(this) })
            }
        }


    }

    // The action type is used directly as the view type.
    override fun getItemViewType(position: Int): Int {
        return this.currentList.get(position).actionType
    }

    /**
     * The default snap mode -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target's
     * start edge with the list's start. Without a layout manager, nothing scrolls.
     */
    fun RecyclerView.smoothScrollTo(position: Int, snapMode: Int = -1) {
        val smoothScroller: RecyclerView.SmoothScroller = SnapScroller(snapMode, this.context)
        smoothScroller.targetPosition = position
        this.layoutManager?.startSmoothScroll(smoothScroller)
    }


    /**
     * Helper class to provide animation
     */
    class SnapScroller(private val snapMode: Int, context: Context) :
        LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return this.snapMode
        }

        override fun getHorizontalSnapPreference(): Int {
            return this.snapMode
        }

        /**
         * Uses one millisecond per pixel regardless of screen density, so a 600 px distance takes
         * about 600 ms of linear scrolling.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 1.0f
        }
    }

    private inner class SectionHolderD(val section: CardActionsView) :
        RecyclerView.ViewHolder(
            section
        )

    private inner class SectionHolderB(
        val section: BannerSectionView
    ) :
        RecyclerView.ViewHolder(
            section
        )

    private inner class SectionHolderC(
        val section: CryptoSectionView
    ) :
        RecyclerView.ViewHolder(
            section
        )

    private inner class SectionHolderI(
        val section: PocketsHomeView
    ) :
        RecyclerView.ViewHolder(
            section
        )

    private inner class SectionHolderJ(
        val section: ProductsSavingsSectionView
    ) :
        RecyclerView.ViewHolder(
            section
        )

    private inner class SectionHolderG(
        val section: ProductHandler
    ) :
        RecyclerView.ViewHolder(
            section
        )

    private inner class SectionHolderF(
        val section: FamilyMemberModel
    ) :
        RecyclerView.ViewHolder(
            section
        )

    /**
     * Wraps the placeholder View for unknown types, which onBindViewHolder sets to GONE.
     */
    private inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    private inner class GiftCardsHolder(
        val section: GiftCardHomeView
    ) :
        RecyclerView.ViewHolder(
            section
        )


    /**
     * With a pool limit of 0, a row that leaves the view cache is rebuilt by onCreateViewHolder
     * instead of being reused. For type 7, that rebuild replaces productsGiftCardsSectionView.
     * Types not listed here keep the pool's default limit.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // No recycled views are kept for any section type.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0)
        recyclerView.getRecycledViewPool().setMaxRecycledViews(
            1,
            0
        )
        recyclerView.getRecycledViewPool().setMaxRecycledViews(
            2,
            0
        )
        recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0)
        recyclerView.getRecycledViewPool().setMaxRecycledViews(
            5,
            0
        )
        recyclerView.getRecycledViewPool().setMaxRecycledViews(
            4,
            0
        )
        recyclerView.getRecycledViewPool().setMaxRecycledViews(
            6,
            0
        )
        recyclerView.getRecycledViewPool()
            .setMaxRecycledViews(7, 0)
        recyclerView.getRecycledViewPool().setMaxRecycledViews(
            8,
            0
        )
        recyclerView.getRecycledViewPool().setMaxRecycledViews(
            10,
            0
        )
        super.onAttachedToRecyclerView(recyclerView)
    }

    companion object {
        /**
         * Runs after submitList commits the copy, and is posted so it runs after the current
         * layout pass. notifyDataSetChanged rebinds every row, so rows the diff left unchanged
         * also get the new item count. Does nothing while the adapter is detached.
         */
        private fun scheduleReload(adapter: ActionListAdapter) {
            val it: RecyclerView? = adapter.recyclerView
            if (it != null) {
                it
                    .post(Runnable {
                        adapter.notifyDataSetChanged()
                        adapter.recyclerView?.invalidateItemDecorations()
                    })
            }

        }

        /**
         * Refreshes decoration offsets only, so rows the diff reports unchanged keep the item
         * count they were bound with.
         */
        private fun scheduleLayoutRefresh(adapter: ActionListAdapter) {
            val it: RecyclerView? = adapter.recyclerView
            if (it != null) {
                it
                    .post(Runnable {
                        adapter.recyclerView?.invalidateItemDecorations()
                    })
            }


        }


    }
}
