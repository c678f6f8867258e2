package com.raltevo.android.vhbuildertools.expenses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.beforetravel.BeforeTravelViewModel
import com.raltevo.android.vhbuildertools.beforetravel.BeforeTravelViewModelFactory
import com.raltevo.android.vhbuildertools.bindings.ExpensesDetailsSectionBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.results.ResultListener
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface632Response

/**
 * The travel lobby's expenses summary panel (panel id 611): the trip's total expenses (interface
 * 632). Its button opens the lobby's expenses list; its info icon shows the explanation text.
 */
class ExpenseItem @JvmOverloads constructor(
    context: Context,
    homePageView: HomePageLayout.HomePageListener? = null
) : BaseCardView(context, homePageView), Refreshable {

    /**
     * The lobby panel this view stands for; shown in the error state and published when there is
     * nothing to show. Assigned by the panels adapter before the view is attached.
     */
    lateinit var errorData: Interface614Response.Panels

    private lateinit var binding: ExpensesDetailsSectionBinding
    private var expensesViewModel: BeforeTravelViewModel? = null
    private var lobbyViewModel: AddVacationViewModel? = null
    private var resultHandler: ResultListener? = null

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        binding = ExpensesDetailsSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        val lobbyVm = ViewModelProvider(requireActivity()).get(AddVacationViewModel::class.java)
        lobbyVm.resultListenerData.observe(lifecycleOwner) { resultHandler = it }
        lobbyViewModel = lobbyVm

        val vm = ViewModelProvider(requireActivity(), BeforeTravelViewModelFactory(OWNER_TAG))
            .get(BeforeTravelViewModel::class.java)
        vm.loading.observe(lifecycleOwner) { showProgress(it == true) }
        vm.showError.observe(lifecycleOwner) { showErrorState(it == true) }
        vm.errorMessage.observe(lifecycleOwner) { message -> message?.let { showError(it) } }
        vm.failResponse.observe(lifecycleOwner) { onFailure(it) }
        vm.result.observe(lifecycleOwner) { details -> details?.let { bindExpenses(it) } }
        // A titleless answer means there is nothing to summarise: the panel is removed.
        vm.successEvent.observe(lifecycleOwner) { if (it == true) notifyErrorData() }
        expensesViewModel = vm
        vm.load()
    }

    override fun refresh() {
        expensesViewModel?.reload()
    }

    override fun onFailure(failResponse: BaseResponse.CR?) {
        resultHandler?.onFailResponse(failResponse, this)
    }

    /** Called by the binding from the title: opens the lobby's expenses list. */
    fun onDetailsClick() {
        lobbyViewModel?.resendExpensesEvent()?.postValue(true)
    }

    /** Called by the binding from the info icon with the answer's explanation text. */
    fun showInfo(text: String?) {
        if (!text.isNullOrEmpty()) {
            Snackbar.make(this, text, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun bindExpenses(details: Interface632Response.DO) {
        binding.expenseDetails = details
        binding.expenseItem = this
        binding.executePendingBindings()
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            showErrorState(false)
            binding.sectionInclude.progressAnimation.playAnimation()
            binding.sectionInclude.progressAnimation.visibility = View.VISIBLE
        } else {
            binding.sectionInclude.progressAnimation.cancelAnimation()
            binding.sectionInclude.progressAnimation.visibility = View.GONE
        }
    }

    private fun showErrorState(error: Boolean) {
        // The summary's own views give way to the error card.
        binding.icon.isVisible = !error
        binding.titleText.isVisible = !error
        binding.valueText.isVisible = !error
        binding.subtitleText.isVisible = !error
        if (::errorData.isInitialized) {
            binding.headerInclude.panels = errorData
        }
        binding.headerInclude.loadingErrorView.isVisible = error
        binding.headerInclude.counterItem = this
    }

    private fun notifyErrorData() {
        if (::errorData.isInitialized) {
            lobbyViewModel?.removePanelEvent?.postValue(errorData)
        }
    }

    private fun showError(error: String) {
        DialogManager.getInstance().showToast(error)
    }

    companion object {
        private const val OWNER_TAG = "ExpenseItem"
    }
}
