/*
 * Carries one money pocket's title, inactive text and status as a Parcelable, built from a pocket
 * response, from plain values or from a Parcel. The init block copies constructor values into
 * privately settable properties. writeToParcel and CREATOR keep the same field order.
 */
package com.raltevo.android.vhbuildertools.G9

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.app.models.response.Interface606Response

class PocketItemData(
    pocketTitle: String,
    pocketNotActiveText: String,
    status: Int
) : Parcelable {
    /** Read by the data-binding classes under this name. */
    fun getTitle() = pocketTitle

    /** Read by the data-binding classes under this name. */
    fun getValue() = pocketNotActiveText

    /** Read by the data-binding classes under this name. */
    fun getType() = status


    /**
     * A missing inactive text becomes an empty string, keeping every stored string non-null.
     */
    constructor(panel: Interface606Response.PocketPanel.MoneyPocketForCurrency) : this(
        pocketTitle = panel.title,
        pocketNotActiveText = panel.notActiveText ?: "",
        status = panel.status
    )

    companion object CREATOR : Parcelable.Creator<PocketItemData> {
        override fun createFromParcel(parcel: Parcel): PocketItemData {
            // Reads two strings and then an int, the order in which writeToParcel writes them.
            return PocketItemData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PocketItemData?> {
            return arrayOfNulls(size)
        }
    }

    var pocketTitle: String = ""
        private set

    var pocketNotActiveText: String = ""
        private set

    var status = 0
        private set

    /**
     * Runs after the property initializers above, since Kotlin runs them in declaration order, so
     * the constructor values replace the empty defaults.
     */
    init {
        this.pocketTitle = pocketTitle
        this.pocketNotActiveText = pocketNotActiveText
        this.status = status
    }

    /**
     * Gives an empty title and text with status 0.
     */
    constructor() : this("", "", 0)

    /**
     * Compares all three fields, the same ones hashCode combines, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PocketItemData) return false
        if (pocketTitle != other.pocketTitle) return false
        if (pocketNotActiveText != other.pocketNotActiveText) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pocketTitle.hashCode()
        result = 31 * result + pocketNotActiveText.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "PocketItemDataObject(pocketTitle=$pocketTitle, pocketNotActiveText=$pocketNotActiveText, status=$status)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pocketTitle)
        dest.writeString(pocketNotActiveText)
        dest.writeInt(status)
    }
}
