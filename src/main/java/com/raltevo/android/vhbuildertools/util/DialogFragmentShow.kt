package com.raltevo.android.vhbuildertools.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog under fragmentTag. The transaction may commit after the host saved its state,
 * so a dialog asked for while the screen is going away does not throw.
 */
fun DialogFragment.show(fragmentManager: FragmentManager, fragmentTag: String?) {
    fragmentManager.beginTransaction()
        .add(this, fragmentTag)
        .commitAllowingStateLoss()
}
