/*
 * Shows a travel checklist in three RecyclerViews and keeps it in step with a
 * TravelLobbyCheckListViewModel that is shared at activity scope. onCreateView binds the layout
 * and subscribes to the view model's LiveData, and onViewCreated then builds the lists, the retry
 * panel and the googlepay object. Taps come in through the CheckListAdapter callbacks. Each is
 * logged with EventTracker, then either becomes a view-model request (toggle, delete, remove, load
 * cards, 434 or 552) or opens a URL or deep link. Results return through the observers, which
 * dismiss the LoadingIndicator and redraw. The ssoUrl field links the URL and popup handlers to
 * continueAfterLogin and to the 434-failure observer.
 */
package com.elvevo.app.fragments.travel_lobby.check_list

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyCheckListBinding
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.checklist2.ChecklistItemModel
import com.raltevo.android.vhbuildertools.travellobby3.TravelLobbyCheckListViewModel
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.google.android.material.snackbar.Snackbar
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.GeneralPopupObj
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface621Response

/**
 * Passes itself as the CheckListCallback to each of the three adapters, so deletes, check changes,
 * CTA taps and add taps from every list arrive at the same handlers.
 */
class TravelLobbyCheckListFragment : c(), CheckListAdapter.CheckListCallback {

    /**
     * Assigned in onCreateView, so no member that touches the views may run before it.
     */
    private lateinit var binding: TravelLobbyCheckListBinding
    /**
     * Assigned only in setupGooglePay, during onViewCreated. Its g() and f() values go with every
     * checklist load, delete, remove and add request, so those handlers need onViewCreated to have
     * run first.
     */
    private lateinit var googlepay: com.raltevo.android.vhbuildertools.ce.a
    private var adapter: CheckListAdapter? = null
    /**
     * Taken from the hosting activity, so this instance outlives configuration changes and is
     * shared with other fragments of that activity. While it is null, every ?. call below does
     * nothing.
     */
    private var viewModel: TravelLobbyCheckListViewModel? = null
    /**
     * Read from the arguments in onCreate. It stays null when there are no arguments, and then
     * setupViews sets null texts.
     */
    private var errorPanels: Interface614Response.Panels? = null
    /**
     * Stays empty until a 434 or 552 request is made, and is overwritten just before each one.
     */
    private var ssoUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TravelLobbyCheckListBinding.inflate(inflater)
        // Subscribing before returning the root ties every observer to viewLifecycleOwner. When a
        // new view is created, LiveData hands it the latest sections, indicator and flags again.
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // A remove popup left open at a turn is made anew without its callback.
        com.raltevo.android.vhbuildertools.Zd.c.c0.reattach(parentFragmentManager) { itemId -> onRemoveChecklistClicked(itemId.toInt()) }
    }

    override fun onDestroyView() {
        // The lobby shows another tab (as it does after a turn): a remove popup left open goes with this page.
        if (activity?.isChangingConfigurations != true) com.raltevo.android.vhbuildertools.Zd.c.c0.dismissShown(parentFragmentManager)
        super.onDestroyView()
    }


    private fun setupViews() {
        // Setup RecyclerView
        setupRecyclerView(binding.doBeforeCheckListRecyclerView)
        // Each list gets its own CheckListAdapter. populateAdapters and notifyAdapters therefore
        // reach each adapter through its RecyclerView.
        setupRecyclerView(binding.beforeFlightCheckListRecyclerView)
        setupRecyclerView(binding.myListCheckListRecyclerView)

        // Setup error panel texts
        binding.titleText.setText(errorPanels?.errorText)
        binding.percentText.setText(errorPanels?.errorButtonText)
        // The percentText view works as the retry button of the error panel that
        // showResultState(false) shows.
        binding.percentText.setOnClickListener { onErrorRetryClicked(it) }

        // Runs last, after the observers exist. The registered callback reloads the checklist with
        // googlepay's own g() and f() values.
        setupGooglePay()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // Each adapter starts empty, and items arrive later through updateItems in
        // populateAdapters.
        adapter = CheckListAdapter(ArrayList(), this)
        recyclerView.setLayoutManager(
            LinearLayoutManager(recyclerView.getContext())
        )
        recyclerView.setAdapter(adapter)
        // Orientation 1 is DividerItemDecoration.VERTICAL, which fits the vertical
        // LinearLayoutManager above.
        recyclerView.addItemDecoration(
            androidx.recyclerview.widget.DividerItemDecoration(
                recyclerView.getContext(), 1
            )
        )
    }

    // Repeats the request that failed, chosen by its interface number
    override fun continueAfterLogin() {
        LoadingIndicator.dismiss()

        // A code of 580 reruns loadCards and 582 reruns loadAddCardFlow. A code not listed, or a
        // null view model, leaves only the dismissed indicator.
        when (viewModel?.currentRequestCode) {
            580 -> viewModel?.loadCards()
            582 -> viewModel?.loadAddCardFlow()
            // ssoUrl holds the link of the last 434 or 552 request. While it is still empty, these
            // two cases do nothing.
            434 -> if (ssoUrl != "") viewModel?.fetchInterface434(this.ssoUrl)
            552 -> if (ssoUrl != "") viewModel?.fetchInterface552(this.ssoUrl)
        }
    }

    private fun onErrorRetryClicked(view: View) {
        // Hides both result panes while the reload runs. The checklistSections or loadFailed
        // observer hides the progress layout again.
        showLoadingState()
        viewModel?.loadChecklist(googlepay.g(), googlepay.f())
    }

    //
