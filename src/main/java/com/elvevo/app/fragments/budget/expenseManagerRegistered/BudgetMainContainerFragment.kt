/*
 * Shows the signed-in user's monthly budget as a swipeable pager of months, with a wave backdrop
 * whose height follows each month's usage percentage. It also sends three server requests
 * (categories, more info, settings) that open drill-down screens. onViewCreated takes the budget
 * data from the activity's cards controller and copies its months into monthItems. It then wires
 * the toolbar, button, pager and tabs, and sets the wave for the first month; onStart later passes
 * the months to the adapter and plays the entrance fade. Each page selection updates
 * selectedMonthKey, which the categories request sends. Every action first stores its choice in
 * mode, so continueAfterLogin can replay the same request.
 */
package com.elvevo.app.fragments.budget.expenseManagerRegistered

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.PagerAdapter
import com.raltevo.android.vhbuildertools.fragments.BaseFragment
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.budget2.BudgetMonthDataModel
import com.raltevo.android.vhbuildertools.budget2.BudgetPagerAdapter
import com.raltevo.android.vhbuildertools.budget2.BudgetScreenData
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.screens.ScreenFactory
import com.google.android.material.tabs.TabLayout
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.budget.accessory_fragments.BudgetMoreInfoFragment
import com.elvevo.app.fragments.budget.budgetCategories.BudgetCategoriesFragment
import com.elvevo.app.fragments.budget.budgetCategories.BudgetCategoryScreenDataModel
import com.elvevo.app.fragments.budget.manageExpenceLimit.BudgetSettingFragment
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface373Request
import com.elvevo.app.models.requests.Interface456Request
import com.elvevo.app.models.response.Interface373Response
import com.elvevo.app.models.response.Interface398Resposne
import com.elvevo.app.models.response.Interface456Response
import com.elvevo.app.views.LottieWaveView

class BudgetMainContainerFragment : com.raltevo.android.vhbuildertools.Qf.c() {

    /**
     * Read once in onViewCreated; its screenTitle and detailsBtntext fill the toolbar and button,
     * and its sliderScreen is forced non-null when the settings request succeeds.
     */
    private var budgetData: BudgetScreenData? = null
    /**
     * Mutable copy of budgetData.months and the list whose indices the pager listener uses; it
     * stays null without budget data, and then onStart returns before giving the adapter any
     * items.
     */
    private var monthItems: MutableList<BudgetMonthDataModel>? = null
    /**
     * monthCode of the month on screen: the first month's code after onViewCreated, then replaced
     * on every page selection; requests send an empty string while it is null.
     */
    private var selectedMonthKey: String? = null
    /**
     * Guards showEntranceAnimations so the fade plays only on the first onStart of this instance.
     */
    private var hasAnimated = false
    /**
     * Last action the user chose; it is not reset after a request, which lets continueAfterLogin
     * repeat that action, and while it is NONE executePendingAction does nothing.
     */
    private var mode = BudgetViewMode.NONE

    // Pager adapter, created on first use
    private val pagerAdapter: BudgetPagerAdapter by lazy {
        // Uses the child fragment manager, which exists only while the fragment is attached; the
        // lazy delegate builds the adapter on its first read in onViewCreated or onStart, when
        // that holds.
        BudgetPagerAdapter(childFragmentManager)
    }

    /**
     * View modes representing different actions in the fragment.
     */
    enum class BudgetViewMode {
        DETAILS,
        INFO,
        EDIT,
        /**
         * Initial value of mode; it falls into the empty else branch of executePendingAction.
         */
        NONE
    }

