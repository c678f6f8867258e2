/*
 * Maps a JSON response onto nested models: a DO payload holding a Gen part and a Screen with an
 * STt string, a Messages section of items with buttons, and a Letters section. Every constructor
 * parameter has a default, so each class also gets a no-argument constructor and can be built
 * empty.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * SerializedName ties each property to its JSON key, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
class Interface537Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse(){
    data class DO(@SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") var screen: Screen = Screen()) : Serializable{

        data class Screen(@SerializedName("STt") var sTt: String? = null,
                          @SerializedName("Messages") var messages: Messages? = Messages(),
                          @SerializedName("Letters") var letters: Letters? = Letters()): Serializable

        data class Messages(@SerializedName("IsActiv") var isActiv: Boolean? = null,
                            @SerializedName("URCount") var uRCount: Int? = null,
                            @SerializedName("Items") var items: ArrayList<Items> = arrayListOf()): Serializable

        /**
         * When the Id key is absent, id stays -1 rather than 0.
         */
        data class Items(@SerializedName("Id") var id: Int = -1,
                         @SerializedName("Type") var type: Int? = null,
                         @SerializedName("Status") var status: Int? = null,
                         @SerializedName("Txts") var txts: ArrayList<String> = arrayListOf(),
                         @SerializedName("Btn") var btn: Btn? = Btn()) : Serializable

        /**
         * Btn properties are capitalised like their JSON keys, unlike the lower-case properties
         * elsewhere.
         */
        data class Btn(@SerializedName("Name") var Name: String? = null,
                       @SerializedName("Action") var Action: Int? = null,
                       @SerializedName("Type") var Type: Int? = null,
                       @SerializedName("ActionValue") var ActionValue: String? = null): Serializable

        data class Letters(@SerializedName("IsActiv") var isActiv: Boolean? = null,
                           @SerializedName("URCount") var uRCount: Int? = null): Serializable
    }
}
