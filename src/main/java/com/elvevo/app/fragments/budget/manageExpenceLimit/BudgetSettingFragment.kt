/*
 * Lets the user pick a budget limit with a slider or a manual-edit dialog and submit it to the
 * server. The arguments bundle built by the companion supplies the limit model, the entry source
 * and an onboarding flag. selectedValue holds the chosen amount: it starts as NaN and is seeded
 * from the model the first time the view is created. Approve checks the amount against the model's
 * minimum and sends request 397; on success the fragment stores the returned session data and
 * shows a prompt or a success dialog, and both lead to a delayed navigation that depends on the
 * source. The toolbar info action sends request 398 instead and opens a more-info screen.
 */
package com.elvevo.app.fragments.budget.manageExpenceLimit

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableFloat
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.bindings.ManageExpenseLimitBinding
import com.raltevo.android.vhbuildertools.budget2.BudgetScreenData
import com.raltevo.android.vhbuildertools.expenselimit.ExpenseLimitViewModel
import com.raltevo.android.vhbuildertools.common.ClassLoaderProvider
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler
import com.raltevo.android.vhbuildertools.budget.BudgetOnBoardingDataModel
import com.raltevo.android.vhbuildertools.budget.BudgetOnBoardingDialogFragment
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter
import com.elvevo.app.activities.main.MainActivityToolBar
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.budget.accessory_fragments.BudgetMoreInfoFragment
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface397Request
import com.elvevo.app.models.response.Interface397Response
import com.elvevo.app.models.response.Interface398Resposne

/**
 * Build instances through Factory.newInstance with a bundle from createArgs or createArgsWithFlow,
 * because every lazy argument property below reads the keys those methods write.
 */
class BudgetSettingFragment : com.raltevo.android.vhbuildertools.Qf.c() {

    /**
     * Chooses where navigateAfterSet goes once a budget is saved: BUDGET_MAIN pops the back stack,
     * and HOME_PAGE opens the registered-budget screen on the parent.
     */
    enum class Source {
        HOME_PAGE,
        BUDGET_MAIN,
    }

    private lateinit var mBinder: ManageExpenseLimitBinding
    /**
     * Kept as a field so the prompt's cancel and continue handlers can dismiss the dialog they
     * belong to.
     */
    private var promptDialog: AlertDialog? = null
    private var successDialog: AlertDialog? = null
    /**
     * Makes the slider-touched analytics event fire once per fragment instance, not on every
     * slider move.
     */
    private var sliderTouched = false
    /**
     * NaN means no amount has been chosen yet. The value is a fragment field, so it outlives the
     * view, and syncSelectedValue can push it back into the model when the view is rebuilt.
     */
    private val selectedValue = ObservableFloat().apply { set(Float.NaN) }
    private val logTag = BudgetSettingFragment::class.java.simpleName
    /**
     * Sent unchanged as the second argument of every 397 request.
     */
    private val requestChannel = "3"

    /**
     * This is null when arguments or the key are missing, so every use below falls back with the
     * elvis operator.
     */
    private val dataModel: ExpenseLimitViewModel? by lazy {
        arguments?.getParcelable("DATA_MODEL")
    }

    private val homePageUnRegisterFlow: Boolean by lazy {
        arguments?.getBoolean("HOME_PAGE_UN_REGISTER_FLOW", false) ?: false
    }

    /**
     * Falls back to HOME_PAGE when no source was passed.
     */
    private val source: Source by lazy {
        arguments?.getSerializable("SOURCE") as Source? ?: Source.HOME_PAGE
    }

    /**
     * Stays false after the first onboarding dialog, so rebuilding the view does not show it
     * again.
     */
    private var firstLoad = true
    /**
     * Although it is registered as the toolbar callback, it runs the more-info flow, not a back
     * navigation.
     */
    private val toolbarBackListener = MainActivityToolBar.ResetCallback { onMoreInfoClicked() }
    private val approveClickListener = View.OnClickListener { onApproveClicked(it) }

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        EventTracker.getInstance()
            .trackScreen(getString(com.renletix.leumicard.R.string.analytics_screen_budget_setting))


