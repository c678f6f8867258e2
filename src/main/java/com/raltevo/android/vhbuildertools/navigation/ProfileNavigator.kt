package com.raltevo.android.vhbuildertools.navigation

import com.raltevo.android.vhbuildertools.identification.FlowType
import com.raltevo.android.vhbuildertools.identification.IdentificationType
import com.raltevo.android.vhbuildertools.fragments.BaseFragment
import com.raltevo.android.vhbuildertools.login.PendingLinkStore
import com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.elvevo.app.fragments.DrillDownFragment

/**
 * Navigation state of the server-driven login: the screen to open for a screen number the server
 * sends, which flow the user is in and which document they identify with.
 */
object ProfileNavigator {

    @JvmField
    val instance: ProfileNavigator = this

    private var currentIdentification: IdentificationType = IdentificationType.ID
    private var currentFlow: FlowType = FlowType.REGISTER

    /**
     * The document chosen on the register or identification screens; ID until one is chosen.
     */
    @JvmStatic
    val identificationType: IdentificationType
        get() = currentIdentification

    @JvmStatic
    fun setIdentificationType(type: IdentificationType) {
        currentIdentification = type
    }

    @JvmStatic
    fun setFlowType(type: FlowType) {
        currentFlow = type
    }

    /**
     * Whether the running password recovery was started for an already registered user; the OTP
     * screen sets it from its arguments.
     */
    @JvmStatic
    var recoverForRegister: Boolean = false

    /**
     * The screen for a screen number, or null for a number no login screen has.
     */
    @JvmStatic
    fun screenTypeFor(screenId: Int): DrillDownFragment.ScreenType? =
        when (ApiMessageType.fromScreenId(screenId)) {
            ApiMessageType.HOME_PAGE -> DrillDownFragment.ScreenType.HOME_PAGE
            ApiMessageType.START -> DrillDownFragment.ScreenType.LOGIN_START_FRAGMENT
            ApiMessageType.USERNAME_PASSWORD,
            ApiMessageType.USERNAME_PASSWORD_FROM_LOGIN -> DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD_NEW
            ApiMessageType.REGISTER -> DrillDownFragment.ScreenType.LOGIN_REGISTER_FRAGMENT
            ApiMessageType.IDENTIFICATION_SELECT -> DrillDownFragment.ScreenType.LOGIN_IDENTIFICATION_SELECT
            ApiMessageType.CARD_IDENTIFICATION -> DrillDownFragment.ScreenType.LOGIN_CARD_IDENTIFICATION
            ApiMessageType.CREATE_PASSWORD -> DrillDownFragment.ScreenType.LOGIN_CREATE_PASSWORD
            ApiMessageType.OTP -> DrillDownFragment.ScreenType.LOGIN_OTP_FRAGMENT
            ApiMessageType.EXIST_USER -> DrillDownFragment.ScreenType.LOGIN_EXIST_USER
            ApiMessageType.GIFT_CARD -> DrillDownFragment.ScreenType.LOGIN_GIFT_CARD
            ApiMessageType.APPROVE_NOTIFICATIONS_MESSAGES -> DrillDownFragment.ScreenType.LOGIN_APPROVE_NOTIFICATIONS_AND_MARKETING
            ApiMessageType.QUICK_INFO -> DrillDownFragment.ScreenType.LOGIN_QUICK_INFO
            ApiMessageType.JOIN_BIOMETRIC_IDENTIFICATION -> DrillDownFragment.ScreenType.LOGIN_JOIN_BIOMETRIC_IDENTIFICATION
            ApiMessageType.FINISH -> DrillDownFragment.ScreenType.LOGIN_FINISH
            ApiMessageType.SCANOVATE_IDENTIFICATION -> DrillDownFragment.ScreenType.LOGIN_SCANOVATE_IDENTIFICATION
            ApiMessageType.RECOVERY, null -> null
        }

    @JvmStatic
    fun isLoggedIn(): Boolean = AppUtils.isSessionActive()

    /**
     * The card-action panel saved before login (PendingLinkStore), or null when none waits.
     */
    @JvmStatic
    fun pendingPanel(): String? = PendingLinkStore.pendingLink

    /**
     * Keeps the profile screen as the one to return to once the user has identified again.
     */
    @JvmStatic
    fun navigateToProfile(fragment: BaseFragment) {
        CurrentFragmentHolder.getInstance().setFragment(fragment)
    }
}
