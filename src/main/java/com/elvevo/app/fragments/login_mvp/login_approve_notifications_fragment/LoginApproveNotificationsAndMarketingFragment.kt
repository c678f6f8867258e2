/*
 * Shows a login-time screen with two toggles, one for push notification text and one for mail and
 * SMS text, and sends the user's choice through a view model shared with the hosting activity.
 * onCreate turns the serialized screen data in the arguments into approvalData. onCreateView
 * inflates the binding and registers the observers, and onViewCreated then fills the views, so the
 * views read approvalData only after it has been set. Pressing submit logs analytics, shows a
 * loading indicator and calls the view model. Its result, failure or popup LiveData then dismisses
 * the indicator and either opens the next screen, shows an error or shows a popup. Back presses
 * open an exit popup until the session flag for leaving registration is set.
 */
package com.elvevo.app.fragments.login_mvp.login_approve_notifications_fragment

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.bindings.LoginApproveNotificationsBinding
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.Interface671Response
import com.elvevo.app.models.response.login_screens.NotificationAndMarketingApprovalScreenData

class LoginApproveNotificationsAndMarketingFragment : com.raltevo.android.vhbuildertools.Qf.c(), com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.ExitRegistrationPopupListener {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoginApproveNotificationsBinding
    /**
     * Stays null when the arguments hold no screen data; then both toggle texts count as empty, so
     * both toggles and the divider are hidden.
     */
    private var approvalData: com.raltevo.android.vhbuildertools.loginapprovedata.LoginApproveNotificationsAndMarketingDataObject? = null
    /**
     * Set in observeViewModel from the activity scope, so it stays null if the fragment has no
     * activity at that moment.
     */
    private var viewModel: com.raltevo.android.vhbuildertools.loginapprove.LoginApproveNotificationsViewModel? = null

