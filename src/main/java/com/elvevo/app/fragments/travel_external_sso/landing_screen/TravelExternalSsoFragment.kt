/*
 * Shows a full-screen page built from a server-provided Screen, and can run a timed animation step
 * that opens an external browser link. onCreate reads the onboarding and cancel screens from the
 * arguments and picks the first one present. onViewCreated renders that screen and subscribes to
 * the view model. A button with action 694 calls loadScreen, which fetches a screen by the GUID
 * argument. The resulting lottieResponse plays an animation, waits, opens the URL and then renders
 * the returned back-to-app screen, while the screen field and the tagsSent flag decide which SHOW
 * tags are tracked and where.
 */
package com.elvevo.app.fragments.travel_external_sso.landing_screen

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelExternalSsoBinding
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler
import com.raltevo.android.vhbuildertools.viewmodel.TravelExternalSsoViewModel
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface693Response
import com.elvevo.app.models.response.Tag
import com.elvevo.app.models.response.trackFirstOfType
import com.squareup.picasso.Picasso
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TravelExternalSsoFragment : BaseFragment() {

    private var binding: FragmentTravelExternalSsoBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; outside that
     * window it throws, because binding is null.
     */
    private val getBinding get() = binding!!
    /**
     * The screen currently rendered, which can be replaced by the back-to-app screen after the
     * animation or by cancelScreen on action 4.
     */
    private var screen: Interface693Response.DO.Screen? = null
    private var onBoardingScreen: Interface693Response.DO.Screen? = null
    private var cancelScreen: Interface693Response.DO.Screen? = null
    /**
     * Set once the animation step finishes; from then on renderScreen no longer tracks SHOW tags,
     * and onActiveChanged tracks them instead.
     */
    private var tagsSent = false

    private val viewModel: TravelExternalSsoViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): TravelExternalSsoFragment {
            return TravelExternalSsoFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Reads the binding, so it must only be called while the view exists.
     */
    fun isLottieVisible(): Boolean {
        return getBinding.lottieContainer.isVisible
    }

    override fun onActiveChanged(newViewCreated: Boolean) {
        super.onActiveChanged(newViewCreated)
        // A screen received after the lottie sends its show tags again on every return
        if (tagsSent) {
            screen?.tags?.trackFirstOfType(Tag.TagType.SHOW)
        }
        setHeaderVisibility(View.GONE)
        // Update the screen title
        setTitleText(screen?.screenTitle)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBoardingScreen = arguments?.let {
            // API 33 offers a typed getSerializable; older versions use the deprecated untyped
            // call with a cast, hence the suppression on onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("TRAVEL_EXTERNAL_SSO_ON_BOARDING_SCREEN", Interface693Response.DO.Screen::class.java)
            } else {
                it.getSerializable("TRAVEL_EXTERNAL_SSO_ON_BOARDING_SCREEN") as Interface693Response.DO.Screen?
            }
        }
        cancelScreen = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("TRAVEL_EXTERNAL_SSO_CANCEL_SCREEN", Interface693Response.DO.Screen::class.java)
            } else {
                it.getSerializable("TRAVEL_EXTERNAL_SSO_CANCEL_SCREEN") as Interface693Response.DO.Screen?
            }
        }
        // If there's an onBoarding screen, show it, otherwise show the cancel screen
        screen = onBoardingScreen ?: cancelScreen
    }

    fun loadScreen() {
        // A missing or empty GUID goes straight to showError(null) without making any request.
        val guid = arguments?.getString("TRAVEL_EXTERNAL_SSO_ON_BOARDING_GUID")
        if (!guid.isNullOrEmpty()) {
            viewModel.fetchScreen(guid)
        } else {
            showError(null)
        }
    }

    /**
     * Inflates the layout of this fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTravelExternalSsoBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    private fun observeViewModel() {
        viewModel.apply {
            lottieResponse.observe(viewLifecycleOwner) { response ->
                response.dO.screen.tags?.trackFirstOfType(Tag.TagType.SHOW)
                getBinding.apply {
                    contentContainer.visibility = View.GONE
                    setTitleText("")
                    lottieContainer.visibility = View.VISIBLE
                    lottieView.setAnimationFromUrl(response.dO.screen.lottieUrl)
                    lottieView.playAnimation()
                    lottieView.setFailureListener {
                        it.printStackTrace()
                    }
                    // Bound to the view lifecycle, so the waits are cancelled if the view is
                    // destroyed before they end.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // time is in seconds and defaults to 10; for example, a time of 3 gives
                        // delay(3000) before the browser opens.
                        val delayInSeconds = response.dO.screen.time ?: 10
                        delay(delayInSeconds * 1000L)
                        val url = response.dO.screen.url
                        if (url != null) {
                            AppUtils.openBrowserUrl(context, url)
                        } else {
                            showError(null)
                        }
                        // A further 500 ms passes before the animation is hidden and the
                        // back-to-app screen replaces it.
                        delay(500)
                        getBinding.lottieContainer.visibility = View.GONE
                        screen = response.dO.backToAppScreen
                        // Set before renderScreen, so this render skips SHOW tracking and those
                        // tags go through onActiveChanged instead.
                        tagsSent = true
                        renderScreen()
                        getBinding.contentContainer.visibility = View.VISIBLE
                    }
                }
            }

            statusError.observe(viewLifecycleOwner) {
                showError(it?.messageText)
            }
            loading.observe(viewLifecycleOwner) {
                if (it) {
                    // Showing the indicator needs an activity; when the fragment is detached,
                    // nothing is shown.
                    activity?.let { act -> LoadingIndicator.show(act) }
                } else {
                    LoadingIndicator.dismiss()
                }
            }
            errorResponse.observe(viewLifecycleOwner, ::handleBaseError)
        }
    }

    override fun handleBaseError(cr: BaseResponse.CR?) {
        // Errors without a flag get a dialog with the server message, or the serviceError string
        // when there is none; flagged errors go to the base handler.
        if (cr?.flag == null) {
            val message = cr?.messageText ?: getString(R.string.serviceError)
            ErrorDialogHandler.getInstance().showErrorDialog(message, false)
        } else {
            super.handleBaseError(cr)
        }
    }

    private fun handleAction(action: Int) {
        // Any other code, including the -1 used when a button has no action, does nothing.
        when (action) {
            // Navigate to home
            391 -> {
                getMainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE)
            }

            694 -> {
                loadScreen()
            }

            4 -> {
                // Swaps in the cancel screen from the arguments and re-renders it in place.
                screen = cancelScreen
                renderScreen()
            }
        }
    }

    private fun renderScreen() {
        // Until the animation step has finished, every render tracks the current screen's SHOW
        // tags.
        if (!tagsSent) {
            screen?.tags?.trackFirstOfType(Tag.TagType.SHOW)
        }
        // Hide the header
        setHeaderVisibility(View.GONE)
        setTitleText(screen?.screenTitle)
        getBinding.apply {
            // Gradient background color
            val topGradientColor = screen?.topGradientColor
            val bottomGradientColor = screen?.bottomGradientColor
            // The background changes only when both colors are present; otherwise the previous
            // background stays.
            if (!topGradientColor.isNullOrEmpty() && !bottomGradientColor.isNullOrEmpty()) {
                val gradient: GradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor(screen?.topGradientColor), Color.parseColor(screen?.bottomGradientColor))
                )
                gradientBackground.background = gradient
            }

            // Image url
            screen?.iconUrl?.let {
                Picasso.get().load(it).into(icon)
            }

            // Title
            titleText.text = screen?.title

            // Description
            bodyText.text = screen?.text

            // Primary button
            val primaryButtonName = screen?.button1?.name
            // The secondary button is only evaluated when the primary button is shown.
            if (!primaryButtonName.isNullOrEmpty()) {
                primaryButton.visibility = View.VISIBLE
                primaryButton.setText(screen?.button1?.name)
                // The listener reads screen at click time, so after a swap it tracks and acts on
                // the new screen's tags and action.
                primaryButton.setOnClickListener {
                    screen?.tags?.trackFirstOfType(Tag.TagType.CLICK_PRIMARY_BUTTON)
                    handleAction(screen?.button1?.action ?: -1)
                }

                // Secondary button
                val secondaryButtonName = screen?.button2?.name
                if (!secondaryButtonName.isNullOrEmpty()) {
                    secondaryButton.visibility = View.VISIBLE
                    secondaryButton.text = screen?.button2?.name
                    secondaryButton.setOnClickListener {
                        screen?.tags?.trackFirstOfType(Tag.TagType.CLICK_SECONDARY_BUTTON)
                        handleAction(screen?.button2?.action ?: -1)
                    }
                } else {
                    secondaryButton.visibility = View.GONE
                }
            } else {
                primaryButton.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Renders the screen from the arguments first; observing afterwards lets a delivered
        // lottieResponse take over the content.
        renderScreen()
        observeViewModel()
    }


    /**
     * Releases the binding together with the view
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, getBinding throws.
        binding = null
    }
}