// ── Observers ─────────────────────────────────────────────────────────────────────────────────
//
    private fun observeViewModel() {
        viewModel = activity?.let { ViewModelProvider(it).get(TravelLobbyCheckListViewModel::class.java) }

        // Any emitted sections count as a success, including an empty list.
        viewModel?.checklistSections?.observe(viewLifecycleOwner) { sections ->
            handleChecklistsResult(true, sections)
        }

        viewModel?.navigationBundle?.observe(viewLifecycleOwner) { bundle -> openGooglePayCards(bundle) }

        // The indicator's size is the total count and its position is the completed count.
        viewModel?.indicator?.observe(viewLifecycleOwner) { indicator ->
            updateProgress(indicator.size, indicator.position, indicator.text)
        }

        // Only true reacts. showEmptyState posts false back, so the error panel is not shown again
        // when the observer is re-created.
        viewModel?.loadFailed?.observe(viewLifecycleOwner) { failed ->
            if (failed) handleChecklistsResult(false, emptyList())
        }

        // An empty string means no message is pending. showSnackbar posts "" after showing, and
        // that empty value only dismisses the indicator.
        viewModel?.errorMessage?.observe(viewLifecycleOwner) { errorMessage ->
            LoadingIndicator.dismiss()

            if (errorMessage != "") {
                showSnackbar(errorMessage)
            }
        }

        // The emitted value is not read. Any emission redraws all three lists.
        viewModel?.checkedState?.observe(viewLifecycleOwner) {
            LoadingIndicator.dismiss()
            notifyAdapters()
        }

        viewModel?.sessionExpiredEvent?.observe(viewLifecycleOwner) {
            LoadingIndicator.dismiss()
            openLoginWithOtp()
        }

        viewModel?.interface434Data?.observe(viewLifecycleOwner) { data ->
            LoadingIndicator.dismiss()
            // Opens the URL that the 434 reply returns.
            AppUtils.openBrowserUrl(context, data.result.url)
        }

        viewModel?.interface434Failed?.observe(viewLifecycleOwner) { failed ->
            LoadingIndicator.dismiss()
            // If the 434 request fails, the stored link is opened in the browser as is. Nothing
            // opens if no link was stored.
            if (failed && ssoUrl != "") {
                AppUtils.openBrowserUrl(context, ssoUrl)
            }
        }

        viewModel?.interface552Data?.observe(viewLifecycleOwner) { data ->
            LoadingIndicator.dismiss()
            AppUtils.openBrowserUrl(context, data.url)
        }
    }

    //
