/*
 * Holds a Gson-parsed reply whose DO nests a Gen block, two raw integer codes and an optional
 * pop-up of Interface617Response's ClientPopUp type.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface619Response(
    @SerializedName("DO") private val dO: DO = DO()
): BaseResponse() {
    val ecoBillDO: DO get() = dO

    data class DO(
        @SerializedName("Gen") private val gen: Gen = Gen(),
        @SerializedName("EcoBillStatus") private val _ecoBillStatus: Int = -1,
        @SerializedName("FailPopUpType") private val _failPopUpType: Int = -1,
        @SerializedName("FailPopUp") private val failPopUp: Interface617Response.DO.ClientPopUp? = null
    ): Serializable {
        val general: Gen get() = gen
        /**
         * Finds the enum constant whose value matches the raw code. The -1 default or any unlisted
         * code gives null, while 2 gives NOT_ELIGIBLE.
         */
        val ecoBillStatus: EcoBillStatus? get() = EcoBillStatus.values().firstOrNull { it.value == _ecoBillStatus }
        /**
         * Uses the same lookup as ecoBillStatus: 4 maps to ELIGIBLE, 0 to UNKNOWN and -1 to null.
         */
        val failPopUpType: EcoBillEligibility? get() = EcoBillEligibility.values().firstOrNull { it.value == _failPopUpType }
        val popUp: Interface617Response.DO.ClientPopUp? get() = failPopUp

        enum class EcoBillStatus(val value: Int) {
            REGISTER(0), NOT_REGISTER(1), NOT_ELIGIBLE(2)
        }

        enum class EcoBillEligibility(val value: Int) {
            UNKNOWN(0), NO_OUT_OF_BANK_CARD(1), NO_EMAIL(2), NO_ID(3), ELIGIBLE(4)
        }
    }
}
