package com.raltevo.android.vhbuildertools.dialogs

import androidx.fragment.app.DialogFragment

/**
 * Common base of the app's dialog fragments.
 */
open class BaseDialogFragment : DialogFragment() {

    /** Readies a newly built dialog before it is shown: it shows as a dialog and can be cancelled. */
    fun prepare() {
        showsDialog = true
        isCancelable = true
    }
}
