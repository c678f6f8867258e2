/*
 * A home-page card that shows one savings product, loads its data through a per-product
 * ProductsSavingsViewModel, and turns client button taps into view-model calls. bindAction has to
 * run before bindLifecycle, because it sets productId, which keys the view model, the first load
 * and the item-flag observation. LiveData streams from the view model drive the header progress,
 * the loading overlay, the product panel, the error footer, dialogs and navigation. A tap stores a
 * PendingAction in companion state shared by every instance, and performPendingAction then
 * dispatches it. The SSO popup path waits for the popup's callback before dispatching.
 */
package com.raltevo.android.vhbuildertools.productssavings

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.savings.ProductsSavingsViewModel
import com.raltevo.android.vhbuildertools.savings.ProductsSavingsViewModelFactory
import com.raltevo.android.vhbuildertools.util.ScreenPercent
import com.raltevo.android.vhbuildertools.bindings.HomePageSavingsProductSectionBinding
import com.raltevo.android.vhbuildertools.insurance.InsuranceSectionView
import com.raltevo.android.vhbuildertools.insurance2.InsuranceViewModel
import com.raltevo.android.vhbuildertools.productmodel.ProductModel
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.actions.ActionClickListener
import com.raltevo.android.vhbuildertools.actions.ProductsViewModel
import com.raltevo.android.vhbuildertools.agreement.AgreementFragment
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.home_page.HomePageLayout.HomePageListener
import com.elvevo.app.fragments.home_page.sections.view.money_plus.sso_popup.MoneyPlusSsoPopup
import com.elvevo.app.models.response.BaseResponse.CR
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface300Response.Action
import com.elvevo.app.models.response.Interface465Response
import com.elvevo.app.models.response.Interface585Response.DO
import com.renletix.leumicard.R

/**
 * Handles both initView inflation and Refreshable.refresh; analytics labels depend on productId
 * being 4 or 5, and any other id logs an empty action name.
 */