    /**
     * Every event uses the same category and action; only the label tells them apart.
     */
    private fun sendAnalytics(label: String) {
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.register_app_category), getString(R.string.notifications_and_marketing_action), label)
    }

    private fun bindScreenData() {
        setToolbarTitleRes(1)
        setTitleText("")
        binding.setApprovalModel(approvalData)
        approvalData?.screenData?.pushText?.let {
            binding.denyToggle.setToggleText(it)
        }
        approvalData?.screenData?.mailAndSmsText?.let {
            binding.approveToggle.setToggleText(it)
        }
        // A toggle is shown only when its text is non-null and non-empty. For example, pushText
        // "A" with an empty mailAndSmsText shows only denyToggle, hides the divider and so applies
        // the bottom margin below.
        binding.denyToggle.visibility =
            if (!approvalData?.screenData?.pushText.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.approveToggle.visibility =
            if (!approvalData?.screenData?.mailAndSmsText.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The separator is shown only when both toggles are shown
        binding.divider.visibility =
            if (binding.denyToggle.visibility == View.VISIBLE && binding.approveToggle.visibility == View.VISIBLE)
                View.VISIBLE
            else
                View.GONE
        if (binding.divider.visibility != View.VISIBLE) {
            // Without the separator, the notifications toggle gets a 40dp bottom margin
            val layoutParams = binding.denyToggle.layoutParams as ViewGroup.MarginLayoutParams
            // applyDimension multiplies by the system display density, so at a density of 2.0 the
            // margin becomes 80 pixels; toInt drops any fraction.
            layoutParams.bottomMargin =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    Resources.getSystem().getDisplayMetrics()
                ).toInt()
            binding.denyToggle.layoutParams = layoutParams
        }
        binding.submitButton.setOnClickListener { submitPreferences() }
    }


    private fun openNextScreen(screenData: Interface671Response.DO) {
        // The screen id picks both the fragment class to open and, through ApiMessageType, which
        // part of the response goes into the bundle; other message types open with an empty
        // bundle.
        val fragmentClass =  com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.screenTypeFor(screenData.screenId)
        val bundle = Bundle()
        when (com.raltevo.android.vhbuildertools.messages.ApiMessageType.fromScreenId(screenData.screenId)) {
            com.raltevo.android.vhbuildertools.messages.ApiMessageType.QUICK_INFO -> bundle.putSerializable(
                "QUICK_INFO_SCREEN_DATA",
                screenData.screens.quickInfo?.quickInfoScreenData
            )

            com.raltevo.android.vhbuildertools.messages.ApiMessageType.FINISH -> bundle.putSerializable(
                "do673key",
                screenData.screens.interface673
            )

            else -> {}
        }
        openFragment(fragmentClass, bundle)
    }

    private fun submitPreferences() {
        sendAnalytics(getString(R.string.confirm_label))
        // Each checked toggle adds its own event after the confirm event, so one submit logs one
        // to three events.
        if(binding.denyToggle.isToggleChecked)
        {
            sendAnalytics(getString(R.string.notifications_on_label))
        }
        if(binding.approveToggle.isToggleChecked)
        {
            sendAnalytics(getString(R.string.marketing_on_label))
        }
        // Each observer below calls LoadingIndicator.dismiss() first, so every response closes what this call opened.
        LoadingIndicator.show(activity)
        // Arguments are passed in the order denyToggle state, then approveToggle state.
        viewModel?.approveNotifications(
            binding.denyToggle.isToggleChecked,
            binding.approveToggle.isToggleChecked
        )
    }

    private fun observeViewModel() {
        // A provider built on the activity returns one shared instance for that activity. Its
        // LiveData can therefore outlive this view, and the observers are tied to
        // viewLifecycleOwner so they are removed with the view.
        viewModel = activity?.let {
            ViewModelProvider(it).get(com.raltevo.android.vhbuildertools.loginapprove.LoginApproveNotificationsViewModel::class.java)
        }
        viewModel?.approvalResult?.observe(
            viewLifecycleOwner
        ) { screenData: Interface671Response.DO? ->
            LoadingIndicator.dismiss()
            openNextScreen(screenData!!)
        }
        viewModel?.failureEvent?.observe(viewLifecycleOwner) { _ ->
            LoadingIndicator.dismiss()
            showError(null)
        }
        viewModel?.popupData?.observe(viewLifecycleOwner) { data ->
            LoadingIndicator.dismiss()
            // A null popup value only dismisses the indicator.
            if (data != null) {
                com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment.show(data, parentFragmentManager) {}
            }
        }
    }

    override fun onExitConfirmed() {
        // Setting the flag before navigating makes shouldInterceptBack return false from then on,
        // so Back no longer reopens the exit popup.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true)
        val bundle = Bundle()
        getMainActivity().navigateTo(
            MainActivity.Screen.HOME_PAGE,
            bundle
        )
    }


    override fun shouldInterceptBack(): Boolean {
        // Returning true consumes the back press and shows the exit popup under this fragment's
        // tag; once exit has been confirmed it returns false and the press goes through.
        return if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.show(parentFragmentManager,getTag(),null)
            true
        }
        else{
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are filled before the superclass runs its own onViewCreated.
        bindScreenData()
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): LoginApproveNotificationsAndMarketingFragment {
            val fragment = LoginApproveNotificationsAndMarketingFragment().apply {
                arguments = bundle
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent container; the observers are registered here, before
        // onViewCreated binds the data.
        binding = LoginApproveNotificationsBinding.inflate(inflater)
        observeViewModel()
        return binding.root
    }

    /**
     * Does nothing for this screen.
     */
    override fun continueAfterLogin() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate, so approvalData is ready before the views are
        // bound. API 33 and above use the typed getSerializable, and older versions use the
        // deprecated call with a cast.
        arguments?.let { bundle ->
            val data =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable(
                        "APPROVE_NOTIFICATIONS_SCREEN_DATA",
                        NotificationAndMarketingApprovalScreenData::class.java
                    )
                else
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("APPROVE_NOTIFICATIONS_SCREEN_DATA") as NotificationAndMarketingApprovalScreenData?

            if(data!=null) {
                approvalData = com.raltevo.android.vhbuildertools.loginapprovedata.LoginApproveNotificationsAndMarketingDataObject(
                    data
                )
            }
        }
        super.onCreate(savedInstanceState)
        // The show event is logged on each onCreate, so a recreated fragment logs it again.
        sendAnalytics(getString(R.string.show_label))
    }
}
