/*
 * Shows a horizontal list of payment cards and drives adding a selected card to Google Pay or
 * making it the default card, depending on the screen type passed in the arguments. onCreate reads
 * the source, the screen type and a 580 or 582 payload into cardsData. onViewCreated wires the
 * view model's LiveData events and then loads default or provisionable cards through
 * GooglePayProvisioner into the adapter. Tapping a card stores it in selectedCard, which the main
 * button, the provisioning callbacks and the token checks all read later. The view model's events
 * start wallet creation, push or manual provisioning, or the info screen, and their outcomes lead
 * to fail, success or success-and-default screens or to a success popup.
 */
package com.elvevo.app.fragments.google_pay.cards_screen

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.googlepay2.CardScreen
import com.raltevo.android.vhbuildertools.googlepay2.CardListAdapter as GooglePayCardsAdapter
import com.raltevo.android.vhbuildertools.googlepay2.GooglePayCardsData
import com.raltevo.android.vhbuildertools.bindings.GooglePayCardsBinding
import com.raltevo.android.vhbuildertools.decoration.CardItemDecoration
import com.raltevo.android.vhbuildertools.googlepay.CardTypeMapper
import com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner
import com.raltevo.android.vhbuildertools.googlepay.PayCallback
import com.raltevo.android.vhbuildertools.googlepay.ProvisioningListener
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.util.NavigationHelper
import com.raltevo.android.vhbuildertools.api.InterfaceId as RequestType
import com.raltevo.android.vhbuildertools.googlepaypopup.PopupListener
import com.raltevo.android.vhbuildertools.provisioning.ProvisionRequest
import com.raltevo.android.vhbuildertools.provisioning.TokenRequest
import com.raltevo.android.vhbuildertools.viewmodel.GooglePayCardsViewModel
import com.renletix.leumicard.R
import com.elvevo.app.activities.interceptor.PushClickReceiver
import com.elvevo.app.fragments.DrillDownFragment as FragmentFactory
import com.elvevo.app.fragments.google_pay.google_pay_info.GooglePayInfoFragment
import com.elvevo.app.fragments.google_pay.success_popup.GooglePaySuccessPopup
import com.elvevo.app.models.app.PushObject
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.DO305
import com.elvevo.app.models.response.Interface563Response
import com.elvevo.app.models.response.Interface580Response
import com.elvevo.app.models.response.Interface581Response
import com.elvevo.app.models.response.Interface582Response
import kotlin.jvm.JvmStatic

/**
 * The state fields are filled in onCreate from the arguments and must be set before onViewCreated
 * reads them. selectedCard stays null until the user taps a card, and the actions that need a card
 * skip their work until then.
 */
class GooglePayCardsFragment : com.raltevo.android.vhbuildertools.Qf.c() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): GooglePayCardsFragment {
            val fragment = GooglePayCardsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: GooglePayCardsViewModel
    private lateinit var binding: GooglePayCardsBinding
    /**
     * Chooses both which card set setupBinding loads and what performAction does. Null or any
     * other value makes both do nothing.
     */
    private var screenType: CardScreen? = null
    /**
     * Built from the screen part of the payload. When it is null the binding is never set up and
     * no cards load. Its cIndex is overwritten with the index of each tapped card.
     */
    private var cardsData: GooglePayCardsData? = null
    /**
     * Set only by the adapter's click callback in setupCardList. The provisioning listeners write
     * the issued token onto this same object.
     */
    private var selectedCard: DO305.DLCards? = null
    /**
     * Appended after a hyphen to two analytics labels and passed on to the success screens under
     * source_of_origin.
     */
    private var sourceOfOrigin: String? = null
    /**
     * Set only from a 580 payload and opened when setting the default token is canceled.
     */
    private var failScreen: Interface563Response.DO.FailScreen? = null
    /** Popup model from the 580 response; null otherwise. */
    private var popUp: Interface580Response.DO.PopUp? = null

