/*
 * Holds one button's title, description and target screen id, read from JSON; screenId defaults to
 * -1 when it is not supplied.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Button(
    @SerializedName("Title")
    val title: String = "",
    @SerializedName("Description")
    val description: String = "",
    @SerializedName("ScreenId")
    val screenId: Int = -1,
): Serializable
