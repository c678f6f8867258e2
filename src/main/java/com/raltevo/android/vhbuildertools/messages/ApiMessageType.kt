package com.raltevo.android.vhbuildertools.messages

/**
 * Screens of the server-driven login and registration flow. rawType is the number the server uses
 * for a screen: in a reply's ScreenId (which screen to show next) and in a request's source screen.
 * A screen that comes with its own interface's data has that interface's number (IDENTIFICATION_SELECT
 * carries the 662 data, QUICK_INFO the 670 data, FINISH the 673 data, ...). HOME_PAGE,
 * USERNAME_PASSWORD_FROM_LOGIN and RECOVERY have no interface of their own and take 1, 2 and 3.
 * CREATE_PASSWORD, OTP and EXIST_USER are named by no caller but are screens ProfileNavigator opens.
 * The stand-in backend must use the same numbers.
 */
enum class ApiMessageType(val rawType: Int) {
    HOME_PAGE(1),
    USERNAME_PASSWORD_FROM_LOGIN(2),
    RECOVERY(3),
    START(659),
    USERNAME_PASSWORD(660),
    REGISTER(661),
    IDENTIFICATION_SELECT(662),
    CARD_IDENTIFICATION(663),
    CREATE_PASSWORD(665),
    OTP(666),
    EXIST_USER(667),
    GIFT_CARD(668),
    APPROVE_NOTIFICATIONS_MESSAGES(669),
    QUICK_INFO(670),
    JOIN_BIOMETRIC_IDENTIFICATION(672),
    FINISH(673),
    SCANOVATE_IDENTIFICATION(674);

    companion object {
        /**
         * The screen with this number, or null for a number no screen has.
         */
        @JvmStatic
        fun fromScreenId(screenId: Int): ApiMessageType? = values().firstOrNull { it.rawType == screenId }
    }
}
