package com.raltevo.android.vhbuildertools.familymember

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.bindings.HomePageFamilyProductSectionBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.util.ScreenPercent
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.response.Interface300Response
import com.raltevo.android.vhbuildertools.family.FamilyMemberModel as FamilyCardClick

/**
 * The family product section of the home page actions list (ActionListAdapter, action type 10):
 * layout home_page_family_product_section, whose header shows the action and whose member card (an
 * additional card's holder) opens the family cards screen.
 */
class FamilyMemberModel(
    context: Context,
    homePageView: HomePageLayout.HomePageListener?
) : BaseCardView(context, homePageView), FamilyCardClick {

    constructor(context: Context) : this(context, null)

    private lateinit var binding: HomePageFamilyProductSectionBinding

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        binding = HomePageFamilyProductSectionBinding.inflate(LayoutInflater.from(context), this, true)
        binding.setFamilyMember(this)
    }

    /**
     * Binds the action to the section header and sizes the section by the number of actions in
     * the list, as the other product sections do.
     */
    fun bindAction(size: Int, action: Interface300Response.Action) {
        binding.headerView.setAction(action)
        // The member card names the account's first card holder other than the main card's, and that card.
        val cards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().cards.orEmpty()
        val member = cards.firstOrNull { it.holderName != cards.firstOrNull()?.holderName }
        binding.setFamilyProductData(com.raltevo.android.vhbuildertools.familydata.FamilyProductData(member?.holderName ?: "", member?.name ?: "", "", "", null))
        binding.executePendingBindings()
        setPanelWidth(size)
    }

    override fun onCardClick() {
        // The family cards screen fetches the cards itself when its arguments carry none.
        // The products list builds this section without the home page's listener, so the activity opens it.
        mainActivity?.navigateTo(com.elvevo.app.activities.main.MainActivity.Screen.FAMILY_CARDS, Bundle())
    }

    /**
     * One section fills the row; two share it, less 28dp each; more take 40 percent of the screen
     * width each. Any count but one gets the rounded background.
     */
    private fun setPanelWidth(size: Int) {
        val root = binding.root
        if (size == 1) {
            layoutParams = root.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
            return
        }
        if (size == 2) {
            root.layoutParams = root.layoutParams.apply {
                width = Resources.getSystem().displayMetrics.widthPixels / 2 - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics
                ).toInt()
            }
        }
        if (size > 2) {
            root.layoutParams = root.layoutParams.apply { width = ScreenPercent.widthPercent(40.0) }
        }
        binding.rootLayout.setBackgroundResource(R.drawable.rounded_background_item)
    }
}
