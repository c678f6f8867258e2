/*
 * Maps a reply whose DO block holds a Gen part and an optional Widget with a title, a text and a
 * text type. The widget turns its text and type into font sizes. textSize and altTextSize each
 * scan the text for a digit and pick a size by txtType, or fall back to a fixed size.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("PropertyName")
data class Interface551Response(
    @SerializedName("DO")
    val dO:DO = DO()
): BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen:Gen = Gen(),

        @SerializedName("Widget")
        val widget:Widget? = null
    ):Serializable{
        data class Widget(
            @SerializedName("Tt")
            var tt:String,
            @SerializedName("Txt")
            var txt:String,
            @SerializedName("TxtType")
            var txtType:Int
        ):Serializable{
            fun getTitle() = tt
            // Text containing digits gets a size chosen by txtType
            val textSize:Float
                get() {
                    txt.forEach {
                        if(it.isDigit())
                            // Example: txt "A1" with txtType 2 gives 18f, and with txtType 3 gives
                            // 16f.
                            return when(txtType){
                                1 -> 24f
                                2 -> 18f
                                else -> 16f
                            }
                    }
                    // Reached only when no character is a digit, including empty text.
                    return 20f
                }

            /**
             * The same scan, but only type 1 is singled out: digit text gives 24f for type 1 and
             * 16f for any other type, and text with no digit gives 18f.
             */
            val altTextSize:Float
                get() {
                    txt.forEach {
                        if(it.isDigit())
                            return if(txtType == 1)
                                24f
                            else
                                16f
                    }
                    return 18f
                }
        }
    }
}
