/*
 * Shows a card-selection screen built from a serialized response passed in the arguments. The user
 * picks a card, and the screen asks the view model for a token. The token result does one of three
 * things: it opens a returned URL in the browser and goes home, shows a server-supplied popup, or
 * shows a generic service error. onCreate reads the arguments and builds the adapter before any
 * view exists, so setupViews can rely on screen, returnUrl and cardsAdapter. Button taps and popup
 * buttons all pass an action code to handleAction, which either creates a token or navigates, and
 * analytics events are logged under one category throughout.
 */
package com.elvevo.app.fragments.eco_bill.choose_card

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.viewmodel.ChooseCardViewModel
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.EcoBillChooseCardBinding
import com.raltevo.android.vhbuildertools.googlepay2.CardListAdapter
import com.raltevo.android.vhbuildertools.decoration.CardItemDecoration
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.popups.FailPopup
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.popup.PopUpDialogFragment
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment
import com.elvevo.app.models.response.DO305
import com.elvevo.app.models.response.Interface617Response
import com.elvevo.app.models.response.Interface629Response

class EcoBillChooseCardFragment : BaseFragment() {

    companion object Factory {
        @JvmStatic
        fun newInstance(arguments: Bundle?): EcoBillChooseCardFragment {
            val fragment = EcoBillChooseCardFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    private var _binding: EcoBillChooseCardBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: ChooseCardViewModel by viewModels()

    /**
     * Assigned only when the response carries a screen; every later read assumes it was set.
     */
    private lateinit var screen: Interface629Response.DO.Screen
    private lateinit var cardsAdapter: CardListAdapter
    /**
     * Set only when the return-URL argument is present; actions 26 and 27 read it when creating a
     * token.
     */
    private lateinit var returnUrl: String

    /**
     * Filled by the adapter's tap callback and stays null until the user taps a card, which makes
     * action 26 show the card error instead of requesting a token.
     */
    private var selectedCard: DO305.DLCards? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives null, and casting null to the non-null type throws here.
        val response629 = arguments?.getSerializable("response629") as Interface629Response
        response629.dO.screen?.let { screen = it }

        arguments?.getString("ecoBillChooseCardReturnUrl")?.let { returnUrl = it }

        // The adapter gets its own mutable list, or an empty one when there are no cards; the
        // default index falls back to -1 when the response gives none.
        cardsAdapter = CardListAdapter(
            screen.cards?.availableCards?.toMutableList() ?: mutableListOf(),
            screen.cards?.defaultCardIndex ?: -1
        ) { card -> selectedCard = card }

        // Logged in onCreate, so the load event fires once per fragment instance and not again
        // when the view is recreated.
        context?.let { context ->
            trackEvent(
                context,
                R.string.eco_bill_card_selection_action_card_selection_screen,
                R.string.eco_bill_label_load)
        }

        // Both a null and an empty card list count as having no active cards.
        if (screen.cards?.availableCards.isNullOrEmpty()) {
            context?.let { context ->
                trackEvent(
                    context,
                    R.string.eco_bill_card_selection_action_card_selection_screen_no_active_cards,
                    R.string.eco_bill_label_show)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EcoBillChooseCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may live on.
        _binding = null
    }

    override fun continueAfterLogin() { }

    private fun setupViews() {
        setToolbarTitleRes(4)

        setTitle(screen.screenTitle)
        binding.detailText.text = screen.title
        binding.subtitle.text = screen.text
        binding.cardsLabel.text = screen.cards?.title
        binding.balanceText.text = screen.heartAsterisk

        val decoration = CardItemDecoration()
        binding.cardsList.apply {
            addItemDecoration(decoration)
            adapter = cardsAdapter
        }

        // The header and due-date texts act as the main and secondary buttons; each tap sends the
        // button's action code to handleAction.
        binding.headerText.text = screen.mainButton?.name
        binding.headerText.setOnClickListener { screen.mainButton?.let { handleAction(it.action) } }

        binding.dueDateText.text = screen.secondaryButton?.name
        binding.dueDateText.setOnClickListener {
            screen.secondaryButton?.let { handleAction(it.action) }
        }

        // The label is centred only when there is exactly one card; with two or more it keeps its
        // layout gravity.
        if (screen.cards?.availableCards?.size == 1) {
            binding.cardsLabel.gravity = Gravity.CENTER
        }

        // Swaps the card list for the no-cards layout.
        if (screen.cards?.availableCards.isNullOrEmpty()) {
            showNoCards()
        }

        // Each token response takes exactly one branch, in this order: a fail popup wins over a
        // return URL. For example, a response with both a failPopup and a returnUrl shows the
        // popup and logs the failure event.
        viewModel.tokenResponse().observe(viewLifecycleOwner) { response630 ->
            if (response630.dO.failPopup != null) {
                // Popup Error
                context?.let { context ->
                    trackEvent(
                        context,
                        R.string.eco_bill_card_selection_action_popup_error_create_token,
                        R.string.eco_bill_label_show)
                }
                showPopUp(response630.dO.failPopup)
            } else if (!response630.dO.returnUrl.isNullOrBlank()) {
                // Open In Browser
                context?.let { context ->
                    trackEvent(
                        context,
                        R.string.eco_bill_card_selection_action_create_token,
                        R.string.eco_bill_success_action)
                }
                // Only the success branch navigates home and returns early, which skips the
                // failure event logged below.
                AppUtils.openBrowserUrl(context, response630.dO.returnUrl)
                navigateToHome()
                return@observe
            } else {
                // Service Error
                showServiceError()
            }
            // Reached after both the popup branch and the service-error branch, so each of them
            // logs the failed token-creation event.
            context?.let { context ->
                trackEvent(
                    context,
                    R.string.eco_bill_card_selection_action_create_token,
                    R.string.eco_bill_failed_action)
            }
        }
        viewModel.loading().observe(viewLifecycleOwner) { isLoading ->
            when {
                // The indicator is attached to the hosting activity; false dismisses it.
                isLoading ->
                    LoadingIndicator.show(activity)
                else ->
                    LoadingIndicator.dismiss()
            }
        }
        viewModel.serviceError().observe(viewLifecycleOwner) { isError ->
            when {
                // A false value is ignored, so the service error is only shown on true.
                isError ->
                    showServiceError()
                else -> { }
            }
        }
    }

    private fun navigateToHome() {
        mainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE)
    }

    /**
     * Each of the two popup buttons logs its own click label and then routes its action code
     * through handleAction. A popup can therefore retry token creation or navigate, depending on
     * the codes the server sends.
     */
    private fun showPopUp(popup: Interface617Response.DO.ClientPopUp) {
        PopUpDialogFragment.show(
            requireActivity().supportFragmentManager,
            popup,
            {
                context?.let { context ->
                    EventTracker.getInstance().logEvent(
                        context.getString(R.string.eco_bill_card_selection_category),
                        context.getString(R.string.eco_bill_card_selection_action_popup_error_create_token),
                        context.getString(R.string.eco_bill_card_selection_label_click_try_again)
                    )
                }
                handleAction(popup.button.action)
            },
            {
                context?.let { context ->
                    EventTracker.getInstance().logEvent(
                        context.getString(R.string.eco_bill_card_selection_category),
                        context.getString(R.string.eco_bill_card_selection_action_popup_error_create_token),
                        context.getString(R.string.eco_bill_card_selection_label_click_not_now)
                    )
                }
                handleAction(popup.button2.action)
            }
        )
    }

    private fun showServiceError() {
        FailPopup.showPopupWithAnalytics(
            activity,
            null,
            context?.getString(R.string.serviceError),
            null,
            -1
        )
    }

    /**
     * Fills the no-cards texts and hides the list, its label, the subtitle, the card error and the
     * note, so only the no-cards layout remains.
     */
    private fun showNoCards() {
        binding.actionText.text = screen.noCardsTitle
        binding.footerText.text = screen.noCardsText
        binding.subtitle.visibility = View.GONE
        binding.cardsLabel.visibility = View.GONE
        binding.cardsList.visibility = View.GONE
        binding.cardsError.visibility = View.GONE
        binding.noteLayout.visibility = View.GONE
        binding.noCardsLayout.visibility = View.VISIBLE
    }

    /**
     * Unrecognized action codes are ignored. 26 confirms the selected card and 27 goes back
     * without one. Of 28, 369 and 391, only 391 goes home, without logging an event; the other two
     * open the profile card.
     */
    private fun handleAction(action: Int) {
        when(action) {
            26 -> {
                context?.let { context ->
                    trackEvent(
                        context,
                        R.string.eco_bill_card_selection_action_card_selection_screen,
                        R.string.eco_bill_card_selection_label_click_confirm)
                }
                // The confirm click is logged before this check, so a tap with no card selected is
                // still tracked.
                if (selectedCard == null) {
                    binding.cardsError.visibility = View.VISIBLE
                    return
                }
                viewModel.createToken(selectedCard?.index, returnUrl, action, 0)
            }
            27 -> {
                context?.let { context ->
                    trackEvent(
                        context,
                        when {
                            // The event action names the no-cards variant when the screen had no
                            // cards to show.
                            screen.cards?.availableCards.isNullOrEmpty() ->
                                R.string.eco_bill_card_selection_action_card_selection_screen_no_active_cards
                            else ->
                                R.string.eco_bill_card_selection_action_card_selection_screen
                        },
                        R.string.eco_bill_card_selection_label_click_back_to_ecobill)
                }
                // Passes a null card index, so this request carries no card selection.
                viewModel.createToken(null, returnUrl, action, 0)
            }
            28, 369, 391 -> {
                if (action == 391) {
                    navigateToHome()
                    return
                }
                context?.let { context ->
                    trackEvent(
                        context,
                        R.string.eco_bill_card_selection_action_card_selection_screen_no_active_cards,
                        R.string.eco_bill_card_selection_label_click_to_actions_tab)
                }
                mainActivity().openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE)
            }
            else -> return
        }
    }

    /**
     * Resolves the action and label string resources and logs them under the shared card-selection
     * category.
     */
    private fun trackEvent(context: Context, action: Int, label: Int) {
        EventTracker.getInstance().logEvent(
            context.getString(R.string.eco_bill_card_selection_category),
            context.getString(action),
            context.getString(label))
    }
}
