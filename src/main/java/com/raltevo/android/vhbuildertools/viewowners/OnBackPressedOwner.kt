package com.raltevo.android.vhbuildertools.viewowners

import com.raltevo.android.vhbuildertools.lifecycle.LifecycleOwner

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
