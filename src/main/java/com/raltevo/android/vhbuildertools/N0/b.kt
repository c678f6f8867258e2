/*
 * Reads the ad services SDK extension level, sending the API 30 call through a nested holder
 * object.
 */
package com.raltevo.android.vhbuildertools.N0

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

// Ad services extension version, 0 below API 30
internal object b {
    fun a(): Int {
        return if (Build.VERSION.SDK_INT < 30) 0
        else a.a()
    }

    /**
     * Keeps the SdkExtensions call in its own class, so b's body never refers to it directly.
     */
    @RequiresApi(30)
    private object a {
        @DoNotInline
        fun a() = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
    }
}
