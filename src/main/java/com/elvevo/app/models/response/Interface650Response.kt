/*
 * Response model for Gson, holding only a DO wrapper around the Gen status block.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

data class Interface650Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    data class DO(@SerializedName("Gen") val gen: Gen = Gen())
    {
        /** The same block as gen. */
        fun getResult() = gen
    }
}
