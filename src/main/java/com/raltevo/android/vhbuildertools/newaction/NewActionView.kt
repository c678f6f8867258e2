package com.raltevo.android.vhbuildertools.newaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltevo.android.vhbuildertools.bindings.ProfileNewActionItemBinding
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment
import com.elvevo.app.models.response.CardMenuResponse
import com.elvevo.app.models.response.Tag
import com.elvevo.app.models.response.trackFirstOfType

/**
 * Row of the card actions list showing a new card action: its title, the "new" animation while the
 * action is still marked new, and a click that passes the action to the listener.
 */
class NewActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ProfileNewActionItemBinding? = null
    /**
     * SHOW tags are tracked at most once per view instance, however often bind is called.
     */
    private var tagsShown = false

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = ProfileNewActionItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(
        action: CardMenuResponse.CardAction?,
        listener: ProfileCardActionsMainFragment.OnCardActionListener?
    ) {
        // A missing action or an empty title hides the row.
        if (action == null || action.title.isEmpty()) {
            binding?.root?.visibility = View.GONE
            return
        }
        binding?.root?.visibility = View.VISIBLE

        if (!tagsShown && action.isNeedToTagShow) {
            tagsShown = true
            action.tags?.trackFirstOfType(Tag.TagType.SHOW)
        }

        binding?.let {
            it.actionText.text = action.title
            if (action.isNewAndShown) {
                it.animationView.visibility = View.VISIBLE
                it.animationView.playAnimation()
            } else {
                it.animationView.cancelAnimation()
                it.animationView.visibility = View.GONE
            }
            it.root.setOnClickListener {
                listener?.onCardActionClick(action)
            }
        }
    }
}
