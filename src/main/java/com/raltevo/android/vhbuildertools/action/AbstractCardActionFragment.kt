/*
 * Drives card-menu actions from the moment a user picks one to the screen that handles it.
 * selectCardAction keeps the choice in companion state and either shows the action's drawer popup
 * or goes straight to continueFlow. runSuccessSessionFlow then turns the current CardAction into a
 * view-model request or a direct navigation. Results come back through the LiveData observers that
 * onViewCreated registers, and each observer passes them to an open* method that builds a Bundle
 * and navigates. Popup button codes and the stored currentAction decide which branch runs, so a
 * request must be sent after currentAction is set.
 */
package com.raltevo.android.vhbuildertools.action

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.Oe.BenefitsListKind as BenefitType
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData
import com.raltevo.android.vhbuildertools.drawerpopup.DrawerPopupFragment
import com.raltevo.android.vhbuildertools.flutter.CardActionViewModelFactory
import com.raltevo.android.vhbuildertools.flutter.FlutterActionViewModel
import com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner
import com.raltevo.android.vhbuildertools.googlepay2.CardScreen
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.login.PendingLinkStore
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog
import com.raltevo.android.vhbuildertools.actions.ActionCode
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.activities.interceptor.InterceptorService
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.activities.main.MainActivity.Screen
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.gift_card.GiftCardFragment
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen.ProfileCardsLostStolenFragment
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen_main.ProfileCardsLostStolenMainFragment
import com.elvevo.app.fragments.profile.profile_gift_card.ProfileGiftCardFragment
import com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment
import com.elvevo.app.models.app.SsoObject
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.DO305
import com.elvevo.app.models.response.CardMenuResponse
import com.elvevo.app.models.response.Interface114Response
import com.elvevo.app.models.response.Interface313Response
import com.elvevo.app.models.response.Interface371Response
import com.elvevo.app.models.response.Interface373Response
import com.elvevo.app.models.response.Interface415Response
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface435Response
import com.elvevo.app.models.response.Interface442Response
import com.elvevo.app.models.response.Interface446Response
import com.elvevo.app.models.response.Interface451Response
import com.elvevo.app.models.response.Interface472Response
import com.elvevo.app.models.response.Interface582Response
import com.elvevo.app.models.response.Interface602Response
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface631Response
import com.elvevo.app.models.response.Interface648Response
import com.elvevo.app.models.response.Interface652Response
import com.elvevo.app.models.response.Interface654Response
import com.elvevo.app.models.response.Interface678Response
import com.elvevo.app.models.response.Interface681Response
import com.elvevo.app.models.response.Interface685Response
import java.io.Serializable

/**
 * Subclasses provide screenName and can override exitFlow. Failure dialogs with an OK button
 * report back through onOkResult.
 */
abstract class AbstractCardActionFragment : BaseFragment(), FailWithApproveDialog.FailApproveOkListener {

    /**
     * These values live in the companion, so every instance of every subclass shares them for as
     * long as the process runs. A selection made on one screen is therefore still visible to the
     * next fragment that reads it.
     */
    companion object {
        /**
         * This is the menu action picked last. continueFlow reads its data and cIndex, and the
         * popup code 305, GetSSOLink, LoadingGiftCard, CardSelection and openGiftCard read its
         * link, popup button, panel name or typeId.
         */
        private var selectedCardAction: CardMenuResponse.CardAction? = null
        /**
         * This is the action being carried out. onSessionSuccess and the popup's fallback branch
         * choose their paths by it, so each request must be sent after it has been set.
         */
        private var currentAction: CardAction = CardAction.NoAction
        /**
         * This holds the data passed to the latest runSuccessSessionFlow. Gift card loading, money
         * pocket, generic web view, MoneyPlus and benefit details read the number or identifier
         * they need from its data string.
         */
        private var actionData: CardMenuResponse.Data? = null

        fun getSelectedAction(): CardMenuResponse.CardAction? {
            return selectedCardAction
        }

        /**
         * Replaces the stored action but leaves currentAction alone. Callers that need the flow to
         * follow the new action should go through selectCardAction.
         */
        fun storeSelectedAction(action: CardMenuResponse.CardAction?) {
            selectedCardAction = action
        }

        /**
         * Keeps the action and derives currentAction from its action code through
         * CardAction.findByAction, so the two stay in step.
         */
        private fun storeAndSetAction(newActionPanel: CardMenuResponse.CardAction) {
            storeSelectedAction(newActionPanel)
            currentAction = CardAction.findByAction(newActionPanel.action)
        }
    }

    // ViewModel scoped to this fragment instance
    private val viewModel: FlutterActionViewModel by viewModels { CardActionViewModelFactory(screenName) }

    /**
     * Read lazily by the viewModels delegate the first time viewModel is touched, which lets a
     * subclass property initialised in its constructor be ready by then.
     */
    abstract val screenName: String

    /**
     * Entry point for a tapped menu item. When the action is not CardSelection and carries an
     * actionPopup, the popup is shown and the flow pauses until a button is pressed. Otherwise
     * continueFlow runs at once with the stored data.
     */
    fun selectCardAction(selectedAction: CardMenuResponse.CardAction) {
        storeAndSetAction(selectedAction)
        // CardSelection never shows the popup, even when one is attached.
        if (currentAction != CardAction.CardSelection) {
            val popupData = selectedCardAction?.actionPopup
            if (popupData != null) {
                popupData.handleCardAction()
                return
            }
        }
        continueFlow()
    }

