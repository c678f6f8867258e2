package com.raltevo.android.vhbuildertools.viewowners

/**
 * An owner that reports when its UI is fully drawn; set on a view hierarchy with
 * [setFullyDrawnReporterOwner] so the views beneath it can find it.
 */
interface FullyDrawnReporterOwner
