package com.raltevo.android.vhbuildertools.login

/**
 * Keeps the card-action panel a logged-out user chose, so that it is still known once the login
 * screens have run.
 */
object PendingLinkStore {

    /**
     * The panel link saved before leaving for login, or null when none is pending.
     */
    @JvmStatic
    var pendingLink: String? = null
        private set

    @JvmStatic
    fun savePendingLink(link: String) {
        pendingLink = link
    }

    /**
     * Drops the saved panel link once it has been used, so it is not acted on again.
     */
    @JvmStatic
    fun clearPendingLink() {
        pendingLink = null
    }
}
