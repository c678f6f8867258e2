/*
 * Two resend screen kinds with fixed integer codes: finish is 0, timer is 1.
 */
package com.raltevo.android.vhbuildertools.resendscreen

enum class ResendScreenType {
    FINISH_SCREEN,
    TIMER_SCREEN;

    fun toInt() = when (this) {
        FINISH_SCREEN -> 0
        TIMER_SCREEN -> 1
    }
}
