/*
 * Flattens one of three lobby screen responses into a single serializable record, so the lobby UI
 * can read it without knowing which screen arrived. Each secondary constructor maps that screen's
 * tab list onto fixed home, my-vacation and check slots. It also tags the record with a state code
 * (0 before travel, 1 with travel, 2 traveling) and sets isGradient, and any field a screen lacks
 * keeps its default.
 */
package com.raltevo.android.vhbuildertools.lobby

import com.raltevo.android.vhbuildertools.config.AppConfig
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface614Response.BeforeTravelScreen
import com.elvevo.app.models.response.Interface614Response.ButtonPanel
import com.elvevo.app.models.response.Interface614Response.ClientPopUp
import com.elvevo.app.models.response.Interface614Response.Counter
import com.elvevo.app.models.response.Interface614Response.Panels
import com.elvevo.app.models.response.Interface614Response.ServiceAndSupport
import com.elvevo.app.models.response.Interface614Response.TravelingScreen
import com.elvevo.app.models.response.Interface614Response.WithTravelScreen
import com.elvevo.app.utils.DataSecure
import java.io.Serializable

/**
 * A state of -1 and a vacationID of -1 mean no screen constructor set them, and a null vacationID
 * passed to any secondary constructor also becomes -1. Only isGradient has no default, so direct
 * callers must always supply it.
 */
data class LobbyDataObject(
    val state: Int = -1,
    val isGradient: Boolean,
    val navBarTitle: String = "",
    val homeTabName: String? = "",
    val myVacationTabName: String? = "",
    val checkTabName: String? = "",
    val counterData: Counter? = null,
    val buttonPanel: ButtonPanel? = null,
    val removeTravelPopup: ClientPopUp? = null,
    val removeTravelButton: ClientButton? = null,
    val homePanelsList: ArrayList<Panels>? = null,
    val myVacationPanelsList: ArrayList<Panels>? = null,
    val checkPanelsList: ArrayList<Panels>? = null,
    val serviceAndSupport: ServiceAndSupport? = null,
    val countryCodes: String? = null,
    val vacationID: Int = -1,
) : Serializable {

    /**
     * Before travel, only tabs at index 0 and 1 are read: tab 0 gives the home name, panels and
     * button panel, and tab 1 gives the check tab. Counter, remove-travel and country codes stay
     * null, and a null or short tab list leaves the tab fields null through getOrNull.
     */
    constructor(
        screen: BeforeTravelScreen,
        vacationID: Int?
    ) : this(
        state = 0,
        navBarTitle = screen.navBarTitle,
        isGradient = false,
        homeTabName = screen.travelLobbyTabs?.getOrNull(0)?.tabName,
        checkTabName = screen.travelLobbyTabs?.getOrNull(1)?.tabName,
        buttonPanel = screen.travelLobbyTabs?.getOrNull(0)?.buttonPanel,
        homePanelsList = screen.travelLobbyTabs?.getOrNull(0)?.panels,
        checkPanelsList = screen.travelLobbyTabs?.getOrNull(1)?.panels,
        vacationID = vacationID ?: -1
    )

    /**
     * The tab count picks the layout. With exactly three tabs, index 1 is my-vacation and also
     * supplies the counter and remove-travel button, and index 2 is check. With any other count,
     * tab 0 supplies counter and button, tab 1 is check, and myVacationTabName is "". For example,
     * two tabs give the counter from tab 0 and the check panels from tab 1. A null tab list makes
     * size == 3 false, so every tab-derived field except myVacationTabName ends up null.
     */
    constructor(
        screen: WithTravelScreen,
        vacationID: Int?
    ) : this(
        state = 1,
        isGradient = true,
        navBarTitle = screen.navBarTitle,
        homeTabName = screen.travelLobbyTabs?.getOrNull(0)?.tabName,
        myVacationTabName = if (screen.travelLobbyTabs?.size == 3) screen.travelLobbyTabs?.getOrNull(1)?.tabName else "",
        checkTabName = screen.travelLobbyTabs?.getOrNull(if (screen.travelLobbyTabs?.size == 3) 2 else 1)?.tabName,
        counterData = screen.travelLobbyTabs?.getOrNull(if (screen.travelLobbyTabs?.size == 3) 1 else 0)?.counter,
        removeTravelPopup = screen.removeTravelPopup,
        removeTravelButton = screen.travelLobbyTabs?.getOrNull(if (screen.travelLobbyTabs?.size == 3) 1 else 0)?.removeTravelButton,
        homePanelsList = screen.travelLobbyTabs?.getOrNull(0)?.panels,
        myVacationPanelsList = screen.travelLobbyTabs?.takeIf { it.size == 3 }?.getOrNull(1)?.panels,
        checkPanelsList = screen.travelLobbyTabs?.getOrNull(if (screen.travelLobbyTabs?.size == 3) 2 else 1)?.panels,
        countryCodes = screen.countryCodes,
        vacationID = vacationID ?: -1
    )

    /**
     * Uses the same tab layout as the with-travel constructor and adds serviceAndSupport from the
     * counter tab, but it filters the home and my-vacation panels.
     */
    constructor(
        screen: TravelingScreen,
        vacationID: Int?
    ) : this(
        state = 2,
        isGradient = true,
        navBarTitle = screen.navBarTitle,
        homeTabName = screen.travelLobbyTabs?.getOrNull(0)?.tabName,
        myVacationTabName = if (screen.travelLobbyTabs?.size == 3) screen.travelLobbyTabs?.getOrNull(
            1
        )?.tabName else "",
        checkTabName = screen.travelLobbyTabs?.getOrNull(if (screen.travelLobbyTabs?.size == 3) 2 else 1)?.tabName,
        counterData = screen.travelLobbyTabs?.getOrNull(if (screen.travelLobbyTabs?.size == 3) 1 else 0)?.counter,
        removeTravelPopup = screen.removeTravelPopup,
        removeTravelButton = screen.travelLobbyTabs?.getOrNull(if (screen.travelLobbyTabs?.size == 3) 1 else 0)?.removeTravelButton,
        homePanelsList = screen.travelLobbyTabs?.getOrNull(0)?.panels?.apply {
            // removeIf drops each home panel whose id equals the int stored under
            // HIDDEN_PANEL_ID_KEY, reading that preference once per panel. apply then passes the
            // same, now shortened list to homePanelsList.
            removeIf {
                //First Tab panels
                it.id == DataSecure.getInstance().getIntPref(AppConfig.HIDDEN_PANEL_ID_KEY)
            }
        },
        myVacationPanelsList = screen.travelLobbyTabs?.takeIf { it.size == 3 }?.getOrNull(1)?.panels?.apply {
            // Applies the same filter to the middle tab, which exists only when there are exactly
            // three tabs; the check tab's panels are never filtered.
            removeIf {
                //Second Tab panels
                it.id == DataSecure.getInstance().getIntPref(AppConfig.HIDDEN_PANEL_ID_KEY)
            }
        },
        checkPanelsList = screen.travelLobbyTabs?.getOrNull(if (screen.travelLobbyTabs?.size == 3) 2 else 1)?.panels,
        serviceAndSupport = screen.travelLobbyTabs?.getOrNull(if (screen.travelLobbyTabs?.size == 3) 1 else 0)?.serviceAndSupport,
        countryCodes = screen.countryCodes,
        vacationID = vacationID ?: -1
    )
}
