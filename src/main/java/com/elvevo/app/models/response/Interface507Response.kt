/*
 * Models the JSON answer that Gson reads into an Interface507Response, whose "DO" object holds a
 * pop-up, the account data with the texts for the OTP screen, and a Gen part declared outside this
 * file. Every constructor parameter has a default, so Kotlin gives each class a no-argument
 * constructor, and Gson keeps the defaults for any key the JSON leaves out. Callers reach the
 * account through getAccount, then its type and Screen through Data's getters.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface507Response(

    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("FPopUp")
        val fPopUp: FPopUp = FPopUp(),

        @SerializedName("Data")
        val data: Data = Data(),

        @SerializedName("Gen")
        val gen: Gen = Gen()
    ):Serializable{

        /** The account part of the answer, as the registration screen reads it. */
        fun getAccount(): Data = data


        /**
         * A missing key leaves state false and rType at -1, so getType returns -1 for an answer
         * without "RType", never 0.
         */
        data class Data(
            @SerializedName("State")
            val state: Boolean = false,

            @SerializedName("RType")
            val rType: Int = -1,


            @SerializedName("Screen")
            val screen: Screen = Screen()
        ):Serializable{

            /** The account type ("RType"). */
            fun getType(): Int = rType

            /** The OTP step's texts, passed on to the OTP screen. */
            fun getOtpScreen(): Screen = screen

            /**
             * Screen and Text both map a "Txt" key, but Gson binds each by its own field type:
             * Screen's "Txt" must be an object with "Ptrn" and "Txt", while Text's "Txt" is a
             * plain string.
             */
            data class Screen(
                @SerializedName("STt")
                val sTt: String = "",

                @SerializedName("Tt")
                val tt: String = "",

                @SerializedName("Txt")
                val txt: Text = Text(),

                @SerializedName("Btn")
                val btn: ClientButton = ClientButton()

                )
                :Serializable {
                /** The title ("Tt"). */
                fun getTitle(): String = tt

                /** The text block ("Txt"). */
                fun getText(): Text = txt
            }



            data class Text(
                @SerializedName("Ptrn")
                val ptrn: String = "",

                @SerializedName("Txt")
                val txt: String = ""
            )
            :Serializable
        }

        /**
         * If the pop-up or any of its keys is absent, img and type stay -1 and both buttons are
         * fresh default ClientButton objects rather than null.
         */
        data class FPopUp(

            @SerializedName("Btn")
            val mainBtn: ClientButton = ClientButton(),

            @SerializedName("Btn2")
            val subBtn: ClientButton = ClientButton(),

            @SerializedName("Img")
            val img: Int = -1,

            @SerializedName("Txt")
            val txt: String = "",

            @SerializedName("Type")
            val type: Int = -1


        ):Serializable
    }
}
