package com.elvevo.app.fragments.login_mvp.login_gift_card_fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginGiftCardBinding
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface668Response
import com.elvevo.app.models.response.Interface677Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.utils.DataSecure

/**
 * Login step that takes the gift card input, submits it through the view model and opens
 * the screen named in the response.
 */
class LoginGiftCardFragment : com.raltevo.android.vhbuildertools.Qf.c(),
    com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.ExitRegistrationPopupListener {

    private lateinit var binding: FragmentLoginGiftCardBinding
    private var viewModel: com.raltevo.android.vhbuildertools.db.LoginGiftCardViewModel? = null

    private var cardData: com.raltevo.android.vhbuildertools.giftcard.LoginGiftCardModel? = null
    /**
     * This stays empty when the arguments carry no pKey.
     */
    private var secureValue: String = ""

    // region Public Factory

    companion object {
        @JvmStatic
        fun newInstance(_args: Bundle): LoginGiftCardFragment =
            LoginGiftCardFragment().apply { arguments = _args }
    }

    // endregion

    // region Analytics

    private fun sendAnalyticsEvent(label: String) {
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
            getString(R.string.register_app_category),
            getString(R.string.gc_action),
            label
        )
    }

    // endregion

    // region Lifecycle

    /**
     * Reads the screen data from the arguments and stores its key in [DataSecure].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            val screenData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getSerializable overload exists only from API 33. Older versions fall
                // back to the untyped call and a cast.
                bundle.getSerializable(
                    "GIFT_CARD_SCREEN_DATA",
                    Interface668Response.DO::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("GIFT_CARD_SCREEN_DATA") as Interface668Response.DO?
            }

            screenData?.let {
                // The key is kept in a field as well as in DataSecure, so onContinue can put it
                // back after a failure handler has cleared the stored copy.
                it.pKey?.let { key ->
                    secureValue = key
                    DataSecure.saveFingerprint(key)
                }
                it.gcScreenData?.let { data ->
                    cardData = com.raltevo.android.vhbuildertools.giftcard.LoginGiftCardModel(data)
                }
            }
        }

        super.onCreate(savedInstanceState)

        val loadLabel = getString(R.string.load_label)
        sendAnalyticsEvent(loadLabel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginGiftCardBinding.inflate(inflater)
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    // endregion

    // region Setup

    /**
     * Binds the screen data to the layout and wires the continue button.
     */
    private fun setupViews() {
        setToolbarTitleRes(1)
        setTitleText(cardData?.screenTitle)
        binding.bindModel(cardData)
        cardData?.inputField?.let { binding.inputField.setInputFieldData(it) }

        com.raltevo.android.vhbuildertools.Qe.ViewHelpers.hideKeyboardOnOutsideTouch(binding.root)

        binding.submitButton.setOnClickListener { onContinue() }
    }

    /**
     * Opens the screen that matches the screen id of the 673 data, passing that data along.
     */
    private fun navigateToDetails(do677: Interface677Response.DO) {
        // Without do673 nothing opens, and the screen stays visible with the loader already
        // hidden.
        val controllerDO = do677.do673 ?: return
        val screen = com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.screenTypeFor(controllerDO.screenId)

        val extras = Bundle().apply {
            putSerializable("do673key", controllerDO)
        }
        openFragment(screen, extras)
    }

    /**
     * Validates the input field; when valid, logs the event, shows the loader and submits
     * the entered text.
     */
    private fun onContinue() {
        // Invalid input stops here, before any analytics event, loader or submission.
        if (!binding.inputField.validateId()) return

        val continueLabel = getString(R.string.continue_label)
        sendAnalyticsEvent(continueLabel)

        // Restores the value read in onCreate if it has been cleared in the meantime.
        if (DataSecure.getFingerprint().isNullOrEmpty()) {
            // The error, failure and popup observers all store an empty string, so this runs on
            // each retry after one of them.
            DataSecure.saveFingerprint(secureValue)
        }

        // Every observer in observeViewModel hides this loader again, whatever the outcome.
        LoadingIndicator.show(activity)
        viewModel?.sendCardName(binding.inputField.getText())
    }

    /**
     * Wires the view model events. Each one hides the loader; every outcome except success
     * also clears the value stored in [DataSecure].
     */
    private fun observeViewModel() {
        // The view model is scoped to the activity, so it outlives this fragment and is shared
        // with other fragments of the same activity.
        viewModel = activity?.let {
            ViewModelProvider(it)[com.raltevo.android.vhbuildertools.db.LoginGiftCardViewModel::class.java]
        }

        viewModel?.resultEvent()?.observe(viewLifecycleOwner) { result: Interface677Response.DO? ->
            LoadingIndicator.dismiss()
            // The login (do305, as 665 gives it) and do301 are handed on before navigation, each only when present.
            result?.do305?.let { com.raltevo.android.vhbuildertools.loginflow.LoginResultHandler.getInstance().handleLoginResponse(this, it, true) }
            result?.do301?.let { com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(it) }
            navigateToDetails(result!!)
        }

        viewModel?.errorEvent()?.observe(viewLifecycleOwner) { error: BaseResponse.CR ->
            LoadingIndicator.dismiss()
            DataSecure.saveFingerprint("")
            // An empty message is passed as null, the same as the generic failure below.
            showError(error.messageText.takeIf { !it.isNullOrEmpty() })
        }

        viewModel?.failureEvent()?.observe(viewLifecycleOwner) { _: Boolean? ->
            LoadingIndicator.dismiss()
            DataSecure.saveFingerprint("")
            showError(null)
        }

        viewModel?.popupEvent()?.observe(viewLifecycleOwner) { popup: LoginPopupData? ->
            LoadingIndicator.dismiss()
            DataSecure.saveFingerprint("")
            // Without popup data, this takes the same path as a generic failure.
            if (popup != null) showPopup(popup)
            else showError(null)
        }
    }

    private fun showPopup(popup: LoginPopupData) {
        com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment.show(popup, parentFragmentManager) { }
    }

    // endregion

    // region Back handling

    /**
     * Unless the session flag is set, shows the exit popup and consumes the back press.
     */
    override fun shouldInterceptBack(): Boolean {
        // Returning false leaves the back press unconsumed. J0 sets this flag, so after an exit is
        // confirmed the popup is no longer shown.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) return false
        com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.show(parentFragmentManager, getTag(), null)
        return true
    }

    // endregion

    // region Exit popup callbacks

    /**
     * Exit confirmed: sets the session flag and opens the home page.
     */
    override fun onExitConfirmed() {
        // The flag is set before navigating, so a later back press skips the exit popup.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true)
        val args = Bundle()
        getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, args)
    }

    override fun continueAfterLogin() {}

    // endregion
}