// ── UI Handlers ───────────────────────────────────────────────────────────────────────────────
//
    private fun handleChecklistsResult(success: Boolean, sections: List<List<ChecklistItemModel>>) {
        // The progress view is hidden on both paths, then the success path fills the lists and the
        // failure path shows the error panel.
        showResultState(success)
        LoadingIndicator.dismiss()

        if (success) {
            populateAdapters(sections)
        } else {
            showEmptyState()
        }
    }

    private fun showResultState(success: Boolean) {
        // In both cases the progress layout is hidden and exactly one of scrollView and
        // contentLayout becomes visible.
        binding.progressLayout.setVisibility(View.GONE)
        if (success) {
            binding.contentLayout.setVisibility(View.GONE)
            binding.scrollView.setVisibility(View.VISIBLE)
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE)
            binding.scrollView.setVisibility(View.GONE)
        }
    }

    private fun showEmptyState() {
        binding.scrollView.setVisibility(View.GONE)
        binding.contentLayout.setVisibility(View.VISIBLE)
        // Resets the failure flag once it has been handled. The false value it causes to be
        // delivered does nothing in the loadFailed observer.
        viewModel?.loadFailed?.postValue(false)
    }

    private fun showLoadingState() {
        binding.progressLayout.setVisibility(View.VISIBLE)
        binding.scrollView.setVisibility(View.GONE)
        binding.contentLayout.setVisibility(View.GONE)
    }

    private fun updateProgress(total: Int, completed: Int, text: String) {
        binding.arcIndicator.size = total
        binding.arcIndicator.position = completed

        // Only {X} is replaced, and with the total. For example, size 5, position 2 and text "{X}
        // tasks" give "5 tasks" on the arc, with 2 set as its position.
        binding.arcIndicator.setText(text.replace("{X}", total.toString()))
    }

    private fun populateAdapters(sections: List<List<ChecklistItemModel>>) {
        binding.scrollView.setVisibility(View.VISIBLE)
        binding.contentLayout.setVisibility(View.GONE)

        // An empty result keeps whatever items the lists already show. Otherwise index 0 feeds the
        // do-before list, 1 the before-flight list and 2 my list.
        if (sections.isEmpty()) return

        (binding.doBeforeCheckListRecyclerView.adapter as CheckListAdapter).updateItems(sections.get(0))
        (binding.beforeFlightCheckListRecyclerView.adapter as CheckListAdapter).updateItems(sections.get(1))
        (binding.myListCheckListRecyclerView.adapter as CheckListAdapter).updateItems(sections.get(2))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdapters() {
        // Redraws every row, because no per-item positions are known here.
        binding.doBeforeCheckListRecyclerView.adapter?.notifyDataSetChanged()
        binding.beforeFlightCheckListRecyclerView.adapter?.notifyDataSetChanged()
        binding.myListCheckListRecyclerView.adapter?.notifyDataSetChanged()
    }

    private fun showSnackbar(errorMessage: String) {
        // A positive duration is read as milliseconds, so the bar stays for 2000 ms. The text is
        // empty because the message is shown in the custom view below.
        val snackbar = Snackbar.make(
            binding.scrollView, "", 2000
        )

        val customSnackbarView = layoutInflater.inflate(
            R.layout.travel_lobby_checklist_snackbar,
            null
        )
        val button = customSnackbarView.findViewById<ImageButton>(R.id.snackbar_button)
        button.setOnClickListener { view ->
            dismissSnackbar(
                snackbar,
                view
            )
        }
        val description = customSnackbarView.findViewById<TextView>(R.id.snackbar_text)
        description.setText(errorMessage)

        // A transparent background and zero padding leave only the custom view visible. addView at
        // index 0 puts it ahead of the Snackbar's own content.
        snackbar.view.setBackgroundColor(0)
        val snackbarLayout = snackbar.view as ViewGroup
        snackbarLayout.setPadding(0, 0, 0, 0)

        snackbarLayout.addView(customSnackbarView, 0)
        snackbar.show()

        // Marks the message as used, so showing the view again does not repeat the snackbar.
        viewModel?.errorMessage?.postValue("")
    }

    private fun dismissSnackbar(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }

    //
// ── Adapter Callbacks ─────────────────────────────────────────────────────────────────────────
//
    override fun onDeleteItem(checkListItem: ChecklistItemModel.Item) {
        // The category comes from selectedTab: 0 means the lobby, 1 means the checklist tab, and
        // any other value gives an empty string. The label uses checkedTitle when the item is
        // checked.
        EventTracker.getInstance().logEvent(
            when (viewModel?.selectedTab) {
                0 -> getString(R.string.benefit_page_from_lobby_hul_category)
                1 -> getString(R.string.check_list_hul_tab_category)
                else -> ""
            },
            getString(R.string.travel_lobby_remove_action),
            if (checkListItem.isChecked) checkListItem.checkedTitle else checkListItem.title
        )

        // Personal items are deleted by group id straight away. All other items go through a
        // removal popup, whose callback turns the id into an Int and calls
        // onRemoveChecklistClicked.
        if (checkListItem.isPersonal) {
            LoadingIndicator.show(activity)
            val groupId = checkListItem.id
            viewModel?.deleteGroupItem(groupId, googlepay.g(), googlepay.f())
        } else {
            var popup = checkListItem.removePopup

            // A missing removePopup is replaced by a default ClientPopUp, so the popup always gets
            // an object.
            if (popup == null) {
                popup = Interface621Response.TravelLobbyCheckListItems.ClientPopUp()
            }

            com.raltevo.android.vhbuildertools.Zd.c.c0.b(parentFragmentManager, popup, checkListItem.id) { itemId -> onRemoveChecklistClicked(itemId.toInt())}
        }
    }

    override fun onCheckChanged(checkListItem: ChecklistItemModel.Item) {
        // An unchecked CTA item runs its CTA instead of a plain toggle. For example, with
        // isCtaOnCheck true, isChecked false and isCtaAndCheckOnCheck false, only onCtaClicked
        // runs. A checked CTA item takes the else path.
        if (checkListItem.isCtaOnCheck && !checkListItem.isChecked) {
            if (checkListItem.isCtaAndCheckOnCheck) {
                // With isCtaAndCheckOnCheck set, the item is also toggled, with true as the second
                // argument, before the CTA runs.
                viewModel?.toggleChecklistItem(checkListItem, true)
            }

            onCtaClicked(checkListItem)
        } else {
            // The loading indicator stays up until the checkedState, errorMessage or
            // sessionExpiredEvent observer dismisses it.
            LoadingIndicator.show(activity)

            EventTracker.getInstance().logEvent(
                when (viewModel?.selectedTab) {
                    0 -> getString(R.string.benefit_page_from_lobby_hul_category)
                    1 -> getString(R.string.check_list_hul_tab_category)
                    else -> ""
                },
                getString(R.string.check_box_marking_action, checkListItem.parentList),
                checkListItem.title
            )

            viewModel?.toggleChecklistItem(checkListItem, false)
        }
    }

    override fun onCtaClicked(checkListItem: ChecklistItemModel.Item) {
        // Only the first tag with type 1 is logged, together with its value5.
        checkListItem.tags?.firstOrNull { it.type == 1 }?.let { click ->
            EventTracker.getInstance().logEventWithValue(
                click.category,
                click.action,
                click.label,
                click.value5
            )
        }

        // ADD_ITEMS is not logged here, because onAddButtonClicked logs its own "My list" event.
        // This test reads buttonType even when the item is checked.
        if (checkListItem.buttonType != ChecklistItemModel.ItemAction.ADD_ITEMS) {
            EventTracker.getInstance().logEvent(
                when (viewModel?.selectedTab) {
                    0 -> getString(R.string.benefit_page_from_lobby_hul_category)
                    1 -> getString(R.string.check_list_hul_tab_category)
                    else -> ""
                },
                getString(R.string.check_box_click_link_action, checkListItem.parentList),
                checkListItem.buttonText
            )
        }

        // A checked item takes its action from checkedButtonType, and an unchecked one from
        // buttonType.
        val action = if (checkListItem.isChecked)
            checkListItem.checkedButtonType
        else
            checkListItem.buttonType

        when (action) {
            ChecklistItemModel.ItemAction.NONE -> {}

            ChecklistItemModel.ItemAction.URL -> handleUrlAction(checkListItem)

            ChecklistItemModel.ItemAction.SCHEMA -> handleSchemaAction(checkListItem)

            ChecklistItemModel.ItemAction.GOOGLE_PAY_REGISTER -> onGooglePayRegisterClicked()

            ChecklistItemModel.ItemAction.GOOGLE_PAY_DEFAULT -> onGooglePayDefaultClicked()

            ChecklistItemModel.ItemAction.ADD_ITEMS -> onAddButtonClicked(checkListItem.buttonText)

            // Logs the popup being shown, then logs each button tap inside it. A missing
            // buttonPopup becomes an empty GeneralPopupObj.
            ChecklistItemModel.ItemAction.OPEN_BUTTON_POPUP -> {
                EventTracker.getInstance().logEvent(
                    getString(R.string.check_list_hul_tab_category),
                    getString(R.string.popup_hul_insurance_action),
                    getString(R.string.lobby_hul_show_label)
                )

                val popup = com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment.Companion

                popup.show(
                    parentFragmentManager, checkListItem.buttonPopup ?: GeneralPopupObj(),
                    object : com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment.OnPopupActionCallback {
                        override fun onPopupAction(popupObj: GeneralPopupObj) {
                            EventTracker.getInstance().logEvent(
                                getString(R.string.check_list_hul_tab_category),
                                getString(R.string.popup_hul_insurance_action),
                                getString(R.string.lobby_hul_click_label)
                            )

                            // Action type 18 sends the button's link to the 552 request. Other
                            // types send a URL containing "sso=true" to the 434 request and open
                            // any other URL in the browser. In both request cases the link is
                            // stored first, so continueAfterLogin can repeat the request.
                            when (popupObj.btn.actionType) {
                                18 -> {
                                    LoadingIndicator.show(activity)
                                    this@TravelLobbyCheckListFragment.ssoUrl = popupObj.btn.link
                                    viewModel?.fetchInterface552(popupObj.btn.link)
                                }

                                else -> {
                                    val url = popupObj.btn.url
                                    if (url.contains("sso=true")) {
                                        this@TravelLobbyCheckListFragment.ssoUrl = url
                                        viewModel?.fetchInterface434(url)
                                    } else {
                                        AppUtils.openBrowserUrl(context, url)
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    private fun handleUrlAction(ItemModel: ChecklistItemModel.Item) {
        // Checked items use checkedButtonUrl, and an empty URL ends the method with no action.
        val url = if (ItemModel.isChecked)
            ItemModel.checkedButtonUrl
        else
            ItemModel.buttonUrl

        if (url == "") return

        // This is a substring test, so "sso=true" anywhere in the URL sends it through the 434
        // request instead of straight to the browser.
        if (url.contains("sso=true")) {
            LoadingIndicator.show(activity)
            // The URL is kept before the request so that continueAfterLogin can retry it (interface 434) and the
            // x() observer can open it directly if the request fails.
            this.ssoUrl = url
            viewModel?.fetchInterface434(ssoUrl)
        } else {
            AppUtils.openBrowserUrl(context, url)
        }
    }

    private fun handleSchemaAction(ItemModel: ChecklistItemModel.Item) {
        val schema =
            if (ItemModel.isChecked) ItemModel.checkedButtonSchemaActionType else ItemModel.buttonSchemaActionType
        val redirectUrl =
            if (ItemModel.isChecked) ItemModel.checkedButtonSchemaExtraData else ItemModel.buttonSchemaExtraData

        // Only a code made of digits after trimming is passed on. For example, " 12 " becomes "12"
        // and goes through, while "12a" does nothing.
        if (TextUtils.isDigitsOnly(schema.trim())) {
            AppUtils.handleSsoDeepLink(getMainActivity(), schema.trim(), redirectUrl)
        }
    }

//
// ── Navigation ────────────────────────────────────────────────────────────────────────────────
//
    private fun openGooglePayCards(args: Bundle) {
        // The bundle from the view model is changed in place to record where the screen was opened
        // from, then passed to the cards screen.
        args.putString("source_of_origin", getString(R.string.google_pay_home))
        openFragment(DrillDownFragment.ScreenType.GOOGLE_PAY_CARDS, args)
    }

//
// ── Google Pay ────────────────────────────────────────────────────────────────────────────────
//
    private fun setupGooglePay() {
        // A new instance is made each time the view is created, which replaces any earlier one.
        googlepay = com.raltevo.android.vhbuildertools.ce.a()
        googlepay.i(object : com.raltevo.android.vhbuildertools.Yd.m {
            override fun applyPendingExtraData() {
                viewModel?.loadChecklist(googlepay.g(), googlepay.f())
            }
        })
    }

    private fun onGooglePayDefaultClicked() {
        // loadCards is the request that continueAfterLogin repeats for code 580.
        LoadingIndicator.show(activity)
        viewModel?.loadCards()
    }

    private fun onGooglePayRegisterClicked() {
        // loadAddCardFlow is the request that continueAfterLogin repeats for code 582.
        LoadingIndicator.show(activity)
        viewModel?.loadAddCardFlow()
    }

//
// ── Add Items ─────────────────────────────────────────────────────────────────────────────────
//
    override fun onAddButtonClicked(buttonText: String) {
        // The parent list is always logged as "My list", because adding applies only to that
        // section.
        EventTracker.getInstance().logEvent(
            when (viewModel?.selectedTab) {
                0 -> getString(R.string.benefit_page_from_lobby_hul_category)
                1 -> getString(R.string.check_list_hul_tab_category)
                else -> ""
            },
            getString(R.string.check_box_click_link_action, "My list"),
            buttonText
        )

        // Uses the view model's add popup content, or a default one if none is set. googlepay's
        // g() and f() values and the checklist id go along with it.
        com.raltevo.android.vhbuildertools.checklist.AddItemsPopup.show(
            parentFragmentManager,
            viewModel?.popup ?: Interface621Response.AddPersonalChecklistPopup(),
            googlepay.g(), googlepay.f(),
            viewModel?.checklistId
        ) { response -> onItemsAddSuccess(response) }
    }

    private fun onItemsAddSuccess(response: Interface621Response.DO) {
        // Posts sections built from the add response, so the existing observers refresh the lists
        // and the arc without another load.
        viewModel?.checklistSections?.postValue(viewModel?.buildSections(response))
        viewModel?.indicator?.postValue(response.indicator)
    }

//
// ── Remove Item ───────────────────────────────────────────────────────────────────────────────
//
    private fun onRemoveChecklistClicked(rawId: Int) {
        // The indicator stays up until an observer reports the result of the 626 request.
        LoadingIndicator.show(activity)
        viewModel?.sendInterface626(rawId, googlepay.g(), googlepay.f())
    }

    companion object {
        @JvmStatic
        fun newInstance(_args: Bundle): TravelLobbyCheckListFragment {
            // The arguments are read in onCreate under the key CHECKLIST_ERROR_DATA.
            val travelLobbyCheckListFragment = TravelLobbyCheckListFragment()
            travelLobbyCheckListFragment.arguments = _args
            return travelLobbyCheckListFragment
        }
    }

    //
// ── Lifecycle ─────────────────────────────────────────────────────────────────────────────────
//
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments

        if (bundle != null) {
            // From API 33 the typed getSerializable is used. Older versions use the untyped call,
            // and the key must then be present, because the result is cast to a non-null type.
            errorPanels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "CHECKLIST_ERROR_DATA",
                    Interface614Response.Panels::class.java
                )
            } else {
                bundle.getSerializable("CHECKLIST_ERROR_DATA") as Interface614Response.Panels
            }
        }
    }
}
