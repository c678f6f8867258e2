/*
 * Shows the confirmation screen after a card is activated. onCreate reads the screen data and a
 * Google Pay flag from the arguments, and onViewCreated uses them to fill in the card image, the
 * texts, a collapsible benefits list, an info list and three buttons. Which buttons appear, and
 * what a tap does, depends on that flag and on the action and type codes of button1 and button2. A
 * tap either logs an analytics event and asks the view model to add the card to the wallet or
 * fetch its code, or pops the back stack. observeViewModel turns the view model's results into
 * navigation, error messages and a loading indicator.
 */
package com.elvevo.app.fragments.profile.activate_card.success_screen

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.activatecard.ActivateCardSuccessViewModel
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.ActivateCardBenefitRowBinding
import com.raltevo.android.vhbuildertools.bindings.ActivateCardInfoRowBinding
import com.raltevo.android.vhbuildertools.bindings.ActivateCardSuccessBinding
import com.raltevo.android.vhbuildertools.googlepay2.CardScreen
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.profile.profile_card_recover_password_info.ProfileRecoverPasswordInfo
import com.elvevo.app.models.response.Interface124Response
import com.elvevo.app.models.response.Interface420Response
import com.elvevo.app.models.response.Interface582Response
import com.squareup.picasso.Picasso
import kotlin.jvm.JvmStatic

class ActivateCardSuccessFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view.
     */
    private var _binding: ActivateCardSuccessBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView(); it throws outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Null when the arguments or the key are missing; then the texts are set to null, both
     * sections are hidden, and actions that need cardIndex fall through to showError(null).
     */
    private var screenData: Interface420Response.ActivateCardSuccessScreen? = null
    /**
     * Flipped on each tap of the benefits header; it sets both row visibility and the direction of
     * the expand animation.
     */
    private var benefitsExpanded = false
    /**
     * When true, the add-to-wallet button is hidden and the primary button may be shown instead.
     */
    private var isGooglePayRegistered = false
    /**
     * One-shot guard: only the first back press is intercepted, and the action 689 handler sets it
     * too, so a later back press gets default handling.
     */
    private var actionHandled = false

    private val viewModel: ActivateCardSuccessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenData = arguments?.let {
            // From API 33 the class-checked getSerializable overload is used; older versions fall
            // back to the deprecated call plus a nullable cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "ACTIVATE_CARD_SUCCESS_SCREEN_DATA",
                    Interface420Response.ActivateCardSuccessScreen::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("ACTIVATE_CARD_SUCCESS_SCREEN_DATA") as Interface420Response.ActivateCardSuccessScreen?
            }
        }
        // A missing key or missing arguments both give false, so the add-to-wallet button is
        // shown.
        isGooglePayRegistered = arguments?.getBoolean("ACTIVATE_CARD_IS_GOOGLE_PAY_REGISTERED") ?: false
        // Logged in onCreate, so the show event fires once per fragment instance rather than each
        // time the view is recreated; it is skipped if there is no context yet.
        context?.let { trackScreenShown(it) }
    }

    override fun continueAfterLogin() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = ActivateCardSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeViewModel()
    }

    override fun shouldInterceptBack(): Boolean {
        // First call: sets the guard, pops to level 2 and returns true to consume the back press;
        // every later call returns false.
        if (actionHandled) {
            return false
        }
        actionHandled = true
        popBackStackTo(2)
        return true
    }

    private fun bindViews() {
        setToolbarTitleRes(1)
        setTitleText(" ")

        // Card image
        screenData?.cardImageUrl?.let { url ->
            Picasso.get().load(url).into(binding.thirdIcon)
        }

        binding.footerText.text = screenData?.title
        binding.messageText.text = screenData?.subtitle
        bindBenefitsSection()
        bindInfoSection()

        val addToWalletBtn = binding.button
        // Offered only when the card is not yet registered with Google Pay.
        addToWalletBtn.isVisible = !isGooglePayRegistered
        // The show event is logged only when the button is actually visible.
        if (addToWalletBtn.isVisible) {
            addToWalletBtn.context?.let { ctx ->
                trackClick(
                    ctx,
                    R.string.activate_card_success_action_add_to_wallet_in_success_page,
                    R.string.activate_card_success_label_show
                )
            }
        }
        addToWalletBtn.setOnClickListener { button ->
            button.context?.let { ctx ->
                trackClick(
                    ctx,
                    R.string.activate_card_success_action_add_to_wallet_in_success_page,
                    R.string.activate_card_success_label_click
                )
            }
            // Without a cardIndex no request is made and the generic error is shown.
            screenData?.cardIndex?.let { cardIndex ->
                viewModel.addCardToWallet(cardIndex)
            } ?: showError(null)
        }

        // Primary button (button1)
        val primaryButton = binding.primaryButton
        // Needs all three conditions: for example, registered with button1 set but button2 null
        // gives a hidden primary button.
        val showPrimary = isGooglePayRegistered && screenData?.button1 != null && screenData?.button2 != null
        primaryButton.isVisible = showPrimary
        if (primaryButton.isVisible && screenData?.button1?.action == 124) {
            primaryButton.context?.let { ctx ->
                trackClick(
                    ctx,
                    R.string.activate_card_success_action_button_view_the_code_in_success_page,
                    R.string.activate_card_success_label_show
                )
            }
        }
        // The label is set even when the button is hidden, so its text matches button1 if
        // visibility changes.
        primaryButton.setText(screenData?.button1?.name)
        primaryButton.setOnClickListener { button ->
            val action = screenData?.button1?.action
            // Any action other than 124 or 689, including null, makes the tap do nothing.
            when (action) {
                124 -> {
                    button.context?.let { ctx ->
                        trackClick(
                            ctx,
                            R.string.activate_card_success_action_button_view_the_code_in_success_page,
                            R.string.activate_card_success_label_click
                        )
                    }
                    requestCardCode()
                }
                689 -> {
                    // The result is ignored; the call pops to level 2 only if back has not been
                    // handled yet, and it marks back as handled.
                    shouldInterceptBack()
                    mainActivity.runPendingAction()
                }
            }
        }

        // Link button
        val linkButton = binding.linkButton
        // Always shown; only its label and behaviour vary.
        linkButton.isVisible = true
        // True only when not registered and button1 exists, so the link shows button1. Otherwise
        // it shows button2, or button1 if button2 is null. Example: registered, button1 "A",
        // button2 null gives "A".
        if (!(isGooglePayRegistered || screenData?.button1 == null)) {
            if (screenData?.button1?.action == 124) {
                linkButton.context?.let { ctx ->
                    trackClick(
                        ctx,
                        R.string.activate_card_success_action_link_view_the_code_in_success_page,
                        R.string.activate_card_success_label_show
                    )
                }
            }
            linkButton.text = screenData?.button1?.name
        } else {
            if (screenData?.button2?.action == 124) {
                linkButton.context?.let { ctx ->
                    trackClick(
                        ctx,
                        R.string.activate_card_success_action_link_view_the_code_in_success_page,
                        R.string.activate_card_success_label_show
                    )
                }
            }
            linkButton.text = screenData?.button2?.name ?: screenData?.button1?.name
        }
        linkButton.setOnClickListener { button ->
            when {
                primaryButton.isVisible -> {
                    popBackStackTo(1)
                }
                (screenData?.button1 ?: screenData?.button2)?.type == 2 &&
                        (screenData?.button1 ?: screenData?.button2)?.action == 124 -> {
                    button.context?.let { ctx ->
                        trackClick(
                            ctx,
                            R.string.activate_card_success_action_link_view_the_code_in_success_page,
                            R.string.activate_card_success_label_click
                        )
                    }
                    requestCardCode()
                }
                // Mixes the two buttons: button1's type with button2's action.
                screenData?.button1?.type == 1 &&
                        screenData?.button2?.action == 8 -> {
                    popBackStackTo(1)
                }
                (screenData?.button1 ?: screenData?.button2)?.type == 1 &&
                        (screenData?.button1 ?: screenData?.button2)?.action == 8 -> {
                    popBackStackTo(1)
                }
                else -> showError(null)
            }
        }
    }

    /**
     * Shared by the primary and link buttons; with no cardIndex the generic error is shown instead
     * of a request.
     */
    private fun requestCardCode() {
        screenData?.cardIndex?.let { cardIndex ->
            viewModel.requestCardCode(cardIndex)
        } ?: showError(null)
    }

    private fun bindBenefitsSection() {
        val benefitsPanels = screenData?.benefits?.panels
        // Null or empty panels hide the whole section and skip the click handler.
        if (benefitsPanels.isNullOrEmpty()) {
            binding.benefitsLayout.isVisible = false
            return
        }
        screenData?.benefits?.iconUrl?.let { url ->
            Picasso.get().load(url).into(binding.secondIconImage)
        }
        binding.titleText.text = screenData?.benefits?.title
        // Rows start hidden but are built now, so the first expand only needs a rebuild.
        binding.benefitsLayoutRows.isVisible = false
        populateBenefitRows()
        // Each tap rebuilds the rows, flips visibility and the flag, then animates the header to
        // its new measured height.
        binding.benefitsLayout.setOnClickListener {
            populateBenefitRows()
            if (benefitsExpanded) {
                binding.benefitsLayoutRows.isVisible = false
                benefitsExpanded = false
            } else {
                binding.benefitsLayoutRows.isVisible = true
                benefitsExpanded = true
            }
            animateExpand(binding.benefitsLayout, benefitsExpanded)
        }
    }

    private fun populateBenefitRows() {
        // Cleared first so repeated taps don't pile up duplicate rows.
        binding.benefitsLayoutRows.removeAllViews()
        screenData?.benefits?.panels?.forEach { panel ->
            val rowBinding = ActivateCardBenefitRowBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            // Rows without an iconUrl keep the layout's default image.
            panel.iconUrl?.let { url ->
                Picasso.get().load(url).into(rowBinding.iconImage)
            }
            rowBinding.benefitText.text = panel.title
            binding.benefitsLayoutRows.addView(rowBinding.root)
        }
    }

    private fun bindInfoSection() {
        val infoPanels = screenData?.cardInformation?.panels
        // Same rule as the benefits section: no panels means the section is hidden.
        if (infoPanels.isNullOrEmpty()) {
            binding.infoLayout.isVisible = false
            return
        }
        screenData?.cardInformation?.iconUrl?.let { url ->
            Picasso.get().load(url).into(binding.fourthIcon)
        }
        binding.subtitleText.text = screenData?.cardInformation?.title

        // Cleared before rows are added, so rebinding after the view is recreated doesn't
        // duplicate them.
        binding.fifthSection.removeAllViews()
        screenData?.cardInformation?.panels?.forEach { panel ->
            val rowBinding = ActivateCardInfoRowBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            rowBinding.value.text = panel.title
            binding.fifthSection.addView(rowBinding.root)
        }
    }

    private fun observeViewModel() {
        // The response's dO is passed on as-is and may be null.
        viewModel.addCardToWalletResponse.observe(viewLifecycleOwner) { addActivatedCardResponse ->
            openGooglePayCards(addActivatedCardResponse.dO)
        }
        viewModel.cardCodeResponse.observe(viewLifecycleOwner) { response ->
            openRecoverPasswordInfo(response.data)
        }
        // A null error object gives the generic message; otherwise its messageText is shown.
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage == null) {
                showError(null)
            } else {
                showError(errorMessage.messageText)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                // Showing needs an attached activity; dismissing does not.
                activity?.let { activity -> LoadingIndicator.show(activity) }
            } else {
                LoadingIndicator.dismiss()
            }
        }
    }

    private fun openGooglePayCards(data: Interface582Response.DO?) {
        // Navigation needs both isAdded() and a non-null mainActivity; otherwise the user gets the
        // generic error.
        if (isAdded() && mainActivity != null) {
            try {
                // A static value is set to HOME_PAGE before navigating, so MainActivity sees it
                // when the Google Pay screen opens.
                MainActivity.currentScreen2 = MainActivity.Screen.HOME_PAGE
                mainActivity.navigateTo(
                    MainActivity.Screen.GOOGLE_PAY_CARDS,
                    Bundle().apply {
                        putSerializable("google_cards_screen_type", CardScreen.ADD_CARD)
                        putSerializable("google_cards_screen_data", data)
                        // Fixed source label passed to the Google Pay cards screen.
                        putString("source_of_origin", "הפעלת כרטיס")
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                showError(null)
            }
        } else {
            showError(null)
        }
    }

    /**
     * cardIndex becomes -1 when screen data or cardIndex is missing.
     */
    private fun openRecoverPasswordInfo(data: Interface124Response.DO) {
        openFragment(
            DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD_INFO,
            ProfileRecoverPasswordInfo.createArguments(
                data,
                screenData?.cardIndex ?: -1
            )
        )
    }

    /**
     * Logs the screen-shown event with the step arguments "3", "3" and "4".
     */
    private fun trackScreenShown(context: Context) {
        EventTracker.getInstance().logEventWithSteps(
            context.getString(R.string.activate_card_success_category),
            context.getString(R.string.activate_card_success_action_activated_successfully),
            context.getString(R.string.activate_card_success_label_show),
            context.getString(R.string.activate_card_success_wd_activate_card_app),
            "3",
            "3",
            "4"
        )
    }

    /**
     * Category is fixed; action and label are string resource ids resolved with the given context.
     */
    private fun trackClick(context: Context, actionRes: Int, labelRes: Int) {
        EventTracker.getInstance().logEvent(
            context.getString(R.string.activate_card_success_category),
            context.getString(actionRes),
            context.getString(labelRes)
        )
    }

    private fun animateExpand(expandView: View, openTemplate: Boolean) {
        val target = expandView
        // This is the height before the rows' visibility change is laid out.
        val initialHeight = target.measuredHeight
        val parent = target.parent as View
        // Re-measures at the parent's exact width with no height limit, to get the natural height
        // after the rows are shown or hidden.
        target.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = target.measuredHeight

        // Example: a 120 px header with 300 px of rows animates 120 to 420 px over 500 ms when
        // opening, and back to 120 when closing.
        val animator = ValueAnimator.ofInt(initialHeight, targetHeight)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            target.layoutParams.height = value
            target.requestLayout()
            // The icon rotates from 0 to -180 degrees while opening and from -180 back to 0 while
            // closing; the divider fades in or out the same way.
            _binding?.iconImage?.rotation = -180 * if (openTemplate) {
                animation.animatedFraction
            } else {
                1 - animation.animatedFraction
            }
            _binding?.divider?.alpha = if (openTemplate) {
                animation.animatedFraction
            } else {
                1 - animation.animatedFraction
            }
        }
        animator.duration = 500
        animator.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, binding throws; the animator uses _binding with safe calls, so updates
        // after this point change nothing.
        _binding = null
    }

    companion object {
        /**
         * Lets Java callers use ActivateCardSuccessFragment.newInstance without the Companion
         * qualifier.
         */
        @JvmStatic
        fun newInstance(args: Bundle) = ActivateCardSuccessFragment().apply {
            arguments = args
        }
    }
}
