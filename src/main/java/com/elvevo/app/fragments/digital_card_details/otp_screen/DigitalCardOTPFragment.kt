/*
 * Collects an OTP for a digital card and sends it to DigitalCardOTPViewModel for verification,
 * then routes the screen based on the LiveData events the model emits. onCreate reads the screen
 * texts and the card index from the arguments. onViewCreated registers the observers before it
 * sets up the views. A code can be submitted in two ways: the submit button, after validateOtp
 * passes, or a code delivered by SmsRetrieverHelper. Both paths go through continueAfterLogin,
 * which calls verifyOtp with the stored cardIndex. onDestroyView swaps the SMS listener for a
 * no-op, so a code that arrives after the view is gone does not reach the binding.
 */
package com.elvevo.app.fragments.digital_card_details.otp_screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.DigitalCardOtpBinding
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.popup.ClientPopUpDialog
import com.raltevo.android.vhbuildertools.util.FragmentLauncher
import com.raltevo.android.vhbuildertools.viewmodel.DigitalCardOTPViewModel
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper
import com.elvevo.app.models.response.Interface371Response
import com.elvevo.app.models.response.Interface631Response
import com.elvevo.app.models.response.Interface685Response

class DigitalCardOTPFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): DigitalCardOTPFragment {
            val fragment = DigitalCardOTPFragment()
            fragment.applyArguments(args)
            return fragment
        }
    }

    private lateinit var binding: DigitalCardOtpBinding

    private val viewModel: DigitalCardOTPViewModel by viewModels()

    private var screen: Interface685Response.Screen? = null
    /**
     * Stays -1 only when there are no arguments at all, because Bundle.getInt returns 0 for a
     * missing key.
     */
    private var cardIndex: Int = -1


    private fun observeViewModel() {
        // A result without detail631 counts as failure and shows the generic error.
        viewModel.verificationResult.observe(viewLifecycleOwner) { verificationResult ->
            val do631 = verificationResult.detail631
            if (do631 != null) {
                navigateToRetroactiveBilling(do631)
            } else {
                showError(null)
            }
        }

        viewModel.serviceAndSupportEvent.observe(viewLifecycleOwner) { do371 -> navigateToServiceAndSupport(do371) }

        // A null popup shows the generic error. Popup callback 371 asks the view model for service
        // and support data, and that data comes back through serviceAndSupportEvent above, which
        // then navigates. Callback 391 goes home, and any other value shows the generic error.
        viewModel.popUpEvent.observe(viewLifecycleOwner) { popUp ->
            popUp?.let {
                ClientPopUpDialog.show(parentFragmentManager, popUp) { popUpCallback ->
                    when (popUpCallback) {
                        371 -> viewModel.requestServiceAndSupport()
                        391 -> navigateHome()
                        else -> showError(null)
                    }
                }
            } ?: showError(null)
        }

        viewModel.otpErrorEvent.observe(viewLifecycleOwner) { showButtonError(it) }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                showError(it)
            } ?: showError(null)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { showLoadingIndicator ->
            if (showLoadingIndicator) {
                // When the fragment is not attached to an activity, the lambda returns early and
                // no indicator is shown.
                LoadingIndicator.show(activity ?: return@observe)
            } else {
                LoadingIndicator.dismiss()
            }
        }
    }

    private fun showButtonError(show: Boolean) {
        // The text comes from screen.otpError, or an empty string when screen or that field is
        // null.
        binding.submitButton.setErrorTextAndShow(screen?.otpError ?: "")
    }

    private fun setupViews() {
        setToolbarTitle(this.screen?.screenTitle)
        setToolbarStyle(1)

        binding.screen = screen

        // Applies the pending binding of screen right away, so the views are filled before focus
        // and the keyboard are requested.
        binding.executePendingBindings()
        binding.otpView.focusAndShowKeyboard()

        FragmentLauncher.setupButtonWrapper(binding.buttonWrapper)

        binding.submitButton.setOnClickListener(::onVerifyClick)

        SmsRetrieverHelper.getInstance().startListening(context)
        // Each received code is written into otpView and submitted at once, without pressing the
        // button.
        SmsRetrieverHelper.getInstance().setListener(::onOtpReceived)
    }

    private fun onVerifyClick(v: View?) {
        if (binding.otpView.validateOtp()) {
            continueAfterLogin()
        }
    }

    private fun onOtpReceived(otp: String?) {
        // The code is written into the view first, because continueAfterLogin reads the OTP back
        // from otpView.
        binding.otpView.setOTP(otp!!)
        continueAfterLogin()
    }

    private fun navigateHome() {
        getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, Bundle())
    }

    private fun navigateToServiceAndSupport(do371: Interface371Response) {
        getMainActivity().navigateTo(MainActivity.Screen.SERVICE_AND_SUPPORT_NEW, Bundle().apply {
            putSerializable("response371", do371)
        })
    }

    private fun navigateToRetroactiveBilling(do631: Interface631Response.DO) {
        getMainActivity().navigateTo(MainActivity.Screen.SPLASH_RETROACTIVE_BILLING, Bundle().apply {
            // The key contains a space, unlike "response371", and the receiving screen must read
            // it with exactly this spelling.
            putSerializable("response 631", do631)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "DIGITAL_CARD_OTP_SCREEN_DATA", Interface685Response.Screen::class.java
                )
            } else {
                it.getSerializable("DIGITAL_CARD_OTP_SCREEN_DATA") as Interface685Response.Screen?
            })?.let { data -> screen = data }
        }

        arguments?.let {
            cardIndex = it.getInt("DIGITAL_CARD_OTP_CARD_INDEX")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DigitalCardOtpBinding.inflate(inflater, parent, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before setupViews starts SMS listening, so they already exist
        // when a verification starts.
        observeViewModel()
        setupViews()
    }

    override fun onDestroyView() {
        // Only the callback is replaced here; the listening started in setupViews is not stopped
        // by this fragment.
        SmsRetrieverHelper.getInstance().setListener { }
        super.onDestroyView()
    }

    override fun continueAfterLogin() {
        val otp = binding.otpView.getOtp()

        // A null OTP never reaches the view model and shows the generic error instead.
        if (otp != null) {
            viewModel.verifyOtp(otp, cardIndex)
        } else {
            showError(null)
        }
    }
}
