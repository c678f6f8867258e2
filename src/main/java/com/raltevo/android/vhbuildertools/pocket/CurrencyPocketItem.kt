/*
 * Holds one currency pocket's title, inactive-state text and status. It is built either from a
 * server pocket entry or from a Parcel, and the Parcel read order must match writeToParcel field
 * for field.
 */
package com.raltevo.android.vhbuildertools.pocket

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.app.models.response.Interface606Response

/**
 * Data object for the pocket item
 */
data class CurrencyPocketItem(
	var pocketTitle: String = "",
	var pocketNotActiveText: String = "",
	var status: Int = 0
) : Parcelable {

	/**
	 * A null notActiveText becomes an empty string, so the field never holds null.
	 */
	constructor(pocketPanelResponse: Interface606Response.PocketPanel.MoneyPocketForCurrency) : this() {
		pocketTitle = pocketPanelResponse.title
		pocketNotActiveText = pocketPanelResponse.notActiveText ?: ""
		status = pocketPanelResponse.status
	}

	/**
	 * Reads title, text, then status; a null string in the Parcel makes the !! throw.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(pocketTitle)
		parcel.writeString(pocketNotActiveText)
		parcel.writeInt(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CurrencyPocketItem> {
		override fun createFromParcel(parcel: Parcel): CurrencyPocketItem {
			return CurrencyPocketItem(parcel)
		}

		override fun newArray(size: Int): Array<CurrencyPocketItem?> {
			return arrayOfNulls(size)
		}
	}
}
