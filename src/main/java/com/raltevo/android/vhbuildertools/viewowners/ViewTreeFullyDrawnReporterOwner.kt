package com.raltevo.android.vhbuildertools.viewowners

import android.view.View
import com.renletix.leumicard.R

/**
 * Set the [FullyDrawnReporterOwner] on this [View].
 *
 * @param fullyDrawnReporterOwner The [FullyDrawnReporterOwner] to set.
 */
@JvmName("set")
public fun View.setFullyDrawnReporterOwner(fullyDrawnReporterOwner: FullyDrawnReporterOwner) {
    // Stored as a view tag, so calling again replaces the earlier owner.
    setTag(R.id.report_drawn, fullyDrawnReporterOwner)
}
