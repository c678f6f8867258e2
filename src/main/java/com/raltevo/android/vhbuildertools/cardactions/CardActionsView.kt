/*
 * Compound layout that inflates a RecyclerView into itself and feeds it card actions. The binding
 * is lazy, but init reads it at once, so the layout exists after construction. Init also creates
 * the one adapter that showCardActions later forwards data and listener to.
 */
package com.raltevo.android.vhbuildertools.cardactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.bindings.PopularActionsViewBinding
import com.raltevo.android.vhbuildertools.decoration2.SpacingItemDecoration
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment
import com.elvevo.app.models.response.CardMenuResponse
class CardActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation attaches the layout with this view as parent, so its views become children of this
     * layout.
     */
    private val bindingLazy: Lazy<PopularActionsViewBinding> = lazy {
        inflateBinding(context, this)
    }

    private val binding get() = bindingLazy.value
    private var adapter: CardActionsAdapter? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        with(binding.recyclerView) {
            // The outer field and the RecyclerView's adapter property share a name, so both sides
            // are qualified.
            this@CardActionsView.adapter = CardActionsAdapter()
            adapter = this@CardActionsView.adapter

            addItemDecoration(SpacingItemDecoration())
        }
    }

    private fun inflateBinding(context: Context, parent: CardActionsView) =
        PopularActionsViewBinding.inflate(LayoutInflater.from(context), parent, true)

    fun showCardActions(data: List<CardMenuResponse.CardAction>?, listener: ProfileCardActionsMainFragment.OnCardActionListener?) {
        // Null data leaves the current list on screen, while an empty list clears it.
        data ?: return

        adapter?.submitCardActions(data, listener)
    }
}
