/*
 * Models a Gson-parsed server reply whose optional DO holds a Gen status block, screen content and
 * a DO301 block, with getters exposing them under names Java callers use. The screen keeps its raw
 * image number private and exposes it only as an enum carrying a drawable resource.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.renletix.leumicard.R

data class Interface605Response(
        @SerializedName("DO")
        val dO: DO? = null
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO


    data class DO(
            @SerializedName("Gen")
            val gen: Gen = Gen(),
            @SerializedName("ScreenData")
            val screen: Screen = Screen(),
            @SerializedName("DO301")
            val DO301: DO301 = DO301()
    ) {
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
    }

    data class Screen(
            @SerializedName("ScreenTitle")
            val screenTitle: String = "",
            @SerializedName("Image")
            private val _image: Int = -1,
            @SerializedName("Title")
            val title: String = "",
            @SerializedName("AgreementCheckBoxText")
            val checkBoxText: String = "",
            @SerializedName("Button1")
            val button1: CCMMScreen.ClientButton = CCMMScreen.ClientButton(),
            @SerializedName("Button2")
            val button2: CCMMScreen.ClientButton = CCMMScreen.ClientButton(),
            @SerializedName("Tags")
            val tags: List<Tag> = listOf()
    ) {
        enum class Image(val value: Int, val drawable: Int) {
            AUTHENTICATE(6, R.drawable.ic_text_boxes),
            MAX_EAR_PHONE(42, R.drawable.max_headphones_icon)
        }

        /**
         * Recomputed on each read by a search over the enum, and having no backing field, Gson
         * neither reads nor writes it; 6 gives AUTHENTICATE, while 42, an unknown 7 or the default
         * -1 all give MAX_EAR_PHONE.
         */
        val image: Image
            get() = Image.values().find { img -> img.value == _image } ?: Image.MAX_EAR_PHONE
    }

}