    /**
     * Shows or hides the shared loading indicator. The view model's loading LiveData drives it,
     * and handleGetSsoLink also calls it directly.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            LoadingIndicator.show(mainActivity)
        } else {
            LoadingIndicator.dismiss()
        }
    }

    /**
     * Shows this popup and, when a button is pressed, dispatches on that button's action code.
     * Codes 434 and 472 parse actionParams as integers. Any code not listed either ends the flow
     * while a CardSelection is current or resumes it through continueFlow.
     */
    fun DrawerGenericPopupData.handleCardAction() {
        DrawerPopupFragment.show(parentFragmentManager, this) {
            // A press without a button does nothing, and currentAction keeps its value.
            if (button == null) return@show
            // Dispatch on the action code of the pressed popup button
            when (button.action) {
                // Code 11 starts a process request for the card index held in the button's
                // actionValue.
                11 -> handleActionButton(button)

                // The selected action's link, if there is one, is saved with PendingLinkStore
                // before the login screen opens. Without a link the app still goes to login.
                305 -> {
                    val link = selectedCardAction?.actionLink
                    if (link != null) {
                        PendingLinkStore.savePendingLink(link)
                    }
                    navigateToLogin()
                }

                371 -> viewModel.requestStatus()

                // actionParams must be numeric, for example "7" becomes process 7. currentAction
                // is updated from the button code before the request, and a non-numeric value
                // shows the generic service error instead.
                434 -> {
                    val process = button.actionParams.toIntOrNull()
                    if (process != null) {
                        currentAction = CardAction.findByAction(button.action)
                        viewModel.requestAction(process, null, button.actionValue)
                    } else {
                        mainActivity.showErrorDialog(getString(R.string.serviceError))
                    }
                }

                // actionValue becomes the gift card index (gcIndex) and actionParams the card
                // index. When actionValue is not numeric, loadGiftCard ends the flow. When
                // actionParams is not numeric, the flow ends here.
                472 -> {
                    val giftCardIndex = button.actionParams.toIntOrNull()
                    if (giftCardIndex != null) {
                        loadGiftCard(
                            button.actionValue.toIntOrNull(),
                            giftCardIndex,
                            button.actionParamValues
                        )
                    } else {
                        exitFlow(null)
                    }
                }

                // The session flag is set before the request, and the button is then handled the
                // same way as code 11.
                11689 -> {
                    AppSession.getInstance().googlePayActivation = true
                    handleActionButton(button)
                }

                else -> if (currentAction == CardAction.CardSelection) {
                    exitFlow(null)
                } else {
                    continueFlow()
                }
            }
        }
    }

    /**
     * Works out a process request from a popup button. For actionValue "3" it sets currentAction
     * from the button code, makes selectedIndex 3 and calls requestProcess; the answer later
     * reaches onSessionSuccess through processResult. A null button, a null actionValue or a
     * non-numeric one such as "abc" shows the service error dialog.
     */
    private fun handleActionButton(button: DrawerGenericPopupData.ActionPopupButton?) {
        if (button != null) {
            val actionValue = button.actionValue
            if (actionValue != null) {
                val actionValueInt = actionValue.toIntOrNull()
                if (actionValueInt != null) {
                    // currentAction must change before the request, because onSessionSuccess picks
                    // the screen to open from it.
                    currentAction = CardAction.findByAction(button.action)
                    viewModel.selectedIndex = actionValueInt
                    viewModel.requestProcess()
                    return
                }
            }
        }
        mainActivity.showErrorDialog(getString(R.string.serviceError))
    }

    /**
     * Acts only for returnCode 11, the code showPointsError passes to FailWithApproveDialog. With
     * actionPhone 0 and SMS number "123", the URI is "smsto:123". With actionPhone 1, the call
     * number is parsed as given when it is a link, and a bare number "123" gets "tel:123".
     */
    override fun onOkResult(action: Int, returnCode: Int) {
        // Reads the latest Interface313Response held by indexedResult, the same one that got to
        // showPointsError through getSSOLinkSuccess. With no serviceSupport the user sees the
        // closed-service toast.
        val serviceSupport = viewModel.indexedResult.value?.DO?.serviceSupport
        if (serviceSupport != null) {
            if (returnCode == 11) {
                if (serviceSupport.isSuccess) {
                    val contactUri = if (serviceSupport.actionPhone == 0
                        && !serviceSupport.smsPhoneNumber.isNullOrEmpty()
                    ) {
                        "smsto:" + serviceSupport.smsPhoneNumber
                    } else {
                        // When neither an SMS nor a call target applies, the method returns
                        // quietly without a toast.
                        if (serviceSupport.actionPhone != 1) return
                        if (serviceSupport.callPhoneNumber.isNullOrEmpty()) return
                        if (Uri.parse(serviceSupport.callPhoneNumber).scheme == null) "tel:" + serviceSupport.callPhoneNumber
                        else serviceSupport.callPhoneNumber
                    }
                    // openUri also sends requestSettings before it starts the intent.
                    openUri(Uri.parse(contactUri))
                } else {
                    DialogManager.getInstance().showToast(getString(R.string.service_and_support_service_friend_close))
                }
            }
            // Return codes other than 11 end here without showing anything.
            return
        }
        DialogManager.getInstance().showToast(getString(R.string.service_and_support_service_friend_close))
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are attached again each time the view is
     * recreated and stop when it is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * An error with no errorCode shows its messageText, or the generic service error when that is
     * null, in a dialog. Errors that carry a code go to the base class handling.
     */
    override fun handleBaseError(cr: BaseResponse.CR?) {
        if (cr?.errorCode == null) {
            DialogManager.getInstance().showDialog(cr?.messageText ?: getString(R.string.serviceError), false)
            return
        }
        super.handleBaseError(cr)
    }

    // ── Observers for ViewModel events ───────────────────────────

    private fun observeViewModel() {
        // Loading, plain error text and failure responses are handled the same way for every
        // action.
        viewModel.loading.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorToast(it) }
        viewModel.failure.observe(viewLifecycleOwner) { handleBaseError(it) }

        // Each result LiveData below leads to one open* or handler method. Most of those methods
        // read viewModel.selectedIndex or actionData, which must still hold the values set when
        // the request was sent.
        viewModel.processResult.observe(viewLifecycleOwner) { onSessionSuccess(it) }
        viewModel.locationInfo.observe(viewLifecycleOwner) { getLocationInfoSuccess(it) }
        viewModel.summaryResult.observe(viewLifecycleOwner) { }
        viewModel.indexedResult.observe(viewLifecycleOwner) { getSSOLinkSuccess(it) }
        viewModel.accountSummary.observe(viewLifecycleOwner) { }
        viewModel.serviceSupportResult.observe(viewLifecycleOwner) { openServiceAndSupport(it) }
        viewModel.balanceResult.observe(viewLifecycleOwner) { }
        viewModel.detailsResult.observe(viewLifecycleOwner) { }
        viewModel.listResult.observe(viewLifecycleOwner) { }
        viewModel.settingsResult.observe(viewLifecycleOwner) { }
        viewModel.profileResult.observe(viewLifecycleOwner) { }
        viewModel.statementResult.observe(viewLifecycleOwner) { openFixedChargeEdit(it) }
        viewModel.actionResult.observe(viewLifecycleOwner) { openExternalUrl(it) }
        viewModel.cardResult.observe(viewLifecycleOwner) { openChangeBillingDate(it) }
        viewModel.historyResult.observe(viewLifecycleOwner) { }
        viewModel.transactionsResult.observe(viewLifecycleOwner) { openRepayment(it) }
        viewModel.cardStatusResult.observe(viewLifecycleOwner) { openProfileGiftCard(it) }
        viewModel.cardLimitResult.observe(viewLifecycleOwner) { openLostStolenCard(it) }
        viewModel.activationResult.observe(viewLifecycleOwner) { openGiftCard(it) }
        viewModel.rewardsResult.observe(viewLifecycleOwner) { }
        viewModel.loanResult.observe(viewLifecycleOwner) { }
        viewModel.productResult.observe(viewLifecycleOwner) { }
        viewModel.loansJson.observe(viewLifecycleOwner) { openLoanMain(it) }
        viewModel.savingsCreateJson.observe(viewLifecycleOwner) { openSavingsCreate(it) }
        viewModel.savingsJson.observe(viewLifecycleOwner) { openSavingsActions(it) }
        viewModel.transferAbroadJson.observe(viewLifecycleOwner) { openMoneyTransferAbroad(it) }
        viewModel.ezCountJson.observe(viewLifecycleOwner) { openEzCountProduct(it) }
        viewModel.transferHistoryJson.observe(viewLifecycleOwner) { openMoneyTransferHistory(it) }
        viewModel.policyStatusResult.observe(viewLifecycleOwner) { openGooglePayCards(it) }
        // The policy details URL goes through openUrlOrSso, so a URL with sso=true becomes another
        // action request instead of opening the browser.
        viewModel.policyDetailsResult.observe(viewLifecycleOwner) { openUrlOrSso(it.dO.url) }
        viewModel.policyListResult.observe(viewLifecycleOwner) { }
        viewModel.updateResult.observe(viewLifecycleOwner) { openGenericWebView(it) }
        viewModel.bankResult.observe(viewLifecycleOwner) { openTravelLobby(it) }
        viewModel.settlementResult.observe(viewLifecycleOwner) { openFamilyCards(it) }
        viewModel.verifyResult.observe(viewLifecycleOwner) { handleBillingResponse(it) }
        viewModel.balanceCheckResult.observe(viewLifecycleOwner) { openTravelLobbySummary(it) }
        viewModel.cardDetailsResult.observe(viewLifecycleOwner) { openCarLead(it.dO) }
        viewModel.panelResult.observe(viewLifecycleOwner) { openProfileCardSelection(it) }
        viewModel.welcomeActionsJson.observe(viewLifecycleOwner) { openWelcomeFlutter(it) }
        viewModel.blockTransactionsJson.observe(viewLifecycleOwner) { openBlockTransactions(it) }

        // A popup sent by the view model is shown and handled like the menu popup. A null popup
        // ends the flow.
        viewModel.popupMessage.observe(viewLifecycleOwner) { popupData ->
            if (popupData != null) {
                popupData.handleCardAction()
            } else {
                exitFlow(null)
            }
        }
    }

