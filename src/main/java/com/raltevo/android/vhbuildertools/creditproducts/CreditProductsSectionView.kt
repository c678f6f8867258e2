/*
 * A home-page card that lists credit products from an activity-scoped CreditProductsViewModel and
 * turns taps into navigation. initView must run before bindLifecycle. initView inflates the
 * binding and creates the adapter. bindLifecycle wires the view model's LiveData to view updates,
 * starts loading, and calls onUpdateData whenever the home page's tabSelected emits true. Taps set
 * a pending action and its parameters, and performPendingAction then opens a URL or screen or asks
 * the view model for data, whose observed response opens the next screen. The action, its
 * parameters and the selected index sit in the companion object, so every instance of this view
 * shares them.
 */
package com.raltevo.android.vhbuildertools.creditproducts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.HomePageCreditProductsBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.creditlist.CreditProductsDataObject
import com.raltevo.android.vhbuildertools.creditlist.ProductDataObject
import com.raltevo.android.vhbuildertools.decoration3.ItemSpacingDecoration
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.q8.ScreenActionListener
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.viewmodels.CreditProductsViewModel
import com.renletix.leumicard.R
import com.elvevo.app.activities.interceptor.PushClickReceiver
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.app.PushObject
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface300Response
import com.elvevo.app.models.response.Interface415Response
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface503Response
import org.json.JSONException
import org.json.JSONObject

