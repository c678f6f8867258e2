/*
 * Shows the final screen of a login flow from a response object passed under "do673key", and
 * copies most of that object into the AppSession singleton so that other screens can read it.
 * onCreate parses the argument and logs a show event, and onCreateView subscribes to a
 * fragment-scoped FinishViewModel. onViewCreated binds the finish-screen model and runs
 * applyFinishData, which also sets the session's data-loaded flag. shouldInterceptBack checks that
 * flag: while it is false, pressing back shows an exit popup instead, and confirming the popup
 * goes to the home page. The action button either goes back to a screen held in
 * CurrentFragmentHolder and refreshes it after a short delay, or navigates to the home page.
 */
package com.elvevo.app.fragments.login_mvp.login_finish_fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.LoginFinishBinding
import com.raltevo.android.vhbuildertools.login.LoginFinishViewModel
import com.raltevo.android.vhbuildertools.finishviewmodel.FinishViewModel
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.AppsFlyerManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder
import com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.analytics3.GlassboxEventReporter
import com.renletix.leumicard.R
import com.elvevo.app.activities.interceptor.InterceptorService
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.Interface673Response
import com.elvevo.app.utils.DataSecure

/**
 * Implements the popup listener so that confirming the exit popup calls onExitConfirmed on this
 * fragment.
 */
class LoginFinishFragment : BaseFragment(), ExitRegistrationPopupFragment.ExitRegistrationPopupListener {

