package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface465Response(
    @SerializedName("DO")
    val mdo: Do = Do()
) : BaseResponse() {

    /** The DO block under the name the insurance view model reads. */
    fun getBody() = mdo

    data class Do(
        @SerializedName("General")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen? = null,
        @SerializedName("Tags")
        val tags: List<DO369.DLCPanel.Tag>? = null,
    ) :
        Serializable {

        /** The screen, as the insurance view model reads it. */
        fun getData() = screen

        /** The same screen, under the name the money plus view model reads. */
        fun getSavingsData() = screen
        data class Screen(
            @SerializedName("MTt")
            var mainTitle: String,
            @SerializedName("SubTt")
            var subTitle: String,
            @SerializedName("Txt")
            var txt: String,
            @SerializedName("Btns")
            var listBtn: List<Btns>
        ) : Serializable {
            data class Btns(
                @SerializedName("Action")
                var action: String,
                @SerializedName("Name")
                var name: String,
                @SerializedName("Type")
                var type: String,
                @SerializedName("ActionParams")
                var actionParams: Int
            ) : Serializable
        }
    }
}
