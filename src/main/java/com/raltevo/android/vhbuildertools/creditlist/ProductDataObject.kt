/*
 * Turns one panel entry of a server response into flat, mutable display fields. The card name,
 * number and image are copied from the card in the app session whose index matches the entry.
 * Boolean helpers and a formatted name are exposed for layout binding. The object moves between
 * Android components as a Parcelable, so writeToParcel and CREATOR must handle every field in the
 * same order and with the same types.
 */
package com.raltevo.android.vhbuildertools.creditlist

import android.os.Parcel
import android.os.Parcelable
import com.raltevo.android.vhbuildertools.session.AppSession
import com.elvevo.app.models.response.Interface503Response

/**
 * Defaults mark "not set": -1 for index, addType, btnAction and eventAction, and null for most
 * strings.
 */
data class ProductDataObject(
    var type: Int = 0,
    var index: Int = -1,
    var name: String? = null,
    var number: String? = null,
    var imageUrl: String? = null,
    var title: String? = null,
    var text: String? = null,
    var heartText: String? = null,
    var addType: Int = -1,
    var addText: String? = null,
    var isLeftPnl: Boolean = false,
    var isRightPnl: Boolean = false,
    var isFixedCharge: Boolean = false,
    var leftPnlTitle: String? = null,
    var leftPnlText: String? = null,
    var rightPnlTitle: String? = null,
    var rightPnlText: String? = null,
    var barValue: Int = 0,
    var barText: String? = null,
    var btnAction: Int = -1,
    var btnName: String? = null,
    var btnActionParams: String = "",
    var eventAction: Int = -1,
    var eventActionParams: String = "",
    var productName: String? = null
) : Parcelable {
    /** Read by the data-binding classes under this name. */
    fun hasHeartText() = !heartText.isNullOrEmpty()

    /** Read by the data-binding classes under this name. */
    fun hasNoAddType() = addType == -1


    constructor(panelData: Interface503Response.DO.Pnl.LoanPanelData) : this() {

        type = panelData.pnlType
        val card =
            AppSession.getInstance().cards.firstOrNull { it.index == panelData.index }
        if (card != null) {
            name = card.name
            number = card.number
            imageUrl = card.imageUrl
        }

        index = panelData.index
        title = panelData.title
        text = panelData.text
        heartText = panelData.heartText
        addType = panelData.additionalText.type
        addText = panelData.additionalText.text
        // A side panel counts as present only when its texts object is non-null, even if that
        // object's strings are empty.
        isLeftPnl = panelData.leftPanelTexts != null
        isRightPnl = panelData.rightPanelTexts != null
        // This reads panelData.type, not the pnlType already stored in type, and is true only when
        // it equals 2.
        isFixedCharge = panelData.type == 2
        panelData.leftPanelTexts?.apply {
            leftPnlTitle = this.text
            leftPnlText = this.text2
        }
        panelData.rightPanelTexts?.apply {
            rightPnlTitle = this.text
            rightPnlText = this.text2
        }
        barText = panelData.bar.text
        barValue = panelData.bar.value
        btnName = panelData.button.name
        btnAction = panelData.button.action
        btnActionParams = panelData.button.actionParams
        // A non-numeric action string falls back to -1, the same value as the default: "7" gives
        // 7, while "" or "open" give -1.
        eventAction = panelData.event.action.toIntOrNull() ?: -1
        // productName is never assigned here, so it stays null for objects built from a response.
        eventActionParams = panelData.event.actionParams
    }

    /**
     * This is true only when addType is 0, so an object left at the default of -1 returns false
     * here.
     */
    fun getHasNoAddType()= addType==0

    fun getHasHeartText():Boolean = heartText != null

    // Prefixed with a right-to-left mark
    fun getFormattedName():String = String.format("%s%s %s", "\u200F", number, name)

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(index)
        dest.writeString(name)
        dest.writeString(number)
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(heartText)
        dest.writeInt(addType)
        dest.writeString(addText)
        // Booleans are written as 1 or 0, and createFromParcel reads them back as non-zero checks.
        dest.writeInt((if (isLeftPnl) 1 else 0))
        dest.writeInt((if (isRightPnl) 1 else 0))
        dest.writeInt((if (isFixedCharge) 1 else 0))
        dest.writeString(leftPnlTitle)
        dest.writeString(leftPnlText)
        dest.writeString(rightPnlTitle)
        dest.writeString(rightPnlText)
        dest.writeInt(barValue)
        dest.writeString(barText)
        dest.writeInt(btnAction)
        dest.writeString(btnName)
        dest.writeString(btnActionParams)
        dest.writeInt(eventAction)
        dest.writeString(eventActionParams)
        dest.writeString(productName)
    }

    companion object CREATOR : Parcelable.Creator<ProductDataObject> {
        /**
         * The reads follow the constructor's parameter order, which matches the write order in
         * writeToParcel. The two !! reads are for the non-null params strings, which are always
         * written as real strings.
         */
        override fun createFromParcel(parcel: Parcel) =


            ProductDataObject(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )


        override fun newArray(size: Int): Array<ProductDataObject?> = arrayOfNulls(size)
    }
}