    /**
     * Runs from onViewCreated because every observer is bound to viewLifecycleOwner, so events
     * stop reaching this fragment once its view is destroyed. Each event type maps to one handler
     * below, and the view model decides when each one is emitted.
     */
    private fun initViewModel(): GooglePayCardsViewModel {
        val model = ViewModelProvider(this)[GooglePayCardsViewModel::class.java]
        model.loadingState().observe(viewLifecycleOwner, Observer { showLoading(it) })
        model.errorState().observe(viewLifecycleOwner, Observer {
            // The error payload is read as two entries: a response code object first, then the
            // request type. A payload of any other shape makes these casts throw.
            val code = it[0] as BaseResponse.CR
            val baseResponse = it[1] as RequestType
            onErrorResponse(code, baseResponse)
        })
        model.createWalletEvent().observe(viewLifecycleOwner, Observer {
            createWallet()
        })
        model.pushProvisioningEvent().observe(viewLifecycleOwner, Observer {
            startPushProvisioning(it)
        })
        model.manualProvisioningEvent().observe(viewLifecycleOwner, Observer {
            startManualProvisioning(it)
        })
        model.googlePayInfoEvent().observe(viewLifecycleOwner, Observer {
            openGooglePayInfo(it)
        })
        return model
    }

    /**
     * Shows the indicator on the hosting activity and dismisses it through the indicator's static
     * call.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            LoadingIndicator.show(requireActivity())
        } else {
            LoadingIndicator.dismiss()
        }
    }

    /**
     * Uses context?. so a detached fragment logs the text null instead of throwing. The label ends
     * with a hyphen and the source, e.g. "<show label>-wallet" when sourceOfOrigin is "wallet", or
     * "<show label>-null" when no source was passed.
     */
    private fun trackLoadCards() {
        EventTracker.getInstance().logEvent(
            context?.getString(R.string.analytics_category_google_pay_category_GooglePayCards),
            context?.getString(R.string.analytics_action_google_pay_load_GooglePayCards),
            "${context?.getString(R.string.analytics_lable_google_pay_show_GooglePayCards_show)}-$sourceOfOrigin"
        )
    }

