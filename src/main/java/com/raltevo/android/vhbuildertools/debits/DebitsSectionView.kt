/*
 * Renders the home-page debits section for several cards. It inflates a data-bound layout, feeds
 * card details from the presenter into a list adapter, and opens or closes an expandable details
 * area. Presenter callbacks such as onDebitsLoaded, onAltPnlChanged, onFlagUpdated and
 * setErrorState decide what is visible. Adapter click handlers write navigation choices into
 * shared DebitsSectionPresenter fields and then call openSelectedScreen or openCardAction. The
 * isExpanded flag is shared by the top-section click and the list footer close action, so either
 * one flips the same state, and clicks also log analytics events.
 */
package com.raltevo.android.vhbuildertools.debits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import com.raltevo.android.vhbuildertools.adapters.DebitsAdapter
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.animation.ExpandAnimations
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitsMultiSectionBinding
import com.raltevo.android.vhbuildertools.debits4.DebitsSectionPresenter
import com.raltevo.android.vhbuildertools.listdecoration.DebitsListDecoration
import com.raltevo.android.vhbuildertools.cards4.CardDetails
import com.raltevo.android.vhbuildertools.cards4.ProposalAction
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.tooltip.showTooltip
import com.renletix.leumicard.R
import com.elvevo.app.fragments.home_page.HomePageLayout.HomePageListener
import com.elvevo.app.models.response.Interface300Response
import com.elvevo.app.models.response.Interface495Response

class DebitsSectionView(context: Context, homePageView: HomePageListener?) : DebitsSectionPresenter(context, homePageView) {

    // The panel shown in the loading error view
    private val errorData: Interface300Response.DLPanels by lazy {
        // Picks the one splash-response panel whose overrideId equals 102; single throws if none
        // or several match, and lazy means this runs on the first error rather than at
        // construction.
        AppSession.getInstance().splashResponse.responseData.panels.single { it.overrideId == 102 }
    }

    /**
     * Shared by toggleExpanded and onFooterCloseClick; starts false.
     */
    private var isExpanded: Boolean = false

    /**
     * Assumes the grandparent view is a ScrollView; the cast throws otherwise, and the result is
     * cached after the first footer click.
     */
    private val scrollView: ScrollView by lazy { getParent().getParent() as ScrollView }

    /**
     * Set in initView; any other method touching binding fails with an uninitialized-property
     * error if it runs first.
     */
    private lateinit var binding: HomePageDebitsMultiSectionBinding

    private lateinit var title: Interface495Response.DO.Pnl.Title

    override fun initView(context: Context, homePageView: HomePageListener?) {
        // Inflates with attachToParent true, so the layout becomes this view's child, and binding
        // must exist before setupAdapter runs.
        binding = HomePageDebitsMultiSectionBinding.inflate(LayoutInflater.from(context), this, true)
        setupAdapter()
    }

