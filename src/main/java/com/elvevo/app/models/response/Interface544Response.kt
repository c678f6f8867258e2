/*
 * Gson response model whose DO carries a Gen block and a Data block. Data holds two Item counters,
 * LData and MData, and each Item has Num and UNum.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("PropertyName")
data class Interface544Response(
        @SerializedName("DO")
        val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getDataObject() = dO

    /**
     * Keys missing from the JSON leave gen and data as default-built objects, never null.
     */
    data class DO(
            @SerializedName("Gen")
            val gen: Gen = Gen(),
            @SerializedName("Data")
            val data: Data = Data()
    ) : Serializable {

        data class Data(
                @SerializedName("LData")
                val mLData: Item = Item(),
                @SerializedName("MData")
                val mMData: Item = Item()
        ) : Serializable {

            /**
             * Both counts stay -1 when their keys are absent, so a zero sent by the server is not
             * confused with a missing value.
             */
            data class Item(
                    @SerializedName("Num")
                    val mNum: Int = -1,
                    @SerializedName("UNum")
                    val mUNum: Int = -1
            ) : Serializable
        }
    }
}
