/*
 * Shows the identification choice step of registration and routes the user either to card details
 * or to ID scanning. In onCreate it reads an Interface662Response.DO from the arguments and keeps
 * it as screenData. From it, it sets the identification type in ProfileNavigator and builds the
 * CreditCardInfo screenModel. onCreateView inflates the binding, and onViewCreated then binds
 * screenModel and wires the header and footer click areas. Each click area opens the screen named
 * by its button's screenId and passes one slice of screenData in a Bundle. Back presses show the
 * exit-registration popup until AppSession records that the user is leaving registration.
 */
package com.elvevo.app.fragments.login_mvp.login_identification_select_fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.LoginIdentificationSelectBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.identification.IdentificationType
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.Interface662Response

class LoginIdentificationSelectFragment : c(), com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.ExitRegistrationPopupListener {
    /**
     * Assigned only in onCreateView, so setupBindings must run after that; earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoginIdentificationSelectBinding
    /**
     * Stays null when the arguments or the key are missing; the click handlers then use screen id
     * -1 and put null into the bundle.
     */
    private var screenData: Interface662Response.DO? = null
    private var screenModel: com.raltevo.android.vhbuildertools.login.CreditCardInfo? = null
    /**
     * Category and action come from fixed string resources; only the label varies per event.
     */
    private fun trackEvent(action: String) {
        EventTracker.getInstance().logEvent(
            getString(R.string.register_app_category),
            getString(R.string.verification_details_action), action
        )
    }
    private fun setupBindings() {
        setTitleText(screenModel?.screenTitle)
        setToolbarTitleRes(1)
        binding.setSelectedOption(screenModel)

        binding.headerLayout.setOnClickListener {
            trackEvent(getString(R.string.click_card_details_label))
            // The Elvis fallback -1 is used when screenData, identificationSelectScreen or
            // cardButton is null.
            val buttonId = screenData?.identificationSelectScreen?.cardButton?.screenId ?: -1
            val screenType = com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.screenTypeFor(buttonId)
            val data = Bundle()
            // The stored value is null when identificationRecord or creditCardScreen is null.
            data.putSerializable(
                "CARD_IDENTIFICATION_SCREEN",
                screenData?.identificationRecord?.creditCardScreen
            )
            openFragment(screenType, data)
        }
        binding.footerLayout.setOnClickListener {
            trackEvent(getString(R.string.click_id_scan_label))
            // Same flow as the header, but the id comes from scanovateButton and the bundle
            // carries scanovateScreen.
            val buttonId = screenData?.identificationSelectScreen?.scanovateButton?.screenId ?: -1
            val screenType = com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.screenTypeFor(buttonId)
            val data = Bundle()
            data.putSerializable(
                "SCANOVATE_SCREEN_DATA",
                screenData?.scanovateScreen
            )
            openFragment(screenType, data)
        }
    }

    override fun shouldInterceptBack(): Boolean {
        // Returns true after showing the popup while the leaving flag is unset; once the flag is
        // set it returns false and the press is not consumed here.
        return if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.show(parentFragmentManager, tag, null)
            true
        } else {
            false
        }
    }

    override fun onExitConfirmed() {
        // The flag is set before navigating, so any later shouldInterceptBack call returns false
        // instead of reopening the popup.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true)
        getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // deprecated untyped call and rely on the cast, which throws ClassCastException if
            // another type is stored under the key.
            val response = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("IDENTIFICATION_SELECT_SCREEN_DATA", Interface662Response.DO::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("IDENTIFICATION_SELECT_SCREEN_DATA")
            }) as Interface662Response.DO?
            response?.let { data ->
                screenData = data
                data.identificationRecord?.let {
                    // Any nonzero idType selects PASSPORT, for example 2 gives PASSPORT and 0
                    // gives ID. With no identificationRecord, no type is set.
                    if (it.idType != 0) com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.setIdentificationType(IdentificationType.PASSPORT)
                    else com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.setIdentificationType(IdentificationType.ID)
                }
                // screenModel stays null when identificationSelectScreen is null, so the title and
                // the bound option are null as well.
                screenModel = screenData?.identificationSelectScreen?.let { com.raltevo.android.vhbuildertools.login.CreditCardInfo(it) }
            }
        }
        // The arguments are parsed before super.onCreate runs.
        super.onCreate(savedInstanceState)
        // Logged on every onCreate, so a recreated fragment logs the show event again.
        trackEvent(getString(R.string.show_label))
    }

    override fun continueAfterLogin() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginIdentificationSelectBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bindings are set up before super.onViewCreated runs.
        setupBindings()

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * The caller's bundle should hold an Interface662Response.DO under
         * "IDENTIFICATION_SELECT_SCREEN_DATA", the key onCreate reads.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): LoginIdentificationSelectFragment =
            LoginIdentificationSelectFragment().apply { arguments = bundle }
    }
}
