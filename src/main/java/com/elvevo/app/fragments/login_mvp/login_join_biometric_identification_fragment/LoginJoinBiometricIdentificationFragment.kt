/*
 * Runs the registration step where the user joins or skips biometric identification. onCreate
 * builds screenModel from the JoinBiometricIdentificationScreenData argument. onCreateView
 * inflates the binding and subscribes to four events of an activity-scoped JoinBiometricViewModel.
 * onViewCreated binds the model and wires three actions: confirm, which also needs the terms
 * checkbox, and skip send the join choice as true or false, and the terms link loads the terms.
 * Results come back only through the observers. A next-screen result stores the bio key and opens
 * a screen whose bundle content depends on its ApiMessageType. A terms result opens
 * PROFILE_TAKANON, and popup and failure results show a dialog or an error. Back handling works
 * the same as on the identification select step.
 */
package com.elvevo.app.fragments.login_mvp.login_join_biometric_identification_fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.LoginBiometricBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.DO372
import com.elvevo.app.models.response.Interface671Response
import com.elvevo.app.models.response.login_screens.JoinBiometricIdentificationScreenData

class LoginJoinBiometricIdentificationFragment : c(), com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.ExitRegistrationPopupListener {
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared by every
     * fragment of that activity that requests this class; it is null if no activity is attached
     * when observeViewModel runs.
     */
    private var viewModel: com.raltevo.android.vhbuildertools.biometric.JoinBiometricViewModel? = null
    private lateinit var binding: LoginBiometricBinding
    /**
     * Null when the argument is missing; onClose then passes null to loadTerms.
     */
    private var screenModel: com.raltevo.android.vhbuildertools.login.LoginJoinBiometricIdentificationDataObject? = null
    private fun trackEvent(action: String) {
        EventTracker.getInstance().logEvent(
            getString(R.string.register_app_category),
            getString(R.string.biometric_identification_1_action), action
        )
    }

    private fun setupBindings() {
        setTitleText("")
        setToolbarTitleRes(1)
        // The bound state may be null when no argument was supplied.
        binding.setState(screenModel)
        binding.confirmButton.setOnClickListener { onConfirm() }
        binding.cancelLink.setOnClickListener { onSkip() }
        // The link on the terms checkbox calls onClose, which requests the terms document instead
        // of closing anything.
        binding.termsCheckBox.setLinkClickListener { onClose() }
    }

    private fun navigateToNextScreen(screenData: Interface671Response.DO) {
        // The bio key exponent and modulus are passed to SecureSessionManager.getInstance() on every result, before navigating,
        // whatever the next screen is.
        SecureSessionManager.getInstance().store(screenData.bioPKeyExponent, screenData.bioPKeyModulus, false)
        // The same screenId selects both the fragment type and, through ApiMessageType, the bundle
        // content.
        val screenType = com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.screenTypeFor(screenData.screenId)
        val data = Bundle()
        // Three message types each add one serialized entry; any other type opens the screen with
        // an empty bundle. For example, QUICK_INFO stores quickInfoScreenData under
        // "QUICK_INFO_SCREEN_DATA", and that value is null when quickInfo is null.
        when (com.raltevo.android.vhbuildertools.messages.ApiMessageType.fromScreenId(screenData.screenId)) {
            com.raltevo.android.vhbuildertools.messages.ApiMessageType.APPROVE_NOTIFICATIONS_MESSAGES -> {
                data.putSerializable(
                    "APPROVE_NOTIFICATIONS_SCREEN_DATA",
                    screenData.screens.notificationApproval?.notificationAndMarketingApprovalScreenData
                )
            }
            com.raltevo.android.vhbuildertools.messages.ApiMessageType.QUICK_INFO -> {
                data.putSerializable(
                    "QUICK_INFO_SCREEN_DATA",
                    screenData.screens.quickInfo?.quickInfoScreenData
                )
            }
            com.raltevo.android.vhbuildertools.messages.ApiMessageType.FINISH -> {
                data.putSerializable(
                    "do673key",
                    screenData.screens.interface673
                )
            }
            else -> {}
        }
        openFragment(screenType, data)
    }

