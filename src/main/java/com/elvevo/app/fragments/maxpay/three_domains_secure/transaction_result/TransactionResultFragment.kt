/*
 * Shows a transaction result screen built from a Screen passed in the fragment arguments, and logs
 * analytics events for it. onCreate reads the Screen and the confirmation flag and logs a
 * screen-view event. onCreateView then inflates the binding, and onViewCreated fills the icon, the
 * texts and one action button from that Screen. The button and the back handler both log through
 * trackAction, which, like trackScreenView, picks its event action from the Screen's idType. Back
 * is consumed here on every call: it clears the payment-flow and scheme flags and restarts the
 * main activity.
 */
package com.elvevo.app.fragments.maxpay.three_domains_secure.transaction_result

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.TransactionResultBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.activities.interceptor.InterceptorService
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface638Response.DO.Screen
import com.elvevo.app.models.response.Interface638Response.DO.Screen.IdType

/**
 * Give it arguments, as newInstance does, because screen and navigateFromConfirmation are read
 * only from them.
 */
class TransactionResultFragment : c() {

    private var binding: TransactionResultBinding? = null
    /**
     * This throws while binding is null. Binding is set in onCreateView and cleared in onDestroyView, so views are
     * reachable only between those calls.
     */
    private val getBinding get() = binding!!

    /**
     * Read once in onCreate. When the key is missing this is null, so bindScreen shows the
     * fallback icon, empty texts and no button, and no event is logged.
     */
    private var screen: Screen? = null
    /**
     * In trackScreenView this chooses between the _set and _get missing-details actions for the
     * token, authentication and registration idTypes.
     */
    private var navigateFromConfirmation = false

    private fun bindScreen() {
        setToolbarTitleRes(View.INVISIBLE)
        setTitleText(screen?.screenTitle)

        // Codes 0x00 to 0x03 each have their own drawable. Any other code, and a null screen or
        // image, fall back to the same drawable as 0x02.
        getBinding.iconImage.setImageResource(
            when (screen?.image) {
                0x00 -> R.drawable.standing_order
                0x01 -> R.drawable.phone_notification
                0x02 -> R.drawable.robot
                0x03 -> R.drawable.hourglass_digital_card_end
                else -> R.drawable.robot
            }
        )
        getBinding.amountText.text = screen?.title
        getBinding.subtitleText.text = screen?.subtitle

        // The binding's titleText view serves as the action button.
        setupMainButton(getBinding.titleText, screen?.button)
    }

    private fun setupMainButton(
        mainButton: TextView,
        button: ClientButton?
    ) {
        // A missing button, or a blank name such as "  ", hides the view and leaves it without a
        // click listener.
        if (button == null || button.name.isBlank()) {
            mainButton.visibility = View.GONE

        } else {
            mainButton.text = button.name
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // textColor must be a color string such as "#FF0000". A null value keeps the layout's
            // color.
            button.textColor?.let { mainButton.setTextColor(Color.parseColor(it)) }

            mainButton.setOnClickListener {
                // Only action 0x10 does anything: it logs the click and then opens actionParams in
                // a browser. Any other action makes the click a no-op.
                when (button.action) {
                    0x10 -> {
                        trackAction(R.string.three_ds_label_click_whatsapp)
                        AppUtils.openBrowserUrl(mainButton.context, button.actionParams)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The button click and the back handler both call this and differ only in the label. The
     * action string comes from idType, and every type other than the four approve/reject ones is
     * reported as missing details.
     */
    private fun trackAction(label: Int) {
        // Nothing is logged while the screen or its type is unknown
        screen?.idType?.let { idType ->
            EventTracker.getInstance().logEvent(
                getString(R.string.three_ds_category),
                getString(
                    when (idType) {
                        IdType.APPROVE_SUCCESS -> R.string.three_ds_action_verified_transaction
                        IdType.APPROVE_FAILURE -> R.string.three_ds_action_missing_details
                        IdType.REJECT_SUCCESS -> R.string.three_ds_action_transaction_not_approved
                        IdType.REJECT_FAILURE -> R.string.three_ds_action_transaction_not_approved_takala
                        else -> R.string.three_ds_action_missing_details
                    }
                ),
                getString(label)
            )
        }
    }

    /**
     * Unlike trackAction, the action choice has no else branch, and the four token, authentication
     * and registration types pick _set or _get by navigateFromConfirmation. The label is expired,
     * unidentified or guest for three of those types and show for all others, so REJECT_SUCCESS
     * logs not_approved with label show.
     */
    private fun trackScreenView(context: Context) {
        screen?.idType?.let { idType ->
            EventTracker.getInstance().logEvent(
                context.getString(R.string.three_ds_category),
                context.getString(
                    when (idType) {
                        IdType.APPROVE_SUCCESS -> R.string.three_ds_action_verified_transaction
                        IdType.REJECT_SUCCESS -> R.string.three_ds_action_transaction_not_approved
                        IdType.REJECT_FAILURE -> R.string.three_ds_action_transaction_not_approved_takala
                        IdType.APPROVE_FAILURE,
                        IdType.GENERAL_FAILURE -> R.string.three_ds_action_missing_details
                        IdType.TOKEN_EXPIRED,
                        IdType.TOKEN_NOT_MATCH_USER,
                        IdType.AUTHENTICATION_FAILURE,
                        IdType.USER_NOT_REGISTERED -> if (navigateFromConfirmation) {
                            R.string.three_ds_action_missing_details_set
                        } else {
                            R.string.three_ds_action_missing_details_get
                        }
                    }
                ),
                context.getString(
                    when (screen?.idType) {
                        IdType.TOKEN_EXPIRED -> R.string.three_ds_label_expired
                        IdType.AUTHENTICATION_FAILURE -> R.string.three_ds_label_unidentified
                        IdType.USER_NOT_REGISTERED -> R.string.three_ds_label_guest
                        else -> R.string.three_ds_label_show
                    }
                )
            )
        }
    }

    /**
     * This runs after onCreate, so screen is already read when the views are filled. It runs again
     * each time the view is recreated and rebinds from the same screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Class-typed getSerializable overload exists only from API 33. Older versions use the
        // deprecated untyped call with a cast, which yields null when the key is missing.
        screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getArguments()?.getSerializable("transactionResultScreenKey", Screen::class.java)
        } else {
            @Suppress("DEPRECATION")
            getArguments()?.getSerializable("transactionResultScreenKey") as Screen?
        }
        // getBoolean gives false for a missing key, and the elvis operator covers missing
        // arguments.
        navigateFromConfirmation =
            getArguments()?.getBoolean("navigateFromConfirmationScreenKey") ?: false

        // The screen view is logged in onCreate rather than on view creation, so recreating only
        // the view does not log it again. It is skipped when no context is attached.
        context?.let { trackScreenView(it) }
    }

    override fun continueAfterLogin() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TransactionResultBinding.inflate(inflater, container, false)
        return getBinding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The home click is logged first, while screen is still set. Then the payment-flow and
     * scheme-initiated flags are cleared before the main activity restarts.
     */
    override fun shouldInterceptBack(): Boolean {
        trackAction(R.string.three_ds_label_click_home)

        com.raltevo.android.vhbuildertools.config.AppConfig.isPaymentFlowActive = false
        InterceptorService.setInitiatedByScheme(false)
        getMainActivity().restartAfterError(Exception("maxPay back pressed"))
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): TransactionResultFragment {
            return TransactionResultFragment().apply {
                setArguments(args)
            }
        }
    }
}
