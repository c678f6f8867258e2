package com.raltevo.android.vhbuildertools.viewowners

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/**
 * Owner that provides an [OnBackPressedDispatcher].
 */
interface OnBackPressedOwner : LifecycleOwner {
    /**
     * Get the [OnBackPressedDispatcher].
     *
     * @return the [OnBackPressedDispatcher] for this [OnBackPressedOwner]
     */
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
