package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so a missing "DO", "Screen" or "Panels" gives empty values rather
 * than null.
 */
data class Interface458Response(
    @SerializedName("DO")
    val dO: DO = DO(),
) : BaseResponse() {

    /** The same object as dO. */
    val data: DO
        get() = dO
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen = Screen(),
    ) : Serializable {

        /** Gen under the name the loans screens read. */
        fun getResult() = gen

        /** The same block as gen. */
        fun getStatus() = gen

        /** The screen's header (its title): the same object as screen. */
        fun getHeader() = screen
        data class Screen(
            @SerializedName("MTt")
            val mTt: String = "",
            @SerializedName("Panels")
            val panels: List<Panels> = listOf(),
        ) : Serializable {
            /** The screen's title: the same text as mTt. */
            fun getTitle() = mTt

            /**
             * Every figure arrives as display text; nothing here parses amounts, so formatting
             * comes from the server unchanged.
             */
            data class Panels(
                @SerializedName("Period")
                val period: String = "",
                @SerializedName("Rest")
                val rest: String = "",
                @SerializedName("Interest")
                val interest: String = "",
                @SerializedName("Payment")
                val payment: String = "",
                @SerializedName("Balance")
                val balance: String = "",
                @SerializedName("PrinTt")
                val prinTt: String = "",
                @SerializedName("PrinVal")
                val prinVal: String = "",
            ): Serializable
            {
                /** Read by the data-binding classes under this name. */
                fun getPrincipalTitle() = prinTt

                /** Read by the data-binding classes under this name. */
                fun getPrincipalValue() = prinVal
            }
        }
    }
}