    // ── Full flow ────────────────────────────────────────────────

    override fun continueFlow() {
        // Continues with the stored selection's data and card index. When nothing has been
        // selected, both are null and runSuccessSessionFlow gets only currentAction.
        val data = selectedCardAction?.data
        val cIndex = selectedCardAction?.data?.cIndex
        runSuccessSessionFlow(currentAction, data, cIndex)
    }

    /**
     * Ends the running action flow when a step has nothing to go on with: currentAction goes back
     * to NoAction, so a later popup button or result does not resume it, and message, when there
     * is one, is shown as the error. The stored selection stays (see the companion), and so does
     * the screen, so the user can pick another action; calling it again changes nothing more.
     */
    open fun exitFlow(message: String?) {
        currentAction = CardAction.NoAction
        if (message != null) mainActivity.showErrorDialog(message)
    }

    /**
     * Runs the given action. It stores the action and its data in the companion and sets
     * selectedIndex only when cIndex is not null, so a null cIndex keeps the index from an earlier
     * step. For example, BlockCard with cIndex 2 sets selectedIndex to 2 and requests card limits
     * for 2, and the answer opens the lost or stolen card screen.
     */
    fun runSuccessSessionFlow(action: CardAction, data: CardMenuResponse.Data?, cIndex: Int?) {
        currentAction = action
        actionData = data
        if (cIndex != null) viewModel.selectedIndex = cIndex
        when (currentAction) {
            CardAction.NavigateToLogIn -> navigateToLogin()
            // These four actions send the same process request. onSessionSuccess later tells them
            // apart by currentAction.
            CardAction.ActivateCard, CardAction.RecoverSecretCode, CardAction.ReplaceDamagedCard, CardAction.ChangeSwallowedATMCard -> viewModel.requestProcess()
            // For the branches that need a card index, a null cIndex sends no request and leaves
            // currentAction set.
            CardAction.BlockCard -> if (cIndex != null) viewModel.requestCardLimit(cIndex)
            CardAction.ChangeBillingDate -> if (cIndex != null) viewModel.requestCard(cIndex)
            CardAction.SavingsCreation -> viewModel.requestSavingsCreate()
            CardAction.SavingsActions -> viewModel.requestSavings()
            CardAction.TransferMoneyAbroad -> viewModel.requestTransferAbroad()
            CardAction.TransferMoneyAbroadHistory -> viewModel.requestTransferHistory()
            CardAction.ManageBusinessExpenses -> viewModel.requestEzCount()
            // actionData.data carries the policy identifier. When it is missing, no request is
            // made.
            CardAction.MoneyPlus -> {
                val policyData = actionData?.data
                if (policyData != null) viewModel.requestPolicyDetails(policyData)
            }
            CardAction.GetSSOLink -> handleGetSsoLink(data)
            CardAction.Loans -> viewModel.requestLoans()
            CardAction.WatchCardDetails -> if (cIndex != null) viewModel.requestVerify(cIndex)
            CardAction.BenefitDetails -> openBenefitDetails()
            CardAction.ConvertFlyPoints -> if (cIndex != null) viewModel.requestCardInfo(cIndex)
            CardAction.TravelLobby -> viewModel.requestBank()
            CardAction.TravelLobbyUpdateFlightDetails -> openFlightUpdate()
            CardAction.MyMaxAllCards -> viewModel.requestSettlement()
            CardAction.TravelLobbyBackHome -> viewModel.requestBalanceCheck()
            CardAction.OpenMoneyPocket -> openMoneyPocket()
            CardAction.LoadGiftCard -> if (cIndex != null) viewModel.requestCardStatus(cIndex)
            // The gift card index is parsed from the data string. The activation flag comes from
            // the popup button's actionParamValues and falls back to the text "false".
            CardAction.LoadingGiftCard -> if (cIndex != null) {
                val gcIndex = data?.data?.toIntOrNull()
                val activateGcCard = selectedCardAction?.actionPopup?.button?.actionParamValues ?: "false"
                loadGiftCard(gcIndex, cIndex, activateGcCard)
            }
            CardAction.FixedCharge -> viewModel.requestStatement()
            CardAction.UnblockCard -> openReturnCardToActivity()
            CardAction.GenericWebView, CardAction.MoneyPocketInfo, CardAction.MoneyPocketReactivate -> handleMoneyPocketAction(cIndex)
            // With no stored selection the flow ends. Otherwise the panel named by the selection
            // is requested with data, and openProfileCardSelection receives the answer.
            CardAction.CardSelection -> {
                val selectedAction = selectedCardAction
                if (selectedAction == null) {
                    exitFlow(null)
                    return
                }
                if (data != null) viewModel.requestPanel(selectedAction.panelName, data)
            }
            // data.data is treated as a URL. A null value does nothing.
            CardAction.GooglePayMyCards, CardAction.OpenUrl -> {
                val url = data?.data
                if (url != null) openUrlOrSso(url)
            }
            CardAction.GooglePayRegistration -> viewModel.requestPolicyStatus(null)
            // Sends the action's own code as the request action.
            CardAction.MaxCancelFlightInsurance -> viewModel.requestAction(action.action)
            CardAction.CarLoanLead -> viewModel.requestCardDetails()
            // The request is sent from an asynchronous callback, so currentAction can change
            // before the Welcome answer arrives.
            CardAction.Welcome -> observeWelcome()
            CardAction.BlockTransactions -> viewModel.requestBlockTransactions()
            CardAction.EarlyPaymentAndCreditClearance -> if (cIndex != null) viewModel.requestTransactions(cIndex, 1)
            else -> App.showStagingToast("callSuccessSessionFlow actionType is -> " + action.name)
        }
    }