class ProductsSavingsSectionView(context: Context, homePageView: HomePageListener?) :
    BaseCardView(context, homePageView), Refreshable {

    /**
     * Passes no HomePageListener, so calls made through homePageView, such as in openInterface,
     * are skipped by the safe call.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Stays -1 until bindAction, so a load or owner tag built earlier uses -1, for example the tag
     * "ProductsSavings-1".
     */
    private var productId: Int = -1
    private lateinit var binding: HomePageSavingsProductSectionBinding
    private var savingsViewModel: ProductsSavingsViewModel? = null
    /**
     * Evaluated on the first error display with the productId current at that moment, then cached;
     * a later bindAction with another id does not change it.
     */
    private val errorData by lazy { findAction() }

    private var selectedAction: Action? = null
    private var actionHandler: ActionClickListener? = null
    private var clientPopUp: DO.Panels.ClientPopUp? = null
    private var refreshHandler: InsuranceViewModel? = null

    /**
     * These fields belong to the class, not the card, so a tap on one card and a
     * performPendingAction on another read the same pendingAction, popupUrl and SSO link values.
     */
    companion object {
        private var selectedActionId = -1
        var sharedSize: Int = 0

        private var ssoLinkId = -1
        private var ssoLinkUrl = ""

        private var pendingAction = PendingAction.None
        private var popupUrl = ""
    }

    /**
     * Records which view-model call performPendingAction will make; None makes it do nothing.
     */
    enum class PendingAction(val value: Int) {
        None(-1),
        Savings(0),
        ExternalLink(1),
        UserAgreement(2),
        GetSsoLink(3);

        companion object
    }

    /**
     * Maps ClientButton.action codes to tap branches; fromValue returns NONE for an unknown code
     * such as 999, so that tap only logs analytics.
     */
    enum class ButtonType(val value: Int) {
        NONE(-1),
        SAVINGS(533),
        GET_SSO_LINK(434),
        EXTERNAL_LINK(586),
        USER_AGREEMENT(465),
        SHOW_SSO_POPUP(25);

        companion object {
            fun fromValue(value: Int): ButtonType {
                return values().firstOrNull { it.value == value } ?: NONE
            }
        }
    }

    /**
     * binding is lateinit, so it must be inflated here before bindAction or any observer touches
     * it.
     */
    override fun initView(context: Context, homePageView: HomePageListener?) {
        binding =
            HomePageSavingsProductSectionBinding.inflate(LayoutInflater.from(context), this, true)

        bindSelf()
    }

    /**
     * Sets productId and records the action that removeSelectedAction will later forward.
     */
    fun bindAction(size: Int, action: Action) {
        selectedAction = action
        this.productId = action.actionType
        selectedActionId = action.actionType

        applyItemWidth(binding.root, size)
    }

    /**
     * Reloads by the current productId and logs a refresh event under the error-loading action.
     */
    override fun refresh() {
        savingsViewModel?.reloadData(productId)
        EventTracker.getInstance()
            .logEvent(getString(R.string.analytics_category_my_info), when (productId) {
                4 -> getString(R.string.analytics_action_savings_error_loading)
                5 -> getString(R.string.analytics_action_savings_plus_error_loading)
                else -> ""
            },
                getString(R.string.analytics_label_error_loading_refresh))
    }

    /**
     * The savings view model is created and loaded first; the HomePageViewModel flag triggers
     * refreshData only when it emits true; the latest ProductsViewModel handler is kept for
     * removeSelectedAction.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        savingsViewModel = this.observeViewModel(lifecycleOwner)
        savingsViewModel?.loadData(productId)
        ViewModelProvider(requireActivity())[HomePageViewModel::class.java]
            .createItemFlag(productId)
            .observe(lifecycleOwner) { if (it) onDataUpdated() }
        ViewModelProvider(requireActivity())[ProductsViewModel::class.java]
            .actionLiveData
            .observe(lifecycleOwner) { actionHandler = it }
    }

    /**
     * pendingAction is not reset after dispatch, so a second call repeats the last action with the
     * stored URL or SSO values.
     */
    override fun performPendingAction() {
        when (pendingAction) {
            PendingAction.Savings -> {
                savingsViewModel?.openSavings()
            }

            PendingAction.UserAgreement -> {
                savingsViewModel?.openUserAgreement()
            }

            PendingAction.ExternalLink -> {
                savingsViewModel?.openExternalLink(popupUrl)
            }

            PendingAction.GetSsoLink -> {
                savingsViewModel?.getSsoLink(ssoLinkId, ssoLinkUrl)
            }

            else -> {}
        }
    }

    fun onDataUpdated() {
        Log.d("UpdateListener", "ProductsSavingsSectionView -> onUpdateData")
        savingsViewModel?.refreshData(productId)
    }

    /**
     * Delegates to BaseCardView.handleFailure with this card as the target.
     */
    override fun onFailure(failResponse: CR) {
        super.handleFailure(failResponse, this)
    }

    /**
     * A button with an empty name is ignored completely, including analytics.
     */
    fun onButtonClicked(btn: ClientButton) {
        if (btn.name.isNotEmpty()) {
            when (ButtonType.fromValue(btn.action)) {
                ButtonType.SAVINGS -> {
                    pendingAction = PendingAction.Savings
                    performPendingAction()
                }

                ButtonType.EXTERNAL_LINK -> {
                    pendingAction = PendingAction.ExternalLink
                    performPendingAction()
                }

                ButtonType.GET_SSO_LINK -> {
                    ssoLinkUrl = btn.actionValue
                    // toInt throws NumberFormatException when actionParams is not an integer
                    // string, before pendingAction is changed.
                    ssoLinkId = btn.actionParams.toInt()
                    pendingAction = PendingAction.GetSsoLink
                    performPendingAction()
                }

                ButtonType.USER_AGREEMENT -> {
                    pendingAction = PendingAction.UserAgreement
                    performPendingAction()
                }

                // Only arms ExternalLink here; the popup callback fills popupUrl and dispatches.
                // If no ssoPopUp panel has arrived yet, clientPopUp is null and nothing is shown.
                ButtonType.SHOW_SSO_POPUP -> {
                    pendingAction = PendingAction.ExternalLink
                    showClientPopUp()
                }

                else -> {}
            }
            // Logged for every named tap, whatever its ButtonType, including NONE.
            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_my_info),
                when(productId) {
                    4 -> getString(R.string.analytics_action_savings)
                    5 -> getString(R.string.analytics_action_savings_plus)
                    else -> ""
                },
                getString(R.string.analytics_label_savings)
            )
        }
    }

    fun showSnackbar(view: View, text: String) {
        // Anchors the tooltip on the parent, so view must be attached to a parent View or the cast
        // fails.
        TooltipHelper.show(view.parent as View, text)
    }

    /**
     * Showing the error also stops the header animation, fills the footer with errorData and binds
     * this card to the footer; the analytics event is logged only on the show branch.
     */
    private fun setErrorVisible(isError: Boolean) {
        if (isError) {
            setProgressVisible(false)
            binding.savingsFooter.apply {
                setAction(errorData)
                this.loadingErrorView.visibility = VISIBLE
                this.setViewModel(this@ProductsSavingsSectionView)
            }
            EventTracker.getInstance()
                .logEvent(getString(R.string.analytics_category_my_info), when (productId) {
                    4 -> getString(R.string.analytics_action_savings_error_loading)
                    5 -> getString(R.string.analytics_action_savings_plus_error_loading)
                    else -> ""
                },
                    getString(R.string.analytics_label_error_loading_present))
        } else {
            binding.savingsFooter.loadingErrorView.visibility = GONE
        }
    }


    /**
     * The view model is stored in the activity under "ProductsSavings<productId>", so cards with
     * the same productId in one activity share an instance. refreshHandler is read from
     * InsuranceSectionView's static field at this moment, not later.
     */
    private fun observeViewModel(lifecycleOwner: LifecycleOwner): ProductsSavingsViewModel {
        return ViewModelProvider(
            requireActivity(),
            ProductsSavingsViewModelFactory(getSavingsOwnerTag())
        )[getSavingsOwnerTag(), ProductsSavingsViewModel::class.java]
            .apply {
                refreshHandler = InsuranceSectionView.insuranceViewModel

                loading.observe(lifecycleOwner, ::setLoading)
                // Observed with lifecycleOwner, so it stays active only while lifecycleOwner is.
                progress.observe(lifecycleOwner, ::setProgressVisible)
                failResponse.observe(lifecycleOwner, ::handleFailResponse)
                panels.observe(lifecycleOwner, ::showPanels)
                removeAction.observe(lifecycleOwner, ::removeSelectedAction)
                interfaceResponse.observe(lifecycleOwner, ::openInterface)
                agreementResponse.observe(lifecycleOwner, ::showFailDialog)
                errorMessage.observe(lifecycleOwner, ::reportError)
                loadError.observe(lifecycleOwner, ::setErrorVisible)
            }
    }

    /**
     * For productId 4 this gives "ProductsSavings4".
     */
    private fun getSavingsOwnerTag() = "ProductsSavings$productId"

    private fun handleFailResponse(failResponse: CR) {
        onFailure(failResponse)
    }

    /**
     * The agreement dialog gets retryLoad as its retry callback.
     */
    private fun showFailDialog(response: Interface465Response) =
        AgreementFragment.newInstanceWithResponse(::retryLoad, response)
            .show(fragmentManager, null)

    /**
     * Forwards the response string to the generic screen with a fixed entry point and interface
     * number 533, the same code as ButtonType.SAVINGS.
     */
    private fun openInterface(response: String) {
        homePageView?.openActivity(MainActivity.Screen.GENERIC_FLUTTER,
            Bundle().apply {
                putString("INTERFACE", response)
                putString("ENTRY_POINT", "savings_actions")
                putInt("INTERFACE_NUMBER", 533)
            })
    }

    private fun reportError(error: String) {
        DialogManager.getInstance().showToast(error)
    }

    /**
     * Dismisses the global loading overlay, then refreshes both this card's data and the insurance
     * data when refreshHandler was set.
     */
    private fun retryLoad() {
        setLoading(false)
        savingsViewModel?.refreshData(productId)
        refreshHandler?.loadInitialData()
    }

    private fun removeSelectedAction(isRemove: Boolean) {
        // The Boolean is not read; any emission forwards selectedAction, and nothing happens if
        // either it or the handler is null.
        selectedAction?.let { actionHandler?.onActionClick(it) }
    }

    /**
     * Controls only the header animation, separate from the activity-wide LoadingIndicator used by
     * setLoading.
     */
    private fun setProgressVisible(isLoading: Boolean) {
        if (isLoading) {
            binding.savingsHeader.progressAnimation.apply {
                this.playAnimation()
                this.visibility = VISIBLE
            }
        } else {
            binding.savingsHeader.progressAnimation.apply {
                this.cancelAnimation()
                this.visibility = GONE
            }
        }
    }

    private fun setLoading(isLoading: Boolean) =
        if (isLoading) LoadingIndicator.show(mainActivity) else LoadingIndicator.dismiss()


    /**
     * Later non-null panels overwrite earlier ones, so with both savingPanel and
     * userAgreementPanel present the user agreement product is shown.
     */
    private fun showPanels(panels: DO) {
        panels.savingPanel?.let {
            binding.savingsProduct = ProductModel(it, productId)
        }

        panels.moneyPlusPanel?.let {
            binding.savingsProduct = ProductModel(it, productId)
        }

        panels.userAgreementPanel?.let {
            binding.savingsProduct = ProductModel(it, productId)
        }

        // Applies the new product to the layout now instead of on the next frame.
        binding.executePendingBindings()
        // A response without ssoPopUp keeps the previously stored popup.
        panels.ssoPopUp?.let {
            clientPopUp = it
        }
    }

    private fun showClientPopUp() {
        clientPopUp?.let { popup ->
            MoneyPlusSsoPopup.showPopup(fragmentManager, popup) {
                popupUrl = popup.btn.actionValue
                performPendingAction()
            }
        }
    }


    /**
     * Returns the first splash action whose actionType equals productId, or null when none
     * matches.
     */
    private fun findAction(): Action? {
        return AppSession.getInstance().splashResponse.responseData.actions
            .firstOrNull { it.actionType == productId }
    }

    /**
     * Size 1 gives this card full width. Size 2 uses getSharedSize, and sizes above 2 use 40% of
     * screen width. Every size other than 1, including 0 or negative, gets the rounded item
     * background, while 0 or negative leave the width unchanged.
     */
    private fun applyItemWidth(root: View, size: Int) {
        when (size) {
            1 -> {
                // A single item stretches this section view to the full width
                layoutParams = root.layoutParams.let { layoutParams ->
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams
                }
            }

            else -> {
                if (size == 2) {
                    root.layoutParams = root.layoutParams.let { layoutParams ->
                        layoutParams.width = getSharedSize()
                        layoutParams
                    }
                }

                if (size > 2) {
                    root.layoutParams = root.layoutParams.let { layoutParams ->
                        layoutParams.width = ScreenPercent.widthPercent(40.0)
                        layoutParams
                    }
                }

                binding.actionLayout.setBackgroundResource(R.drawable.rounded_background_item)
            }
        }
    }

    /**
     * widthPixels is a pixel count; the 28 dp margin is converted to pixels from system metrics.
     * For 1080 px at density 2.75 the margin is 77 px, giving 540 - 77 = 463.
     */
    private fun getSharedSize(): Int {
        val screenWidthInDp = Resources.getSystem().displayMetrics.widthPixels
        val marginInDp = 4f * 7

        val marginInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginInDp,
            Resources.getSystem().displayMetrics).toInt()

        return screenWidthInDp / 2 - marginInPx
    }

    /**
     * Exposes this card to the layout as savingsSummary so bound views can call its methods.
     */
    private fun bindSelf() {
        binding.savingsSummary = this@ProductsSavingsSectionView
    }
}
