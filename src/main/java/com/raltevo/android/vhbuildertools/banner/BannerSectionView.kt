/*
 * Shows one credits (refunds) section of the products list, fed by a RefundsViewModel that lives
 * in the activity's store and is keyed by the action's index. bindAction must run before
 * bindLifecycle: it sets actionIndex, which picks both the view model and the panel to load.
 * bindLifecycle maps the view model's LiveData to the loading animation, error row, hidden state,
 * panel content, global loader, failure handling and toasts. onButtonClick remembers its button,
 * so performPendingAction can repeat it after an error dialog.
 */
package com.raltevo.android.vhbuildertools.banner

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.bindings.CreditsProductSectionBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.credits.CreditsDataObject
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.q9.RefundsViewModel
import com.raltevo.android.vhbuildertools.q9.RefundsViewModelFactory
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.util.ScreenPercent
import com.renletix.leumicard.R
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface300Response
import com.elvevo.app.models.response.Interface543Response

/**
 * Credits (refunds) section of the products list: shows the business panel of interface 543 for
 * its action, with loading and error rows. The button asks for the merchant's refund page (545);
 * the info icon shows the panel's tooltip.
 */
class BannerSectionView @JvmOverloads constructor(
    context: Context,
    homePageView: HomePageLayout.HomePageListener? = null
) : BaseCardView(context, homePageView), Refreshable {

    private lateinit var binding: CreditsProductSectionBinding
    private var viewModel: RefundsViewModel? = null
    /**
     * Both stay -1 until bindAction runs. actionId picks the splash action shown on the error row,
     * and actionIndex keys the view model and its loads.
     */
    private var actionId = -1
    private var actionIndex = -1
    private var selectedAction: Interface300Response.Action? = null
    /**
     * The last button tapped, kept so performPendingAction can send it again.
     */
    private var pendingButton: ClientButton? = null

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        binding = CreditsProductSectionBinding.inflate(LayoutInflater.from(context), this, true)
        // The layout binds to this view itself, so its expressions can call the public methods
        // here.
        binding.viewModel = this
    }

    /**
     * Runs before the view is attached, so bindLifecycle loads the panel of this action's index.
     */
    fun bindAction(size: Int, action: Interface300Response.Action) {
        selectedAction = action
        actionId = action.actionType
        actionIndex = action.index
        val root: View = binding.root
        // A single section fills the width. Two or more get the rounded item background, with a
        // width set by how many share the row.
        if (size == 1) {
            layoutParams = root.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        } else {
            if (size == 2) {
                root.layoutParams = root.layoutParams.apply {
                    // Example: a 1080 px wide screen at density 3 gives 540 - 84 = 456 px; the 28
                    // dp value is truncated by toInt.
                    width = Resources.getSystem().displayMetrics.widthPixels / 2 -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f,
                            Resources.getSystem().displayMetrics).toInt()
                }
            }
            if (size > 2) {
                root.layoutParams = root.layoutParams.apply { width = ScreenPercent.widthPercent(40.0) }
            }
            binding.contentLayout.setBackgroundResource(R.drawable.rounded_background_item)
        }
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // The tag holds the index, so each section gets its own view model instance, and a new
        // view for the same index reuses it.
        val ownerTag = "ProductsCredits$actionIndex"
        viewModel = ViewModelProvider(requireActivity(), RefundsViewModelFactory(ownerTag))
            .get(ownerTag, RefundsViewModel::class.java).apply {
                panelLoading.observe(lifecycleOwner) { showProgress(it == true) }
                panelError.observe(lifecycleOwner) { showErrorState(it == true) }
                // An empty panel hides the whole section; bindPanel makes it visible again when a
                // panel arrives.
                panelEmpty.observe(lifecycleOwner) { if (it == true) binding.rootLayout.visibility = GONE }
                businessPanel.observe(lifecycleOwner) { panel -> panel?.let(::bindPanel) }
                merchantLoading.observe(lifecycleOwner) {
                    // Merchant requests use the activity-wide loader, not this row's animation.
                    if (it == true) LoadingIndicator.show(getActivity()) else LoadingIndicator.dismiss()
                }
                failResponse.observe(lifecycleOwner) { cr -> if (cr != null) onFailure(cr) }
                errorMessage.observe(lifecycleOwner) { message -> message?.let { DialogManager.getInstance().showToast(it) } }
                // Loading starts only after every observer is attached.
                load(actionIndex)
            }
    }

    override fun refresh() {
        // viewModel is null until bindLifecycle, so a refresh before that does nothing.
        viewModel?.reload(actionIndex)
    }

    /** Repeats the last button request after a confirmed error dialog. */
    override fun performPendingAction() {
        pendingButton?.let { onButtonClick(it) }
    }

    override fun onFailure(failResponse: BaseResponse.CR) {
        handleFailure(failResponse, this)
    }

    /**
     * Action 16 opens the button's address in the browser; any other action asks the server for the
     * merchant's refund page of the panel's merchant number.
     */
    fun onButtonClick(button: ClientButton) {
        pendingButton = button
        if (button.action == 16) {
            AppUtils.openBrowserUrl(context, button.actionValue)
        } else {
            // Before a panel is bound, presenter is null and no merchant request is sent.
            binding.presenter?.let { viewModel?.requestMerchant(it.merchantNumber) }
        }
    }

    fun showTooltip(view: View, tooltip: String) {
        TooltipHelper.showTooltip(view, tooltip)
    }

    private fun bindPanel(panel: Interface543Response.DO.BusinessPanel) {
        binding.rootLayout.visibility = VISIBLE
        binding.presenter = CreditsDataObject(panel)
        // Applies the new presenter at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    private fun showProgress(isLoading: Boolean) {
        with(binding.initLoadingItem.progressAnimation) {
            if (isLoading) {
                playAnimation()
                visibility = VISIBLE
            } else {
                cancelAnimation()
                visibility = GONE
            }
        }
    }

    private fun showErrorState(isError: Boolean) {
        if (isError) {
            // The loading animation is stopped before the error row appears.
            showProgress(false)
            // The error row shows the splash action whose type matches actionId, or null when none
            // matches.
            binding.loadingItem.setAction(AppSession.getInstance().splashResponse.responseData.actions
                .firstOrNull { it.actionType == actionId })
            binding.loadingItem.setViewModel(this)
            binding.loadingItem.root.visibility = VISIBLE
        } else {
            binding.loadingItem.root.visibility = GONE
        }
    }
}