    /**
     * Opens the screen for the process that has just finished, using currentAction and
     * selectedIndex. A null index opens nothing. Any other currentAction only shows the staging
     * toast.
     */
    private fun onSessionSuccess(response: Interface373Response) {
        when (currentAction) {
            CardAction.ActivateCard -> viewModel.selectedIndex?.let { openActivateCard(it) }
            CardAction.RecoverSecretCode -> viewModel.selectedIndex?.let { openRecoverPassword(it) }
            CardAction.ReplaceDamagedCard -> viewModel.selectedIndex?.let { openDamagedCard(it) }
            CardAction.ChangeSwallowedATMCard -> viewModel.selectedIndex?.let { openSwallowedAtmCard(it) }
            else -> App.showStagingToast("onSessionSuccess actionType is -> " + currentAction.name)
        }
    }

    /**
     * Passes the panel payload to the card selection drill-down under a fixed key.
     */
    private fun openProfileCardSelection(response: Interface681Response) {
        val bundle = Bundle()
        bundle.putSerializable("PROFILE_CARD_SELECTION_SCREEN_KEY", response.dO)
        openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_SELECTION, bundle)
    }

    /**
     * Uses the deferred navigation call on MainActivity instead of navigating at once.
     */
    private fun navigateToLogin() {
        mainActivity.navigateToScreenDeferred(Screen.LOGIN_USERNAME_PASSWORD)
    }

    private fun showErrorToast(error: String) {
        DialogManager.getInstance().showToast(error)
    }

    /**
     * Chooses how to show a failed points response from generalInfo.returnCode. Code 9 shows a
     * toast, or a message with the phone number when there is one. Code 11 opens an approve dialog
     * whose OK returns through onOkResult. Any other non-zero code opens the convert points screen
     * with the message. Code 0 shows the CR message text as a toast.
     */
    private fun showPointsError(response: Interface313Response) {
        val payload = response.DO
        if (payload.generalInfo.returnCode == 9) {
            if (payload.generalInfo.phone.isNullOrEmpty()) {
                DialogManager.getInstance().showToast(payload.generalInfo.message)
            } else {
                DialogManager.getInstance().showMessage(
                    null,
                    payload.generalInfo.message,
                    payload.generalInfo.phone, 0
                )
            }
        } else if (payload.generalInfo.returnCode == 11) {
            // Passing 11 as the return code matters, because onOkResult acts only on that value.
            FailWithApproveDialog.showWithOkButton(
                parentFragmentManager, getTag(),
                null, payload.generalInfo.message, null
                , 11, App.getRegisteredActivity().getString(R.string.service_and_Support_start_chat_title)
            )
        } else if (payload.generalInfo.returnCode != 0) {
            // The keys "Atxt", "Ppi" and "index" match what openConvertPoints puts in the bundle,
            // so the convert points screen reads both cases the same way.
            val extraBundle = Bundle()
            extraBundle.putString("msg", payload.generalInfo.message)
            extraBundle.putString("phone", payload.generalInfo.phone)
            val rewardPoints = payload.rewardPoints
            if (rewardPoints != null) {
                extraBundle.putInt("index", rewardPoints.index)
            }
            val announcementText = payload.announcementText
            if (announcementText != null) {
                extraBundle.putSerializable("Atxt", announcementText)
            }
            val promoInfo = payload.promoInfo
            if (promoInfo != null) {
                extraBundle.putSerializable("Ppi", promoInfo)
            }
            openFragment(DrillDownFragment.ScreenType.CONVERT_POINTS, extraBundle)
        } else {
            val cr = response.getCR()
            DialogManager.getInstance().showToast(cr?.messageText)
        }
    }

    /**
     * A response whose status equals ResponseStatus.FAIL's value goes through the error branch.
     * Every other status opens convert points.
     */
    private fun getSSOLinkSuccess(response: Interface313Response) {
        if (response.getDO().generalInfo.status == ResponseStatus.FAIL.value) {
            showPointsError(response)
        } else {
            openConvertPoints(response.getDO())
        }
    }

    /**
     * The SSO object is handed to InterceptorService before MainActivity acts on it.
     */
    private fun openSsoObject(ssoObject: SsoObject) {
        InterceptorService.setSsoObject(ssoObject)
        mainActivity.onSsoObject(ssoObject)
    }

    /**
     * Builds the SSO-link request from the panel data, or from the selected popup's button when
     * the panel has none. For example, with no panel data and a button whose actionParams is "42",
     * the action is 42 and the identifier is the button's actionValue. When neither gives an
     * action number, loading is hidden and the flow ends.
     */
    private fun handleGetSsoLink(panelData: CardMenuResponse.Data?) {
        val panelCard: Int? = panelData?.action
            ?: selectedCardAction?.actionPopup?.button?.actionParams?.toIntOrNull()
        if (panelCard == null) {
            setLoading(false)
            exitFlow(null)
            return
        }
        val panelEid = panelData?.data ?: selectedCardAction?.actionPopup?.button?.actionValue
        val cIndex: Int? = panelData?.cIndex
        viewModel.requestAction(panelCard, cIndex, panelEid)
    }

    /**
     * Receives the answer to the request sent by openBenefitDetails and opens the single benefit
     * screen with its payload.
     */
    private fun getLocationInfoSuccess(response: Interface114Response) {
        val extraBundle = Bundle()
        extraBundle.putSerializable("BENEFIT_CELL", response.DO)
        mainActivity.navigateTo(Screen.SINGLE_BENEFIT, extraBundle)
    }

    /**
     * Opens the gift card screen only when actionData.data is numeric and selectedIndex is set.
     * typeId falls back to -1 without a selection. If either value is missing nothing opens, and
     * the flow is not ended.
     */
    private fun openGiftCard(response: Interface472Response) {
        val stockNumber = actionData?.data?.toIntOrNull()
        if (stockNumber != null) {
            val csCardIndex: Int? = viewModel.selectedIndex
            var giftCardBundle: Bundle? = null
            if (csCardIndex != null) {
                val typeId: Int = selectedCardAction?.data?.typeId ?: -1
                giftCardBundle = GiftCardFragment.createArguments(response, csCardIndex, stockNumber, typeId)
            }
            if (giftCardBundle != null) {
                openFragment(DrillDownFragment.ScreenType.GIFT_CARD, giftCardBundle)
            }
        }
    }

    /**
     * Looks up the session card whose index equals selectedIndex. When no card matches, the flow
     * ends instead of opening the repayment screen.
     */
    private fun openRepayment(response: Interface442Response) {
        val cards = AppSession.getInstance().cards
        val csCardIndex = viewModel.selectedIndex
        val cardInfo = cards.firstOrNull { it.index == csCardIndex }
        if (cardInfo == null) {
            exitFlow(null)
            return
        }
        val bundle = RepaymentFragment.createArguments(
            response,
            cardInfo
        )
        openFragment(DrillDownFragment.ScreenType.PROFILE_REPAYMENT, bundle)
    }

    /**
     * The whole response goes to the service and support screen under the key "response371".
     */
    private fun openServiceAndSupport(response: Interface371Response) {
        val extraBundle = Bundle()
        extraBundle.putSerializable("response371", response)
        openFragment(DrillDownFragment.ScreenType.SERVICE_AND_SUPPORT_NEW, extraBundle)
    }

    /**
     * The INDEX argument is taken from the first fixed debit in the list.
     */
    private fun openFixedChargeEdit(response: Interface415Response) {
        val args = Bundle()
        val dlnstrCardDebit = response.getDO().fixedDebits.debitList[0] as Interface415Response.DLFDebit
        args.putInt("INDEX", dlnstrCardDebit.index)
        args.putSerializable("INTERFACE415", response.getDO())
        openFragment(DrillDownFragment.ScreenType.FIXED_CHARGE_EDIT, args)
    }

    /**
     * The response is stored in AppSession and the card actions screen is added to screenHistory
     * before the travel lobby opens with an empty bundle.
     */
    private fun openTravelLobby(response: Interface614Response) {
        AppSession.getInstance().interface614Response = response.dO
        mainActivity.screenHistory.add(Screen.PROFILE_CARD_ACTIONS_MAIN)
        mainActivity.navigateTo(Screen.TRAVEL_LOBBY_MAIN, Bundle())
    }

    /**
     * An error screen wins over items. Items open the summary, and a response with neither shows
     * the service error toast.
     */
    private fun openTravelLobbySummary(response: Interface654Response) {
        if (response.getDO().errorScreen != null) {
            val args = Bundle()
            args.putSerializable("interface654ResponseErrorScreen", response.getDO().errorScreen)
            openFragment(DrillDownFragment.ScreenType.TRAVEL_LOBBY_SUMMARY_ERROR, args)
        } else if (response.getDO().items.isNotEmpty()) {
            val args = Bundle()
            args.putSerializable("Interface654Response", response)
            mainActivity.navigateTo(Screen.TRAVEL_LOBBY_SUMMARY, args)
        } else {
            DialogManager.getInstance().showToast(getString(R.string.serviceError))
        }
    }

    /**
     * Opens the lost or stolen flow for the selected card, together with every active card held by
     * the registered holder. When no card matches, nothing opens.
     */
    private fun openLostStolenCard(response: Interface451Response) {
        val cardInfo = AppSession.getInstance().cards.firstOrNull { it.index == viewModel.selectedIndex }
        if (cardInfo != null) {
            val bundle = ProfileCardsLostStolenMainFragment.createArguments(
                cardInfo, getEligibleDlCards(), response.getDO().details
            )
            openFragment(DrillDownFragment.ScreenType.PROFILE_CARDS_LOST_STOLEN_MAIN, bundle)
        }
    }

    /**
     * Sends the card along with the ACTIVATED_CARD flag set to true and its index.
     */
    private fun openActivateCard(csCardIndex: Int) {
        val cardInfo = AppSession.getInstance().cards.firstOrNull { it.index == csCardIndex }
        if (cardInfo != null) {
            val bundle = Bundle()
            bundle.putSerializable("CARD305", cardInfo)
            bundle.putBoolean("ACTIVATED_CARD", true)
            bundle.putInt("index", csCardIndex)
            openFragment(DrillDownFragment.ScreenType.PROFILE_ACTIVATE_CARD, bundle)
        }
    }

    /**
     * Builds the swallowed ATM card screen from the session card with this index, and ends the
     * flow when none matches. Asterisk texts and blocking data are added only when the session's
     * 682 payload has entries for this card.
     */
    private fun openSwallowedAtmCard(csCardIndex: Int) {
        val cardInfo: DO305.DLCards?
        cardInfo = AppSession.getInstance().cards.firstOrNull { it.index == csCardIndex }
        if (cardInfo == null) {
            exitFlow(null)
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("CARD305", cardInfo)
        bundle.putInt("index", cardInfo.index)

        val response682 = AppSession.getInstance().interface682Do
        if (response682 != null) {
            val payload682 = response682.dO
            if (payload682 != null) {
                val indexedTextsList = payload682.indexedCardsBlockedAsteriskTextsList
                if (indexedTextsList != null) {
                    // The first text group whose cardsIndexes contains this card is used. Later
                    // groups that also list the card are ignored.
                    val listCardsIndexed = indexedTextsList.firstOrNull { csCardIndex in it.cardsIndexes }
                    if (listCardsIndexed != null) {
                        val listDlstxt = listCardsIndexed.asteriskTexts
                        if (listDlstxt != null) {
                            bundle.putSerializable("DLASTXT", listDlstxt as Serializable)
                        }
                    }
                }
                // Blocking data is matched by cardIndex and stored under the lost or stolen
                // fragment's key.
                val cardBlocking = payload682.cardBlockingDataList.firstOrNull { it.cardIndex == csCardIndex }
                if (cardBlocking != null) {
                    bundle.putSerializable(
                        ProfileCardsLostStolenFragment.CARD_BLOCKING_DATA_KEY,
                        cardBlocking.leumiCardBlockingData
                    )
                }
            }
        }

        openFragment(DrillDownFragment.ScreenType.PROFILE_SWALLOWED_ATM_CARD, bundle)
    }

    /**
     * Adds the same asterisk text lookup as the swallowed card screen but no blocking data. When
     * no card matches, nothing opens and the flow is not ended.
     */
    private fun openDamagedCard(csCardIndex: Int) {
        val appSession = AppSession.getInstance()
        val cardInfo = appSession.cards.firstOrNull { it.index == csCardIndex }
        if (cardInfo != null) {
            val bundle = Bundle()
            bundle.putSerializable("CARD305", cardInfo)
            bundle.putInt("index", cardInfo.index)
            val response682 = appSession.interface682Do
            if (response682 != null) {
                val payload682 = response682.dO
                if (payload682 != null) {
                    val indexedTextsList = payload682.indexedCardsBlockedAsteriskTextsList
                    if (indexedTextsList != null) {
                        val listCardsIndexed = indexedTextsList.firstOrNull { csCardIndex in it.cardsIndexes }
                        if (listCardsIndexed != null) {
                            val listDlstxt = listCardsIndexed.asteriskTexts
                            if (listDlstxt != null) {
                                bundle.putSerializable("DLASTXT", listDlstxt as Serializable)
                            }
                        }
                    }
                }
            }
            openFragment(DrillDownFragment.ScreenType.PROFILE_DAMAGED_CARD, bundle)
        }
    }

    /**
     * The panels list is passed as a single Serializable next to the selected card.
     */
    private fun openChangeBillingDate(response: Interface435Response) {
        val cardInfo =
            AppSession.getInstance().cards.firstOrNull { it.index == viewModel.selectedIndex }
        if (cardInfo != null) {
            val bundle = Bundle()
            bundle.putSerializable("CARD305", cardInfo)
            val list = response.getDO().panels
            bundle.putSerializable("DLPANEL", list as Serializable)
            openFragment(DrillDownFragment.ScreenType.PROFILE_CHANGE_BILLING_DATE, bundle)
        }
    }

    /**
     * Opens the redirect URL from the action response in the browser through AppUtils.
     */
    private fun openExternalUrl(response: Interface434Response) {
        AppUtils.openBrowserUrl(context, response.getDO().redirect.url)
    }

    /**
     * The Flutter launchers below share a pattern. Each passes the raw JSON under INTERFACE, an
     * entry point name and a fixed interface number to the GENERIC_FLUTTER screen, and they differ
     * only in those constants.
     */
    private fun openEzCountProduct(json: String) {
        val targetFragment = mainActivity
        val args = Bundle()
        args.putString("INTERFACE", json)
        args.putString("ENTRY_POINT", "ez_count_product")
        args.putInt("INTERFACE_NUMBER", 546)

        targetFragment.navigateTo(Screen.GENERIC_FLUTTER, args)
    }

    /**
     * Unlike the generic Flutter launchers, the JSON goes under INTERFACE_513 to a dedicated loan
     * screen.
     */
    private fun openLoanMain(json: String) {
        val targetFragment = mainActivity
        val args = Bundle()
        args.putString("INTERFACE_513", json)

        targetFragment.navigateTo(Screen.LOAN_MAIN_FRAGMENT, args)
    }

    private fun openMoneyTransferHistory(json: String) {
        val targetFragment = mainActivity
        val args = Bundle()
        args.putString("INTERFACE", json)
        args.putString("ENTRY_POINT", "money_transfer_history")
        args.putInt("INTERFACE_NUMBER", 565)

        targetFragment.navigateTo(Screen.GENERIC_FLUTTER, args)
    }

    private fun openSavingsActions(json: String) {
        val targetFragment = mainActivity
        val args = Bundle()
        args.putString("INTERFACE", json)
        args.putString("ENTRY_POINT", "savings_actions")
        args.putInt("INTERFACE_NUMBER", 533)

        targetFragment.navigateTo(Screen.GENERIC_FLUTTER, args)
    }

    private fun openWelcomeFlutter(json: String) {
        val targetFragment = mainActivity
        val args = Bundle()
        args.putString("INTERFACE", json)
        args.putString("ENTRY_POINT", "welcome")
        args.putInt("INTERFACE_NUMBER", 689)

        targetFragment.navigateTo(Screen.GENERIC_FLUTTER, args)
    }

    private fun openSavingsCreate(json: String) {
        val targetFragment = mainActivity
        val args = Bundle()
        args.putString("INTERFACE", json)
        args.putString("ENTRY_POINT", "savings_create")
        args.putInt("INTERFACE_NUMBER", 528)

        targetFragment.navigateTo(Screen.GENERIC_FLUTTER, args)
    }

    private fun openMoneyTransferAbroad(json: String) {
        val targetFragment = mainActivity
        val args = Bundle()
        args.putString("INTERFACE", json)
        args.putString("ENTRY_POINT", "money_transfer_abroad")
        args.putInt("INTERFACE_NUMBER", 541)

        targetFragment.navigateTo(Screen.GENERIC_FLUTTER, args)
    }

    private fun openBlockTransactions(json: String) {
        val targetFragment = mainActivity
        val args = Bundle()
        args.putString("INTERFACE", json)
        args.putString("ENTRY_POINT", "block_transactions")
        args.putInt("INTERFACE_NUMBER", 691)

        targetFragment.navigateTo(Screen.GENERIC_FLUTTER, args)
    }

    /**
     * Opens SSO screen 322. actionData.data becomes the splash id only when it is present, and
     * otherwise ExtraData keeps its default.
     */
    private fun openMoneyPocket() {
        val extraData = SsoObject.ExtraData()
        val splashId = actionData?.data
        if (splashId != null) {
            extraData.genericsplashid = splashId
        }
        val ssoObject = SsoObject()
        ssoObject.screen = 322
        ssoObject.extradataObject = extraData
        openSsoObject(ssoObject)
    }

    /**
     * Opens SSO screen 326 without extra data.
     */
    private fun openFlightUpdate() {
        val ssoObject = SsoObject()
        ssoObject.screen = 326
        openSsoObject(ssoObject)
    }

    /**
     * Only the screen part of the 678 payload is passed on.
     */
    private fun openCarLead(do678: Interface678Response.DO) {
        val targetFragment = mainActivity
        val args = Bundle()
        args.putSerializable("CAR_LEAD_SCREEN_DATA", do678.screen)

        targetFragment.navigateTo(Screen.CAR_LEAD, args)
    }

    /**
     * Opens the Google Pay cards screen in its ADD_CARD mode and names the profile cards string as
     * the source.
     */
    private fun openGooglePayCards(response: Interface582Response) {
        val targetFragment = mainActivity
        val args = Bundle()
        args.putSerializable(
            "google_cards_screen_type",
            CardScreen.ADD_CARD
        )
        args.putSerializable(
            "google_cards_screen_data",
            response.dO
        )
        args.putString(
            "source_of_origin",
            getString(R.string.google_pay_profile_cards)
        )

        targetFragment.navigateTo(Screen.GOOGLE_PAY_CARDS, args)
    }

    /**
     * When no card index is selected, -1 is passed.
     */
    private fun openProfileGiftCard(response: Interface446Response) {
        val giftCard = response.getDO()
        val csCardIndex = viewModel.selectedIndex
        val bundle = ProfileGiftCardFragment.createArguments(
            giftCard, csCardIndex ?: -1
        )
        openFragment(DrillDownFragment.ScreenType.PROFILE_GIFTCARD, bundle)
    }

    /**
     * The key "response 648" contains a space, and the receiving screen must use the same text.
     */
    private fun openFamilyCards(response: Interface648Response) {
        val extraBundle = Bundle()
        extraBundle.putSerializable("response 648", response)
        openFragment(DrillDownFragment.ScreenType.FAMILY_CARDS, extraBundle)
    }

    /**
     * Keeps the session cards whose holder is the registered holder and whose status is active.
     */
    private fun getEligibleDlCards(): List<DO305.DLCards> {
        val list = AppSession.getInstance().cards.filter { c: DO305.DLCards -> c.isRegHolder() && c.isActiveStatus }
        return list
    }

    /**
     * Opens convert points only when rewardPoints is present. Any exception thrown while the
     * bundle is built is shown as a toast with its message.
     */
    private fun openConvertPoints(payload: Interface313Response.DO) {
        try {
            val rewardPoints = payload.rewardPoints
            if (rewardPoints != null) {
                val args = Bundle()
                args.putInt("balance", rewardPoints.balance)
                args.putInt("relConv", rewardPoints.relatedConvert)
                args.putInt("maxConvert", rewardPoints.maxConvert)
                args.putInt("index", rewardPoints.index)
                val announcementText = payload.announcementText
                if (announcementText != null) {
                    args.putSerializable("Atxt", announcementText)
                }
                val promoInfo = payload.promoInfo
                if (promoInfo != null) {
                    args.putSerializable("Ppi", promoInfo)
                }

                openFragment(DrillDownFragment.ScreenType.CONVERT_POINTS, args)
            }
        } catch (ex: Exception) {
            DialogManager.getInstance().showToast(ex.message)
        }
    }

    /**
     * A null gift card index ends the flow. Otherwise the activation request carries the flag as a
     * string.
     */
    private fun loadGiftCard(gcIndex: Int?, cIndex: Int, activateGcCard: String) {
        if (gcIndex != null)
            viewModel.requestActivation(gcIndex, cIndex, activateGcCard)
        else
            exitFlow(null)
    }

    /**
     * The provisioner returns the card ids as one joined value, and that value becomes the
     * argument of the welcome request.
     */
    private fun observeWelcome() {
        GooglePayProvisioner.fetchCardIdsJoined { welcomeConfig ->
            viewModel.requestWelcomeActions(welcomeConfig)
        }
    }

    /**
     * Sends a generic update request for money pocket and web view actions.
     */
    private fun handleMoneyPocketAction(cIndex: Int?) {
        val process = actionData?.data?.toIntOrNull() ?: -1
        // The process code comes from actionData.data and is -1 when that is missing or not
        // numeric. ActionCode.fromInt maps it to the branch below.
        val actionCode = ActionCode.fromInt(process)
        if (actionCode == null) {
            exitFlow(null)
        }
        when (actionCode) {
            ActionCode.MoneyPocketManagementFromMyCards,
            ActionCode.MoneyPocketJoinFromMyCards,
            ActionCode.TransactionLayout -> viewModel.requestUpdate(process, null)

            // The card index goes as its decimal string, for example 4 becomes "4". A null index
            // sends no request.
            ActionCode.TeachersGiftCardLoadingFromMyCards -> if (cIndex != null) {
                val giftCardType = cIndex.toString()
                viewModel.requestUpdate(process, giftCardType)
            }

            else -> exitFlow(null)
        }
    }

    /**
     * Opens the recover secret code screen for the matching session card. When none matches,
     * nothing opens.
     */
    private fun openRecoverPassword(csCardIndex: Int) {
        val cardInfo = AppSession.getInstance().cards.firstOrNull { it.index == csCardIndex }
        if (cardInfo != null) {
            val bundle = Bundle()
            bundle.putSerializable("CARD305", cardInfo)

            openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD, bundle)
        }
    }

    /**
     * Any URL whose text contains sso=true is sent as action 42 with the URL as its value, instead
     * of opening in the browser.
     */
    private fun openUrlOrSso(url: String) {
        if (url.contains("sso=true")) {
            viewModel.requestAction(42, null, url)
            return
        }
        AppUtils.openBrowserUrl(context, url)
    }

    /**
     * Opens the 602 payload in the app when its web view data says so, together with the process
     * parsed from actionData, which may be null. Otherwise the URL opens in the browser.
     */
    private fun openGenericWebView(response: Interface602Response) {
        if (response.dO.webViewData.isOpenInApp()) {
            val args = Bundle()
            args.putSerializable(
                "interface_602_response",
                response.dO
            )
            val process = actionData?.data?.toIntOrNull()
            args.putSerializable("PROCESS", process)

            openFragment(DrillDownFragment.ScreenType.GENERIC_WEB_VIEW_MODEL, args)
        } else {
            AppUtils.openBrowserUrl(requireActivity(), response.dO.webViewData.getUrl())
        }
    }

    /**
     * The 631 retroactive billing payload wins over the 685 digital card payload. With neither,
     * the general message is shown as a toast.
     */
    private fun handleBillingResponse(response: Interface652Response) {
        val retroactive = response.dO.mDo631
        if (retroactive != null) {
            openRetroactiveBilling(retroactive)
            return
        }
        val digitalCard = response.dO.do685
        if (digitalCard != null) {
            openDigitalCardOtp(digitalCard, response.dO.mUrl)
            return
        }
        DialogManager.getInstance().showToast(response.dO.gen.message)
    }

    /**
     * Only a SUCCESS status opens the retroactive billing splash. Any other status shows its
     * message.
     */
    private fun openRetroactiveBilling(do631: Interface631Response.DO) {
        if (do631.gen.status == ResponseStatus.SUCCESS.value) {
            val targetFragment = mainActivity
            val args = Bundle()
            args.putSerializable("response 631", do631)
            targetFragment.navigateTo(Screen.SPLASH_RETROACTIVE_BILLING, args)
        } else {
            DialogManager.getInstance().showToast(do631.gen.message)
        }
    }

    /**
     * A successful 685 with a selected card opens the OTP screen. On success without a card index
     * nothing happens, and a failed status falls back to the response URL through openUrlOrSso.
     */
    private fun openDigitalCardOtp(do685: Interface685Response.DO, url: String) {
        if (do685.gen.status == ResponseStatus.SUCCESS.value) {
            val csCardIndex = viewModel.selectedIndex
            if (csCardIndex != null) {
                val targetFragment = mainActivity
                val args = Bundle()
                args.putSerializable(
                    "DIGITAL_CARD_OTP_SCREEN_DATA",
                    do685.screen
                )
                args.putInt("DIGITAL_CARD_OTP_CARD_INDEX", csCardIndex)
                targetFragment.navigateTo(Screen.DIGITAL_CARD_OTP, args)
            }
        } else {
            openUrlOrSso(url)
        }
    }

    /**
     * Opens the return card to activity screen for the card matching selectedIndex, and ends the
     * flow when none matches.
     */
    private fun openReturnCardToActivity() {
        val cardInfo =
            AppSession.getInstance().cards.firstOrNull { it.index == viewModel.selectedIndex }

        if (cardInfo == null) {
            exitFlow(null)
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("CARD305", cardInfo)
        openFragment(DrillDownFragment.ScreenType.PROFILE_RETURN_CARD_TO_ACTIVITY, bundle)
    }

    /**
     * requestSettings is sent before the VIEW intent starts, so it goes out even when no activity
     * can open the URI.
     */
    private fun openUri(uri: Uri) {
        viewModel.requestSettings()
        val intent = Intent("android.intent.action.VIEW")
        intent.data = uri
        try {
            mainActivity.startActivity(intent)
        } catch (ex: Exception) {
            // No activity is available to handle the link
        }
    }

    /**
     * Shows the indicator straight on the activity and raises the benefitsRequested flag on
     * ProfileCardInfoControllerFragment. It then requests the benefit list for the process in
     * actionData, or -1, with the session's total limit and amount, order type 1 and all benefit
     * kinds. The answer arrives in getLocationInfoSuccess.
     */
    private fun openBenefitDetails() {
        LoadingIndicator.show(requireActivity())
        ProfileCardInfoControllerFragment.benefitsRequested = true
        val process = actionData?.data?.toIntOrNull() ?: -1
        val limit = AppSession.getInstance().totalLimit
        val currentBalance = AppSession.getInstance().totalAmount
        val orderType = 1
        val benefitType = BenefitType.ALL_BENEFITS.value

        viewModel.requestLocationInfo(
            process,
            limit,
            currentBalance,
            orderType,
            benefitType,
            null
        )
    }
}
