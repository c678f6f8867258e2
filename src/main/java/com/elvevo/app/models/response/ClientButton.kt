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
    /** Read by the data-binding classes under this name. */
    fun getTitle(): String = name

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

    /** The button's data: the JSON text of its ActionParams, such as {"vacationId": ...}. */
    fun getData(): String = actionParams

    /** The id a button carries for the request it starts (an SSO link's number): its ActionParams. */
    fun getId(): String = actionParams

    /** actionParams as the extra data (JSON) of an event-22 deep link, as handleSsoDeepLink takes it. */
    fun getExtraData(): String = actionParams

    /** The button's label: the same field as name. */
    val label: String
        get() = name

    /** The same parameters as actionParams. */
    val params: String
        get() = actionParams

    /** The code of the process the button starts: the same value as actionValue. */
    val actionCode: String
        get() = actionValue

    /**
     * The button as an event, the way text patterns carry theirs (Interface631Response's
     * TextEventPattern): eventType is action, event is actionValue and param is actionParams.
     */
    val eventType: Int
        get() = action
    val event: String
        get() = actionValue
    val param: String
        get() = actionParams
}
