/*
 * A home card that inflates its layout in initView, then in bindLifecycle observes two view models
 * taken from the activity and starts the adventure load. AdventuresViewModel's live data drive the
 * in-card loader, the error card, the adventure binding, toasts, the full-screen loading indicator
 * and the details link; AddVacationViewModel supplies the result listener used on failure and
 * receives the panel to remove when there is no adventure. A click on the adventure asks for its
 * details link, and the link's arrival opens it in the browser. Both view models belong to the
 * activity, so other views of it share them.
 */
package com.raltevo.android.vhbuildertools.adventures

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.bindings.AdventuresSectionBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.results.ResultListener
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface640Response

/**
 * The travel lobby's adventures panel (panel id 614): shows the adventure offered for the trip
 * (interface 640) and, on a click, loads the adventure's details link and opens it.
 */
class AdventuresModel @JvmOverloads constructor(
    context: Context,
    homePageView: HomePageLayout.HomePageListener? = null
) : BaseCardView(context, homePageView), Refreshable {

    /**
     * The lobby panel this view stands for; shown in the error state and published when there is
     * no adventure to show. Assigned by the panels adapter before the view is attached.
     */
    lateinit var errorData: Interface614Response.Panels

    /**
     * Assigned in initView; an observer that fired before that would throw.
     */
    private lateinit var binding: AdventuresSectionBinding
    private var adventuresViewModel: AdventuresViewModel? = null
    private var errorViewModel: AddVacationViewModel? = null
    /**
     * Null until resultListenerData emits, so an earlier failure only dismisses the loading
     * indicator.
     */
    private var resultHandler: ResultListener? = null

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        binding = AdventuresSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // Observers are registered before the load starts, so its first states reach this view.
        val errorVm = ViewModelProvider(requireActivity()).get(AddVacationViewModel::class.java)
        // Only the latest listener is kept.
        errorVm.resultListenerData.observe(lifecycleOwner) { resultHandler = it }
        errorViewModel = errorVm

        val vm = ViewModelProvider(requireActivity()).get(AdventuresViewModel::class.java)
        // it == true treats a null value as false, here and in the observers below.
        vm.showLoader.observe(lifecycleOwner) { showProgress(it == true) }
        vm.hasError.observe(lifecycleOwner) { showErrorState(it == true) }
        // Only a true value acts, and nothing is published unless errorData was assigned.
        vm.noAdventures.observe(lifecycleOwner) { if (it == true) notifyErrorData() }
        vm.adventuresData.observe(lifecycleOwner) { data -> data?.let { bindAdventure(it) } }
        vm.isLoading.observe(lifecycleOwner) { setLoading(it == true) }
        vm.errorMessage.observe(lifecycleOwner) { message -> message?.let { showError(it) } }
        vm.failResponse.observe(lifecycleOwner) { onFailure(it) }
        // Every new non-null details value opens the browser again.
        vm.detailsData.observe(lifecycleOwner) { details -> details?.let { openDetails(it) } }
        adventuresViewModel = vm
        // Started last, after every observer is registered.
        vm.loadAdventures()
    }

    override fun refresh() {
        // Before bindLifecycle has run the view model is null and refresh does nothing.
        adventuresViewModel?.refresh()
    }

    override fun onFailure(failResponse: BaseResponse.CR?) {
        setLoading(false)
        // This view is passed as the sender of the failure.
        resultHandler?.onFailResponse(failResponse, this)
    }

    /** Called by the binding when the adventure's panel is clicked: loads its details link. */
    fun onPanelClick(panel: Interface640Response.Panel?) {
        // Nothing happens when the panel, its buttonUrl or the view model is null.
        panel?.buttonUrl?.let { url -> adventuresViewModel?.fetchDetails(url) }
    }

    private fun bindAdventure(data: Interface640Response.DO) {
        binding.sectionModel = data
        // The binding gets this view as well, so the layout can call onPanelClick.
        binding.adventuresModel = this
        binding.executePendingBindings()
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            // Starting the loader hides the error card first, so the two are never shown together.
            showErrorState(false)
            binding.includedBinding.progressAnimation.playAnimation()
            binding.includedBinding.progressAnimation.visibility = View.VISIBLE
        } else {
            binding.includedBinding.progressAnimation.cancelAnimation()
            binding.includedBinding.progressAnimation.visibility = View.GONE
        }
    }

    private fun showErrorState(error: Boolean) {
        // The adventure's own views give way to the error card; the title stays.
        binding.iconImage.isVisible = !error
        binding.subtitleText.isVisible = !error
        binding.priceText.isVisible = !error
        binding.detailText.isVisible = !error
        // When errorData is not assigned yet, the header keeps the panels it had.
        if (::errorData.isInitialized) {
            binding.headerBinding.panels = errorData
        }
        binding.headerBinding.loadingErrorView.isVisible = error
        binding.headerBinding.counterItem = this
    }

    private fun notifyErrorData() {
        if (::errorData.isInitialized) {
            // postValue hands the panel over on the main thread, so this may be called from any
            // thread.
            errorViewModel?.removePanelEvent?.postValue(errorData)
        }
    }

    private fun openDetails(data: Interface434Response.DO) {
        AppUtils.openBrowserUrl(context, data.link.url)
    }

    private fun showError(error: String) {
        DialogManager.getInstance().showToast(error)
    }

    /**
     * The activity-wide indicator, apart from the in-card animation of showProgress; onFailure
     * also dismisses it.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            LoadingIndicator.show(getMainActivity())
        } else {
            LoadingIndicator.dismiss()
        }
    }
}
