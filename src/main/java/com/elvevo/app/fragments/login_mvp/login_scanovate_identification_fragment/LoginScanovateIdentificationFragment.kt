/*
 * Runs the login identification screen, where the user picks an ID card or a driving licence,
 * grants camera and audio permissions, and then has the shared view model start a scan for that
 * document. onCreate reads the screen data from the arguments before any view exists. onCreateView
 * inflates the binding and subscribes to the view model, and onViewCreated then fills the title,
 * options and highlights from that data. After that the view model's LiveData streams drive the
 * rest: the loading indicator, error toasts, popups and the move to the webview screen that
 * carries the 674 response.
 */
package com.elvevo.app.fragments.login_mvp.login_scanovate_identification_fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.HighlightItemBinding
import com.raltevo.android.vhbuildertools.bindings.HighlightsListTitleBinding
import com.raltevo.android.vhbuildertools.bindings.ScanovateIdentificationBinding
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.identification.DocumentType
import com.raltevo.android.vhbuildertools.identification.FlowType
import com.raltevo.android.vhbuildertools.identification.IdentificationType
import com.raltevo.android.vhbuildertools.navigation.ProfileNavigator
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment
import com.raltevo.android.vhbuildertools.actions.ActionCode
import com.raltevo.android.vhbuildertools.scanovate.ButtonContentModel
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.viewmodels.ScanovateIdentificationViewModel
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.fragments.DrillDownFragment.ScreenType
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface674Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.ScanovateScreenData

/**
 * As a FailPopupListener, onRetry starts the scan again with whatever document type is currently
 * stored.
 */
class LoginScanovateIdentificationFragment : BaseFragment(), com.raltevo.android.vhbuildertools.popups.FailPopup.FailPopupListener {

    private lateinit var binding: ScanovateIdentificationBinding

    /**
     * Stays null if no activity is attached when observeViewModel runs, and every later view model
     * call is then skipped through the safe calls.
     */
    private var viewModel: ScanovateIdentificationViewModel? = null
    /**
     * Null when the arguments lack SCANOVATE_SCREEN_DATA, and then the title, highlights and
     * permission popup have nothing to show.
     */
    private var screenData: ButtonContentModel? = null