class CreditProductsSectionView(context: Context, homePageView: HomePageLayout.HomePageListener?) :
    BaseCardView(context, homePageView),
    Refreshable {

    /**
     * Action codes arrive as ints from product data and buttons. fromValue maps any code not
     * listed here, for example 999, to NoAction, which performPendingAction ignores.
     */
    enum class CreditProductAction(val value: Int) {
        NoAction(-1),
        OpenUrl(16),
        ContactScreen(325),
        LoansMainWizard(411),
        EditFixedCharge(415),
        LoanFlutter(513),
        GetSSOLink(434);

        companion object {
            fun fromValue(value: Int): CreditProductAction {
                return entries.firstOrNull { it.value == value } ?: NoAction
            }
        }
    }

    private lateinit var binding: HomePageCreditProductsBinding

    private var viewModel: CreditProductsViewModel? = null
    /**
     * Resolved once, on first use, from the session's splash response: the panel with id 108, or
     * null if none matches. It supplies the error header's panels and title.
     */
    private val errorData: Interface300Response.DLPanels? by lazy {
        AppSession.getInstance()
            .splashResponse.responseData.panels.find { it.id == 108 }
    }
    private lateinit var productsAdapter: ExpandableSectionAdapter

    /**
     * On error, this stops the footer progress, hides the list, shows the error header and
     * replaces the section title with the panel's errorTitle. On false, it only hides the header;
     * showProducts makes the list visible again.
     */
    private fun handleLoadingError(isLoadingError: Boolean) {
        if (isLoadingError) {
            setProgressVisible(false)
            hideProducts()
            binding.headerView.apply {
                setPanels(errorData)
                rootLayout.visibility = VISIBLE
                setViewModel(this@CreditProductsSectionView)
            }
            binding.title = errorData?.errorTitle
            // Applies the new title immediately instead of on the next binding pass.
            binding.executePendingBindings()
            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_my_info),
                getString(R.string.analytics_action_credit_products_error_loading),
                getString(R.string.analytics_label_error_loading_present)
            )
        } else
            binding.headerView.rootLayout.visibility = GONE
    }

    /**
     * The view model comes from the activity's ViewModelProvider, so views in the same activity
     * share its state. The observers follow the given lifecycleOwner and stop when it is
     * destroyed. Each call registers a fresh set of observers.
     */
    private fun setupViewModel(lifecycleOwner: LifecycleOwner): CreditProductsViewModel {
        val owner = requireActivity()
        return ViewModelProvider(owner).get(CreditProductsViewModel::class.java)
            .apply {
                isLoading.observe(lifecycleOwner, { setLoading(it) })
                progressVisible.observe(lifecycleOwner, { setProgressVisible(it) })
                failResponse.observe(lifecycleOwner) { onFailure(it) }
                titleData.observe(lifecycleOwner) { setTitle(it) }
                products.observe(lifecycleOwner) { showProducts(it) }
                fixedChargeResponse.observe(lifecycleOwner) { openFixedChargeEdit(it) }
                loanResponse.observe(lifecycleOwner) { openLoanMainFragment(it) }
                ssoLinkResponse.observe(lifecycleOwner) { openInterface434(it) }
                loadingError.observe(lifecycleOwner) { isLoadingError -> handleLoadingError(isLoadingError) }
            }
    }

    /**
     * The action code for the SSO request comes from the shared actionParams through
     * parseActionType, so an empty value sends -1.
     */
    private fun getSSOLink() {
        viewModel?.fetchSSOLink(parseActionType(actionParams))
    }

    private fun setupAdapter() {
        productsAdapter =
            ExpandableSectionAdapter(object :
                ScreenActionListener {
                override fun onEventClick(data: Interface503Response.DO.Event, tags: List<Interface503Response.DO.Pnl.Tag>?) {
                    // Event type 3 means eventValue is a numeric action code that is sent as a
                    // push click. Any other type treats eventValue as a browser URL. A non-numeric
                    // value with type 3 makes toInt throw.
                    if (data.eventType == 3) {
                        sendPushClick(data.eventValue.toInt())
                    } else {
                        AppUtils.openBrowserUrl(context, data.eventValue)
                    }
                    // Only the tag at index 1 is logged, so a non-null list is expected to hold at
                    // least two tags.
                    tags?.get(1)?.apply {
                        EventTracker.getInstance().logEventWithValue(category, action, label, value)
                    }
                }

                override fun onShowPanel(data: ProductDataObject) {
                    // For GetSSOLink, updateAction first replaces actionParams with
                    // btnActionParams. For other codes, only selectedIndex is recorded
                    // (openFixedChargeEdit passes it as INDEX), and the previously stored
                    // actionParams are reused.
                    action = CreditProductAction.fromValue(data.btnAction)
                    when (action) {
                        CreditProductAction.GetSSOLink -> {
                            updateAction(data.btnAction, data.btnActionParams)
                        }

                        else -> {
                            selectedIndex = data.index
                            performPendingAction()
                        }
                    }
                    EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_my_info),
                        getString(R.string.analytics_action_credit_products_link_clicked),
                        data.btnName
                    )
                }

                override fun onButtonClick(btn: ClientButton) {
                    updateAction(btn.action, btn.actionParams)
                    EventTracker.getInstance()
                        .logEvent(
                            getString(R.string.analytics_category_my_info),
                            getString(R.string.analytics_action_credit_products_link_clicked),
                            btn.name
                        )
                }

                override fun onShowDetails(data: ProductDataObject) {
                    updateAction(data.eventAction, data.eventActionParams)
                }

                override fun onDismiss() {
                    // Closing the footer collapses the expanded section through the adapter's own
                    // expand listener.
                    productsAdapter.expandListener.onExpandChanged(false)
                    EventTracker.getInstance()
                        .logEvent(
                            getString(R.string.analytics_category_my_info),
                            getString(R.string.analytics_action_credit_products),
                            getString(R.string.analytics_label_credit_products_footer_close_clicked)
                        )
                }
            })
        binding.productsList.apply {
            adapter = productsAdapter
            addItemDecoration(ItemSpacingDecoration())
        }
    }

    /**
     * Runs when fixedChargeResponse emits. It sends selectedIndex from the last onShowPanel, which
     * is -1 if no product was chosen. It does nothing when homePageView is null.
     */
    private fun openFixedChargeEdit(response: Interface415Response) {
        homePageView?.run {
            val args = Bundle().apply {
                putInt("INDEX", selectedIndex)
                putSerializable("INTERFACE415", response.payload)
            }
            openScreen(DrillDownFragment.ScreenType.FIXED_CHARGE_EDIT, args)
        }
    }

    override fun initView(context: Context?, homePageView: HomePageLayout.HomePageListener?) {
        // The layout is attached to this view. setupAdapter must run after this because it uses
        // binding.productsList.
        binding = HomePageCreditProductsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        setupAdapter()
    }

    /**
     * Wraps the action type in a PushObject and broadcasts it to PushClickReceiver through
     * mainActivity, instead of opening a screen directly.
     */
    fun sendPushClick(actionType: Int) {
        Intent(
            context,
            PushClickReceiver::class.java
        ).apply {
            action = "broadcast_action_click_push_main_new"
            putExtra(
                "args_key_push_object",
                PushObject(
                    null,
                    actionType,
                    "999",
                    "broadcast_action_click_push_main_new"
                )
            )
            mainActivity.sendBroadcast(this)
        }
    }

    /**
     * Asks the view model to reload and logs the event under the credit-products error-loading
     * analytics action.
     */
    override fun refresh() {
        viewModel?.reload()
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_credit_products_error_loading),
            getString(R.string.analytics_label_error_loading_refresh)
        )
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // Observers are attached before loadData, so the first results reach the view.
        viewModel = setupViewModel(lifecycleOwner)
        viewModel?.loadData()
        val owner = requireActivity()
        ViewModelProvider(owner).get(
            HomePageViewModel::class.java
        )
            .tabSelected.observe(
                lifecycleOwner,
            ) { if (it) onUpdateData() }
    }

    /**
     * Dispatches on the shared action. NoAction and LoanFlutter fall to the empty branch. Requests
     * sent to the view model return through the LiveData observed in setupViewModel.
     */
    override fun performPendingAction() {
        when (action) {
            CreditProductAction.OpenUrl -> openUrl()
            CreditProductAction.LoansMainWizard -> viewModel?.loadLoansWizard()
            CreditProductAction.EditFixedCharge -> viewModel?.loadFixedCharge()
            CreditProductAction.GetSSOLink -> getSSOLink()
            CreditProductAction.ContactScreen -> openContactScreen()
            else -> {}
        }
    }

    private fun openContactScreen() {
        homePageView?.run {
            openScreen(DrillDownFragment.ScreenType.LOANS_CONTACT_ME, null)
        }
    }

    fun onUpdateData() {
        viewModel?.updateData()
        Log.d(
            "UpdateListener",
            "CreditProductsSectionView -> onUpdateData"
        )
    }

    /**
     * The response string is passed unparsed under INTERFACE_513.
     */
    private fun openLoanMainFragment(response: String) {
        homePageView?.run {
            val args = Bundle().apply {
                putString("INTERFACE_513", response)
            }
            openScreen(DrillDownFragment.ScreenType.LOAN_MAIN_FRAGMENT, args)
        }
    }


    private fun openInterface434(v: Interface434Response.DO) {
        AppUtils.openBrowserUrl(context, v.ssoLink.url)
    }

    private fun openUrl() {
        // The URL is the shared actionParams. When OpenUrl comes through onShowPanel, this is
        // whatever the last updateAction stored.
        AppUtils.openBrowserUrl(context, actionParams)
    }

    /**
     * Failures are passed to the base card's handling, with this view as the second argument.
     */
    override fun onFailure(failResponse: BaseResponse.CR) {
        super.handleFailure(failResponse, this)
    }

    private fun showProducts(products: List<CreditProductsDataObject>) {
        // An empty list hides the whole section. A non-empty list makes both the section and the
        // list visible again, which undoes hideProducts after an earlier error.
        if (products.isNotEmpty()) {
            productsAdapter.updateItems(products)
            binding.rootLayout.visibility = VISIBLE
            if (binding.productsList.visibility != VISIBLE) {
                binding.productsList.visibility = VISIBLE
            }
        } else {
            binding.rootLayout.visibility = GONE
        }
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // The indicator is shown against the hosting activity and dismissed without a
            // reference to it.
            LoadingIndicator.show(activity)
        } else {
            LoadingIndicator.dismiss()
        }
    }

    private fun hideProducts() {
        binding.productsList.visibility = GONE
    }

    private fun updateAction(actionId: Int, params: String) {
        // Parameters are stored before dispatch because openUrl and getSSOLink read actionParams
        // rather than receiving them.
        actionParams = params
        action = CreditProductAction.fromValue(actionId)
        performPendingAction()
    }

    private fun setTitle(newTitle: String?) {
        binding.title = newTitle
        binding.executePendingBindings()
    }

    /**
     * The footer animation is started or cancelled together with its visibility, so a hidden
     * footer does not keep animating.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.footerView.progressAnimation.playAnimation()
            binding.footerView.progressAnimation.visibility = VISIBLE
        } else {
            binding.footerView.progressAnimation.cancelAnimation()
            binding.footerView.progressAnimation.visibility = GONE
        }
    }

    private fun parseActionType(actionParams: String?): Int {
        // Accepts a JSON object with an int "action" field, so {"action":5} gives 5, or a bare
        // number, so "5" gives 5. Null or empty gives -1. JSON without that field also falls to
        // toInt, which throws on non-numeric text.
        return if (actionParams.isNullOrEmpty()) -1 else
            try {
                JSONObject(actionParams).getInt("action")
            } catch (e: JSONException) {
                actionParams.toInt()
            }
    }

    /**
     * This state lives for the whole process and is shared by every instance, so one card's last
     * action and index carry over to the next.
     */
    companion object {
        private var action: CreditProductAction = CreditProductAction.NoAction

        private var actionParams: String = ""
        private var selectedIndex = -1
    }
}
