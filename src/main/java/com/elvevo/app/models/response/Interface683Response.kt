package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface683Response(
    @SerializedName("DO") val dO: Interface683Response.DO = Interface683Response.DO()
): BaseResponse() {
    data class DO(
        @SerializedName("Gen") var gen: Gen = Gen(),
        @SerializedName("Offer") var offer: Offer? = null,
        @SerializedName("Asterisk") var asterisk: String = ""
    ) : Serializable {
        /** The offer's title, as the home offer card shows it; null without an offer. */
        fun getTitle() = offer?.title


        /**
         * The string fields default to "" and the button fields to null, so a partial offer still
         * builds.
         */
        data class Offer(
            @SerializedName("Title") var title: String = "",
            @SerializedName("SubTitle") var subtitle: String = "",
            @SerializedName("Icon") var icon: String = "",
            @SerializedName("ButtonText") var buttonText: String = "",
            @SerializedName("ButtonSchemaActionType") var buttonSchemaActionType: String? = null,
            @SerializedName("ButtonSchemaExtraData") var buttonSchemaExtraData: String? = null,
            @SerializedName("ButtonURL") var buttonUrl: String? = null,
            @SerializedName("ButtonType") private var _buttonType: Int = 0,
            @SerializedName("Tags") var tags: List<Tag>? = null
        ) : Serializable {
            /** Read by the data-binding classes under this name. */
            fun getDescription() = subtitle

            /** Read by the data-binding classes under this name. */
            fun getImageUrl() = icon

            /** Read by the data-binding classes under this name. */
            fun getPrice() = buttonText


            // Unknown raw values fall back to NONE
            val buttonType: ButtonType
                get() = ButtonType.values().firstOrNull { it.value == _buttonType } ?: ButtonType.NONE

            /**
             * The values must match the server's ButtonType ints. Renumbering them would remap
             * existing responses.
             */
            enum class ButtonType(val value: Int) {
                NONE(0),
                URL(1),
                SCHEMA(2)
            }
        }
    }
}
