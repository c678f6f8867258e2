/*
 * Models the "DO" payload of this response as Gson-mapped data classes: a general block, a budget
 * that reuses Interface391Response.Budget, and a title-and-text NRegBudget block, each defaulting
 * to a freshly built instance.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface499Response(
        @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("Budget") val budget: Interface391Response.Budget = Interface391Response.Budget(),
            @SerializedName("NRegBudget") val nRegBudget: NRegBudget = NRegBudget()
    ) : Serializable {

        data class NRegBudget(
                @SerializedName("Tt") val tt: String = "",
                @SerializedName("Txt") val txt: String = ""
        ) : Serializable
    }
}
