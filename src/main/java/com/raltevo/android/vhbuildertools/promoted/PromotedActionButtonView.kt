/*
 * Shows a promoted card action as a title above a labelled button, or hides the row when no action
 * is given. The layout is inflated into this view once at construction and kept in binding. Each
 * bind call rewrites the title, the button label and the click handler. The SHOW tags of the
 * promoted action and its card action are tracked only on the first bind that gets a non-null
 * action, guarded by tagsShown.
 */
package com.raltevo.android.vhbuildertools.promoted

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltevo.android.vhbuildertools.bindings.PromotedItemBinding
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment
import com.elvevo.app.models.response.CardMenuResponse
import com.elvevo.app.models.response.Tag
import com.elvevo.app.models.response.trackFirstOfType

class PromotedActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: PromotedItemBinding? = null
    /**
     * Set on the first non-null bind and never reset, so later binds with other actions track
     * nothing.
     */
    private var tagsShown = false

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        binding = PromotedItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(
        promotedAction: CardMenuResponse.PromotedAction?,
        listener: ProfileCardActionsMainFragment.OnCardActionListener?
    ) {
        // A null action hides the row and leaves tagsShown as it was, so a later non-null bind
        // still tracks once.
        if (promotedAction == null) {
            binding?.root?.visibility = View.GONE
            return
        }

        if (!tagsShown) {
            tagsShown = true
            promotedAction.tags?.trackFirstOfType(Tag.TagType.SHOW)
            promotedAction.cardAction.tags?.trackFirstOfType(Tag.TagType.SHOW)
        }

        binding?.let {
            it.root.visibility = View.VISIBLE
            it.promotedTitle?.text = promotedAction.title
            it.actionButton?.setText(promotedAction.cardAction.label)
            // The handler captures this bind's action, so a click reports the cardAction from the
            // latest bind.
            it.actionButton?.setOnClickListener {
                listener?.onCardActionClick(promotedAction.cardAction)
            }
        }
    }
}
