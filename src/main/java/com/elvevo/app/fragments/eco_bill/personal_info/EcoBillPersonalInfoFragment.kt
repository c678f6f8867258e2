/*
 * Runs the eco bill sign-up screen: onCreate reads an Interface611Response from the arguments, and
 * setupViews fills the labels, an email spinner, a terms link and a join button from its screen
 * data. The join button stays disabled until the toggle is checked. Tapping it sends the chosen
 * email to EcoBillViewModel. Observers on the view model's loading, error and join-result LiveData
 * react for as long as the view lives. A join result first logs an analytics event, then either
 * opens the returned URL and goes home or shows one of two pop-ups. The "client exists" pop-up can
 * resubmit with overrideCard set to true.
 */
package com.elvevo.app.fragments.eco_bill.personal_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.EcoBillPersonalInfoBinding
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.popup.PopUpDialogFragment
import com.raltevo.android.vhbuildertools.popups.FailPopup
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter
import com.raltevo.android.vhbuildertools.viewmodels.EcoBillViewModel
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.DO372
import com.elvevo.app.models.response.Interface611Response
import com.elvevo.app.models.response.Interface611Response.DO.Screen
import com.elvevo.app.models.response.Interface617Response.DO.ClientPopUp
import com.elvevo.app.models.response.Interface617Response.DO.Type.GENERIC_FAIL
import com.elvevo.app.models.response.Interface617Response.DO.Type.SUCCESS
import com.elvevo.app.models.response.Interface617Response.DO.Type.SUCCESS_WITHOUT_URL

class EcoBillPersonalInfoFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: EcoBillPersonalInfoBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so the view model and its LiveData outlive view recreation but not
     * the fragment.
     */
    private val viewModel by viewModels<EcoBillViewModel>()
    /**
     * Set only in onCreate, and only when the arguments hold an Interface611Response under
     * "response611"; otherwise the first read in setupViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screen: Screen
    lateinit var do372: DO372

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): EcoBillPersonalInfoFragment {
            val fragment = EcoBillPersonalInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupViews() {
        setToolbarTitleRes(4)
        setToolbarTitle(screen.screenTitle)
        binding.apply {
            addressLabel.text = screen.title
            addressText.text = screen.text
            nameText.text = screen.phoneNumberLabel
            nameLabel.text = screen.phoneNumber
            emailLabel.text = screen.emailLabel
            setupMailSpinner()
            phoneText.text = screen.prepTitle
            phoneLabel.text = screen.text
            statusText.text = screen.toggleText.txt
            joinButton.text = screen.button.name
            // Sets the initial state from the current toggle value; the checked-change listener
            // below keeps it in step afterwards.
            joinButton.setJoinButtonState(switchToggle.isChecked)
            joinButton.setOnClickListener {
                trackUserInfoEvent(R.string.eco_bill_label_click_to_join)
                // Passes false on the first attempt; only the client-exists pop-up resubmits with
                // true.
                submitEcoBill(false)
            }
            // Overwrites the plain text set a few lines above with a version in which each
            // eventPatterns pattern is colored primary_teal.
            statusText.text = screen.toggleText.let { spannedString ->
                BudgetTextFormatter.highlightPatterns(
                    spannedString.txt,
                    spannedString.eventPatterns.map { clickable -> clickable.pattern },
                    ContextCompat.getColor(requireContext(), R.color.primary_teal),
                )
            }
            statusText.setOnClickListener {
                trackUserInfoEvent(R.string.eco_bill_user_info_label_click_terms)
                val screenType = DrillDownFragment.ScreenType.PROFILE_TAKANON
                val bundle = Bundle()
                // Passes the first element of getDLAgr(); first() throws NoSuchElementException if
                // that collection is empty.
                bundle.putSerializable("BundleProfileTakanon", do372.getDLAgr().first())
                openFragment(screenType, bundle)
            }
            switchToggle.setOnCheckedChangeListener { _, isChecked ->
                binding.joinButton.setJoinButtonState(isChecked)
            }

            // Bound to viewLifecycleOwner, so these observers are dropped in onDestroyView and
            // registered again each time setupViews runs.
            viewModel.loadingState().observe(viewLifecycleOwner, { isLoading ->
                if (isLoading) {
                    LoadingIndicator.show(activity)
                } else {
                    LoadingIndicator.dismiss()
                }
            })

            viewModel.errorState().observe(viewLifecycleOwner, { showError ->
                if (showError) {
                    showServiceError()
                }
            })

            // The tracking happens before any navigation or pop-up, so every result type is logged
            // even when the screen then leaves.
            viewModel.joinResult().observe(viewLifecycleOwner, { response ->
                when (response.dO.type) {
                    SUCCESS -> trackSuccessEvent()
                    SUCCESS_WITHOUT_URL -> trackFailedEvent(R.string.eco_bill_failed_label_login_ecobill)
                    GENERIC_FAIL -> trackFailedEvent(R.string.eco_bill_failed_label_establish_user)
                    else -> Unit // no mapping to tracking
                }

                val url = response.dO.url
                // A null or blank URL falls through to the pop-ups, and the client-exists pop-up
                // takes priority over the fail pop-up. If both are null, nothing is shown and the
                // user stays on this screen.
                if (url.isNullOrBlank()) {
                    response.dO.clientExistsPopUp?.let {
                        showClientPopUp(it)
                    } ?: response.dO.failPopUp?.let {
                        showClientPopUpWithHome(it)
                    }
                } else {
                    openUrlAndGoHome(url)
                }
            })
        }
    }

    private fun setupMailSpinner() {
        // With zero or one email, the dropdown arrow is hidden and the spinner is locked. The
        // adapter is still set, so a single email shows at position 0 and submitEcoBill can read
        // it.
        if (screen.emails.size <= 1) {
            binding.spinnerMoreButton.visibility = View.GONE
            binding.accountSpinner.isEnabled = false
        }
        val spinnerAdapter = ArrayAdapter<String>(requireContext(), R.layout.eco_bill_mail_spinner_item, screen.emails)
        spinnerAdapter.setDropDownViewResource(R.layout.eco_bill_mail_dropdown_item)
        binding.accountSpinner.adapter = spinnerAdapter
        binding.accountSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Spinners can also report the initial selection when the adapter is attached,
                    // so this event may be logged without a user choice.
                    trackUserInfoEvent(R.string.eco_bill_user_info_label_choose_mail)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
    }

    /**
     * Half opacity marks the disabled state, because isEnabled alone leaves the button looking
     * unchanged.
     */
    private fun TextView.setJoinButtonState(enabled: Boolean) {
        isEnabled = enabled
        alpha = if (enabled) 1.0f else 0.5f
    }

    private fun showPopUp(
        clientPopUp: ClientPopUp,
        mainButtonClick: () -> Unit,
        secondButtonClick: () -> Unit
    ) {
        PopUpDialogFragment.show(
            requireActivity().supportFragmentManager,
            clientPopUp,
            { mainButtonClick() },
            { secondButtonClick() },
        )
    }

    private fun submitEcoBill(overrideCard: Boolean) {
        val email =
            screen.emails.getOrNull(binding.accountSpinner.selectedItemPosition)
        email?.let {
            viewModel.joinEcoBill(overrideCard, it)
        } ?: showServiceError()
    }

    private fun showServiceError() {
        // Shows only the generic serviceError string; the other arguments are passed as null and
        // -1.
        FailPopup.showPopupWithAnalytics(
            activity,
            null,
            context?.getString(R.string.serviceError),
            null,
            -1,
        )
    }

    private fun openUrlAndGoHome(url: String) {
        AppUtils.openBrowserUrl(context, url)
        // The browser is opened first and the home navigation is deferred, so the main activity
        // switches to home behind the browser.
        navigateToHome()
    }

    private fun navigateToHome() {
        getMainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE)
    }

    /**
     * Used for an existing client. The main button logs its choice and resubmits with overrideCard
     * = true, which sends a fresh join request for the same selected email. The second button
     * keeps the existing user and goes home.
     */
    private fun showClientPopUp(clientPopUp: ClientPopUp) {
        showPopUp(
            clientPopUp = clientPopUp,
            mainButtonClick = {
                trackUserExistsEvent(label = R.string.eco_bill_user_exists_label_click_to_change)
                submitEcoBill(overrideCard = true)
            },
            secondButtonClick = {
                trackUserExistsEvent(R.string.eco_bill_user_exists_label_stay_with_exist_user)
                navigateToHome()
            },
        )
        // Logged right after the pop-up is requested, once per display.
        trackUserExistsEvent(R.string.eco_bill_label_show)
    }

    private fun showClientPopUpWithHome(clientPopUp: ClientPopUp) {
        // The main button adds nothing to what PopUpDialogFragment itself does; only the second
        // button leaves for the home page.
        showPopUp(
            clientPopUp = clientPopUp,
            mainButtonClick = {
                // nothing needed here
            },
            secondButtonClick = {
                navigateToHome()
            },
        )
    }

    /**
     * The four tracking helpers share the join category and differ only in the action string.
     * Callers pass a string resource id as the label.
     */
    private fun trackUserInfoEvent(label: Int) {
        EventTracker.getInstance().logEvent(
            getString(R.string.eco_bill_join_category),
            getString(R.string.eco_bill_user_info_action),
            getString(label)
        )
    }

    private fun trackUserExistsEvent(label: Int) {
        EventTracker.getInstance().logEvent(
            getString(R.string.eco_bill_join_category),
            getString(R.string.eco_bill_user_exists_action),
            getString(label)
        )
    }

    private fun trackFailedEvent(label: Int) {
        EventTracker.getInstance().logEvent(
            getString(R.string.eco_bill_join_category),
            getString(R.string.eco_bill_failed_action),
            getString(label)
        )
    }

    private fun trackSuccessEvent() {
        EventTracker.getInstance().logEvent(
            getString(R.string.eco_bill_join_category),
            getString(R.string.eco_bill_success_action),
            getString(R.string.eco_bill_label_show)
        )
    }

    /**
     * Does nothing.
     */
    fun injectDependencies() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = EcoBillPersonalInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before any view exists, so screen and do372 are ready when
        // onViewCreated calls setupViews.
        val bundle = this.arguments
        bundle?.let { arguments ->
            val response =
                arguments.getSerializable("response611") as? Interface611Response
            response?.let { interface611Response ->
                screen = interface611Response.data.screen
                do372 = interface611Response.data.dO372
            }
        }
        // Logged on every onCreate, including when the fragment is recreated after a configuration
        // change.
        trackUserInfoEvent(R.string.eco_bill_label_load)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed views alive.
        _binding = null
    }
}
