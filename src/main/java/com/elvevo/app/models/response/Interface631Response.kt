package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and Gson
 * fills omitted JSON fields with these values; an explicit JSON null still overwrites them, even
 * on non-null types.
 */
class Interface631Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getPayload() = dO

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen()
    ) : Serializable {
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
    }

    /**
     * Type keeps -1 when the JSON leaves it out; eventType in TextEventPattern does the same.
     */
    data class PreScreenCheckBox(
        @SerializedName("TextEventPattern") val text: TextEventPattern? = null,
        @SerializedName("ErrorText") val errorText: String = "",
        @SerializedName("Type") val type: Int = -1
    ) : Serializable
    {
        /** The same pattern as text: the box's label with its link. */
        val textPattern: TextEventPattern?
            get() = text
    }

    /**
     * Java serialization of this graph fails if any referenced type, including ClientButton or
     * Tag, is not Serializable.
     */
    data class Screen(
        @SerializedName("ScreenTitle") val screenTitle: String = " ",
        @SerializedName("Title") val title: String = "",
        @SerializedName("Text") val text: String = "",
        @SerializedName("Section1") val section1: Section = Section(),
        @SerializedName("Section2") val section2: Section = Section(),
        @SerializedName("Section3") val section3: Section = Section(),
        @SerializedName("Asterisk") val asterisk: TextEventPattern? = null,
        @SerializedName("Button") val button: ClientButton = ClientButton(),
        @SerializedName("Tags") val tags: List<Tag> = listOf(),
        @SerializedName("CheckBox1") val checkbox1: PreScreenCheckBox? = null,
        @SerializedName("CheckBox2") val checkbox2: PreScreenCheckBox? = null
    ) : Serializable
    {
        /** The title as a text pattern (a link inside it), when the server sends one. */
        @SerializedName("TitleText")
        val titleText: TextEventPattern? = null

        /** checkbox1 and checkbox2 under the names the splash screen reads. */
        val checkBox1: PreScreenCheckBox?
            get() = checkbox1
        val checkBox2: PreScreenCheckBox?
            get() = checkbox2
    }

    data class Section(
        @SerializedName("Title") val title: String = "",
        @SerializedName("Text") val text: String = "",
        @SerializedName("TextPattern") val textPattern: String = "",
        @SerializedName("Icon") val iconUrl: String = ""
    ) : Serializable
    {
        /** The part of text shown in bold: the same value as textPattern. */
        val boldText: String
            get() = textPattern

        /** The same address as iconUrl. */
        val imageUrl: String
            get() = iconUrl
    }

    data class TextEventPattern(
        @SerializedName("Txt") val Txt: String = "",
        @SerializedName("Ptrn") val Ptrn: String = "",
        @SerializedName("Event") val Event: String = "",
        @SerializedName("EventType") val eventType: Int = -1,
        @SerializedName("EventExtraData") val eventExtraData: String = ""
    ) : Serializable
    {
        /** The same value as eventExtraData: the event's parameter. */
        val param: String
            get() = eventExtraData
    }
}
