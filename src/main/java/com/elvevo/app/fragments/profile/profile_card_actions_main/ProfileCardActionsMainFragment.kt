package com.elvevo.app.fragments.profile.profile_card_actions_main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.raltevo.android.vhbuildertools.action.AbstractCardActionFragment
import com.raltevo.android.vhbuildertools.bindings.ProfileCardActionsMainBinding
import com.raltevo.android.vhbuildertools.session.AppSession
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.CardMenuResponse

/**
 * The card actions screen: one page per card tab of the card menu (682), each listing the card's
 * popular, promoted and categorised actions. Tapping an action runs it through
 * [AbstractCardActionFragment.selectCardAction]; the arrows page between the cards.
 */
class ProfileCardActionsMainFragment : AbstractCardActionFragment() {

    /**
     * Taps on a card action anywhere in the pages.
     */
    interface OnCardActionListener {
        fun onCardActionClick(cardAction: CardMenuResponse.CardAction)
    }

    companion object {
        const val TAG = "ProfileCardActionsMainFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): ProfileCardActionsMainFragment {
            val fragment = ProfileCardActionsMainFragment()
            fragment.arguments = bundle ?: Bundle()
            return fragment
        }
    }

    private var _binding: ProfileCardActionsMainBinding? = null
    private val binding: ProfileCardActionsMainBinding get() = _binding!!

    private var adapter: ProfileCardActionsAdapter? = null

    private val actionListener = object : OnCardActionListener {
        override fun onCardActionClick(cardAction: CardMenuResponse.CardAction) {
            selectCardAction(cardAction)
        }
    }

    override val screenName: String
        get() = tag ?: TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileCardActionsMainBinding.inflate(inflater)
        binding.setFragment(this)
        // the layout's root (getRoot), not the binding's field named root, a view inside it
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // its own toolbar (the back button, no title), also on the way back from a screen that it opened
        setToolbarTitleRes(4)
        setTitleText("")
        val tabs = AppSession.getInstance().interface682Do?.dO?.tabs ?: emptyList()
        adapter = ProfileCardActionsAdapter(tabs, actionListener)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateArrows(position)
            }
        })
        updateArrows(binding.viewPager.currentItem)
    }

    override fun onResume() {
        super.onResume()
        // The card menu may have been replaced by an action's answer (426, 451, 676, 688).
        AppSession.getInstance().interface682Do?.dO?.tabs?.let { adapter?.updateData(it) }
    }

    override fun onDestroyView() {
        binding.viewPager.adapter = null
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun updateArrows(position: Int) {
        val count = adapter?.itemCount ?: 0
        binding.previousArrow.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        binding.nextArrow.visibility = if (position < count - 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The next arrow: shows the following card.
     */
    fun goBack() {
        val count = adapter?.itemCount ?: return
        if (binding.viewPager.currentItem < count - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    /**
     * The previous arrow: shows the card before.
     */
    fun navigateAway() {
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
    }

    /**
     * A category summary was tapped on a page: the last page's category at [index] is selected.
     */
    fun onCategorySelected(isCategorySelected: Boolean, index: Int) {
        adapter?.updateCategorySelection(isCategorySelected, index)
    }

    /**
     * The card header of a page was tapped: every page folds back ([expanded] false) or opens,
     * and a fold leads to the card's own page.
     */
    fun onToolbarClicked(expanded: Boolean) {
        adapter?.setExpandedAll(expanded)
        if (!expanded) {
            openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_INFO_CONTROLLER, arguments ?: Bundle())
        }
    }
}