    /**
     * Holds -1 until initViews sets it, and it is sent under "PROCESS" when opening the webview
     * screen.
     */
    private var processType: Int = -1
    /**
     * Stays NONE until an option is tapped. Deselecting an option does not reset it, so continuing
     * is guarded by the selection check instead.
     */
    private var documentType: DocumentType = DocumentType.NONE

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started. The callback gets a map from each requested permission to
     * whether it was granted.
     */
    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        val notGranted = it.filter { entry -> !entry.value }
        // The popup appears only for a denied camera or microphone permission. For example,
        // {CAMERA=true, MODIFY_AUDIO_SETTINGS=false, RECORD_AUDIO=true} shows no popup, yet no
        // scan starts either, because the check below needs every permission.
        if (notGranted.containsKey(Manifest.permission.CAMERA)
            || notGranted.containsKey(Manifest.permission.RECORD_AUDIO)) {
            showPermissionPopup()
        }
        if (!it.containsValue(false)) {
            // The label is the ID one for DocumentType.ID and the licence one for any other type.
            trackAnalyticsEvent(
                getString(
                    if (documentType == DocumentType.ID) R.string.click_photo_tz_label
                               else R.string.click_photo_driving_licence_label
                )
            )

            viewModel?.startScan(documentType.value)
            App.showDevToast("All permissions granted")
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(extras: Bundle): LoginScanovateIdentificationFragment {
            return LoginScanovateIdentificationFragment().apply {
                arguments = extras
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Typed getSerializable exists only from API 33. Older versions fall back to the untyped
        // call with a nullable cast, so a missing key gives null on both paths.
        arguments?.let {
            val data = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("SCANOVATE_SCREEN_DATA", ScanovateScreenData::class.java)
            } else {
                it.getSerializable("SCANOVATE_SCREEN_DATA") as ScanovateScreenData?
            }
            if (data != null) {
                screenData = ButtonContentModel(data)
            }
        }

        // screenData is filled before super.onCreate, so it is ready before any view callback.
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including when the fragment is recreated.
        trackAnalyticsEvent(getString(R.string.show_label))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. observeViewModel runs here, so its observers exist before
        // initViews fills the views.
        binding = ScanovateIdentificationBinding.inflate(inflater)
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initViews() {
        setToolbarStyle(4)

        setTitleText(screenData?.title)
        // Passing the fragment gives the layout's bindings access to its public methods, such as
        // onContinueClicked and setLoading.
        binding.setScanovateState(screenData)
        binding.setFragment(this)

        setClickListeners()

        // These are set each time the view is created, before the user has picked any option.
        processType = ActionCode.Scanovate.value
        ProfileNavigator.setFlowType(FlowType.REGISTER)
        ProfileNavigator.setIdentificationType(IdentificationType.ID)

        // The section is added only when both the screen data and its highlights list are present.
        screenData?.let { model ->
            model.highlights?.let { texts ->
                addHighlightSection(model.highlightsTitle, texts)
            }
        }
    }

    private fun setClickListeners() {
        // The two options act as an exclusive pair. Selecting one deselects the other, hides the
        // error, gives its label the medium font and the other label the light one. Tapping a
        // selected option again only turns its own label back to light.
        binding.idOption.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            if (view.isSelected) {
                binding.licenseOption.isSelected = false
                binding.selectionError.visibility = View.GONE

                binding.licenseOptionLabel.apply {
                    typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_light)
                    setTextColor(ContextCompat.getColor(context, R.color.neutral950))
                }

                binding.idOptionLabel.apply {
                    typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_medium)
                    setTextColor(ContextCompat.getColor(context, R.color.neutral950))
                }

                documentType = DocumentType.ID
            } else {
                binding.idOptionLabel.apply {
                    typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_light)
                }
            }
        }
        binding.licenseOption.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            if (view.isSelected) {
                binding.selectionError.visibility = View.GONE
                binding.idOption.isSelected = false

                binding.idOptionLabel.apply {
                    typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_light)
                    setTextColor(ContextCompat.getColor(context, R.color.neutral950))
                }

                binding.licenseOptionLabel.apply {
                    typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_medium)
                    setTextColor(ContextCompat.getColor(context, R.color.neutral950))
                }

                documentType = DocumentType.LICENSE
            } else {
                binding.licenseOptionLabel.apply {
                    typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_light)
                }
            }
        }
    }

    /**
     * True only when neither option is selected. For example, after tapping ID twice both are
     * deselected, so this is true again.
     */
    private fun noOptionSelected(): Boolean =
        binding.licenseOption.isSelected.not() && binding.idOption.isSelected.not()

    fun setLoading(showLoading: Boolean) {
        if (showLoading) {
            LoadingIndicator.show(mainActivity)
        } else {
            LoadingIndicator.dismiss()
        }
    }

    /**
     * The scan itself starts only from the permission callback, once every requested permission
     * comes back granted.
     */
    fun onContinueClicked() {
        if (noOptionSelected()) {
            binding.selectionError.visibility = View.VISIBLE
        } else {
            requestPermissions()
        }
    }

    private fun requestPermissions() {
        // All three permissions go in one request, so the callback sees their results together.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO
            )
        )
    }

    private fun observeViewModel() {
        // Scoped to the activity, so the same instance outlives this fragment's view and is shared
        // with other fragments of that activity that ask for this class.
        viewModel = activity?.let { ViewModelProvider(it).get(ScanovateIdentificationViewModel::class.java) }
        // Each observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again with the next view.
        viewModel?.errorReset?.observe(viewLifecycleOwner) { clearError() }
        viewModel?.interface674Response?.observe(viewLifecycleOwner) { navigateToWebview(it) }
        viewModel?.loading?.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel?.responseError?.observe(viewLifecycleOwner) { handleBaseError(it) }
        viewModel?.loginPopup?.observe(viewLifecycleOwner) { showPopup(it) }
        viewModel?.errorMessage?.observe(viewLifecycleOwner) { showError(it) }
    }

    private fun navigateToWebview(response: Interface674Response) {
        val bundle = Bundle()

        // Only the response's dO part is passed on, together with the process type set in
        // initViews.
        bundle.putSerializable(
            "INTERFACE_674_RESPONSE",
            response.dO
        )
        bundle.putSerializable("PROCESS", processType)
        openFragment(ScreenType.SCANOVATE_WEBVIEW, bundle)
    }

    /**
     * Appends one title row and then one item per text, in list order. An empty list leaves only
     * the title.
     */
    private fun addHighlightSection(title: String, texts: List<String>) {
        val inflater = LayoutInflater.from(binding.highlightsContainer.context)
        // Rows are inflated with a null parent and attached by hand, so any layout params must be
        // set explicitly.
        val sectionTitle = HighlightsListTitleBinding.inflate(inflater, null, false).apply {
            setTitle(title)
        }

        binding.highlightsContainer.addView(sectionTitle.root)

        for (text in texts) {
            val item = HighlightItemBinding.inflate(inflater, null, false)

            item.labelView.text = text
            applyItemMargins(item)
            binding.highlightsContainer.addView(item.root)
        }
    }

    private fun applyItemMargins(highlightBinding: HighlightItemBinding) {
        // An item inflated without a parent has no LinearLayout params. Fresh ones give full width
        // and a 6 dp margin above and below, so neighbouring items sit 12 dp apart.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val margin = AppUtils.dpToPx(6)
        params.setMargins(0, margin, 0, margin)
        highlightBinding.root.layoutParams = params
    }

    private fun trackAnalyticsEvent(eventLabel: String) {
        // Category and action are fixed for this screen, and only the label varies.
        EventTracker.getInstance().logEvent(
            getString(R.string.register_app_category),
            getString(R.string.identification_id_scan_action),
            eventLabel
        )
    }

    private fun showPermissionPopup() {
        // Nothing is shown when the screen data has no permission popup.
        screenData?.data?.permissionsPopup?.let { data ->
            LoginPopupDialogFragment.show(data, parentFragmentManager, this::onPermissionPopupButtonClicked)
        }
    }

    // The popup buttons need no extra handling here
    private fun onPermissionPopupButtonClicked(it: ClientButton) {

    }

    private fun showPopup(it: LoginPopupData?) {
        // A null value from the LiveData is ignored.
        if (it != null) {
            LoginPopupDialogFragment.show(it, parentFragmentManager, this::onPopupButtonClicked)
        }
    }

    // The popup buttons need no extra handling here
    private fun onPopupButtonClicked(it: ClientButton) {

    }

    override fun showError(it: String?) {
        // A null or empty message falls back to the generic service error text.
        if (it.isNullOrEmpty()) {
            DialogManager.getInstance().showToast(getString(R.string.serviceError))
        } else {
            DialogManager.getInstance().showToast(it)
        }
    }

    /**
     * Driven by the view model's errorReset stream, and it hides only the selection error.
     */
    private fun clearError() {
        binding.selectionError.visibility = View.GONE
    }

    /**
     * Restarts the scan directly, without asking for permissions again.
     */
    override fun onRetry() {
        viewModel?.startScan(documentType.value)
    }
}
