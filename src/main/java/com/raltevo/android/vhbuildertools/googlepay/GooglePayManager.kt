package com.raltevo.android.vhbuildertools.googlepay

import android.content.pm.PackageManager
import com.elvevo.App

/**
 * Whether Google Pay can be offered on this device: paying with a phone needs NFC host card
 * emulation.
 */
class GooglePayManager private constructor() {

    fun isEnabled(): Boolean {
        return App.getAppContext().packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)
    }

    companion object {
        private val instance = GooglePayManager()

        @JvmStatic
        fun getInstance(): GooglePayManager = instance
    }
}
