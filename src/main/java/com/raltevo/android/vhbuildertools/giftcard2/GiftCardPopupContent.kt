package com.raltevo.android.vhbuildertools.giftcard2

import com.elvevo.app.models.response.Interface300Response

class GiftCardPopupContent(screen: Interface300Response.NewGCSplash) {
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

}
