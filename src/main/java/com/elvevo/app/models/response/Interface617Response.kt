/*
 * Models a response whose DO payload holds a Gen block, an optional URL, a numeric outcome code
 * and two optional popups, with each JSON key bound by Gson's SerializedName. The type getter
 * resolves the code again on every read, so the default -1 gives null.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface617Response(@SerializedName("DO")val dO: DO = DO()) : BaseResponse() {
    data class DO(
            @SerializedName("Gen")val gen: Gen = Gen(),
            @SerializedName("URL")val url: String? = null,
            @SerializedName("Type")val _type: Int = -1,
            @SerializedName("FailPopup")val failPopUp: ClientPopUp? = null,
            @SerializedName("ClientExistsPopUp")val clientExistsPopUp: ClientPopUp? = null
    ) : Serializable {
        // Maps the raw type code to its Type, or null when no entry matches
        val type: Type? get() = Type.values().firstOrNull { it.value == _type }
        enum class Type(val value: Int) {
            /**
             * Each value is the code compared with _type, so any code outside 0 to 3 resolves to
             * null rather than failing.
             */
            SUCCESS(0), SUCCESS_WITHOUT_URL(1), CLIENT_EXISTS(2), GENERIC_FAIL(3)
        }
        /**
         * FailPopup and ClientExistsPopUp share this shape, and both buttons default to an empty
         * ClientButton rather than null.
         */
        data class ClientPopUp(
                @SerializedName("Txt")val text: String = "",
                @SerializedName("Img")val clientImage: Int = -1,
                @SerializedName("Btn")val button: ClientButton = ClientButton(),
                @SerializedName("Btn2")val button2: ClientButton = ClientButton()
        ) : Serializable
    }
}
