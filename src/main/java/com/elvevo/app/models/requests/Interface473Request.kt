/*
 * Builds a Gson request whose body is vars with a single integer under the JSON key amount. The
 * outer amount is transient, so it appears only inside vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface473Request(
    @Transient
    private val amount: Int
) :
    BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(
        gcIndex = amount
    )

    /**
     * The property is named gcIndex but holds the request's amount and is sent as amount.
     * Vars.toString still labels it gcIndex, so logs show that name for the amount.
     */
    class Vars(
        @SerializedName("amount")
        private val gcIndex: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vars) return false

            if (gcIndex != other.gcIndex) return false

            return true
        }

        override fun hashCode(): Int {
            return gcIndex.hashCode()
        }

        override fun toString(): String {
            return "Vars(gcIndex=$gcIndex)"
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface473Request) return false

        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String {
        return "Interface473Request(amount=$amount)"
    }

}
