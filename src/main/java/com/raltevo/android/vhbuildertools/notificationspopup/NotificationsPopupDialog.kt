/*
 * Bottom sheet that asks the user to allow push notifications or to manage alert settings,
 * depending on the popup type. show puts the popup data into the arguments, and onCreate reads it
 * back. Every show, confirm, not-now and close action is logged under one analytics category. The
 * action label is picked by the type. Confirm runs the continueFlow callback and then dismisses;
 * the other buttons only dismiss.
 */
package com.raltevo.android.vhbuildertools.notificationspopup

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.ApproveNotificationsPopupBinding
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface300Response.ClientPopUpWithRate

/**
 * The callback and type are passed only through the constructor and are not kept in the arguments.
 */
class NotificationsPopupDialog(
    private val continueFlow: () -> Unit = {},
    private val popupType: Companion.PopupType = Companion.PopupType.PUSH_NOTIFICATIONS,
) : BottomSheetDialogFragment() {
    private var _binding: ApproveNotificationsPopupBinding? = null
    // Valid only between onCreateView and onDestroyView, and throws outside that window.
    private val binding: ApproveNotificationsPopupBinding
        get() = _binding!!

    private var popupData: ClientPopUpWithRate? = null

    // The category is fixed, the screen action depends on popupType, and the given label becomes
    // the event action.
    private fun trackEvent(action: String) {
        EventTracker.getInstance().logEvent(
            getString(R.string.push_notifications_category),
            when (popupType) {
                PopupType.PUSH_NOTIFICATIONS -> getString(R.string.agreement_screen_action)
                PopupType.SETTINGS_MANAGEMENT -> getString(R.string.manage_alerts_action)
            },
            action
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made anew by the system without show(): its type and callback are lost.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogOverlay12DpCornersTop)
        // With no arguments, popupData stays null and is still bound to the layout.
        popupData = arguments?.let {
            // From TIRAMISU on, the typed getSerializable overload is used; older versions cast
            // the untyped result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(NOTIFICATIONS_POPUP_DATA_KEY, ClientPopUpWithRate::class.java)
            } else {
                (it.getSerializable(NOTIFICATIONS_POPUP_DATA_KEY) as ClientPopUpWithRate?)
            }
        }
        // Runs in onCreate, so a dialog recreated by the system logs a show before onViewCreated
        // dismisses it.
        trackEvent(getString(R.string.show_label))
    }


    companion object {

        @JvmStatic
        @JvmOverloads
        fun show(
            manager: FragmentManager,
            data: ClientPopUpWithRate,
            popupType: PopupType,
            continueFlow: () -> Unit,
        ) {
            // The tag is the class's simple name, so a second show adds a second fragment with the
            // same tag.
            NotificationsPopupDialog(continueFlow, popupType).also {
                it.arguments = Bundle().apply {
                    putSerializable(NOTIFICATIONS_POPUP_DATA_KEY, data)
                }
            }.show(manager, NotificationsPopupDialog::class.simpleName)
        }

        private const val NOTIFICATIONS_POPUP_DATA_KEY = "NOTIFICATIONS_POPUP_DATA_KEY"

        enum class PopupType {
            PUSH_NOTIFICATIONS,
            SETTINGS_MANAGEMENT
        }
    }


    private fun setupListeners() {
        binding.setPopUp(popupData)
        updateIconVisibility()
        binding.primaryButton.setOnClickListener { onConfirmClicked(it) }
        binding.linkButton.setOnClickListener { onNotNowClicked(it) }
        // A tap on the outer frame counts as a close, separate from the not-now button.
        binding.frame.setOnClickListener { onCloseClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        val action = when (popupType) {
            PopupType.PUSH_NOTIFICATIONS -> getString(R.string.click_confirm_label)
            PopupType.SETTINGS_MANAGEMENT -> getString(R.string.click_go_to_settings_label)
        }
        trackEvent(action)

        // The callback runs before dismiss, while the fragment is still attached.
        continueFlow()
        dismiss()
    }

    private fun onNotNowClicked(view: View) {
        val action = when (popupType) {
            PopupType.PUSH_NOTIFICATIONS -> getString(R.string.click_not_now_label)
            PopupType.SETTINGS_MANAGEMENT -> getString(R.string.click_back_home_label)
        }
        trackEvent(action)

        dismiss()
    }

    private fun onCloseClicked(view: View) {
        trackEvent(getString(R.string.close_label))
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ApproveNotificationsPopupBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Exactly one of icon and lottie is visible: the static icon for settings and the animation
    // for push.
    private fun updateIconVisibility() {
        binding.icon.visibility = when (popupType) {
            PopupType.SETTINGS_MANAGEMENT -> View.VISIBLE
            else -> View.GONE
        }
        binding.lottie.visibility = when (popupType) {
            PopupType.PUSH_NOTIFICATIONS -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let {
            // Opens fully expanded, and skipCollapsed makes a downward drag dismiss the sheet
            // instead of leaving it half open.
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.behavior.skipCollapsed = true
        }
    }
}