    private fun setupAdapter() {
        // Prepares the expand view before the adapter is attached.
        ExpandAnimations.setInitialState(binding.expandView)
        debitsAdapter = DebitsAdapter(object : DebitsAdapter.ActionHandler {
            override fun onTooltipClick(view: View, text: String) {
                view.showTooltip(text)
                EventTracker.getInstance().logEvent(
                    getString(R.string.information_tab_category),
                    getString(R.string.information_tab_action),
                    getString(R.string.information_tab_label_tooltip)
                )
            }

            override fun onInformationClick(indexes: String) {
                // Writes the navigation choice into shared presenter fields before
                // openSelectedScreen; multi-card navigation passes the indexes string and "-1" for
                // both position and label.
                DebitsSectionPresenter.apply {
                    selectedAction = ProposalAction.TransactionList
                    isSingleCard = false
                    isHighlighted = true
                    cardIndexes = indexes
                    cardPosition = "-1"
                    cardLabel = "-1"
                }
                openSelectedScreen()
                EventTracker.getInstance().logEvent(
                    getString(R.string.information_tab_category),
                    getString(R.string.information_tab_action),
                    getString(R.string.information_tab_label_click)
                )
            }

            override fun onTotalChargesClick(indexes: String) {
                // Unlike onInformationClick, isHighlighted is left untouched here, so it keeps
                // whatever value an earlier click set.
                DebitsSectionPresenter.apply {
                    selectedAction = ProposalAction.TransactionList
                    isSingleCard = false
                    cardIndexes = indexes
                    cardPosition = "-1"
                    cardLabel = "-1"
                }
                openSelectedScreen()
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_debits),
                    getString(R.string.analytics_label_debits_multi_total_charges_clicked)
                )
            }

            override fun onCardClick(dataObject: CardDetails) {
                // Single-card navigation clears cardIndexes and takes position, label and
                // highlight from the clicked card; position 2 reaches the presenter as "2".
                DebitsSectionPresenter.apply {
                    selectedAction = ProposalAction.TransactionList
                    isSingleCard = true
                    cardIndexes = null
                    isHighlighted = dataObject.isHighlighted
                    cardPosition = dataObject.position.toString()
                    cardLabel = dataObject.cardLabel
                }
                openSelectedScreen()
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_debits),
                    getString(R.string.analytics_label_debits_on_card_clicked)
                )
            }

            override fun onFooterCloseClick() {
                // Flips the same flag as toggleExpanded, then scrolls to the grandparent's top
                // before animating, so the section is on screen while it changes.
                isExpanded = !isExpanded
                setCollapseContentDescription(isExpanded)
                binding.apply {
                    ExpandAnimations.scrollTo(scrollView, getParentTop())
                    ExpandAnimations.animateDetails(homePageDebitsTopSection, iconImage, expandView, isExpanded)
                }
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_debits),
                    getString(R.string.analytics_label_debits_multi_footer_close_clicked)
                )
            }

            override fun onCardActionClick(dataObject: CardDetails) {
                // cardAlias is overwritten only for a split-payment proposal with a non-null
                // alias; otherwise the previously stored alias remains.
                if (dataObject.proposalIndex == ProposalAction.PaymentSplit.value && dataObject.cardAlias != null) DebitsSectionPresenter.cardAlias = dataObject.cardAlias
                openCardAction(dataObject.position, dataObject.proposalIndex, dataObject.actionParams)
                // Without an indication, only the first button tag of type 1 is logged, using its
                // own category, action, label and value; if no tag matches, nothing is logged.
                if (!dataObject.hasIndication) {
                    dataObject.btnTagsData.firstOrNull { it.type == 1 }?.run {
                        EventTracker.getInstance().logEventWithValue(category, action, label, value)
                    }
                } else {
                    EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_my_info),
                        getString(R.string.analytics_action_debits_digital_card),
                        getString(R.string.analytics_label_debits_digital_card_clicked)
                    )
                }
            }

            override fun onDigitalCardTooltipClick(view: View, title: String, text: String) {
                view.showTooltip(text)
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_debits_digital_card),
                    getString(R.string.analytics_label_my_info_digital_card_tool_tip_present)
                )
            }
        })
        binding.panelList.apply {
            adapter = debitsAdapter
            setHasFixedSize(true)
            addItemDecoration(DebitsListDecoration())
        }
    }

    /**
     * Read on each footer click rather than cached, so it reflects the current layout position.
     */
    private fun getParentTop(): Int = (getParent().getParent() as View).getTop()

    override fun onTitleChanged(title: Interface495Response.DO.Pnl.Title) {
        this.title = title
    }

    private fun setCollapseContentDescription(isExpand: Boolean) {
        // The top section's accessibility label follows the state: expanded gives the close
        // string, collapsed the open string.
        if (isExpand) {
            binding.homePageDebitsTopSection.contentDescription = getString(R.string.accessibility_collapse_close)
        } else {
            binding.homePageDebitsTopSection.contentDescription = getString(R.string.accessibility_collapse_open)
        }
    }

    override fun onDebitsLoaded(response: List<CardDetails>) {
        debitsAdapter?.apply {
            // Builds a fresh list with one extra CardDetails(5, null) after the loaded cards, so
            // three cards give the adapter four items; if the adapter is null, nothing changes.
            setItems(ArrayList<CardDetails>().apply {
                addAll(response)
                add(CardDetails(5, null))
            })
        }
    }

    private fun hideExpandView() {
        // GONE removes the details area from layout, while INVISIBLE keeps the top section's
        // space; onAltPnlChanged makes it visible again.
        binding.expandView.visibility = View.GONE
        binding.homePageDebitsTopSection.visibility = View.INVISIBLE
    }

    override fun setErrorState(isError: Boolean) {
        binding.sectionHeader.apply {
            if (isError) {
                hideExpandView()
                // Binds the error panel and this view as the header's item; clearing the error
                // only hides the error view and leaves the expand area hidden until
                // onAltPnlChanged runs.
                dlPanels = errorData
                loadingErrorView.visibility = View.VISIBLE
                item = this@DebitsSectionView
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_debits_error_loading),
                    getString(R.string.analytics_label_error_loading_present)
                )
            } else {
                loadingErrorView.visibility = View.GONE
            }
        }
    }

    override fun onAltPnlChanged(title: Interface495Response.DO.Pnl.APnl) {
        binding.pnl = title
        // Applies pnl at once so the top section is filled before it becomes visible; each call
        // replaces the click listener rather than adding another.
        binding.executePendingBindings()
        binding.homePageDebitsTopSection.apply {
            visibility = View.VISIBLE
            setOnClickListener { toggleExpanded(it) }
        }
    }

    override fun onFlagUpdated(isLoading: Boolean) {
        binding.toolbar.progressAnimation.run {
            // Loading hides the expand area and starts the spinner; finishing only stops and hides
            // the spinner.
            if (isLoading) {
                hideExpandView()
                playAnimation()
                visibility = View.VISIBLE
            } else {
                cancelAnimation()
                visibility = View.GONE
            }
        }
    }

    private fun toggleExpanded(view: View) {
        // Flips state first, so the animation, accessibility text and analytics label all use the
        // new value: going from false to true logs the open label.
        isExpanded = !isExpanded
        binding.apply {
            ExpandAnimations.animateDetails(homePageDebitsTopSection, iconImage, expandView, isExpanded)
        }
        setCollapseContentDescription(isExpanded)
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_debits),
            if (isExpanded) {
                getString(R.string.analytics_label_debits_multi_collapse_open_clicked)
            } else {
                getString(R.string.analytics_label_debits_multi_collapse_close_clicked)
            }
        )
    }
}