    /**
     * Sample month data; not read anywhere in this screen.
     */
    private val defaultMonths = listOf(
        BudgetMonthDataModel(
            usagePercent = 50,
            title = "נובמבר",
            description = "נשאר <b>לך להוציא</b> בנובמבר 3000 שח<br>מתוך 6000 שח",
            tip = "<center dir=\"rtl\"><B> מה חדש &#x1F609</B><BR>" +
                    " השקעה יפה !!  </center>"
        ),
        BudgetMonthDataModel(
            usagePercent = 80,
            title = "אוקטובר",
            description = "נשאר לך להוציא אוקטובר 5480 שח<br>מתוך 6000 שח",
            tip = "<b><i>כל הכבוד</i></b> 🏆<br>|בקצב הזה תגיעו בבטחה ליעד החודשי שלך "
        ),
        BudgetMonthDataModel(
            isSelected = false,
            title = "ספטמבר",
            description = "לא הוגדר תקציב עבור חודש ספטמבר"
        ),
        BudgetMonthDataModel(
            usagePercent = 5,
            title = "אוגוסט",
            description = "נשאר לך להוציא אוגוסט 500 שח<br>מתוך 6000 שח",
            tip = "כל הכבוד 🏆<br>בקצב הזה תגיעו בבטחה ליעד החודשי שלך"
        ),
        BudgetMonthDataModel(
            usagePercent = 110,
            title = "יולי",
            description = "חרגת ב-600 ש\"ח בתקציב<br>מתוך 6000 שח",
            tip = "אוי לא 😱<br>אתה נכנס למינוס בתקציב החודשי שלך"
        ),
        BudgetMonthDataModel(
            usagePercent = 100,
            title = "יוני",
            description = "נשאר לך להוציא ביוני 0 שח<br>מתוך 6000 שח",
            tip = "כל הכבוד 🏆<br>בקצב הזה תגיעו בבטחה ליעד החודשי שלך"
        )
    )

    override fun getPresenterScreen() = ScreenFactory.Screen.GENERIC_MODULE

