/*
 * Maps a response whose DO payload holds a Gen part and a Screen with one optional File string;
 * defaults let it build empty.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Interface539Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse(){
    data class DO(@SerializedName("Gen") val gen: Gen = Gen(),
                  @SerializedName("Screen") val screen: Screen = Screen()) : Serializable{
        data class Screen(@SerializedName("File") val file:String? = null) : Serializable
    }
}
