/*
 * Shows the freelance balance card on the home page and connects it to the activity-wide
 * FreelanceViewModel. initView fills the lateinit binding, which bindAction and bindLifecycle both
 * need. bindAction sets the card's width, and bindLifecycle attaches the observers and starts the
 * view model. Until bindLifecycle runs, freelanceViewModel is null, so refresh and onButtonClicked
 * do nothing. Balance loading drives the inline animation, and a failed load swaps the card for
 * the error view. Each new panel rebinds the data, and action loading shows the screen-wide
 * LoadingIndicator.
 */
package com.raltevo.android.vhbuildertools.products

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.bindings.FreelanceProductSectionBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.freelance.FreelanceData
import com.raltevo.android.vhbuildertools.freelance2.FreelanceViewModel
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.util.ScreenPercent
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface300Response

/**
 * The home page's freelance product section (product action type 2): the freelance balance panel
 * (interface 589) with its button, which sends the button's action (interface 434).
 */
class ProductHandler @JvmOverloads constructor(
    context: Context,
    homePageView: HomePageLayout.HomePageListener? = null
) : BaseCardView(context, homePageView), Refreshable {

    private lateinit var binding: FreelanceProductSectionBinding
    private var freelanceViewModel: FreelanceViewModel? = null
    /**
     * Kept only for the error view, which is given it when a load fails; it is null if bindAction
     * has not run.
     */
    private var selectedAction: Interface300Response.Action? = null

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        binding = FreelanceProductSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The splash action this section stands for, and how many product sections share the row:
     * one takes the full width, two half the screen each, more 40% of it.
     */
    fun bindAction(size: Int, action: Interface300Response.Action) {
        selectedAction = action
        // Reassigning the params makes the new width take effect. For two cards on a
        // 1080-pixel-wide display at density 3, 28dp is 84 px, so each card is 540 − 84 = 456 px.
        // A size of 0 or below falls to the 40% case.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = when (size) {
                1 -> ViewGroup.LayoutParams.MATCH_PARENT
                2 -> Resources.getSystem().displayMetrics.widthPixels / 2 - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, TWO_ITEMS_MARGIN_DP, Resources.getSystem().displayMetrics
                ).toInt()
                else -> ScreenPercent.widthPercent(MANY_ITEMS_WIDTH_PERCENT)
            }
        }
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // Scoped to the activity, so every card in it shares one FreelanceViewModel. Each call to
        // bindLifecycle adds another set of observers, and they are removed when lifecycleOwner is
        // destroyed.
        val vm = ViewModelProvider(requireActivity()).get(FreelanceViewModel::class.java)
        vm.balanceLoading.observe(lifecycleOwner) { showProgress(it == true) }
        vm.loadFailed.observe(lifecycleOwner) { showErrorState(it == true) }
        vm.balancePanel.observe(lifecycleOwner) { panel ->
            binding.productViewModel = FreelanceData(panel)
            // Lets the layout call onButtonClicked. executePendingBindings applies the new panel
            // at once instead of on the next frame.
            binding.sectionViewModel = this
            binding.executePendingBindings()
        }
        vm.actionLoading.observe(lifecycleOwner) { setLoading(it == true) }
        vm.errorMessage.observe(lifecycleOwner) { message -> message?.let { showError(it) } }
        vm.failure.observe(lifecycleOwner) { onFailure(it) }
        freelanceViewModel = vm
        // Started last, once every observer is attached and the field is set.
        vm.start()
    }

    override fun refresh() {
        freelanceViewModel?.refresh()
    }

    /** Called by the binding with the panel's button: sends the button's action. */
    fun onButtonClicked(button: ClientButton?) {
        button?.let { freelanceViewModel?.submitAction(it.action) }
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            binding.loadingInclude.progressAnimation.visibility = View.VISIBLE
            binding.loadingInclude.progressAnimation.playAnimation()
        } else {
            binding.loadingInclude.progressAnimation.cancelAnimation()
            binding.loadingInclude.progressAnimation.visibility = View.GONE
        }
    }

    private fun showErrorState(error: Boolean) {
        if (error) {
            // Stops the animation so it does not keep running under the error view.
            showProgress(false)
            binding.errorInclude.setAction(selectedAction)
            binding.errorInclude.setViewModel(this)
        }
        // Both visibilities are set on each call, so a false value brings the card back and hides
        // the error view.
        binding.errorInclude.loadingErrorView.isVisible = error
        binding.cardLayout.isVisible = !error
    }

    private fun showError(error: String) {
        DialogManager.getInstance().showToast(error)
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            LoadingIndicator.show(getMainActivity())
        } else {
            LoadingIndicator.dismiss()
        }
    }

    companion object {
        private const val TWO_ITEMS_MARGIN_DP = 28f
        private const val MANY_ITEMS_WIDTH_PERCENT = 40.0
    }
}
