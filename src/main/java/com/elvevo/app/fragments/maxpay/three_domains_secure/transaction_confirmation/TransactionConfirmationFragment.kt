package com.elvevo.app.fragments.maxpay.three_domains_secure.transaction_confirmation

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.TransactionConfirmationBinding
import com.raltevo.android.vhbuildertools.biometric.FingerprintHelper
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager
import com.raltevo.android.vhbuildertools.config.AppConfig
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.popups.FailPopup
import com.raltevo.android.vhbuildertools.transactionconfirm.TransactionConfirmationViewModel
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.util.FragmentLauncher.createTypefaceSpan
import com.renletix.leumicard.R
import com.elvevo.app.activities.interceptor.InterceptorService
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface637Response.DO.PurchaseScreen
import com.elvevo.app.models.response.Interface637Response.DO.PurchaseScreen.PurchaseDetails.TextLabel
import com.elvevo.app.models.response.Interface638Response
import com.elvevo.app.models.response.Interface638Response.DO.Screen
import com.elvevo.app.utils.DataSecure
import java.util.Locale

/**
 * Shows the details of a pending purchase with approve and reject buttons. All screen data comes
 * from the arguments bundle, read in onCreate. Results from the view model's LiveData then send
 * the user to the transaction result screen or to an error popup.
 */
class TransactionConfirmationFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so requireBinding throws if it is called
     * outside that window.
     */
    private var binding: TransactionConfirmationBinding? = null
    private val viewModel: TransactionConfirmationViewModel by viewModels()

    /**
     * Read from the "PurchaseScreen" argument. When that argument is missing, every field binds to
     * null, so the labels and buttons are hidden and the titles are set to null.
     */
    private var purchaseScreen: PurchaseScreen? = null
    /**
     * Comes from the "transactionResultScreenKey" argument. It is the fallback when the server
     * response has no screen, and it is the only source onResultReady uses.
     */
    private var transactionResultScreen: Screen? = null
    /**
     * Set to true by the approve button and false by the reject button before any request starts.
     */
    private var approved = false
    /**
     * Comes from the "tokenKey" argument and is empty when that argument is missing. It is passed
     * to every view model call this fragment makes.
     */
    private var token = ""

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): TransactionConfirmationFragment {
            val fragment = TransactionConfirmationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate has read the arguments and after onCreateView has created the
        // binding, so populateViews can rely on both.
        populateViews()
    }

    /**
     * Returning true consumes the back press. Instead, the payment flow flags are cleared and the
     * main activity restarts through its error path.
     */
    override fun shouldInterceptBack(): Boolean {
        trackEvent(R.string.three_ds_label_click_home)
        AppConfig.isPaymentFlowActive = false
        InterceptorService.setInitiatedByScheme(false)
        mainActivity.restartAfterError(Exception("walletApp back pressed"))
        return true
    }

    private fun requireBinding(): TransactionConfirmationBinding = binding!!

    private fun populateViews() {
        // INVISIBLE keeps the icon's space in the layout when a back button is requested, while
        // GONE removes it. A null screen counts as no back button.
        setNavBarIconVisibility(if (purchaseScreen?.isShowBackButton == true) View.INVISIBLE else View.GONE)
        setTitleText(purchaseScreen?.screenTitle)
        requireBinding().title.text = purchaseScreen?.title
        requireBinding().subtitle.text = purchaseScreen?.subtitle

        val purchaseDetails = purchaseScreen?.purchaseDetails
        // Each row hides itself when either its label or its text is missing.
        bindLabel(requireBinding().businessName, purchaseDetails?.businessName)
        bindLabel(requireBinding().purchasingBranch, purchaseDetails?.businessMarket)
        bindLabel(requireBinding().sum, purchaseDetails?.sum)
        bindLabel(requireBinding().coin, purchaseDetails?.coin)
        bindLabel(requireBinding().card, purchaseDetails?.creditCard)

        requireBinding().infoText.text = purchaseScreen?.asterisk
        // The boolean tells onButtonClick whether this button approves (true) or rejects (false).
        bindButton(requireBinding().approveButton, purchaseScreen?.approveButton, true)
        bindButton(requireBinding().rejectButton, purchaseScreen?.rejectButton, false)

        // Tying the observers to viewLifecycleOwner stops them when the view is destroyed.
        // Registering them here gives each newly created view its own observers.
        viewModel.loading.observe(viewLifecycleOwner) { onSecureStateChanged(this, it) }
        viewModel.errorState.observe(viewLifecycleOwner) { onErrorStateChanged(this, it) }
        // Both updateResult and completed lead to the result screen, but only updateResult can
        // carry a screen sent by the server.
        viewModel.updateResult.observe(viewLifecycleOwner) { onTransactionResponse(it) }
        viewModel.completed.observe(viewLifecycleOwner) { onResultReady(it) }
    }

    private fun onSecureStateChanged(fragment: TransactionConfirmationFragment, isLoading: Boolean) {
        if (isLoading) {
            LoadingIndicator.show(fragment.requireActivity())
        } else {
            LoadingIndicator.dismiss()
        }
    }

    private fun onErrorStateChanged(fragment: TransactionConfirmationFragment, hasError: Boolean) {
        if (hasError) {
            fragment.showServiceError()
        }
    }

    private fun onTransactionResponse(response: Interface638Response?) {
        // Falls back to the result screen passed in the arguments
        val screen = response?.dO?.screen ?: transactionResultScreen
        // Happens only when both the response screen and the argument screen are absent, for
        // example a null response with no "transactionResultScreenKey" argument.
        if (screen == null) {
            showServiceError()
            return
        }
        navigateToTransactionResult(screen)
    }

    /**
     * Navigation depends only on whether a result screen arrived in the arguments.
     */
    private fun onResultReady(completed: Boolean) {
        val screen = transactionResultScreen
        if (screen != null) {
            navigateToTransactionResult(screen)
        } else {
            showServiceError()
        }
    }

    private fun showServiceError() {
        FailPopup.showPopupWithAnalytics(requireActivity(), null, context?.getString(R.string.serviceError), null, -1)
    }

    private fun navigateToTransactionResult(screen: Screen) {
        // The boolean tells the result screen it was opened from here. The screen is passed under
        // the same key this fragment reads its own fallback from.
        mainActivity.navigateTo(MainActivity.Screen.TRANSACTION_RESULT, Bundle().apply {
            putBoolean("navigateFromConfirmationScreenKey", true)
            putSerializable("transactionResultScreenKey", screen)
        })
    }

    private fun bindLabel(view: TextView, label: TextLabel?) {
        if (label?.label != null && label.text != null) {
            // For example, label "Sum:" and text "100" become "Sum: 100", with "Sum: " in the
            // light font and "100" in the medium font.
            view.text = buildStyledText(label.label + " " + label.text, label.text)
        } else {
            view.visibility = View.GONE
        }
    }

    private fun buildStyledText(fullText: String, boldPart: String): SpannableString {
        // Characters before boldStart get the light font, and characters from boldStart to the end
        // get the medium font.
        val boldStart = fullText.indexOf(boldPart)
        val spannableString = SpannableString(fullText)
        val lightTypeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.maxbeta6_light), Typeface.NORMAL)
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a span's end would take that span's
        // font.
        spannableString.setSpan(createTypefaceSpan(lightTypeface), 0, boldStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val mediumTypeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.maxbeta6_medium), Typeface.NORMAL)
        spannableString.setSpan(createTypefaceSpan(mediumTypeface), boldStart, fullText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }

    private fun bindButton(view: TextView, button: ClientButton?, action: Boolean) {
        // A blank name is treated the same as a missing button, so the view is hidden.
        if (button == null || button.name.isBlank()) {
            view.visibility = View.GONE
        } else {
            view.text = button.name
            val textColor = button.textColor
            if (textColor != null) {
                // textColor must be in a format Color.parseColor accepts, such as "#RRGGBB";
                // otherwise the call throws IllegalArgumentException.
                view.setTextColor(Color.parseColor(textColor))
            }
            view.setOnClickListener { onButtonClick(button, view, this, action, it) }
        }
    }

    // Action 16 opens the button's link, action 638 approves or rejects the transaction
    private fun onButtonClick(
        button: ClientButton,
        view: TextView,
        fragment: TransactionConfirmationFragment,
        approve: Boolean,
        clickedView: View
    ) {
        // Action types other than these two do nothing on click.
        when (button.actionType) {
            16 -> AppUtils.openBrowserUrl(view.context, button.link)
            638 -> {
                fragment.approved = approve
                if (approve) {
                    fragment.trackEvent(R.string.three_ds_label_click_confirm)
                    // Approval waits for fingerprint authentication. The result arrives later in
                    // listener, not here.
                    FingerprintHelper.getInstance().reset()
                    FingerprintHelper.getInstance().authenticate(fragment.listener)
                } else {
                    fragment.trackEvent(R.string.three_ds_label_click_rejection)
                    // Rejection needs no authentication, so the token and false go straight to the
                    // view model.
                    fragment.viewModel.setState(fragment.token, false)
                }
            }
        }
    }

    private fun trackEvent(action: Int) {
        // Every event is logged under the same category and action, with the given string resource
        // as its label.
        EventTracker.getInstance().logEvent(getString(R.string.three_ds_category), getString(R.string.three_ds_action_transaction_details), getString(action))
    }

    /**
     * On success, it logs in with the stored login id, the encrypted password and the token. On
     * any error, it calls clearSession with the token instead.
     */
    private val listener: FingerprintHelper.FingerprintCallback = object : FingerprintHelper.FingerprintCallback {
        override fun onAuthenticated() {
            viewModel.login(DataSecure.getInstance().getElementStr(AppConfig.LOGIN_ID_KEY), SecureSessionManager.getInstance().encryptedPassword, token)
        }

        override fun onError(errString: CharSequence?) {
            viewModel.clearSession(token)
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 added the typed getSerializable overload, so older versions fall back to the
        // deprecated form with a cast.
        purchaseScreen = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("PurchaseScreen", PurchaseScreen::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("PurchaseScreen") as PurchaseScreen?
            }
        } else {
            null
        }

        transactionResultScreen = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("transactionResultScreenKey", Screen::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("transactionResultScreenKey") as Screen?
            }
        } else {
            null
        }

        // Before the load event is logged, the token and the device's display language are each
        // passed to trackValue.
        token = arguments?.getString("tokenKey") ?: ""
        EventTracker.getInstance().trackValue(1, token)
        EventTracker.getInstance().trackValue(2, Locale.getDefault().displayLanguage)
        trackEvent(R.string.three_ds_label_load)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = TransactionConfirmationBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views while the fragment may
        // still live on in the back stack.
        binding = null
    }
}
