package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton
import java.io.Serializable

/**
 * The document-scan screen of the login flow, passed in a Bundle under "SCANOVATE_SCREEN_DATA".
 * highlights and permissionsPopup stay null when their keys are missing.
 */
data class ScanovateScreenData(
    @SerializedName("Title")
    val title: String = "",
    @SerializedName("HighlightsTitle")
    val highlightsTitle: String = "",
    @SerializedName("Highlights")
    val highlights: List<String>? = null,
    @SerializedName("PermissionsPopup")
    val permissionsPopup: LoginPopupData? = null,
    @SerializedName("IdButton")
    val idButton: Button? = null,
    @SerializedName("LicenseButton")
    val licenseButton: Button? = null,
    @SerializedName("Error")
    val error: String? = null,
    @SerializedName("Button")
    val button: ClientButton? = null
) : Serializable