    private lateinit var binding: LoginFinishBinding
    private var screenState: LoginFinishViewModel? = null
    /**
     * Holds the whole parsed response. It is null when the argument is missing, and
     * applyFinishData then writes nulls into most session fields.
     */
    private var finishData: Interface673Response.DO? = null
    private var viewModel: FinishViewModel? = null
    // The loading overlay this screen holds; dropped once the loading event has dismissed it.
    private var loading: android.app.Dialog? = null

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): LoginFinishFragment = LoginFinishFragment().apply { arguments = args }
    }

    /**
     * Returning true consumes the back press. This happens only while the session is not marked as
     * loaded, and applyFinishData sets that mark.
     */
    override fun shouldInterceptBack(): Boolean {
        if(!AppSession.getInstance().isDataLoaded) {
            ExitRegistrationPopupFragment.show(parentFragmentManager, screenTag, null)
            return true
        }
        return false
    }

    /**
     * Clears the returned-from-registration flag and opens the home page with the flag in the
     * bundle set to true.
     */
    override fun onExitConfirmed() {
        AppSession.getInstance().setReturnedFromRegistration(false)
        mainActivity.navigateTo(
            MainActivity.Screen.HOME_PAGE,
            Bundle().apply {
                putBoolean("EGISTER_SUCCESS", true)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginFinishBinding.inflate(inflater)
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitleText("")
        setToolbarTitleRes(8)
        initViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("do673key", Interface673Response.DO::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("do673key")
            } as Interface673Response.DO?
            
            data?.let {
                finishData = it
                it.finishScreenData?.let { screenData -> screenState = LoginFinishViewModel(screenData) }
            }
        }
        // Runs on every onCreate, including re-creation after a configuration change, so the show
        // event can be logged more than once.
        trackEvent(getString(R.string.show_label))
    }

    /**
     * The category and action are fixed, so only the label tells the logged events apart.
     */
    private fun trackEvent(label: String) {
        EventTracker.getInstance().logEvent(
            getString(R.string.register_app_category),
            getString(R.string.successful_registration_action),
            label
        )
    }

    /**
     * Does nothing, so a delayed refresh aimed at this screen has no effect.
     */
    override fun refreshScreen() {
    }

    private fun initViews() {
        binding.viewModel = screenState
        applyFinishData()
        binding.actionButton.setOnClickListener {
            goToHomeScreen()
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so this screen's events are not shared with other fragments.
        viewModel = ViewModelProvider(this).get(FinishViewModel::class.java)
        viewModel?.cardEvent?.observe(viewLifecycleOwner) {
            LoadingIndicator.dismiss()
        }
        viewModel?.finishEvent?.observe(viewLifecycleOwner) {
            finishRegistration()
        }
        viewModel?.errorEvent?.observe(viewLifecycleOwner) {
            handleBaseError(it)
        }
        viewModel?.loadingEvent?.observe(viewLifecycleOwner, Observer {
            LoadingIndicator.dismiss()
            loading = null
        })
    }

    /**
     * Marks the session as returned from the flow, clears the whole back stack, and then removes
     * any loading indicator still shown.
     */
    private fun finishRegistration() {
        AppSession.getInstance().setReturnedFromRegistration(true)
        popBackStackAll()
        LoadingIndicator.dismiss()
    }

    private fun goToHomeScreen() {
        // False is the default, and it becomes true only on the branch that returns to a held
        // screen.
        AppSession.getInstance().setReturnedFromRegistration(false)
        // If there's a previous screen, go back and refresh it
        if (CurrentFragmentHolder.getInstance().hasFragment()) {
            AppSession.getInstance().setReturnedFromRegistration(true)
            CurrentFragmentHolder.getInstance().isEnabled = true
            // The back press runs first; the refresh is posted afterwards so that it reaches the
            // screen that is then shown.
            mainActivity.onBackPressed()
            // When the interceptor flow was started from outside, the held screen is not
            // refreshed.
            if (!InterceptorService.isInitiatedExternally()) {
                // Use Handler to post the action to the main thread's message queue
                Handler(Looper.getMainLooper()).postDelayed({
                    // Reads the holder at run time, about 100 ms later, so it uses whatever
                    // fragment the holder has then.
                    val fragment = CurrentFragmentHolder.getInstance().fragment
                    if (fragment != null) fragment.refreshScreen()
                }, 100) // 100ms delay
            }
        } else {
            mainActivity.navigateTo(
                MainActivity.Screen.HOME_PAGE,
                Bundle().apply {
                    // True only when isNotRecoverPassword is true; false and null both give false.
                    putBoolean("EGISTER_SUCCESS", finishData?.isNotRecoverPassword == true)
                }
            )
        }
    }

    private fun applyFinishData() {
        finishData?.let { data ->
            data.screen497Data?.let { screen497 ->
            }
        }

        // Assigned even when finishData is null, which clears the session's cards data.
        AppSession.getInstance().splashResponse.responseData.cardsData = finishData?.screen497Data
        // Update account details
        val accountDetails = finishData?.screen301Data
        AppSession.getInstance().accountDetails = accountDetails

        // Update welcome lobby splash
        val welcomeSplash = finishData?.welcomeLobbySplash
        AppSession.getInstance().setGenericSplash(welcomeSplash)

        val splashResponse = AppSession.getInstance()?.splashResponse
        // The let is called without a safe call, so the block always runs, logs, and copies the
        // value into the session, null included; the three blocks below work the same way.
        finishData?.googlePayBanners.let {
            Log.d("set673Objects", "GooglePayBanners")
            AppSession.getInstance().splashResponse.responseData.googlePayBanners =
                finishData?.googlePayBanners
        }

        finishData?.mpRegWel.let {
            Log.d("set673Objects", "mPRegWel")
            AppSession.getInstance().splashResponse.responseData.mpRegWel =
                finishData?.mpRegWel
        }

        finishData?.panelPriority.let {
            Log.d("set673Objects", "panelPriority");
            AppSession.getInstance().splashResponse.responseData.panelPriority =
                finishData?.panelPriority
        }

        finishData?.travelLobbyBannerConfig.let {
            Log.d("set673Objects", "travelLobbyBannerConfig");
            AppSession.getInstance().splashResponse.responseData.travelLobbyBannerConfig =
                finishData?.travelLobbyBannerConfig
        }

        finishData?.bUs.let {
            Log.d("set673Objects", "BUs");
            // bUs is stored only when the session already holds an Interface111Response that has a
            // DO.
            val interface111Response = AppSession.getInstance().getInterface111Response()
            if (interface111Response != null) {
                if (interface111Response.DO != null) {
                    interface111Response.DO.bUs = finishData?.bUs
                }
            }
        }

        // Actions replace the session's list only when they are present and non-empty; otherwise
        // the previous list stays.
        finishData?.let {
            it.cardsAndPropertiesActions?.let { actions ->
                if (actions.isNotEmpty()) {
                    AppSession.getInstance().splashResponse.responseData.actions = actions
                }
            }
        }

        // Set even when finishData is null; from then on shouldInterceptBack returns false while
        // this flag stays true.
        AppSession.getInstance().setDataLoaded(true)
        GlassboxEventReporter.getInstance().reportUsername()
        AppsFlyerManager.getInstance().logEvent2(
            context,
            "af_complete_registraion",
            ""
        )

        // Sends the stored registration id to the activity's presenter only when a non-empty value
        // is stored and both the activity and its presenter exist.
        if ("" != DataSecure.getInstance().getString("RegistrationId") && mainActivity != null && mainActivity.presenter() != null) {
            mainActivity.presenter().handleInterface103Request(DataSecure.getInstance().getString("RegistrationId"))
        }
    }
}
