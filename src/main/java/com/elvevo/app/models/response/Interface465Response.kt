package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface465Response(
    @SerializedName("DO")
    val mdo: Do = Do()
) : BaseResponse() {

    data class Do(
        @SerializedName("General")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen? = null,
        @SerializedName("Tags")
        val tags: List<DO369.DLCPanel.Tag>? = null,
    ) :
        Serializable {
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
