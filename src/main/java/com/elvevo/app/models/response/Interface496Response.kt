/*
 * Models a JSON response for Gson, where DO holds Gen, a list of proposals and an optional
 * card-debt popup as nested data classes. Every constructor parameter has a default, so Kotlin
 * emits a no-argument constructor that Gson uses, and keys missing from the JSON keep those
 * defaults. The whole DO tree implements Serializable, so it can be Java-serialized as one unit.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface496Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    /**
     * Only cardDebtPopUp is nullable here. A missing Gen or Proposals key leaves an empty Gen() or
     * an empty list.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),

        @SerializedName("Proposals")
        val proposals: List<Proposals> = emptyList(),

        @SerializedName("CardDebtPopUp")
        val cardDebtPopUp: CardDebtPopUp? = null
    ) : Serializable {
        /**
         * The getters only rename tt, btn2 and btn. btn and btn2 share one Btn type.
         */
        data class CardDebtPopUp(
            @SerializedName("Type") val type: Int = -1,
            @SerializedName("Img") val img: Int = -1,
            @SerializedName("Tt") val tt: String = "",
            @SerializedName("Btn") val btn: Btn = Btn(),
            @SerializedName("Btn2") val btn2: Btn = Btn()
        ) : Serializable {
            /** The popup's text: the same as tt. */
            fun getMessage() = tt

            /** The link under the text: the same button as btn2. */
            fun getLink() = btn2

            /** The popup's button: the same as btn. */
            fun getButton() = btn

            /**
             * Unlike Proposals.Btn, this Btn types actionValue as non-null with an empty-string
             * default, and it has no ActionParams field.
             */
            data class Btn(
                @SerializedName("Action") val action: Int = -1,
                @SerializedName("Name") val name: String = "",
                @SerializedName("Type") val type: Int = -1,
                @SerializedName("ActionValue") val actionValue: String = ""
            ) : Serializable
            {
                /** The button's label: the same text as name. */
                val text: String
                    get() = name

                /** The address the button opens: the same value as actionValue. */
                val url: String
                    get() = actionValue
            }
        }

        /**
         * info is declared in the class body, not in the constructor. Gson still fills it from
         * "Info" by reflection, but equals, hashCode, toString and copy ignore it, so two
         * proposals that differ only in info compare equal.
         */
        data class Proposals(
            @SerializedName("Index")
            val index: Int = -1,
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Btn")
            val btn: Btn? = null,
            @SerializedName("Tags")
            val tags: List<Tag> = emptyList(),
        ) : Serializable {
            /** The proposal's id, index, label and alias the card-details row (cards4.CardDetails) reads. */
            @SerializedName("Info") val info: Info? = null

            /**
             * This Index is separate from the proposal's own index; each maps a key named Index at
             * a different level of the JSON.
             */
            data class Info(
                @SerializedName("Id") val id: String = "",
                @SerializedName("Index") val index: Int = -1,
                @SerializedName("Label") val label: String = "",
                @SerializedName("Alias") val alias: String = ""
            ) : Serializable

            /**
             * params and actionValue are nullable and default to null, so callers must handle a
             * button with neither set.
             */
            data class Btn(
                @SerializedName("Action") val action: Int = -1,
                @SerializedName("Name") val name: String = "",
                @SerializedName("Type") val type: Int = -1,
                @SerializedName("ActionParams") val params: String? = null,
                @SerializedName("ActionValue") val actionValue: String? = null,
            ) : Serializable {
            }

            /**
             * Action here is a String, while both Btn classes map Action to an Int.
             */
            data class Tag(
                @SerializedName("Type") val type: Int = -1,
                @SerializedName("Category") val category: String = "",
                @SerializedName("Action") val action: String = "",
                @SerializedName("Label") val label: String = "",
                @SerializedName("Value") val value: String = ""
            ) : Serializable
        }
    }
}
