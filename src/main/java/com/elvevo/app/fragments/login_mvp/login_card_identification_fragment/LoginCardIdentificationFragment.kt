/*
 * Collects card identification details (an ID number, a date and a CVV) during login or
 * registration and submits them through CardIdentificationViewModel. Screen data arrives as a
 * serialized CreditCardScreenData in the arguments and is wrapped in onCreate. In onViewCreated it
 * is bound to the three input fields, and only then are observers attached to the view model's
 * LiveData. A successful result opens the screen chosen from the response's screenId, failures and
 * messages are shown as errors, and popup buttons are routed back here. A back press may be
 * intercepted to show an exit-registration popup, whose listener callbacks this fragment
 * implements.
 */
package com.elvevo.app.fragments.login_mvp.login_card_identification_fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.login7.LoginCardIdentificationDataObject
import com.raltevo.android.vhbuildertools.login8.CardIdentificationViewModel
import com.raltevo.android.vhbuildertools.util.FragmentLauncher
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginCardIdentificationBinding
import com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment
import com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.identification.IdentificationType
import com.raltevo.android.vhbuildertools.navigation.ProfileNavigator
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface664Response
import com.elvevo.app.models.response.login_screens.CreditCardScreenData
import com.elvevo.app.models.response.login_screens.LoginPopupData

class LoginCardIdentificationFragment : BaseFragment(), ExitRegistrationPopupFragment.ExitRegistrationPopupListener {

    private lateinit var binding: FragmentLoginCardIdentificationBinding
    /**
     * Stays null when the arguments carry no screen data; every use goes through safe calls, so
     * the fields are then left unconfigured.
     */
    private var cardScreenData: LoginCardIdentificationDataObject? = null
    private val viewModel by viewModels<CardIdentificationViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle) = LoginCardIdentificationFragment().apply {
            arguments = args
        }
    }

    /**
     * Every event shares the same category and action strings and only the label changes, e.g. the
     * show label in onCreate and the continue label on a valid submit.
     */
    private fun logEvent(label: String) {
        EventTracker.getInstance().logEvent(
            getString(R.string.register_app_category),
            getString(R.string.identification_card_details_action),
            label
        )
    }

    private fun setupObservers() {
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed even if
        // the fragment itself survives.
        viewModel.identificationResult.observe(viewLifecycleOwner) { data ->
            handleSuccess(data!!)
        }
        viewModel.failEvent.observe(viewLifecycleOwner) { result ->
            handleError(result)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            handleLoading(loading == true)
        }
        viewModel.popupEvent.observe(viewLifecycleOwner) { popup ->
            showPopup(popup)
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            showError(message)
        }
    }

    private fun showPopup(data: LoginPopupData?) {
        if (data == null) {
            super.showError(null)
            return
        }
        // The dialog hands the tapped button back through this callback.
        LoginPopupDialogFragment.show(data, parentFragmentManager) {
            handleButtonClick(it)
        }
    }

    private fun handleButtonClick(clientButton: ClientButton) {
        // Popup button action codes
        when (clientButton.action) {
            // Action 1020 pops the whole back stack and 1030 goes to the home page; any other
            // action is ignored.
            1020 -> popBackStackAll()
            1030 -> navigateToHome()
        }
    }

    /**
     * Overrides the base error display: a non-null message is shown on the submit button, while
     * null falls back to the base handling.
     */
    override fun showError(message: String?) {
        if (message == null) {
            super.showError(null)
            return
        }
        binding.submitButton.setErrorTextAndShow(message)
    }

    private fun handleSuccess(data: Interface664Response.DO) {
        navigateToCreatePassword(data)
    }

    /**
     * Failure errors go to the base display rather than this class's override, so they never
     * appear on the submit button.
     */
    private fun handleError(result: BaseResponse.CR?) {
        if (result == null) {
            super.showError(null)
        } else {
            super.showError(result.getMessageText())
        }
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            // Skipped when the fragment is detached, since showing the indicator needs an
            // activity; dismissing it needs none.
            activity?.let {
                LoadingIndicator.show(it)
            }
        } else {
            LoadingIndicator.dismiss()
        }
    }

    private fun setupViews() {
        setTitleText(cardScreenData?.title)
        // The toolbar title code depends only on the shared ProfileNavigator identification type,
        // not on the screen data.
        setToolbarTitleRes(if (ProfileNavigator.identificationType == IdentificationType.ID)
            4
        else
            1)
        cardScreenData?.let {
            binding.setCardIdentification(it)
        }

        FragmentLauncher.setupButtonWrapper(binding.buttonWrapper)
        // The field chain runs ID number, then date, then CVV; the date takes the tertiary field
        // data and the CVV takes the secondary.
        cardScreenData?.primaryField?.let {
            binding.idNumberField.setInputFieldData(it)
            binding.idNumberField.setNextAction(binding.date)
        }
        cardScreenData?.tertiaryField?.let {
            binding.date.setInputFieldData(it)
            binding.date.setNextAction(binding.cvv)
        }
        cardScreenData?.secondaryField?.let {
            binding.cvv.setInputFieldData(it)
        }

        binding.submitButton.setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        submitCardDetails()
    }

    private fun isDataValid(): Boolean {
        // Each field is validated once up front so all three run their checks even when an earlier
        // one fails, because the && chain below stops at the first false.
        binding.idNumberField.validateId()
        binding.date.validateId()
        binding.cvv.validateId()
        return binding.idNumberField.validateId()
            && binding.date.validateId()
            && binding.cvv.validateId()
    }

    private fun navigateToCreatePassword(response: Interface664Response.DO) {
        val destination =
            ProfileNavigator.screenTypeFor(response.screenId)
        val args = Bundle().apply {
            // Passes the response's screen data as is to whichever screen screenId selects.
            putSerializable("CREATE_PASSWORD_SCREEN_DATA", response.screenData)
        }
        openFragment(destination, args)
    }

    private fun navigateToHome() {
        getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, Bundle())
    }

    private fun submitCardDetails() {
        if (isDataValid()) {
            val label = getString(R.string.continue_label)
            logEvent(label)
            // Arguments go in the order ID number, CVV, date, which differs from the on-screen
            // order.
            viewModel.identifyCard(
                binding.idNumberField.getText(),
                binding.cvv.getText(),
                binding.date.getText()
            )
        }
    }

    override fun onExitCanceled() {}

    /**
     * Records the exit in the session before leaving for home; cancelling keeps the user on this
     * screen.
     */
    override fun onExitConfirmed() {
        AppSession.getInstance().setRegistrationExited(true)
        navigateToHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun shouldInterceptBack(): Boolean {
        // Back is left to default handling for the ID identification type or once session data is
        // loaded; otherwise the exit popup is shown and the back press is consumed.
        if (ProfileNavigator.identificationType == IdentificationType.ID || AppSession.getInstance().isDataLoaded) {
            return false
        }
        ExitRegistrationPopupFragment.show(parentFragmentManager, tag, null)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenData = arguments?.let {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // untyped one with a nullable cast, so a missing key yields null either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("CARD_IDENTIFICATION_SCREEN", CreditCardScreenData::class.java)
            else
                it.getSerializable("CARD_IDENTIFICATION_SCREEN") as CreditCardScreenData?
        }
        screenData?.let {
            cardScreenData = LoginCardIdentificationDataObject(it)
        }
        logEvent(getString(R.string.show_label))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here, before onViewCreated uses it in setupViews.
        binding = FragmentLoginCardIdentificationBinding.inflate(inflater)
        return binding.root
    }
}