    /**
     * Logged only when setting the default token is canceled.
     */
    private fun trackDefaultError() {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_google_pay_category_GooglePayCards),
            getString(R.string.analytics_action_google_pay_default_GooglePayCards_error),
            getString(R.string.analytics_lable_google_pay_default_GooglePayCards_error)
        )
    }

    /**
     * Logs the add event together with the workflow description and steps 1, 2 and 4, all taken
     * from string resources.
     */
    private fun trackProvisioningAdd() {
        EventTracker.getInstance().logEventWithSteps(
            getString(R.string.analytics_category_google_pay_category_GooglePayCards),
            getString(R.string.analytics_action_google_pay_provisioning_add_GooglePayCards),
            getString(R.string.analytics_lable_google_pay_provisioning_add_GooglePayCards_load),
            getString(R.string.analytics_workflow_description_google_pay_state),
            getString(R.string.analytics_google_pay_payment_step_1),
            getString(R.string.analytics_google_pay_payment_step_2),
            getString(R.string.analytics_google_pay_payment_step_4)
        )
    }

    private fun trackShowCards() {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_google_pay_category_GooglePayCards),
            getString(R.string.analytics_action_google_pay_show_GooglePayCards),
            getString(R.string.analytics_lable_google_pay_show_GooglePayCards_green)
        )
    }

    private fun trackShowCardsWithSource() {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_google_pay_category_GooglePayCards),
            getString(R.string.analytics_action_google_pay_show_GooglePayCards),
            "${getString(R.string.analytics_lable_google_pay_show_GooglePayCards_show)}-$sourceOfOrigin"
        )
    }

    /**
     * Called after the info request for action 581. DEFAULT_CARD logs the more-info link label
     * under the show action, while ADD_CARD and REGISTRATION_FLOW log the same more-info click
     * event.
     */
    private fun trackScreenClick() {
        when (screenType) {
            CardScreen.DEFAULT_CARD -> {
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_google_pay_category_GooglePayCards),
                    getString(R.string.analytics_action_google_pay_show_GooglePayCards),
                    getString(R.string.analytics_lable_google_pay_show_GooglePayCards_more_info_link)
                )
            }

            CardScreen.ADD_CARD -> {
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_google_pay_category_GooglePayCards),
                    getString(R.string.analytics_action_google_pay_more_info_click_GooglePayCards),
                    getString(R.string.analytics_lable_google_pay_more_info_click_GooglePayCards_load)
                )
            }

            CardScreen.REGISTRATION_FLOW -> {
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_google_pay_category_GooglePayCards),
                    getString(R.string.analytics_action_google_pay_more_info_click_GooglePayCards),
                    getString(R.string.analytics_lable_google_pay_more_info_click_GooglePayCards_load)
                )
            }

            else -> {}
        }
    }

    /**
     * Asks the provisioner to filter the cards for the default-card screen. A null result shows
     * the no-cards footer and hides the title, and the source-tagged show event is logged in both
     * cases. Errors are only logged, which leaves the list unset.
     */
    private fun showDefaultCards(cards: List<DO305.DLCards>) {
        GooglePayProvisioner.loadDefaultCards(cards, object : PayCallback() {
            override fun onCardsLoaded(dlCards: ArrayList<DO305.DLCards>?) {
                if (dlCards != null) {
                    // Starts at the first item.
                    setupCardList(dlCards, 0)
                } else {
                    binding.footerText.text = cardsData?.noCardsText ?: ""
                    binding.payCardsTitle.visibility = View.GONE
                }
                trackShowCardsWithSource()
            }

            override fun onError(error: String?) {
                Log.d("GooglePayCardsFragment", "DlCards For Default error -> $error")
            }
        })
    }

    /**
     * Filters the cards that can be added and starts the list at the card whose index field equals
     * cardIndex, which is a card id, not a list position.
     */
    private fun showProvisionableCards(cards: List<DO305.DLCards>, cardIndex: Int) {
        GooglePayProvisioner.loadProvisionableCards(cards, object : PayCallback() {
            override fun onCardsLoaded(dlCards: ArrayList<DO305.DLCards>?) {
                if (dlCards != null) {
                    // indexOfFirst yields -1 when no card has that index, and that value is passed
                    // on as the start position.
                    val index = dlCards.indexOfFirst { it.index == cardIndex }
                    setupCardList(dlCards, index)
                    trackLoadCards()
                } else {
                    binding.footerText.text = cardsData?.noCardsText ?: ""
                    binding.payCardsTitle.visibility = View.GONE
                }
            }

            override fun onError(error: String?) {
                Log.d("GooglePayCardsFragment", "DlCards For Provisioning error -> $error")
            }
        })
    }

    /**
     * Both fetch helpers only ask the view model. Their results come back as the events observed
     * in initViewModel.
     */
    private fun fetchProvisionableCard(cIndex: Int) {
        viewModel.requestProvisionableCard(cIndex)
    }

    private fun fetchDefaultCard(cIndex: Int) {
        viewModel.requestDefaultCard(cIndex)
    }

    /**
     * Runs when the view model emits its create-wallet event. On success it asks again for
     * provisioning of the selected card so the flow continues once the wallet exists. With no card
     * selected, success does nothing, and cancel only hides the loader.
     */
    private fun createWallet() {
        GooglePayProvisioner.startProvisioning(mainActivity, object : ProvisioningListener {
            override fun onCanceled() {
                showLoading(false)
                Log.d("GooglePayCardsFragment", "Create Wallet Canceled")
            }

            override fun onInfo(info: String) {
                // Info text from the provisioner is forwarded unchanged to the host activity, as
                // in every listener in this class.
                mainActivity.forwardTextToFragment(info)
            }

            override fun onSuccess(data: Intent?) {
                val card = selectedCard
                if (card != null) {
                    fetchProvisionableCard(card.index)
                }
            }
        })
    }

    /**
     * The push flow needs the payload's opc, its address and a selected card, checked in that
     * order. The first one missing sends its own text to the activity, and provisioning is not
     * started.
     */
    private fun startPushProvisioning(card: Interface563Response.DO) {
        mainActivity.forwardTextToFragment("startPushProvisioning")
        val opc: String? = card.paymentOptions.opc
        if (opc != null) {
            val address = card.address
            if (address != null) {
                selectedCard?.let {
                    GooglePayProvisioner.startProvisionFromToken(mainActivity, TokenRequest(it, address, opc, object : ProvisioningListener {
                        override fun onCanceled() {
                            mainActivity.forwardTextToFragment("provisioning onCanceled")
                            // Cancel opens the payload's fail screen only when the payload carries
                            // one.
                            card.failScreen?.let(::openFailScreen)
                            Log.d("GooglePayCardsFragment", "Push Provisioning Canceled")
                        }

                        override fun onInfo(info: String) {
                            mainActivity.forwardTextToFragment(info)
                        }

                        override fun onSuccess(data: Intent?) {
                            // The issuer token id from the result intent is stored on the selected
                            // card, which is then marked active, before the default check runs. A
                            // null intent skips this step, but the check and the text still
                            // follow.
                            if (data != null) {
                                val cardInfo = it
                                val tokenId = data.getStringExtra("extra_issuer_token_id")
                                cardInfo.setCWToken(tokenId)
                                cardInfo.setTokenActive(true)
                                Log.d("GooglePayCardsFragment", "Push Provisioning onSuccessful tokenId -> $tokenId")
                            }
                            mainActivity.forwardTextToFragment("provisioning showSuccessScreen")
                            checkDefaultToken(card)
                            Log.d("GooglePayCardsFragment", "Push Provisioning onSuccessful")
                        }
                    }))
                } ?: mainActivity.forwardTextToFragment("563 selectedCard error")
            } else {
                mainActivity.forwardTextToFragment("563 dO.address not good")
            }
        } else {
            mainActivity.forwardTextToFragment("563 dO.pL.opc not good")
        }
    }

    /**
     * Works like the push flow, but the request is built from the selected card alone, with no opc
     * or address. With no card selected nothing happens and nothing is reported.
     */
    private fun startManualProvisioning(card: Interface563Response.DO) {
        selectedCard?.let {
            GooglePayProvisioner.startProvisionFromData(mainActivity, ProvisionRequest(it, object : ProvisioningListener {
                override fun onCanceled() {
                    card.failScreen?.let(::openFailScreen)
                    Log.d("GooglePayCardsFragment", "Push Manual Provisioning Canceled")
                }

                override fun onInfo(info: String) {
                    mainActivity.forwardTextToFragment(info)
                }

                override fun onSuccess(data: Intent?) {
                    if (data != null) {
                        val cardInfo = it
                        val tokenId = data.getStringExtra("extra_issuer_token_id")
                        cardInfo.setCWToken(tokenId)
                        cardInfo.setTokenActive(true)
                        Log.d("GooglePayCardsFragment", "Push Manual Provisioning onSuccessful tokenId -> $tokenId")
                    }

                    checkDefaultToken(card)
                    Log.d("GooglePayCardsFragment", "Push Manual Provisioning onSuccessful")
                }
            }))
        }
    }

    /**
     * Asks the provisioner about the active cards in cardsData. A true isDefaultToken result opens
     * the plain success screen, and false opens the success-and-define-default screen. Each branch
     * opens nothing if the payload lacks that screen, and nothing runs at all when cardsData is
     * null.
     */
    private fun checkDefaultToken(card: Interface563Response.DO) {
        cardsData?.let { originItem ->
            GooglePayProvisioner.checkActiveCards(
                originItem.cards,
                object : PayCallback() {
                    override fun onDefaultTokenChecked(isDefaultToken: Boolean) {
                        if (isDefaultToken) {
                            card.successScreen?.let { successScreen ->
                                GooglePayProvisioner.loadProvisionableCards(
                                    originItem.cards,
                                    object : PayCallback() {
                                        override fun onCardsLoaded(dlCards: ArrayList<DO305.DLCards>?) {
                                            // A null list and an empty list both count as no
                                            // provisionable cards left, so setHomePage(true) is
                                            // set. A list with one card gives false.
                                            successScreen.setHomePage(dlCards == null || dlCards.isEmpty())
                                            openSuccessScreen(successScreen)
                                        }
                                    })
                            }
                        } else {
                            card.successAndDefaultScreen?.let { openSuccessAndDefaultScreen(it) }
                        }
                    }

                    override fun onError(error: String?) {
                        Log.d("GooglePayCardsFragment", "Update DlCards For Default error -> $error")
                    }
                }
            )
        }
    }

    /**
     * Makes the card's token the default. tsp comes from CardTypeMapper in performAction. Cancel
     * opens the 580 fail screen if there is one and logs the error event. Success refreshes the
     * list through the default-card filter and shows the popup built from popUp.
     */
    private fun requestDefaultToken(tsp: Int, tokenId: String) {
        GooglePayProvisioner.startTokenRequest(mainActivity, tsp, tokenId, object : ProvisioningListener {
            override fun onCanceled() {
                failScreen?.let(::openFailScreen)
                trackDefaultError()
                Log.d("GooglePayCardsFragment", "Set Default Token Canceled")
            }

            override fun onInfo(info: String) {
                mainActivity.forwardTextToFragment(info)
            }

            override fun onSuccess(data: Intent?) {
                cardsData?.let { updateDefaultCards(it.cards) }
                // The popup's back-home action moves on through NavigationHelper, and each of its
                // buttons opens a push category using the button's action value.
                GooglePaySuccessPopup.show(childFragmentManager, popUp, object : PopupListener {
                    override fun onBackHome() {
                        navigateToNextPage()
                    }

                    override fun onButtonClicked(btn: ClientButton) {
                        openPushCategory(btn.actionValue)
                    }
                })
            }
        })
    }

    /**
     * Only swaps the data in the adapter that is already attached, so setupCardList must have
     * installed a GooglePayCardsAdapter first. A null result leaves the list as it is.
     */
    private fun updateDefaultCards(cards: List<DO305.DLCards>) {
        GooglePayProvisioner.loadDefaultCards(cards, object : PayCallback() {
            override fun onCardsLoaded(dlCards: ArrayList<DO305.DLCards>?) {
                if (dlCards != null) {
                    val adapter = binding.cardsList.adapter as GooglePayCardsAdapter
                    adapter.updateCards(dlCards)
                }
            }

            override fun onError(error: String?) {
                Log.d("GooglePayCardsFragment", "Update DlCards For Default error -> $error")
            }
        })
    }

    private fun navigateToNextPage() {
        NavigationHelper.getInstance().navigateNext(requireContext(), mainActivity)
    }

    /**
     * Builds a new layout manager and adapter on every call. reverseLayout is true, so items run
     * opposite to the default horizontal direction. The start position is applied before the
     * manager is attached and is also passed to the adapter.
     */
    private fun setupCardList(data: List<DO305.DLCards>, position: Int) {
        with(binding.cardsList) {
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            linearLayoutManager.scrollToPosition(position)
            layoutManager = linearLayoutManager
            addItemDecoration(CardItemDecoration())

            // An empty list shows the same no-cards footer as a null result from the provisioner,
            // but the empty adapter is still attached.
            if (data.isEmpty()){
                binding.footerText.text = cardsData?.noCardsText ?: ""
                binding.payCardsTitle.visibility =  View.GONE
            }

            // Tapping a card records it for performAction and the provisioning callbacks, and
            // copies its index into cardsData.
            adapter = GooglePayCardsAdapter(data, position) { dlCard ->
                selectedCard = dlCard
                cardsData?.cIndex = dlCard.index
            }
        }
    }

    /**
     * Broadcasts a push-click intent to PushClickReceiver. The category id is embedded in a small
     * JSON string, so "12" gives {"categoryid":"12"} and a null id gives the text null inside the
     * quotes.
     */
    private fun openPushCategory(categoryId: String?) {
        val intent = Intent(context, PushClickReceiver::class.java)
        intent.action = "broadcast_action_click_push_main_new"
        val pushObject = PushObject("{\"categoryid\":\"$categoryId\"}", 72, "999", "broadcast_action_click_push_main_new")
        intent.putExtra("args_key_push_object", pushObject)
        mainActivity.sendBroadcast(intent)
    }

    /** Opens the screen inside the drill-down container that holds this one. */
    private fun navigateTo(screenType: FragmentFactory.ScreenType, args: Bundle) {
        openFragment(screenType, args)
    }

    /**
     * Each screen opener puts its model into a new Bundle under a fixed key and opens the matching
     * screen type.
     */
    private fun openFailScreen(failScreen: Interface563Response.DO.FailScreen) {
        val args = Bundle()
        args.putSerializable("DATA563_FAIL_SCREEN", failScreen)
        navigateTo(FragmentFactory.ScreenType.GOOGLE_PAY_FAIL, args)
    }

    private fun openSuccessScreen(successScreen: Interface563Response.DO.SuccessScreen) {
        val args = Bundle()
        args.putString("source_of_origin", sourceOfOrigin)
        args.putSerializable("DATA563_SUCCESS_SCREEN", successScreen)
        navigateTo(FragmentFactory.ScreenType.GOOGLE_PAY_SUCCESS, args)
    }

    /**
     * Opens the same GOOGLE_PAY_SUCCESS screen type as openSuccessScreen. Only the bundle key and
     * model type differ.
     */
    private fun openSuccessAndDefaultScreen(successScreen: Interface563Response.DO.SuccessAndDefineDefaultScreen) {
        val args = Bundle()
        args.putString("source_of_origin", sourceOfOrigin)
        args.putSerializable("DATA563_SUCCESS_DEFINE_DEFAULT_SCREEN", successScreen)
        navigateTo(FragmentFactory.ScreenType.GOOGLE_PAY_SUCCESS, args)
    }

    private fun openGooglePayInfo(data: Interface581Response) {
        val args = Bundle()
        args.putSerializable(GooglePayInfoFragment.ARG_INFO_RESPONSE, data)
        navigateTo(FragmentFactory.ScreenType.GOOGLE_PAY_INFORMATION, args)
    }

    /**
     * No presenter view is supplied. Requests go through the view model instead.
     */
    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sourceOfOrigin = it.getString("source_of_origin")
            // A missing extra gives null, which leaves screenType null, and then no cards load.
            screenType = it.getSerializable("google_cards_screen_type") as CardScreen?
            // Screen data arrives either as a 580 or as a 582 response payload
            when (val cardData = it.getSerializable("google_cards_screen_data")) {
                is Interface580Response.DO -> {
                    // Only the 580 payload carries the popup and the fail screen, so with a 582
                    // payload both stay null.
                    popUp = cardData.popUp
                    failScreen = cardData.failScreen
                    cardsData = GooglePayCardsData(cardData.screen)
                }

                is Interface582Response.DO -> {
                    // Flags the 582 screen model for the registration flow before it is wrapped,
                    // so the flag must be set before GooglePayCardsData is built.
                    cardData.screen.setRegistrationFlow(screenType == CardScreen.REGISTRATION_FLOW)
                    cardsData = GooglePayCardsData(cardData.screen)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GooglePayCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is created here rather than in onCreate because its observers need
        // viewLifecycleOwner. setupBinding then starts the card load.
        viewModel = initViewModel()
        setupBinding()
    }

    private fun setupBinding() {
        // A single space clears the title, and the toolbar is hidden for this screen.
        setTitleText(" ")
        setToolbarVisibility(View.GONE)
        cardsData?.let { cardsData ->
            binding.setAdapter(cardsData)
            binding.setFragment(this)
            binding.executePendingBindings()

            // ADD_CARD and REGISTRATION_FLOW both start at cardsData.cIndex, while DEFAULT_CARD
            // starts at the first card.
            when (screenType) {
                CardScreen.DEFAULT_CARD -> {
                    showDefaultCards(cardsData.cards)
                }

                CardScreen.ADD_CARD -> {
                    showProvisionableCards(cardsData.cards, cardsData.cIndex)
                }

                CardScreen.REGISTRATION_FLOW -> {
                    showProvisionableCards(cardsData.cards, cardsData.cIndex)
                }

                else -> {}
            }
        }
    }

    /**
     * Action "581" asks the view model for info, whose response arrives through googlePayInfoEvent
     * and opens the info screen. "391" acts as back, and any other value only logs the link event.
     */
    fun handleAction(action: String) {
        if (action == "581") {
            viewModel.requestGooglePayInfo()
            trackScreenClick()
        } else if (action == "391"){
            mainActivity.onBackPressed()
        } else {
            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_google_pay_category_GooglePayCards),
                getString(R.string.analytics_action_google_pay_show_GooglePayCards),
                getString(R.string.analytics_lable_google_pay_show_GooglePayCards_link)
            )
        }
    }

    /** The main button (bound in the layout): acts on the selected card. */
    fun onMainButtonClick() = performAction()

    /** The link button (bound in the layout) with its action value. */
    fun onLinkButtonClick(action: String) = handleAction(action)

    /**
     * Does nothing until a card is tapped. DEFAULT_CARD sets the selected card's token as the
     * default directly. The two add flows ask the view model for a default card when the card
     * needs token verification, and for a provisionable card otherwise. The result arrives as one
     * of the events observed in initViewModel.
     */
    fun performAction() {
        val card = selectedCard ?: return
        when (screenType) {
            CardScreen.DEFAULT_CARD -> {
                // CardTypeMapper turns the card's type into the integer that requestDefaultToken
                // passes on as tsp.
                val cardType = CardTypeMapper.toProvisionType(card.type)
                val cwToken = card.cwToken
                requestDefaultToken(cardType, cwToken)
                trackShowCards()
            }

            CardScreen.ADD_CARD -> {
                if (card.isTokenVerification) {
                    fetchDefaultCard(card.index)
                } else {
                    fetchProvisionableCard(card.index)
                }

                trackProvisioningAdd()
            }

            // Same branch and tracking as ADD_CARD.
            CardScreen.REGISTRATION_FLOW -> {
                if (card.isTokenVerification) {
                    fetchDefaultCard(card.index)
                } else {
                    fetchProvisionableCard(card.index)
                }

                trackProvisioningAdd()
            }

            else -> {}
        }
    }
}
