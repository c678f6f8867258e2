/*
 * Describes a Gson-mapped response whose DO holds a Gen status block and a list of services. Each
 * service carries a title, text, code, optional tag and a button whose raw integer action
 * Btn.getAction maps to an Action constant.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface558Response(@SerializedName("DO") val dO: DO = DO()) :
    BaseResponse() {

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Services") val services: List<Service> = listOf()
    ) : Serializable {
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
    }

    data class Btn(
        @SerializedName("Type") val type: Int = -1,
        @SerializedName("Name") val name: String = "",
        @SerializedName("Action") private val _action: Int = -1,
        @SerializedName("ActionParams") val params: String = ""
    ) : Serializable {
        // Maps the raw action code to a known Action, or null if it is not recognised
        fun getAction(): Action? {
            // Linear search over the constants, so the default -1 or any unlisted code yields null
            // and callers must handle a missing action.
            return Action.values().find { it.value == _action }
        }

        enum class Action(val value: Int) {
            AGREEMENTS(466),
            ECO_BILL_MANAGEMENT(610),
            ECO_BILL_REGISTRATION(609),
            WHATSAPP_AGREEMENT_SCREEN(645)
        }
    }

    /**
     * Unlike the other types here, Service declares no defaults, and tag is its only nullable
     * field.
     */
    data class Service(
        @SerializedName("Button")
        var btn: Btn,

        @SerializedName("Code")
        var code: Int,

        @SerializedName("Text")
        var text: String,

        @SerializedName("Title")
        var title: String,

        @SerializedName("Tag")
        var tag: Tag?
    ) : Serializable
}
