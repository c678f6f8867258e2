/*
 * Models a server-sent popup with a title, text, an optional icon code, gradient colours, up to
 * two buttons, tags and an optional text-event pattern. The numeric icon code stays private. It is
 * read only through getIcon, which maps it to an Icon entry pairing that code with a drawable
 * resource.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.renletix.leumicard.R
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Tag

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys absent from the JSON.
 */
data class LoginPopupData(

        @SerializedName("Title")
        val title: String = "",

        @SerializedName("Text")
        val subtitle: String = "",

        @SerializedName("Icon")
        private val _icon: Int = -1,

        @SerializedName("TextEventPattern")
        private val textEventPattern: TextEventPattern? = null,

        @SerializedName("TopGradientColor")
        val startColor: String = "#e1f8fb",

        @SerializedName("BottomGradientColor")
        val endColor: String = "#FFFFFF",

        @SerializedName("Button1")
        val button1: ClientButton? = null,

        @SerializedName("Button2")
        val button2: ClientButton? = null,

        @SerializedName("Tags")
        var tags: List<Tag>? = null

) : Serializable {

    data class TextEventPattern(

            @SerializedName("Txt")
            val text: String? = null,

            @SerializedName("Ptrn")
            val pattern: String? = null,

            @SerializedName("Event")
            val event: String? = null,

            @SerializedName("EventType")
            val eventType: Int? = null,

            @SerializedName("EventExtraData")
            val extraData: String? = null
    ) : Serializable

    /**
     * Scans the Icon entries in declaration order for a matching code. For example, 84 yields
     * SAD_LOG, while the default -1 or an unlisted code such as 10 yields null.
     */
    fun getIcon(): Icon?{
        Icon.values().forEach {
            if (it.value == _icon)
                return it
        }
        return null
    }


    /**
     * Enum class describing the values of LoginPopupData.icon & the accompanying drawable resource id.
     */
    enum class Icon (val value: Int, val drawable: Int){

        FLIP_FLOPS(7, R.drawable.flip_flops),

        TAPOCHKI(9, R.drawable.tapochki),

        RED_BACK_TURTLE(45, R.drawable.back_turtle_red),

        TRAIL_SIGN(59, R.drawable.trail_sign),

        UPSIDE_DOWN_ICECREAM(70, R.drawable.upside_down_icecream),

        HEAD_IN_THE_SAND(83, R.drawable.head_in_sand),

        SAD_LOG(84, R.drawable.sad_log),

        KEY(88, R.drawable.key_icon),

        MAX_SHIELD(187, R.drawable.max_shield);

    }

}
