package com.raltevo.android.vhbuildertools.cache

import com.elvevo.app.models.response.Interface613Response

/**
 * Keeps the last successful interface 613 answer (the pre-travel benefits) for the app's
 * lifetime, so the benefits section shows it again without asking the server.
 */
object ResponseCache {
    @Volatile
    private var response613: Interface613Response? = null

    fun save(response: Interface613Response) {
        response613 = response
    }

    fun load(): Interface613Response? = response613
}
