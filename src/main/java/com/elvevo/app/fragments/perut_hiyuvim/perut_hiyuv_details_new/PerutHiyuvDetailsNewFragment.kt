/*
 * Shows the details of one transaction from a screen model kept in the app session. The header
 * shows merchant, sum and category, above up to three action icons, a tag row, an expandable list
 * of info rows and a list of action panels. onCreate reads the transaction row and share flag from
 * the arguments, and onViewCreated subscribes to the view model's events. Each onActiveChanged
 * reloads the screen from the session and rebinds every part of the view. Tag and panel clicks
 * call the view model with the screen's transaction id, and the events it posts back open
 * browsers, web views, dialogs or drill-down fragments. Adding a document runs a camera permission
 * check and then a scanner whose results arrive in onActivityResult.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details_new

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.HiyuvDetailsBinding
import com.raltevo.android.vhbuildertools.bindings.HiyuvDetailsInfoRowBinding
import com.raltevo.android.vhbuildertools.panels.A
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.dialogs.DocumentsPermissionDeniedPopup
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_dispute.PerutHiyuvDisputeFragment
import com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface382Response
import com.elvevo.app.models.response.Interface382Response.TransactionRow
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface442Response
import com.elvevo.app.models.response.Interface515Response
import com.elvevo.app.models.response.Interface517Response
import com.elvevo.app.models.response.Interface550Response
import com.elvevo.app.models.response.Interface579Response
import com.elvevo.app.models.response.Interface602Response
import com.elvevo.app.models.response.Interface656Response
import com.elvevo.app.models.response.Interface656Response.Panel
import com.elvevo.app.models.response.Interface656Response.Screen
import com.elvevo.app.models.response.Interface658Response
import com.elvevo.app.utils.DataSecure

class PerutHiyuvDetailsNewFragment : c() {

    private var _binding: HiyuvDetailsBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so callbacks that may run after the view is
     * gone (the animator and the delayed share) read _binding instead.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: A by viewModels()
    /**
     * Built lazily on first use, which is either startCameraScan or a result arriving in
     * onActivityResult.
     */
    private val scanner: com.raltevo.android.vhbuildertools.Bh.c by lazy { createScanner() }
    private val adapter: com.raltevo.android.vhbuildertools.panels.PanelAdapter =
        com.raltevo.android.vhbuildertools.panels.PanelAdapter { item -> panelsAction(item) }

    /**
     * Taken from the session when the fragment is constructed and replaced by refreshScreenData on
     * every onActiveChanged; click handlers read this field at click time, so they see the latest
     * screen.
     */
    private var screen: Screen = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface656Do().screen
    /**
     * Set from the SHARE_KEY argument; renderScreen consumes it, and scheduleDelayedShare sets it
     * again if the view is gone when its delay ends.
     */
    private var shareRequested = false
    private var transactionRow: TransactionRow? = null
    /**
     * Whether the info panel shows all rows; kept on the instance so a rebuilt view reopens in the
     * same state, but it is not written to the saved state bundle.
     */
    private var expanded = false

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): PerutHiyuvDetailsNewFragment {
            // A null bundle becomes an empty one, so onCreate's reads fall back to a null row and
            // a false share flag.
            return PerutHiyuvDetailsNewFragment().apply { arguments = args ?: Bundle() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HiyuvDetailsBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so each new view registers fresh ones and they
        // stop when that view is destroyed.
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 13 and later use the typed getSerializable overload, older versions the untyped
        // one with a cast; a missing key yields null in both branches.
        transactionRow = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("hiyuv_details_transaction_row", TransactionRow::class.java)
            } else {
                bundle.getSerializable("hiyuv_details_transaction_row") as TransactionRow?
            }
        }
        shareRequested = arguments?.getBoolean("SHARE_KEY") ?: false
        // trackEvent resolves strings through getString, which needs the fragment attached, as it
        // is by onCreate.
        trackEvent(R.string.hiyuv_details_action_transaction_details, R.string.hiyuv_details_label_load)
    }

    override fun onActiveChanged(newViewCreated: Boolean) {
        super.onActiveChanged(newViewCreated)
        // The session screen is reloaded before rendering so every bind below works on current
        // data.
        refreshScreenData()
        renderScreen()
    }

    override fun continueAfterLogin() {
    }

    private fun refreshScreenData() {
        screen = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface656Do().screen
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A scanner failure shows the generic error, the a callback does nothing, and returned
        // image files go to openCapturedDocuments.
        scanner.c(requestCode, resultCode, data, getMainActivity(), object : com.raltevo.android.vhbuildertools.Bh.c.c {
            override fun b(error: Throwable, source: com.raltevo.android.vhbuildertools.Bh.j) {
                showError(null)
            }
            override fun a(source: com.raltevo.android.vhbuildertools.Bh.j) {
            }
            override fun c(
                imageFiles: Array<out com.raltevo.android.vhbuildertools.Bh.i>,
                source: com.raltevo.android.vhbuildertools.Bh.j
            ) {
                openCapturedDocuments(imageFiles)
            }
        })
    }

    override fun onPermissionGranted(isPermitted: Boolean, requestCode: Int, permission: String, id: Int) {
        // A denied request ends here silently; only a grant whose id matches the CAMERA request
        // code of ProfileUserDetailsFragment starts the scan.
        if (!isPermitted) {
            return
        }
        if (id == ProfileUserDetailsFragment.RequestCode.CAMERA.value) {
            startCameraScan()
        }
    }

    private fun setupPanels() {
        binding.recyclerView.adapter = adapter
        // When the screen has no actions panel or no panels, the adapter keeps whatever list it
        // already had.
        screen.actionsPanel?.panels?.let { adapter.setPanels(it) }
    }

    private fun renderScreen() {
        setTitleRes(R.string.deal_details_title)
        setToolbarTitleRes(4)
        bindHeader()
        bindButtons(buttons = screen.header.buttons)
        bindTagPanel()
        bindInfoPanel()
        setupPanels()
        // Only a pending request triggers the share; scheduleDelayedShare clears the flag first so
        // a later render does not schedule it twice.
        if (shareRequested) {
            scheduleDelayedShare()
        }
    }

    private fun bindHeader() {
        binding.apply {
            subtitleText.text = screen.header.merchantName
            valueText.text = screen.header.sum
            dateText.text = screen.header.category.name
            // The icon comes from the registry entry matching the category id and is set on
            // shareIcon.
            val cat = com.raltevo.android.vhbuildertools.util.CategoryRegistry.getCategoryById(screen.header.category.id)
            shareIcon.setImageResource(cat.smallIcon)
        }
    }

    private fun bindButtons(buttons: List<ClientButton>) {
        // Only the first button with each action is used; an icon whose action is absent is hidden
        // and gets no listener in this pass.
        val shareButton = buttons.find { button -> button.action == 1004 }
        binding.closeIcon.visibility = if (shareButton != null) View.VISIBLE else View.GONE
        shareButton?.let {
            binding.closeIcon.setOnClickListener {
                trackEvent(
                    R.string.hiyuv_details_action_share_icon,
                    R.string.hiyuv_details_label_click
                )
                shareScreenshot()
            }
        }
        // Actions 1003 and 1002 share bottomIcon; if the list holds both, whichever comes first
        // wins, e.g. [1002, 1003] routes the click to handleTransactionAction, not dialPhone.
        val contactButton = buttons.find { button -> button.action == 1003 || button.action == 1002 }
        binding.bottomIcon.visibility = if (contactButton != null) View.VISIBLE else View.GONE
        contactButton?.let { button ->
            binding.bottomIcon.setOnClickListener {
                trackEvent(
                    R.string.hiyuv_details_action_calling_the_business_icon,
                    R.string.hiyuv_details_label_click
                )
                when (button.action) {
                    1003 -> dialPhone(button.actionValue)
                    1002 -> handleTransactionAction(screen.header.contactSettings)
                }
            }
        }
        val mapButton = buttons.find { button -> button.action == 1001 }
        binding.topIcon.visibility = if (mapButton != null) View.VISIBLE else View.GONE
        mapButton?.let { button ->
            binding.topIcon.setOnClickListener {
                trackEvent(
                    R.string.hiyuv_details_action_map_icon,
                    R.string.hiyuv_details_label_click
                )
                openMaps(button.actionValue)
            }
        }
    }

    private fun bindInfoPanel() {
        binding.apply {
            noteText.text = screen.infoPanel.title
            // Collapsed shows openInfoRow rows. With 6 items and openInfoRow 3, three rows show
            // and the toggle is visible because 6 > 3; with exactly 3 items the toggle is hidden
            // and all rows already show.
            showInfoRows(if (expanded) screen.infoPanel.infoList.size else screen.infoPanel.openInfoRow)
            amountText.text = if (expanded) screen.infoPanel.openText else screen.infoPanel.closeText
            detailsContainer.visibility =
                if (screen.infoPanel.infoList.size > screen.infoPanel.openInfoRow) View.VISIBLE else View.GONE
            // Rows are rebuilt and expanded is flipped before animateExpand runs, so the measured
            // target height matches the new row count.
            detailsContainer.setOnClickListener {
                trackEvent(
                    R.string.hiyuv_details_action_transaction_details,
                    if (expanded) R.string.hiyuv_details_label_click_minimize_details else R.string.hiyuv_details_label_click_show_more_details
                )
                if (expanded) {
                    showInfoRows(screen.infoPanel.openInfoRow)
                    amountText.text = screen.infoPanel.closeText
                    expanded = false
                } else {
                    showInfoRows(screen.infoPanel.infoList.size)
                    amountText.text = screen.infoPanel.openText
                    expanded = true
                }
                animateExpand(contentContainer, expanded)
            }
        }
    }

    private fun animateExpand(contentContainer: View, expanded: Boolean) {
        // The on-screen height is captured here, before measure replaces measuredHeight, and is
        // the animation's start value.
        val startHeight = contentContainer.measuredHeight
        // Measure the full content height at the parent's width to animate towards it
        contentContainer.measure(
            View.MeasureSpec.makeMeasureSpec((contentContainer.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val anim = ValueAnimator.ofInt(
            startHeight,
            contentContainer.measuredHeight
        )
        anim.addUpdateListener { valueAnimator ->
            val v = contentContainer.layoutParams
            // Each frame pins an explicit height, so after the animation the container keeps the
            // final measured height rather than wrapping its content.
            v.height = valueAnimator.animatedValue as Int
            contentContainer.requestLayout()
            // The icon turns from 0 to -180 degrees while expanding (fraction 0 to 1) and from
            // -180 back to 0 while collapsing; the icon update is skipped once the view is gone.
            _binding?.infoIcon?.rotation =
                -180 * (if (expanded) valueAnimator.animatedFraction else 1 - valueAnimator.animatedFraction)
        }
        anim.duration = 500
        anim.start()
    }

    private fun showInfoRows(size: Int) {
        // Rows are cleared and re-inflated on every call; take caps at the list length, so the
        // full size or more shows every item.
        binding.contentContainer.removeAllViews()
        screen.infoPanel.infoList.take(size).forEach { item ->
            val row = HiyuvDetailsInfoRowBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            row.labelText.text = item.title
            row.valueText.text = item.value
            // Only rows flagged showIcon get the drawable before the value text; the rest have
            // none because each row is freshly inflated.
            if (item.showIcon)
                row.valueText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.perut_hiyuv_info_row_icon, 0, 0, 0
                )
            binding.contentContainer.addView(row.getRoot())
        }
    }

    private fun bindTagPanel() {
        // Starts from the screen's own tag, or from the add button label when there is none.
        bindTagLabel(null)
        binding.headerContainer.setOnClickListener {
            val tagPanel = screen.tagPanel
            // Decided at click time from the current screen: add applies only to ADD_TAG with no
            // tag; remove applies to REMOVE_TAG with no tag, or when the tag's action2 is 517; any
            // other combination does nothing.
            val isRemoveTag =
                tagPanel.tagAction == Interface656Response.TagPanel.TagAction.REMOVE_TAG && tagPanel.tag == null
            if (tagPanel.tagAction == Interface656Response.TagPanel.TagAction.ADD_TAG && tagPanel.tag == null) {
                trackEvent(
                    R.string.hiyuv_details_action_add_a_note,
                    R.string.hiyuv_details_label_click
                )
                // The request is keyed by the transaction id; its results come back through the
                // observers in observeViewModel.
                viewModel.j(screen.transactionId)
            } else if (isRemoveTag || tagPanel.tag?.action2 == 517) {
                trackEvent(
                    R.string.hiyuv_details_action_remove_a_note,
                    R.string.hiyuv_details_label_click
                )
                viewModel.k(screen.transactionId)
            }
        }
    }

    private fun bindTagLabel(tagName: String?) {
        // A tag stored on the screen wins over tagName: with no stored tag and tagName "Food" the
        // label reads Food with the close icon, and with both null it shows the add button name
        // with the plus icon.
        val isAddTag = screen.tagPanel.tag == null && tagName == null
        if (isAddTag) {
            binding.titleText.text = screen.tagPanel.button.name
            binding.backIcon.setImageResource(R.drawable.hiyuv_details_plus)
        } else {
            binding.titleText.text = screen.tagPanel.tag?.name ?: tagName
            binding.backIcon.setImageResource(R.drawable.ic_close)
        }
    }

    private fun observeViewModel() {
        // Each event opens one destination; loading toggles the shared LoadingIndicator and errors
        // go through showError.
        viewModel.splitPaymentLinkEvent().observe(viewLifecycleOwner) { result: Interface434Response ->
            context?.let { openUrl(it, result.data.link.url) }
        }
        viewModel.prepaymentEvent().observe(viewLifecycleOwner) { result: Interface442Response -> openRepaymentScreen(result) }
        viewModel.disputeEvent().observe(viewLifecycleOwner) { result -> openDispute(result) }
        viewModel.tagChoicesEvent().observe(viewLifecycleOwner) { result: Interface515Response -> openCustomTagDialog(result) }
        // The removal response's do656 is passed on; when it is null, updateTagPanel builds the
        // tag-free screen itself.
        viewModel.tagRemovedEvent().observe(viewLifecycleOwner) { result: Interface517Response -> updateTagPanel(result.dO.do656) }
        viewModel.productPageEvent().observe(viewLifecycleOwner) { result -> openFlutterScreen(result) }
        viewModel.ssoLinkEvent().observe(viewLifecycleOwner) { result: Interface550Response ->
            context?.let { openUrl(it, result.dO.url) }
        }
        viewModel.documentEvent().observe(viewLifecycleOwner) { result: Interface579Response -> openDocumentScreen(result) }
        viewModel.splitPaymentProcessEvent().observe(viewLifecycleOwner) { result: Interface602Response -> openWebViewProcess(result) }
        viewModel.loadingEvent().observe(viewLifecycleOwner) { show ->
            if (show) LoadingIndicator.show(requireActivity()) else LoadingIndicator.dismiss()
        }
        viewModel.errorEvent().observe(viewLifecycleOwner) { error -> showError(error) }
    }

    private fun panelsAction(item: Panel, shouldShowPopup: Boolean = true) {
        // When a popup is attached and actually shown, the action waits for the popup's callback,
        // which re-enters with shouldShowPopup false so the popup is not shown again; if show
        // returns false the action runs at once.
        if (shouldShowPopup && item.popup != null) {
            val showing = GlobalPopupFragment.show(
                parentFragmentManager, item.popup
            ) {
                panelsAction(item, false)
            }
            if (showing) return
        }

        // Any action without a branch here falls to the generic error popup.
        when (item.panelAction) {
            Interface656Response.PanelAction.PREPAYMENT -> startPrepayment(item)
            Interface656Response.PanelAction.MORE_DETAILS -> requestTransactionDetails()
            Interface656Response.PanelAction.SPLIT_PAYMENT_WV -> requestSplitPaymentWebView(item)
            Interface656Response.PanelAction.SPLIT_PAYMENT -> startSplitPayment(item)
            Interface656Response.PanelAction.EZCOUNT_PRODUCT_PAGE -> requestProductPage()
            Interface656Response.PanelAction.EZCOUNT_SSO -> requestSsoLogin(item)
            Interface656Response.PanelAction.VIEW_DOCUMENT -> requestViewDocument()
            // Without an attached context the invoice request is skipped.
            Interface656Response.PanelAction.VIEW_INVOICE -> context?.let { requestViewInvoice(it, item) }
            Interface656Response.PanelAction.ADD_DOCUMENT -> onAddDocumentClicked()
            else -> showError(null)
        }
    }

    private fun startPrepayment(item: Panel) {
        viewModel.i(screen.transactionId, screen.cardIndex, item.data)
    }

    private fun startSplitPayment(item: Panel) {
        // Missing or non-numeric data falls back to 51: "7" gives 7, while null or "abc" gives 51.
        // The card index is sent as a string.
        val programId = item.data?.toIntOrNull() ?: 51
        viewModel.h(programId, screen.cardIndex.toString(), screen.transactionId)
    }

    private fun requestSplitPaymentWebView(item: Panel) {
        viewModel.p(
            normalizeProcessId(item.data),
            screen.transactionId
        )
    }

    private fun requestSsoLogin(item: Panel) {
        viewModel.n(screen.transactionId, item.data)
    }

    private fun requestProductPage() {
        viewModel.l()
    }

    private fun requestViewInvoice(context: Context, item: Panel) {
        viewModel.r(context, item.data)
    }

    private fun requestViewDocument() {
        viewModel.o(screen.transactionId)
    }

    private fun requestTransactionDetails() {
        viewModel.q(screen.transactionId)
    }

    private fun updateTagPanel(dataObj: Interface656Response.DO?) {
        // The cached row loses its tag fields before the session is updated, because the same row
        // is later handed to the document and custom tag screens.
        transactionRow?.clearTagName()
        transactionRow?.resetEzCount()
        transactionRow?.setEzCountTags(null)
        // Without server data, the current session data is copied with a tag panel that keeps the
        // add button but has no tag.
        val response = dataObj ?: com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface656Do().copy(
            screen = screen.copy(
                tagPanel = Interface656Response.TagPanel(null, screen.tagPanel.button)
            )
        )
        // This session copy is what refreshScreenData reads on the next onActiveChanged.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface656Do(response)
        refreshScreen()
        bindTagLabel(null)
    }

    private fun openWebViewProcess(response: Interface602Response) {
        // The in-app web view gets the response plus the process id taken from the
        // SPLIT_PAYMENT_WV panel; otherwise startURL opens in the browser.
        if (response.dO.webViewData.openInWebView) {
            val panel =
                screen.actionsPanel?.panels?.firstOrNull { it.panelAction == Interface656Response.PanelAction.SPLIT_PAYMENT_WV }
            val processId = normalizeProcessId(panel?.data)
            val args = Bundle().apply {
                putSerializable("interface_602_response", response.dO)
                // PROCESS holds an Int or null: panel data "2" becomes "1" and then 1, while a
                // missing panel or non-numeric data stores null.
                putSerializable("PROCESS", processId?.toIntOrNull())
            }
            getMainActivity().navigateTo(MainActivity.Screen.GENERIC_WEB_VIEW_MODEL, args)
        } else {
            AppUtils.openBrowserUrl(requireActivity(), response.dO.webViewData.startURL)
        }
    }

    private fun openDocumentScreen(response: Interface579Response) {
        val panel =
            screen.actionsPanel?.panels?.firstOrNull { it.panelAction == Interface656Response.PanelAction.VIEW_DOCUMENT }
        val document = panel?.data
        val args = Bundle().apply {
            // Same destination as openCapturedDocuments; SCREEN_TYPE 2 here against 1 there
            // separates the two entries, and only this path sends the server image URL and the
            // VIEW_DOCUMENT panel's data as the name.
            putInt("SCREEN_TYPE", 2)
            putString("TRAN_ID", screen.transactionId)
            putSerializable("TRAN_ROW", transactionRow)
            putString("DOCUMENT_NAME", document)
            putString("IMG_URL", response.dO.imageUrl)
            putBoolean(
                "isCaptureDocRemovedKey",
                screen.actionsPanel?.isDocRemoved ?: false
            )
        }
        openFragment(DrillDownFragment.ScreenType.RECITE_CAMERA_FRAGMENT, args)
    }

    private fun openRepaymentScreen(response: Interface442Response) {
        val dlCards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards()
        // The card is matched by index against the screen's cardIndex; with no match an error
        // popup shows and nothing opens.
        val card = dlCards.firstOrNull { it.index == screen.cardIndex }
        if (card == null) {
            showError(null)
            return
        }
        openFragment(
            DrillDownFragment.ScreenType.PROFILE_REPAYMENT,
            RepaymentFragment.createArgumentsWithSelection(response, card, true)
        )
    }

    private fun openUrl(context: Context, url: String) {
        AppUtils.openBrowserUrl(context, url)
    }

    private fun openDispute(response: Interface658Response) {
        val args = PerutHiyuvDisputeFragment.createArguments(response, screen.transactionId)
        openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_DISPUTE, args)
    }

    private fun openMaps(address: String) {
        runCatching {
            val popMap = Intent(Intent.ACTION_VIEW)
            // The address goes into a geo query with 0,0 coordinates; any exception while parsing
            // or starting the chooser is printed and reported through showError.
            popMap.data = Uri.parse("geo:0,0?q=$address")
            startActivity(Intent.createChooser(popMap, "Launch Maps"))
        }.onFailure {
            it.printStackTrace()
            showError(null)
        }
    }

    private fun dialPhone(tel: String) {
        runCatching {
            // Exceptions from dialing are printed and turned into the generic error popup.
            AppUtils.dialNumber(context, tel)
        }.onFailure {
            it.printStackTrace()
            showError(null)
        }
    }

    private fun openCustomTagDialog(response: Interface515Response) {
        val args = Bundle().apply {
            putSerializable("perut_hiyuvim_custom_tag_screen_data", response.dO.screen)
            putSerializable("perut_hiyuvim_custom_tag_tagging_row", transactionRow)
        }
        val dialog = com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment.newInstance(args, object : com.raltevo.android.vhbuildertools.tagging.CustomTagEvents {
            override fun onCustomTagEntered(tagName: String) {
                onResume()
                // The entered name appears only if the screen has no stored tag, since
                // bindTagLabel prefers the stored one.
                bindTagLabel(tagName)
            }
        })
        dialog.show(parentFragmentManager, null)
    }

    private fun handleTransactionAction(sf: Interface382Response.SF?) {
        val activity = getMainActivity()
        // Both the settings and the activity are required; otherwise the generic error shows.
        if (sf != null && activity != null) {
            // Runs whenever both exist, before the mode is checked, so it also runs when the
            // branches below end in an error.
            viewModel.g()
            // Mode 0 with a phone sends an SMS, mode 1 with a whatsAppURL opens it in the browser;
            // any other mode or a missing target shows the error.
            if (sf.mode != null && sf.mode == 0 && sf.phone != null) {
                AppUtils.sendSms(sf.phone, activity)
            } else if (sf.mode != null && sf.mode == 1 && sf.whatsAppURL != null) {
                AppUtils.openBrowserUrl(activity, sf.whatsAppURL)
            } else {
                showError(null)
            }
        } else {
            showError(null)
        }
    }

    private fun onAddDocumentClicked() {
        checkCameraPermission()
    }

    override fun showError(errorText: String?) {
        var error = errorText
        // Null or empty text is replaced by the serviceError string; if the context is gone that
        // lookup gives null and the popup receives null.
        if (error.isNullOrEmpty())
            error = context?.getString(R.string.serviceError)
        com.raltevo.android.vhbuildertools.popups.FailPopup.showPopupWithAnalytics(requireActivity(), null, error, null, -1)
    }

    private fun openFlutterScreen(response: String) {
        val args = Bundle().apply {
            putString("INTERFACE", response)
            putString("ENTRY_POINT", "ez_count_product")
            // The raw response string is passed unchanged under INTERFACE.
            putInt("INTERFACE_NUMBER", 546)
        }
        openFragment(DrillDownFragment.ScreenType.GENERIC_FLUTTER, args)
    }

    private fun trackEvent(action: Int, label: Int) {
        // Every event shares one category string; action and label arrive as string resource ids
        // and are resolved here.
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
            getString(R.string.hiyuv_details_category_deal_details_more_details),
            getString(action),
            getString(label)
        )
    }

    private fun openCapturedDocuments(imageFiles: Array<out com.raltevo.android.vhbuildertools.Bh.i>) {
        // An empty result shows the error; otherwise only the first file is forwarded and any
        // further files are ignored.
        if (imageFiles.isEmpty()) {
            showError(null)
            return
        }

        val args = Bundle().apply {
            putParcelable(
                "DOCUMENT_TRANSFER",
                imageFiles[0]
            )
            putString("DOCUMENT_TYPE", imageFiles[0].a().name)
            putString("TRAN_ID", screen.transactionId)
            putSerializable("TRAN_ROW", transactionRow)
            putInt("SCREEN_TYPE", 1)
        }
        openFragment(DrillDownFragment.ScreenType.RECITE_CAMERA_FRAGMENT, args)
    }

    private fun createScanner(): com.raltevo.android.vhbuildertools.Bh.c {
        return com.raltevo.android.vhbuildertools.Bh.c.b(App.getAppContext())
            .c(false)
            .a(true)
            .b()
    }

    private fun checkCameraPermission() {
        // Order matters: a granted permission scans at once; if the system would show a rationale
        // the request is repeated; with no rationale but an earlier request on record, the
        // settings popup shows; otherwise, as on the first try, the request is made.
        when {
            App.hasPermission(Manifest.permission.CAMERA) -> startCameraScan()
            getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> requestCameraPermission()
            DataSecure.getInstance().getBooleanPref("ASK_CAMERA_PERMISSION_BEFORE") -> showPermissionDeniedPopup()
            else -> requestCameraPermission()
        }
    }

    private fun startCameraScan() {
        // Runs just before scanner.i; the scanner's results are handled in onActivityResult.
        com.raltevo.android.vhbuildertools.Ch.a.a(App.getAppContext())
        scanner.i(this)
    }

    private fun showPermissionDeniedPopup() {
        val popup = DocumentsPermissionDeniedPopup.newInstance()
        // The listener opens this app's details page in system settings with the popup's context,
        // and does nothing if the popup has none.
        popup.setListener { popup.context?.let(::openAppSettings) }
        popup.show(parentFragmentManager, DocumentsPermissionDeniedPopup.TAG)
    }

    /**
     * runCatching keeps a failure to start the settings screen inside the returned Result, which
     * the caller ignores.
     */
    private fun openAppSettings(context: Context) = context.runCatching {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${context.packageName}")
        }
        startActivity(intent)
    }

    private fun requestCameraPermission() {
        requestPermissionTracked(Manifest.permission.CAMERA, 0)
        // The flag is stored right after asking, so a later check with no rationale shown goes to
        // the denied popup instead of asking again.
        DataSecure.getInstance().putBooleanPref("ASK_CAMERA_PERMISSION_BEFORE", true)
    }

    private fun scheduleDelayedShare() {
        shareRequested = false
        // Without a looper on this thread nothing is posted, and since the flag is already cleared
        // no share is retried.
        val looper = Looper.myLooper() ?: return
        val handler = Handler(looper)
        handler.postDelayed({
            // After 500 ms a live view is shared; if the view was destroyed meanwhile, the flag is
            // re-armed so the next renderScreen tries again.
            if (_binding != null) shareScreenshot() else shareRequested = true
        }, 500)
    }

    private fun shareScreenshot() {
        // Captures the whole root view; binding throws when the view is gone, which is why the
        // delayed path checks _binding first.
        com.raltevo.android.vhbuildertools.util.ScreenshotSharer.shareViewAsImage(binding.getRoot())
    }

    // A process id of "2" is handled as "1"
    private fun normalizeProcessId(value: String?): String? {
        // Used by both requestSplitPaymentWebView and openWebViewProcess so they agree on the id;
        // null and every other value pass through unchanged.
        return if (value == "2") "1" else value
    }
}
