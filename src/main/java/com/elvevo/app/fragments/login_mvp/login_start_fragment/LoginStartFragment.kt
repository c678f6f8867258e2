/*
 * Shows the entry screen for users who are not registered, with a register button and a
 * have-username link. Each button logs an analytics event and then asks the view model for screen
 * data. The view model's LiveData results drive navigation to the next fragment, with that data
 * placed in a Bundle, while its failure and loading results drive error display and a loading
 * indicator. Theme colors are read from the session's splash response in onCreate, before the view
 * exists, so setupViews can bind them. Views are inflated in onCreateView, then wired and observed
 * in onViewCreated.
 */
package com.elvevo.app.fragments.login_mvp.login_start_fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.bindings.LoginStartBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface659Response
import com.elvevo.app.models.response.Interface660Response

class LoginStartFragment : c() {

    private lateinit var binding: LoginStartBinding

    companion object Factory {
        @JvmStatic
        fun newInstance(args: Bundle): LoginStartFragment {
            val f = LoginStartFragment()
            f.arguments = args
            return f
        }
    }

    /**
     * Scoped to this fragment, so pending requests and their LiveData survive view recreation.
     */
    private val viewModel by viewModels<com.raltevo.android.vhbuildertools.login6.LoginStartViewModel>()

    /**
     * Stays null when the splash response has no unregistered home-page screen; the gradient is
     * then skipped and the binding's presenter is null.
     */
    private var themeColors: com.raltevo.android.vhbuildertools.login5.LoginStartData? = null

    private fun trackEvent(label: String) {
        EventTracker.getInstance().logEvent(
            getString(R.string.register_app_category),
            getString(R.string.main_screen_action),
            label
        )
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view registers fresh ones rather than stacking duplicates.
        viewModel.interface659Result.observe(viewLifecycleOwner, Observer(this::onRegisterDataChanged))
        viewModel.interface660Result.observe(viewLifecycleOwner, Observer(this::onUsernamePasswordDataChanged))
        viewModel.failure.observe(viewLifecycleOwner, Observer(this::onResponseChanged))
        viewModel.loading.observe(viewLifecycleOwner, Observer(this::onLoadingChanged))
    }

    private fun onRegisterDataChanged(v: Interface659Response.DO?) {
        navigateToRegister(v!!)
    }

    private fun onUsernamePasswordDataChanged(v: Interface660Response.DO?) {
        navigateToUsernamePassword(v!!)
    }

    /**
     * A null failure still shows an error, passing null instead of a message text.
     */
    private fun onResponseChanged(cr: BaseResponse.CR?) {
        if (cr == null) {
            showError(null)
        } else {
            showError(cr.messageText)
        }
    }

    private fun onLoadingChanged(b: Boolean) {
        if (b) {
            activity?.let { LoadingIndicator.show(it) }
        } else {
            LoadingIndicator.dismiss()
        }
    }

    private fun setupViews() {
        setTitleText("")
        setToolbarTitleRes(8)
        binding.setPresenter(themeColors)
        binding.animationView.setRepeatCount(Int.MAX_VALUE)
        binding.animationView.playAnimation()
        // Depends on onCreate having already run, since that is where themeColors is filled.
        if (themeColors != null) binding.rootLayout.background = buildGradientBackground()
        binding.primaryButton.setOnClickListener(this::onRegisterClick)
        binding.linkButton.setOnClickListener(this::onHaveUsernameClick)
    }

    private fun onRegisterClick(view: View) {
        trackEvent(getString(R.string.click_register_label))
        // Navigation happens later, when interface659Result emits and onRegisterDataChanged runs.
        viewModel.fetchInterface659()
    }

    private fun onHaveUsernameClick(view: View) {
        trackEvent(getString(R.string.click_have_username_label))
        viewModel.fetchInterface660()
    }

    private fun navigateToRegister(screenData: Interface659Response.DO) {
        val type = com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.screenTypeFor(screenData.screenId)
        val bundle = Bundle().apply {
            putSerializable("REGISTER_SCREEN_DATA", screenData.registerScreen)
        }
        openFragment(type, bundle)
    }

    private fun navigateToUsernamePassword(screenData: Interface660Response.DO) {
        val type = com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.screenTypeFor(screenData.screenId)
        val bundle = Bundle().apply {
            putSerializable(
                "USERNAME_PASSWORD_SCREEN_DATA",
                screenData.loginUsernamePasswordScreen
            )
        }
        openFragment(type, bundle)
    }

    /**
     * BOTTOM_TOP draws the first array color at the bottom, so the bottom color fades into the top
     * color. For example, a bottom of "#000000" and a top of "#FFFFFF" gives black at the bottom
     * edge and white at the top.
     */
    private fun buildGradientBackground(): GradientDrawable {
        val topColor = Color.parseColor(themeColors?.topBackgroundColor)
        return GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(themeColors?.bottomBackgroundColor),
                topColor
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onActiveChanged(newViewCreated: Boolean) {
        // Nothing here runs, including the super call, while no ProfileNavigator instance exists.
        if (com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.instance != null) {
            // The back press only happens when the leaving-registration flag is set and the parent
            // fragment's tag is not LOGIN_START_FRAGMENT.
            if (parentFragment?.tag != "LOGIN_START_FRAGMENT") {
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
                    getMainActivity().onBackPressed()
                }
            }
            // The flag is cleared whether or not it caused a back press, so it acts at most once.
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(false)
            super.onActiveChanged(newViewCreated)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse()?.responseData
            ?.homePageUnregisteredScreen?.let {
                themeColors = com.raltevo.android.vhbuildertools.login5.LoginStartData(it)
            }
        trackEvent(getString(R.string.load_label))
    }

    /**
     * Repeats the register request, so the flow resumes through onRegisterDataChanged.
     */
    override fun continueAfterLogin() {
        viewModel.fetchInterface659()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = LoginStartBinding.inflate(inflater, container, false)
        return binding.root
    }
}
