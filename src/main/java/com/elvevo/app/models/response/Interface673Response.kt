/*
 * Describes the response for the finish step. Its DO body gathers the finish screen, account
 * details, DO497 data, banners, welcome data and actions, plus a raw process code that is turned
 * into a LoginProcess. Several fields have a second read-only alias that returns the same object.
 * Two of these aliases carry @get:JvmName because their default getter names would clash on the
 * JVM with those of GooglePayBanners and BUs.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.FinishScreenData
import com.elvevo.app.models.response.login_screens.LoginProcess
import java.io.Serializable

class Interface673Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    /**
     * Nullable sections default to null, except travelLobbyBannerConfig, which starts as a new
     * object, and cardsAndPropertiesActions, which starts as an empty list, so a DO() built
     * without arguments never has null for those two.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("Screen") val finishScreenData: FinishScreenData? = null,
        @SerializedName("DO497") var DO497: Interface497Response.DO? = null,
        @SerializedName("DO301") val do301: DO301? = null,
        @SerializedName("MPRegWel") var mPRegWel: Interface300Response.MPRegWel? = null,
        @SerializedName("GooglePayBanners") var GooglePayBanners: List<Interface300Response.GooglePay>? = null,
        @SerializedName("BUs") var BUs: BUs? = null,
        @SerializedName("PanelPriority") var panelPriority: String? = null,
        @SerializedName("TravelLobbyBannerConfig") var travelLobbyBannerConfig: Interface300Response.TravelLobbyBannerConfig? = Interface300Response.TravelLobbyBannerConfig(),
        @SerializedName("Process") private val _process: Int = -1,
        @SerializedName("WelcomeLobbySplash") val welcomeLobbySplash: Interface300Response.GenericSplashScreenData? = null,
        @SerializedName("CardsAndPropertiesActions")
        val cardsAndPropertiesActions: List<Interface300Response.Action> = emptyList()
    ) : Serializable {
        /** The DO497 section: the same object as DO497. */
        val screen497Data: Interface497Response.DO?
            get() = DO497

        /** The account details: the same object as do301. */
        val screen301Data: DO301?
            get() = do301

        /** The same list as GooglePayBanners. */
        @get:JvmName("getGooglePayBannersAlias")
        val googlePayBanners: List<Interface300Response.GooglePay>?
            get() = GooglePayBanners

        /** The same object as mPRegWel. */
        val mpRegWel: Interface300Response.MPRegWel?
            get() = mPRegWel

        /** The same object as BUs. */
        @get:JvmName("getBUsAlias")
        val bUs: BUs?
            get() = BUs

        /**
         * Scans LoginProcess.values() for the entry whose value equals _process; if none matches,
         * for example when _process is 7 and no entry has value 7, the result is NONE.
         */
        val process: LoginProcess
            get() = LoginProcess.values().find { it.value == _process } ?: LoginProcess.NONE

        /**
         * True for every other process, NONE included.
         */
        val isNotRecoverPassword: Boolean
            get() = process != LoginProcess.LOGIN_RECOVER_PASSWORD
    }
}
