/*
 * Maps a parsed response whose DO body holds a Gen status block, optional card details and card
 * menu, a card index and an optional popup. The getters on both classes read from that body, so
 * callers don't have to unwrap it.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface676Response(@SerializedName("DO") val dO: DO = DO()) :
    BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("DO369") val dO369: DO369? = null,
        @SerializedName("DO682") val dO682: CardMenuResponse? = null,
        @SerializedName("CardToActivateIndex") val cardToActivateIndex: Int = -1,
        @SerializedName("ClientPopUp") val clientPopUp: ClientPopUp? = null
    ) : Serializable {
        fun getPopup() = clientPopUp
        fun getPopupMessage() = clientPopUpText
        /**
         * Gives -1 when the response had no CardToActivateIndex.
         */
        fun getIndex() = cardToActivateIndex
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
        /**
         * Null when there is no popup or the popup has no text.
         */
        val clientPopUpText: String? get() = clientPopUp?.text
    }

    data class ClientPopUp(
        @SerializedName("Type") private val type: Int? = null,
        @SerializedName("Tt") private val title: String? = null,
        @SerializedName("Txt") val text: String? = null,
        @SerializedName("Img") private val img: Int? = null,
        @SerializedName("Btn") private val btn: Btn? = null,
        @SerializedName("Icon") private val icon: Int? = null,
        ) : Serializable

    /**
     * Forwards to the body, so it is null whenever DO369 was absent.
     */
    val dO369: DO369? get() = dO.dO369
    val dO682: CardMenuResponse? get() = dO.dO682
    fun getCardInfo() = dO369
    fun getCardActions() = dO682
}
