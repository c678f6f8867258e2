/*
 * Shows a promoted action as a text label with a button, hiding the row when the action is null or
 * its title is empty. The binding is inflated into this layout once at construction, and bind
 * refills it on every call. The SHOW tags of the action and of its card action are tracked at most
 * once per view, on the first bind that passes the hide check.
 */
package com.raltevo.android.vhbuildertools.promoted

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltevo.android.vhbuildertools.bindings.ProfileActionsAddToWalletItemBinding
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment
import com.elvevo.app.models.response.CardMenuResponse
import com.elvevo.app.models.response.Tag
import com.elvevo.app.models.response.trackFirstOfType

class PromotedActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ProfileActionsAddToWalletItemBinding? = null
    private var tagsShown = false

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = ProfileActionsAddToWalletItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(
        action: CardMenuResponse.PromotedAction?,
        listener: ProfileCardActionsMainFragment.OnCardActionListener?
    ) {
        // An empty title counts as nothing to show, so such an action hides the row and is neither
        // tracked nor wired to the listener.
        if (action == null || action.title.isEmpty()) {
            binding?.root?.visibility = View.GONE
            return
        }

        if (!tagsShown) {
            tagsShown = true
            action.tags?.trackFirstOfType(Tag.TagType.SHOW)
            action.cardAction.tags?.trackFirstOfType(Tag.TagType.SHOW)
        }

        binding?.let {
            it.root?.visibility = View.VISIBLE
            it.labelText?.text = action.title
            it.actionButton?.setOnClickListener {
                listener?.onCardActionClick(action.cardAction)
            }
        }
    }
}
