/*
 * Builds a Gson request whose body is vars with two integers, amount and pay, under those same
 * JSON keys. The constructor values are transient, so Gson emits them only inside vars. Both
 * classes compare and hash on the same pair in the same order, so equal pairs give equal objects
 * and hashes.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface474Request(
    @Transient
    private val amount: Int,
    @Transient
    private val pay: Int
) : BaseRequest() {

    /**
     * Fixed at construction, and since both inputs are val it cannot drift from the outer fields.
     */
    @SerializedName("vars")
    private val vars = Vars(
        amount = amount,
        pay = pay
    )

    class Vars(
        @SerializedName("amount")
        private val amount: Int,
        @SerializedName("pay")
        private val pay: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vars) return false

            if (amount != other.amount) return false
            if (pay != other.pay) return false

            return true
        }

        override fun hashCode(): Int {
            var result = amount.hashCode()
            result = 31 * result + pay.hashCode()
            return result
        }

        override fun toString(): String {
            return "Vars(amount=$amount, pay=$pay)"
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface474Request) return false

        if (amount != other.amount) return false
        if (pay != other.pay) return false

        return true
    }

    override fun hashCode(): Int {
        // amount 100 and pay 1 hash to 31 * 100 + 1 = 3101. The order matters: amount 1 and pay
        // 100 give 131 instead.
        var result = amount.hashCode()
        result = 31 * result + pay.hashCode()
        return result
    }

    override fun toString(): String {
        return "Interface474Request(amount=$amount, pay=$pay)"
    }


}
