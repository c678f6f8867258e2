/*
 * Shows a checklist indicator card whose content comes from an activity-scoped BannerViewModel.
 * initView inflates the binding. bindLifecycle then gets the view models, starts a card lookup
 * through CardFilter and subscribes to the loading, error and indicator LiveData. Each change goes
 * through an on...Changed handler into the matching private setter. The indicator fetch first runs
 * when the card lookup reports ready, and again on each refresh, with the two card flags each
 * time. Clicking the indicator title posts true to the AddVacationViewModel's selectFirstTabEvent.
 */
package com.raltevo.android.vhbuildertools.banner

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.bannermodel.BannerViewModel
import com.raltevo.android.vhbuildertools.bindings.TravelChecklistIndicatorSectionBinding
import com.raltevo.android.vhbuildertools.listeners.ActionCallback
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel
import com.raltevo.android.vhbuildertools.cards3.CardFilter
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface621Response

class BannerView : BaseCardView, Refreshable {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, homePageView: HomePageLayout.HomePageListener?) : super(context, homePageView)

    private lateinit var binding: TravelChecklistIndicatorSectionBinding
    private lateinit var viewModel: BannerViewModel
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same AddVacationViewModel
     * instance that other components of that activity get.
     */
    private var actionSource: AddVacationViewModel? = null
    /**
     * setErrorVisible reads this each time an error state arrives, so setErrorData must be called
     * before the error LiveData fires; until then the panel receives null.
     */
    private var errorData: Interface614Response.Panels? = null
    /**
     * Assigned only in setupGooglePay, so calling refresh before bindLifecycle throws for an
     * uninitialized lateinit property.
     */
    private lateinit var googlepay: CardFilter

    private fun onLoadingChanged(isLoading: Boolean) {
        setLoading(isLoading)
    }

    private fun onErrorChanged(isError: Boolean) {
        setErrorVisible(isError)
    }

    private fun onIndicatorChanged(indicator: Interface621Response.Indicator) {
        bindIndicator(indicator)
    }

    private fun onActionClick(view: View) {
        actionSource?.selectFirstTabEvent()?.postValue(true)
    }

    private fun setErrorVisible(isError: Boolean) {
        binding.errorPanel.setPanel(errorData)
        binding.errorPanel.loadingErrorView.visibility = if (isError) View.VISIBLE else View.GONE
        // The error view gets wrap-content size with zero margins. The card gets a 20dp bottom
        // padding converted with the system display metrics, e.g. 40px at density 2.0, whether
        // isError is true or false.
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, 0)
        setPadding(0, 0, 0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, Resources.getSystem().displayMetrics).toInt())
        binding.errorPanel.loadingErrorView.layoutParams = layoutParams
        binding.errorPanel.setPanelModel(this)
    }

    private fun setLoading(isLoading: Boolean) {
        // The animation is started or cancelled together with the visibility change, so it is not
        // left running while hidden.
        if (isLoading) binding.checklistContent.progressAnimation.playAnimation() else binding.checklistContent.progressAnimation.cancelAnimation()
        binding.checklistContent.progressAnimation.visibility = if (isLoading) VISIBLE else GONE
    }

    private fun bindIndicator(indicator: Interface621Response.Indicator) {
        binding.arcIndicator.size = indicator.size
        binding.arcIndicator.position = indicator.position
        // The {X} placeholder is replaced by the size, e.g. "{X} left" with size 3 shows "3 left".
        binding.arcIndicator.setText(indicator.text.replace("{X}", indicator.size.toString()))
        binding.indicatorTitle.text = indicator.button.text
        // Set again on every indicator update; each call replaces the previous listener.
        binding.indicatorTitle.setOnClickListener(::onActionClick)
    }

    private fun setupGooglePay() {
        googlepay = CardFilter()
        googlepay.loadCards(object : ActionCallback {
            // The first indicator fetch waits for this callback, not for bindLifecycle itself.
            override fun onCardsReady() {
                viewModel.fetchIndicator(googlepay.hasAnyCard(), googlepay.isAnyCardSelected())
            }
        })
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // Both view models come from the activity's ViewModelProvider, so they outlive this view.
        actionSource = ViewModelProvider(requireActivity()).get(AddVacationViewModel::class.java)
        viewModel = ViewModelProvider(requireActivity()).get(BannerViewModel::class.java)
        setupGooglePay()
        viewModel.loading.observe(requireActivity(), ::onLoadingChanged)
        viewModel.error.observe(lifecycleOwner, ::onErrorChanged)
        viewModel.indicator.observe(lifecycleOwner, ::onIndicatorChanged)
    }

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        // Attaches the inflated layout to this view; every binding access in the other methods
        // needs this to have run first.
        binding = TravelChecklistIndicatorSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun clearListener() { }

    override fun refresh() {
        // Re-reads both flags from the existing CardFilter without calling loadCards again.
        viewModel.fetchIndicator(googlepay.hasAnyCard(), googlepay.isAnyCardSelected())
    }

    fun setErrorData(errorData: Interface614Response.Panels) {
        this.errorData = errorData
    }
}