        // ADJUST_NOTHING keeps the layout from resizing when the soft keyboard opens over the
        // slider screen.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        mBinder = ManageExpenseLimitBinding.inflate(inflater, container, false)
        Log.d(logTag, "Source: ${source.name}")
        // Runs before the binding gets its variables, so the model and selectedValue agree on the
        // amount before anything is drawn.
        syncSelectedValue()
        val view: View = mBinder.root
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restore parcelable models with the app's class loader
            savedInstanceState.setClassLoader(ClassLoaderProvider.javaClass.classLoader)
        }
        // The class loader is set before super.onCreate, so the base class reads the restored
        // bundle with it.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText(dataModel?.title())
        Log.d(logTag, "onViewCreated, selectedValue= ${selectedValue.get()}, is savedInstanceState null? ${savedInstanceState == null}")
        // The binding observes the ObservableFloat directly, so each set() on selectedValue
        // updates the bound views.
        mBinder.listener = selectedValue
        mBinder.viewModel = dataModel

        mainActivity.setInfoListener(toolbarBackListener)
        mainActivity.applyToolBarFlags(132)
        // The slider reports a Float, which is truncated here; for example, 1250.7 becomes 1250.
        mBinder.seekBar.setOnSeekValueListener { onSliderChanged(it.toInt()) }
        mBinder.seekBar.setOnLableClickListener { onManualEditClicked() }
        // Tapping the title view triggers the approve flow.
        mBinder.title.setOnClickListener(approveClickListener)
        // The onboarding dialog appears only in the home-page unregistered flow, and only on the
        // first view creation of this instance.
        if (homePageUnRegisterFlow && firstLoad) {
            firstLoad = false
            BudgetOnBoardingDialogFragment.show(childFragmentManager, BudgetOnBoardingDataModel())
        }
    }


    private fun onMoreInfoClicked() {
        EventTracker.getInstance()
            .logEvent(
                getString(com.renletix.leumicard.R.string.analytics_category_budget_manage),
                getString(com.renletix.leumicard.R.string.analytics_action_budget_setting),
                getString(com.renletix.leumicard.R.string.analytics_label_budget_more_info))
        requestMoreInfo()
    }

    /**
     * On the first call (NaN), the amount is seeded from the model's currentLimit and stays NaN if
     * there is no model. Later calls write the kept amount back into the model as an Int, for
     * example 1500.0 becomes 1500.
     */
    private fun syncSelectedValue() {
        if (selectedValue.get().isNaN()) {
            selectedValue.set(dataModel?.currentLimit() ?: Float.NaN)
        } else {
            dataModel?.updateCurrentLimit(selectedValue.get().toInt())
        }
    }

    private fun onSliderChanged(value: Int) {
        selectedValue.set(value.toFloat())
        if (!sliderTouched) {
            sliderTouched = true
            EventTracker.getInstance()
                .logEvent(
                    getString(com.renletix.leumicard.R.string.analytics_category_budget_manage),
                    getString(com.renletix.leumicard.R.string.analytics_action_budget_setting),
                    getString(com.renletix.leumicard.R.string.analytics_label_budget_slider_touched))
        }
    }

    private fun onManualEditClicked() {
        EventTracker.getInstance()
            .logEvent(
                getString(com.renletix.leumicard.R.string.analytics_category_budget_manage),
                getString(com.renletix.leumicard.R.string.analytics_action_budget_setting),
                getString(com.renletix.leumicard.R.string.analytics_label_budget_maunaly_edit_amount))
        // The manual-edit dialog is capped at the model's maximumLimit, or Int.MAX_VALUE without a
        // model, and the chosen amount goes to applyPickedLimit.
        EditBudgetLimitDialog.show(
            childFragmentManager,
            dataModel?.maximumLimit() ?: Int.MAX_VALUE,
        ) { selection ->
            applyPickedLimit(selection)
        }
    }

    /**
     * The typed amount does not come through the slider, so the slider position is set here along
     * with selectedValue, and then re-laid out so it redraws.
     */
    private fun applyPickedLimit(value: Int) {
        selectedValue.set(value.toFloat())
        mBinder.seekBar.value = value
        mBinder.seekBar.requestLayout()
    }

    private fun onApproveClicked(view: View) {
        EventTracker.getInstance()
            .logEvent(
                getString(com.renletix.leumicard.R.string.analytics_category_budget_manage),
                getString(com.renletix.leumicard.R.string.analytics_action_budget_setting),
                getString(com.renletix.leumicard.R.string.analytics_label_budget_approve_clicked))

        // Below the minimum, no request is sent; the error dialog shows the minimum formatted
        // without decimals.
        if (isAmountWithinLimit()) {
            requestSetBudget()
        } else {
            val totalAmountStr =
                BudgetTextFormatter.format(dataModel?.minimumLimit() ?: 0f, BudgetTextFormatter.Format.NO_DECIMAL)
            ErrorDialogHandler.getInstance().showErrorDialog(
                "לא ניתן להגדיר תקציב נמוך מ-$totalAmountStr",
                false
            )
        }
    }

    /**
     * A NaN amount compares false, so approving with no selection goes to the error path. For
     * example, with a minimum of 500, 400 fails and 500 passes; with no model, the minimum is 0.
     */
    private fun isAmountWithinLimit() = selectedValue.get() >= (dataModel?.minimumLimit() ?: 0f)

    /**
     * A loading indicator is shown, then an empty base request is sent; the typed result goes to
     * handleMoreInfoResponse.
     */
    private fun requestMoreInfo() {
        LoadingIndicator.show(mainActivity)
        responseCache.sendRequest(
            BaseRequest(),
            InterfaceId.INTERFACE_398,
            Interface398Resposne::class.java,
            GenericResponseCache.GenericResultCallback { resposne: Interface398Resposne, _: InterfaceId ->
                handleMoreInfoResponse(resposne)
            },
            this,
        )
    }

    private fun requestSetBudget() {
        LoadingIndicator.show(mainActivity)
        // The amount is truncated to Int before sending, so 999.9 is sent as 999.
        responseCache.sendRequest(
            Interface397Request(selectedValue.get().toInt(), requestChannel),
            InterfaceId.INTERFACE_397,
            Interface397Response::class.java,
            GenericResponseCache.GenericResultCallback { respons: Interface397Response, _: InterfaceId ->
                handleSetBudgetResponse(respons)
            },
            this,
        )
    }

    private fun handleSetBudgetResponse(respons: Interface397Response) {
        Log.d(logTag, "397 respons = $respons")
        // A returnCode of 0 means success; any other code shows the server's own message and
        // leaves the screen as it is.
        if (respons.dO.gen.returnCode == 0) {
            handleSetBudgetSuccess(respons)
        } else {
            ErrorDialogHandler.getInstance().showErrorDialog(respons.dO.gen.message, false)
        }
    }

    private fun handleSetBudgetSuccess(respons: Interface397Response) {
        // Each optional section is stored in the session only when the response contains it;
        // absent sections leave the existing session values untouched.
        respons.dO.notice?.let { AppSession.getInstance().setAccountDetails(it) }
        respons.dO.footer?.let { AppSession.getInstance().setDo369(it) }
        respons.dO.settings?.let { AppSession.getInstance().setDo682(it) }

        // The two-button prompt is used only when both button definitions are present; if either
        // is missing, the plain success dialog is shown instead.
        if (respons.dO.popUp.cancelButton != null && respons.dO.popUp.continueButton != null) {
            showSetBudgetPrompt(respons.dO)
        } else {
            showSetBudgetSuccess(respons.dO)
        }
    }

    @SuppressLint("InflateParams")
    private fun showSetBudgetPrompt(data: Interface397Response.DO) {
        val builder = AlertDialog.Builder(requireContext())
        // inflate the custom dialog layout
        val inflater = LayoutInflater.from(requireContext())
        val dialogView: View =
            inflater.inflate(com.renletix.leumicard.R.layout.layout_dialog_set_budget_prompt, null)

        dialogView
            .findViewById<TextView>(com.renletix.leumicard.R.id.dialog_title)
            ?.apply { text = data.popUp.title }
        dialogView
            .findViewById<TextView>(com.renletix.leumicard.R.id.dialog_text)
            ?.apply { text = data.popUp.text }

        dialogView
            .findViewById<TextView>(com.renletix.leumicard.R.id.btn_didnt_notice)
            ?.apply { text = data.popUp.cancelButton?.name }
        dialogView
            .findViewById<View>(com.renletix.leumicard.R.id.btn_didnt_notice)
            ?.setOnClickListener { onCancelSetClicked(it) }

        dialogView
            .findViewById<TextView>(com.renletix.leumicard.R.id.btn_continue)
            ?.apply { text = data.popUp.continueButton?.name }
        dialogView
            .findViewById<View>(com.renletix.leumicard.R.id.btn_continue)
            ?.setOnClickListener { onContinueSetClicked(data, it) }

        builder.setView(dialogView)
        promptDialog = builder.create()
        promptDialog?.show()
    }

    @SuppressLint("InflateParams")
    private fun showSetBudgetSuccess(data: Interface397Response.DO) {
        EventTracker.getInstance().logEventFromResources(
            context,
            com.renletix.leumicard.R.string.analytics_category_budget_manage,
            com.renletix.leumicard.R.string.analytics_action_budget_setting,
            com.renletix.leumicard.R.string.analytics_label_budget_set_success
        )
        val builder = AlertDialog.Builder(requireContext())
        // inflate the custom dialog layout
        val inflater = LayoutInflater.from(context)
        val dialogView: View =
            inflater.inflate(com.renletix.leumicard.R.layout.layout_dialog_set_budget_success, null)

        dialogView
            .findViewById<TextView>(com.renletix.leumicard.R.id.popup_title)
            ?.apply { text = data.popUp.title }

        dialogView
            .findViewById<TextView>(com.renletix.leumicard.R.id.popup_text)
            ?.apply { text = data.popUp.text }

        builder.setView(dialogView)
        // Dismissing by back press or an outside tap also navigates, because the listener fires on
        // every dismissal.
        builder.setOnDismissListener { onSuccessDialogDismissed(data, it) }

        successDialog = builder.create()
        successDialog?.show()
    }

    private fun onCancelSetClicked(view: View) {
        EventTracker.getInstance().logEventFromResources(
            context,
            com.renletix.leumicard.R.string.analytics_category_budget_manage,
            com.renletix.leumicard.R.string.analytics_action_budget_setting,
            com.renletix.leumicard.R.string.analytics_label_budget_cancel_set
        )
        promptDialog?.dismiss()
    }

    private fun onContinueSetClicked(data: Interface397Response.DO, view: View) {
        EventTracker.getInstance().logEventFromResources(
            context,
            com.renletix.leumicard.R.string.analytics_category_budget_manage,
            com.renletix.leumicard.R.string.analytics_action_budget_setting,
            com.renletix.leumicard.R.string.analytics_label_budget_set_continue
        )
        promptDialog?.dismiss()
        postDelayedNavigate(data)
    }

    private fun onSuccessDialogDismissed(data: Interface397Response.DO, dialog: DialogInterface) {
        postDelayedNavigate(data)
    }

    // Navigate shortly after the dialog has closed
    private fun postDelayedNavigate(data: Interface397Response.DO) {
        // Waits 300 ms so the dialog can close first; Handler() posts to the looper of the calling
        // thread.
        Handler().postDelayed(
            { navigateAfterSet(data) },
            300L
        )
    }

    /**
     * The cards controller receives screen data built from regContent, or null when the response
     * has none. Then the source decides whether to pop back or open the registered screen.
     */
    private fun navigateAfterSet(data: Interface397Response.DO) {
        (mainActivity)?.cardsController?.setBudgetData(
            data.section395.screen.regContent?.let { BudgetScreenData(it) }
        )
        when (source) {
            Source.BUDGET_MAIN -> popBackStackTo(1)
            Source.HOME_PAGE -> openFragmentOnParent(
                DrillDownFragment.ScreenType.BUDGET_REGISTERED,
                Bundle(),
                false
            )
        }
    }

    /**
     * On returnCode 0, the whole response is packed into the more-info screen's arguments;
     * otherwise the server message is shown.
     */
    private fun handleMoreInfoResponse(response: Interface398Resposne) {
        if (response.dO.gen.returnCode == 0) {
            openFragment(
                DrillDownFragment.ScreenType.BUDGET_MORE_INFO,
                BudgetMoreInfoFragment.toBundle(response),
            )
        } else {
            ErrorDialogHandler.getInstance().showErrorDialog(
                response.dO.gen.message,
                false,
            )
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(args: Bundle): BudgetSettingFragment {
            return BudgetSettingFragment().apply {
                arguments = args
            }
        }

        /**
         * Same as createArgsWithFlow, with the onboarding flag set to false.
         */
        fun createArgs(budgetSettingDataModel: ExpenseLimitViewModel, source: Source): Bundle =
            createArgsWithFlow(budgetSettingDataModel, source, false)

        fun createArgsWithFlow(
            budgetSettingDataModel: ExpenseLimitViewModel,
            source: Source,
            homePageUnRegisterFlow: Boolean
        ): Bundle {
            // These keys must match the lazy readers of dataModel, homePageUnRegisterFlow and
            // source in the fragment.
            return Bundle().apply {
                putParcelable("DATA_MODEL", budgetSettingDataModel)
                putBoolean("HOME_PAGE_UN_REGISTER_FLOW", homePageUnRegisterFlow)
                putSerializable("SOURCE", source)
            }
        }
    }
}
