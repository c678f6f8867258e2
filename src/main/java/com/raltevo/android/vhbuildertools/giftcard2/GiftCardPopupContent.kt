package com.raltevo.android.vhbuildertools.giftcard2

import com.elvevo.app.models.response.Interface300Response

class GiftCardPopupContent(screen: Interface300Response.NewGCSplash) {
    /** Read by the data-binding classes under this name. */
    fun getTitle(): String = cardTitle

    /** Read by the data-binding classes under this name. */
    fun getMessage(): String = subtitle

    private val nameTitle = screen.nameTitle
    private val cardTitle = screen.cardTitle
    private val subtitle = screen.text
    /**
     * Copies the fields once at construction, so later changes to screen are not reflected.
     */
    private val imageUrl: String = screen.button.text

    fun getImageUrl(): String = imageUrl
    fun getCardTitle(): String = cardTitle
    fun getNameTitle(): String = nameTitle
    fun getSubtitle(): String = subtitle

    /** The popup's button text (the screen button's text, copied into imageUrl above). */
    fun getButtonText(): String = imageUrl
    /** The line under the title, the screen's Tt. */
    fun getCardNumber(): String = nameTitle

}