    /**
     * Inflates without attaching to the container, leaving that to the framework; views are found
     * later in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_budget_main_container, container, false)

    /**
     * onViewCreated runs before onStart, so monthItems is already filled here; each later start
     * hands the same list to the adapter again.
     */
    override fun onStart() {
        super.onStart()
        val adapter = pagerAdapter
        val months = monthItems ?: return
        adapter.setItems(months)
        showEntranceAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_budget_registered))
        // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard opens,
        // so the pager and wave keep their layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        val activity = getMainActivity()
        budgetData = activity.cardsController.getBudgetData()
        monthItems = budgetData?.months?.toMutableList()

        activity.applyToolBarFlags(388)

        setTitleText(budgetData?.screenTitle)

        // The lambda properties are assigned when the instance is constructed, so they already
        // hold values when these listeners are registered.
        activity.setEditListener { editAction() }
        activity.setInfoListener { infoAction() }

        val detailsBtn = view.findViewById<TextView>(R.id.details_btn)
        detailsBtn?.setOnClickListener { detailsAction(it) }

        val viewPager = view.findViewById<ViewPager>(R.id.budget_pager)
        viewPager?.adapter = pagerAdapter  // Reuses cached adapter

        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        // The true flag lets the tabs refresh when the pager's adapter content changes, such as
        // after onStart sets the items.
        tabLayout?.setupWithViewPager(viewPager, true)

        val waveView = view.findViewById<LottieWaveView>(R.id.wave_backdrop)
        // With an empty month list or no data at all, the wave starts at 0.
        val initialPercent = monthItems?.firstOrNull()?.usagePercent ?: 0
        // Clamps only from above: a first month at 110 gives a wave of 100, while 50 stays 50.
        waveView.setWaveHeight(capPercent(initialPercent))

        // Null when there are no months; the requests then send an empty string.
        selectedMonthKey = monthItems?.firstOrNull()?.monthCode
        detailsBtn?.text = budgetData?.detailsBtntext

        // Setup ViewPager listener to animate wave on page selection
        viewPager.addOnPageChangeListener(MonthPageListener(view, this))
    }

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? = null

    /**
     * Plays the fade-out on the pager pages, button and tabs before handing the back decision to
     * the base class, whose result is returned unchanged.
     */
    override fun shouldInterceptBack(): Boolean {
        hideAnimations()
        return super.shouldInterceptBack()
    }

    /**
     * The base presenter must be a GenericResponseCache, or this cast throws on the first request.
     */
    override fun getPresenter(): GenericResponseCache = getBasePresenter() as GenericResponseCache

    // --- click actions using lambdas ---
    private val editAction: () -> Unit = { onEditClicked() }
    /**
     * Toolbar info action; it only sets mode and runs it, so the request is the same as a direct
     * click.
     */
    private val infoAction: () -> Unit = { onInfoClicked() }

    /**
     * The clicked view is ignored; only the DETAILS mode matters.
     */
    private val detailsAction: (View) -> Unit = { _: View -> onDetailsClicked() }

    /**
     * After a login the screen continues with the last chosen action.
     */
    override fun continueAfterLogin() {
        // Relies on mode still holding the action chosen before the login interrupted it.
        executePendingAction()
    }

    private fun onDetailsClicked() {
        mode = BudgetViewMode.DETAILS
        executePendingAction()
    }

    private fun onEditClicked() {
        mode = BudgetViewMode.EDIT
        executePendingAction()
    }

    private fun onInfoClicked() {
        mode = BudgetViewMode.INFO
        executePendingAction()
    }

    /**
     * Maps each mode to its request: DETAILS loads categories for selectedMonthKey, INFO loads
     * more info, EDIT loads settings.
     */
    fun executePendingAction() {
        when (mode) {
            BudgetViewMode.DETAILS -> requestCategories()
            BudgetViewMode.INFO -> requestMoreInfo()
            BudgetViewMode.EDIT -> requestSettings()
            else -> {}
        }
    }

    private fun requestCategories() {
        // Shows a loading indicator before the request; requestMoreInfo shows none.
        LoadingIndicator.show(getMainActivity())
        getPresenter().sendRequest(
            Interface456Request(selectedMonthKey ?: ""),
            InterfaceId.INTERFACE_456,
            Interface456Response::class.java,
            { response, _ -> onCategoriesResponse(response) },
            this
        )
    }

    private fun onCategoriesResponse(response: Interface456Response) {
        Log.d("BudgetMainContainerFrag", "getCategories: $response")
        // The analytics event is logged before the status check, so failed responses are counted
        // too.
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_budget_manage),
            getString(R.string.analytics_budget_action_month),
            getString(R.string.analytics_budget_label_categories)
        )

        // Status 0 opens the categories screen; any other status shows the server's message in an
        // error dialog.
        if (response.getPayload().getHeader().getStatus() == 0) {
            // Passes the same month key that was sent in the request, so the categories screen
            // matches the month it was loaded for.
            openFragment(
                DrillDownFragment.ScreenType.BUDGET_CATEGORIES,
                BudgetCategoriesFragment.Factory.createArguments(
                    BudgetCategoryScreenDataModel(response.getPayload().getData()),
                    selectedMonthKey ?: ""
                )
            )
        } else {
            ErrorDialogHandler.getInstance().showErrorDialog(response.getPayload().getHeader().getMessage(), false)
        }
    }

    private fun requestMoreInfo() {
        // Sends a bare BaseRequest, because this request takes no month or other parameters.
        getPresenter().sendRequest(
            BaseRequest(),
            InterfaceId.INTERFACE_398,
            Interface398Resposne::class.java,
            { resposne, _ -> onMoreInfoResponse(resposne) },
            this
        )
    }

    private fun onMoreInfoResponse(response: Interface398Resposne?) {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_budget_manage),
            getString(R.string.analytics_budget_action_month),
            getString(R.string.analytics_budget_label_info)
        )

        Log.d("BudgetMainContainerFrag", "398 Response: $response")

        // Opens the more-info screen for any response and logs no status check; the response is
        // forced non-null as it is bundled.
        openFragment(
            DrillDownFragment.ScreenType.BUDGET_MORE_INFO,
            BudgetMoreInfoFragment.Factory.toBundle(response!!)
        )
    }

    private fun requestSettings() {
        LoadingIndicator.show(getMainActivity())
        // The request carries the process_string resource, in whatever the device language
        // resolves it to.
        getPresenter().sendRequest(
            Interface373Request(getString(R.string.process_string)),
            InterfaceId.INTERFACE_373,
            Interface373Response::class.java,
            { response, _ -> onSettingsResponse(response!!) },
            this
        )
    }

    private fun onSettingsResponse(response: Interface373Response) {
        val status = response.getHeader().getReturnCode()
        // Both a null return code and a non-zero one end here without opening a screen or showing
        // any dialog.
        if (status != null && status == 0) {
            // Two events are logged in order, first the info label and then the edit-select label,
            // before the settings screen opens.
            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_budget_manage),
                getString(R.string.analytics_budget_action_month),
                getString(R.string.analytics_budget_label_info)
            )

            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_budget_manage),
                getString(R.string.analytics_budget_action_month),
                getString(R.string.analytics_budget_label_edit_select)
            )

            // The settings screen is built from budgetData's slider data and tagged with
            // BUDGET_MAIN as its source.
            openFragment(
                DrillDownFragment.ScreenType.BUDGET_SETTING,
                BudgetSettingFragment.Factory.createArgs(
                    budgetData?.sliderScreen!!,
                    BudgetSettingFragment.Source.BUDGET_MAIN
                )
            )
        }
    }

    // --- helper UI logic ---
    private fun showEntranceAnimations() {
        // Runs once per fragment instance, so a later onStart() call re-sets the months without
        // replaying the fade.
        if (hasAnimated) return
        hasAnimated = true

        // One animation object, delayed 600 ms, is shared by the button and tabs, so they fade in
        // together.
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in).apply { startOffset = 600 }

        view?.apply {
            findViewById<TextView>(R.id.details_btn)?.startAnimation(fadeIn)
            findViewById<TabLayout>(R.id.tab_layout)?.startAnimation(fadeIn)
            // Posting defers the page fade until the pager's queued layout work has run, so the
            // adapter's pages can exist first.
            findViewById<ViewPager>(R.id.budget_pager)?.post {
                pagerAdapter.animateFadeIn()
            }
        }
    }

    private fun hideAnimations() {
        pagerAdapter.animateFadeOut()
        // The fade-out has no start offset, so it begins at once when back is pressed.
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        view?.apply {
            findViewById<TextView>(R.id.details_btn)?.startAnimation(fadeOut)
            findViewById<TabLayout>(R.id.tab_layout)?.startAnimation(fadeOut)
        }
    }

    /**
     * Caps the value at maxValue (100 by default)
     */
    fun capPercent(
        value: Int,
        maxValue: Int = 100
    ): Int = value.coerceAtMost(maxValue)

    // --- ViewPager listener class with animations ---
    private class MonthPageListener(
        private val view: View,
        private val fragment: BudgetMainContainerFragment
    ) : ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

        // Scroll progress is ignored; the wave moves only once a page is settled as selected.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // The position indexes monthItems directly. Pages must come from that same list, which
        // onStart() hands to the adapter, so the indices line up.
        override fun onPageSelected(position: Int) {
            val waveView = view.findViewById<LottieWaveView>(R.id.wave_backdrop)
            // Animates over 500 ms to the capped usage, so a month at 80 rises to 80 and one at
            // 110 stops at 100.
            waveView?.animateLayoutHeight(
                fragment.capPercent(fragment.monthItems!![position].usagePercent),
                duration = 500
            )
            // Keeps the adapter informed of the visible page so its own logic can use the current
            // index.
            fragment.pagerAdapter.currentPosition = position

            // Updates the month that a later details request will send.
            fragment.selectedMonthKey = fragment.monthItems!![position].monthCode

            val categoryAnalyticsManageDown = fragment.getString(R.string.analytics_category_budget_manage)
            val actionAnalyticsMonth = fragment.getString(R.string.analytics_budget_action_month)
            val labelSelectedMonth = fragment.getString(R.string.analytics_budget_label_selected_month)
            // The selected-month label is a format string filled with the month's title, so the
            // event names the month viewed.
            EventTracker.getInstance().logEvent(
                categoryAnalyticsManageDown,
                actionAnalyticsMonth,
                String.format(labelSelectedMonth, fragment.monthItems!![position].title)
            )
        }

        // The class also implements OnAdapterChangeListener, but this method does nothing.
        override fun onAdapterChanged(
            viewPager: ViewPager,
            oldAdapter: PagerAdapter?,
            newAdapter: PagerAdapter?
        ) {}

        // Scroll state changes are ignored as well.
        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {
        @JvmStatic
        fun newInstance(argumants: Bundle): BudgetMainContainerFragment {
            val fragment = BudgetMainContainerFragment()
            // Stores the bundle as fragment arguments, which the framework restores if it
            // recreates the fragment.
            fragment.arguments = argumants
            return fragment
        }
    }
}
