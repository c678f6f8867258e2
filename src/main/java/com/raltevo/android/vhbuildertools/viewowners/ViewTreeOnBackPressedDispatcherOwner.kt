package com.raltevo.android.vhbuildertools.viewowners

import android.view.View
import com.renletix.leumicard.R

/**
 * Set the [OnBackPressedOwner] associated with this [View] hierarchy.
 */
@JvmName("set")
public fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedOwner) {
    // Kept in a view tag; a second call replaces the earlier owner.
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