    /**
     * Called from the termsEvent observer with the loaded terms response.
     */
    private fun showProfileTakanon(response: DO372) {
        val screenType = DrillDownFragment.ScreenType.PROFILE_TAKANON
        val data = Bundle()
        // Only the first agreement is passed, so the response must contain at least one; an empty
        // list throws IndexOutOfBoundsException.
        data.putSerializable("BundleProfileTakanon", response.agreements[0])
        openFragment(screenType, data)
    }

    override fun shouldInterceptBack(): Boolean {
        return if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.show(parentFragmentManager, tag, null)
            true
        } else {
            false
        }
    }

    override fun onExitConfirmed() {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true)
        getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, Bundle())
    }

    private fun onConfirm() {
        // Without the checkbox ticked, nothing is sent and only the checkbox error is shown.
        if (binding.termsCheckBox.isCheckBoxChecked()) {
            trackEvent(getString(R.string.confirm_label))
            // Each request opens LoadingIndicator.show(activity), and each observer in observeViewModel calls LoadingIndicator.dismiss()
            // before handling the result.
            LoadingIndicator.show(activity)
            viewModel?.sendJoinChoice(true)
        } else {
            binding.termsCheckBox.setErrorVisible(true)
        }
    }

    /**
     * Unlike confirm, skip does not require the terms checkbox.
     */
    private fun onSkip() {
        trackEvent(getString(R.string.skip_label))
        LoadingIndicator.show(activity)
        viewModel?.sendJoinChoice(false)
    }

    private fun onClose() {
        LoadingIndicator.show(activity)
        // The value is null when screenModel or its options are missing.
        viewModel?.loadTerms(screenModel?.options?.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // The typed overload is used on API 33 and later; older versions use the deprecated
            // call plus a cast.
            val data: JoinBiometricIdentificationScreenData? = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("JOIN_BIOMETRIC_IDENTIFICATION_SCREEN_DATA", JoinBiometricIdentificationScreenData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("JOIN_BIOMETRIC_IDENTIFICATION_SCREEN_DATA")
            }) as JoinBiometricIdentificationScreenData?
            data?.let {
                screenModel = com.raltevo.android.vhbuildertools.login.LoginJoinBiometricIdentificationDataObject(it)
            }
        }
        // screenModel is set before super.onCreate, so it is ready when the view is later bound.
        super.onCreate(savedInstanceState)
        trackEvent(getString(R.string.show_label))
    }

    override fun continueAfterLogin() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginBiometricBinding.inflate(inflater)
        // Observers are registered with viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again for each new view.
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupBindings()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun observeViewModel() {
        viewModel = activity?.let { ViewModelProvider(it).get(com.raltevo.android.vhbuildertools.biometric.JoinBiometricViewModel::class.java) }
        viewModel?.nextScreenEvent()?.observe(viewLifecycleOwner) {
            LoadingIndicator.dismiss()
            // The `!!` throws NullPointerException if the event delivers null.
            navigateToNextScreen(it!!)
        }
        viewModel?.popupEvent()?.observe(viewLifecycleOwner) {
            LoadingIndicator.dismiss()
            // A null value from popupEvent() only calls LoadingIndicator.dismiss(). The mb.c dialog is shown only for a non-null
            // value.
            it?.let {
                com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment.show(it, parentFragmentManager) {
                   //nothing to do
                }
            }
        }
        viewModel?.failureEvent()?.observe(viewLifecycleOwner) {
            LoadingIndicator.dismiss()
            // After failureEvent() fires, showError is called with null.
            showError(null)
        }
        viewModel?.termsEvent()?.observe(viewLifecycleOwner) { data ->
            LoadingIndicator.dismiss()
            // A null terms response throws here before any screen opens.
            showProfileTakanon(data!!)
        }
    }

    companion object {
        /**
         * The caller's bundle should hold the screen data under
         * "JOIN_BIOMETRIC_IDENTIFICATION_SCREEN_DATA", the key onCreate reads.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): LoginJoinBiometricIdentificationFragment =
            LoginJoinBiometricIdentificationFragment().apply { arguments = bundle }
    }
}
