/*
 * Holds the display fields of a credit panel and passes them between Android components as a
 * Parcelable. It is filled either field by field or from an Interface543Response.DO.BusinessPanel.
 * writeToParcel and CreditsDataObjectCreator must keep the same field order: six strings, then the
 * button as a Serializable.
 */
package com.raltevo.android.vhbuildertools.credits

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface543Response

data class CreditsDataObject(
    var title: String = "",
    var sum: String = "",
    var creditDate: String = "",
    var merchantName: String = "",
    var merchantNumber: String = "",
    var tooltip: String = "",
    var button: ClientButton = ClientButton()
) : Parcelable {
    constructor(panel: Interface543Response.DO.BusinessPanel) : this(
        panel.panelTitle, panel.sum, panel.creditDate, panel.merchantName,
        panel.merchantNumber, panel.tooltip, panel.button
    )

    val buttonText: String
        get() = button.name

    /**
     * Joins the merchant name and number with one space, so two empty fields still give a single
     * space.
     */
    val merchantInfo: String
        get() = "$merchantName $merchantNumber"

    fun hasButtonText() = buttonText.isNotEmpty()

    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(sum)
            writeString(creditDate)
            writeString(merchantName)
            writeString(merchantNumber)
            writeString(tooltip)
            writeSerializable(button)
        }
    }

    class CreditsDataObjectCreator : Parcelable.Creator<CreditsDataObject> {
        /**
         * Reads the values back in the order writeToParcel wrote them, so a change to either order
         * must be made in both.
         */
        override fun createFromParcel(parcel: Parcel) = CreditsDataObject(
            parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!,
            parcel.readSerializable() as ClientButton
        )

        override fun newArray(size: Int): Array<CreditsDataObject?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditsDataObject> = CreditsDataObjectCreator()
    }

}
