/*
 * Shows a quick-info agreement screen built from screen data passed in the fragment arguments,
 * lets the user confirm or skip, and sends that choice through a view model scoped to the
 * activity. onCreate reads the arguments, onCreateView inflates the binding and subscribes to the
 * view model's three live data streams, and onViewCreated wires the buttons. A button press shows
 * a loading indicator and sends a request with a true or false flag. Whichever stream answers
 * dismisses the indicator and then opens the next screen, shows a popup or shows an error. Until
 * session data is loaded, back presses open an exit popup, and confirming it sends the user home.
 */
package com.elvevo.app.fragments.login_mvp.login_quick_info_fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.LoginQuickInfoFragmentBinding
import com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment
import com.raltevo.android.vhbuildertools.login9.LoginQuickInfoDataObject
import com.raltevo.android.vhbuildertools.login10.QuickInfoViewModel
import com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.raltevo.android.vhbuildertools.navigation.ProfileNavigator
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface671Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.QuickInfoScreenData

class LoginQuickInfoFragment : BaseFragment(), ExitRegistrationPopupFragment.ExitRegistrationPopupListener {

    /**
     * Comes from the activity's ViewModelProvider, so it is the same instance that other fragments
     * of that activity get, and it stays null if no activity is attached when observeViewModel
     * runs.
     */
    private var viewModel: QuickInfoViewModel? = null
    private lateinit var binding: LoginQuickInfoFragmentBinding
    /**
     * Set only when the arguments hold screen data under QUICK_INFO_SCREEN_DATA; otherwise it
     * stays null and so does the binding's presenter.
     */
    private var dataObject: LoginQuickInfoDataObject? = null

    /**
     * Every tracked event uses the same category and action, and only the label changes: show,
     * confirm or skip.
     */
    private fun trackAgreementAction(actionLabel: String) {
        EventTracker.getInstance()
            .logEvent(
                getString(R.string.register_app_category),
                getString(R.string.quick_info_agreement_action),
                actionLabel
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // On Android 13 (TIRAMISU) and later the typed getSerializable is used; older versions
            // use the untyped call with a nullable cast, which gives null when the key is absent.
            val screenData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("QUICK_INFO_SCREEN_DATA", QuickInfoScreenData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("QUICK_INFO_SCREEN_DATA") as QuickInfoScreenData?
            }
            
            screenData?.let { sd ->
                dataObject = LoginQuickInfoDataObject(sd)
            }
        }
        super.onCreate(savedInstanceState)

        // onCreate runs again when the fragment is recreated, so the show event is logged again
        // each time.
        trackAgreementAction(getString(R.string.show_label))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginQuickInfoFragmentBinding.inflate(inflater)
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and a recreated view registers new ones.
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupButtons()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupButtons() {
        setToolbarTitle("")
        setToolbarVisibility(8)
        binding.presenter = dataObject
        binding.primaryButton.setOnClickListener { view -> onPrimaryClicked(view) }
        binding.linkButton.setOnClickListener { view -> onLinkClicked(view) }
    }

    private fun onPrimaryClicked(view: View) {
        submitQuickInfo(true)
        trackAgreementAction(getString(R.string.confirm_label))
    }

    private fun onLinkClicked(view: View) {
        submitQuickInfo(false)
        trackAgreementAction(getString(R.string.skip_label))
    }

    /**
     * The screen type and the extras both come from screenId. Only the approve-notifications and
     * finish types add a serialized payload, and every other type opens with an empty Bundle.
     */
    private fun openNextScreen(screenData: Interface671Response.DO) {
        val screenType = ProfileNavigator.screenTypeFor(screenData.screenId)
        val extras = Bundle()
        when (ApiMessageType.fromScreenId(screenData.screenId)) {
            ApiMessageType.APPROVE_NOTIFICATIONS_MESSAGES -> {
                val s = screenData.screens.do669
                // If do669 is absent, the safe call stores null under this key.
                extras.putSerializable("APPROVE_NOTIFICATIONS_SCREEN_DATA", s?.notificationAndMarketingApprovalScreenData)
            }
            ApiMessageType.FINISH -> 
                extras.putSerializable("do673key", screenData.screens.do673)
            else -> {}
        }
        openFragment(screenType, extras)
    }

    /**
     * The indicator stays up until the view model posts to one of the three observed streams,
     * because each handler dismisses it.
     */
    private fun submitQuickInfo(quickInfoConfirmed: Boolean) {
        LoadingIndicator.show(activity)
        viewModel?.requestQuickInfo(quickInfoConfirmed)
    }

    private fun observeViewModel() {
        viewModel = activity?.let { context ->
            ViewModelProvider(context).get(QuickInfoViewModel::class.java)
        }

        viewModel?.detailsLiveData?.observe(viewLifecycleOwner) { screenData ->
            onDataLoaded(screenData)
        }

        viewModel?.popupLiveData?.observe(viewLifecycleOwner) { popupData ->
            onPopupData(popupData)
        }

        viewModel?.failureLiveData?.observe(viewLifecycleOwner) { aBoolean ->
            onFailure(aBoolean)
        }
    }

    private fun onDataLoaded(response: Interface671Response.DO?) {
        LoadingIndicator.dismiss()
        openNextScreen(response!!)
    }

    private fun onPopupData(popupData: LoginPopupData?) {
        LoadingIndicator.dismiss()
        // The indicator is dismissed even when popupData is null; the dialog is shown only for
        // non-null data.
        popupData?.let {
            LoginPopupDialogFragment.show(
                popupData,
                parentFragmentManager
            ) { 
                onPopupButtonClick(it)
            }
        }
    }

    private fun onPopupButtonClick(it: ClientButton) {
        // Popup buttons need no extra handling here
    }

    /**
     * Any emission on the failure stream ends loading and calls showError with no message
     * argument.
     */
    private fun onFailure(aBoolean: Boolean) {
        LoadingIndicator.dismiss()
        showError(null)
    }

    // Shows the exit popup and consumes the action while session data is not loaded
    override fun shouldInterceptBack(): Boolean
        {
            if (!AppSession.getInstance().isDataLoaded()) {
                ExitRegistrationPopupFragment.show(parentFragmentManager, getTag(), null)
                return true
            }
            // Returning false leaves the back action unconsumed once session data is loaded.
            return false
        }

    override fun onExitConfirmed() {
        // The session flag is set before navigating, so it is already stored when the home page
        // opens.
        AppSession.getInstance().setRegistrationExited(true)
        val extras = Bundle()
        mainActivity.navigateTo(MainActivity.Screen.HOME_PAGE, extras)
    }

    override fun onExitCanceled() {}

    companion object {
        @JvmStatic
        fun newInstance(_args: Bundle): LoginQuickInfoFragment {
            val fragment = LoginQuickInfoFragment()
            fragment.arguments = _args
            return fragment
        }
    }
}
