// Stand-in for the setup entry of the camera image-picker library (see ../Bh/c.kt); no registry serves
// it. a(context) is called before each capture and keeps the application context the library works with.
package com.raltevo.android.vhbuildertools.Ch

import android.content.Context

object a {
    /** The application context given at the last setup; null before the first. */
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun a(context: Context) {
        this.context = context.applicationContext
    }
}
