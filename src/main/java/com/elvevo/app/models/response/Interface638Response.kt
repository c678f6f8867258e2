/*
 * Maps a result-screen JSON response with Gson. Its DO holds Gen data and one Screen, and
 * Interface637Response also uses that Screen as its FailScreen. Screen's raw Id turns into an
 * IdType by matching enum values.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike Interface637Response, dO is declared non-null and defaults to an empty DO.
 */
data class Interface638Response(
    @SerializedName("DO") val dO: DO = DO(),
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen") val gen: Gen? = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen(),
    ) : Serializable {

        /**
         * The JSON key "Text" fills subtitle, and image is an integer.
         */
        data class Screen(
            @SerializedName("Id") private val _id: Int = -1,
            @SerializedName("ScreenTitle") val screenTitle: String = "",
            @SerializedName("Image") val image: Int = -1,
            @SerializedName("Title") val title: String = "",
            @SerializedName("Text") val subtitle: String = "",
            @SerializedName("Button") val button: ClientButton = ClientButton(),
        ) : Serializable {

            /**
             * Runs a linear search on every read: an Id of 5 gives TOKEN_EXPIRED, while the
             * default -1 or any number outside 0–8 gives null.
             */
            val idType: IdType? get() = IdType.values().firstOrNull { _id == it.value }

            enum class IdType(val value: Int) {
                APPROVE_SUCCESS(0),
                APPROVE_FAILURE(1),
                REJECT_SUCCESS(2),
                REJECT_FAILURE(3),
                GENERAL_FAILURE(4),
                TOKEN_EXPIRED(5),
                TOKEN_NOT_MATCH_USER(6),
                AUTHENTICATION_FAILURE(7),
                USER_NOT_REGISTERED(8),
            }
        }
    }
}
