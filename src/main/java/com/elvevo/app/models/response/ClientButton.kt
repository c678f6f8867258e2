package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so a missing JSON key leaves -1 or an empty string instead of null.
 */
data class ClientButton (
    @SerializedName("Type")
    val type: Int = -1,
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Action")
    val action: Int = -1,
    @SerializedName("ActionValue")
    val actionValue: String = "",
    @SerializedName("ActionParams")
    val actionParams: String = "",
    @SerializedName("BackgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null
) : Serializable {
    /**
     * Leaves both colors null, so a button built from five fields shows no custom colors.
     */
    constructor(type: Int, name: String, action: Int, actionValue: String, actionParams: String) : this(type, name, action, actionValue, actionParams, null, null)
    /**
     * Copies only the five shared fields; BackgroundColor and TextColor stay null.
     */
    constructor(btn: Interface526Response.Btn) : this(btn.type, btn.name, btn.action, btn.actionValue, btn.actionParams)
    constructor(btn: Interface526ResponseNew.Btn) : this(btn.type, btn.name, btn.action, btn.actionValue, btn.actionParams)
    constructor(btn: Interface643Response.Btn) : this(btn.type, btn.name, btn.action, btn.actionValue, btn.actionParams)

    /** The button's label: the same field as name. */
    var text: String
        get() = name
        set(value) {
            name = value
        }

    /** The same label as name. */
    val txt: String
        get() = name

    /** The same code as action. */
    val actionType: Int
        get() = action

    /** The address the button opens: the same value as actionValue. */
    val link: String
        get() = actionValue

    /** The same address as link. */
    val url: String
        get() = actionValue
}
