package com.raltevo.android.vhbuildertools.lobby

/**
 * Process-wide state of the travel lobby. travelLobbyEnabled is raised when a flow (the generic
 * web view) sends the user on to the lobby.
 */
class LobbyState private constructor() {

    var travelLobbyEnabled = false

    companion object {
        @JvmStatic
        val instance = LobbyState()
    }
}
