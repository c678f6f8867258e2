/*
 * Turns a server pocket panel into display fields: flags about pocket activity and count, summary
 * card texts, a button and tooltip texts. The secondary constructor derives them from the
 * response, and read-only properties expose them under the names the binding reads. The Parcel
 * constructor and writeToParcel carry all fourteen fields in one fixed order.
 */
package com.raltevo.android.vhbuildertools.pocket

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface606Response

/**
 * Data object for a panel of currency pockets
 */
data class CurrencyPockets(
	var panelTitle: String = "",
	var cardText: String = "",

	var isAllNotActive: Boolean = false,
	var isSomeNotActive: Boolean = false,
	private var isAllZero: Boolean = false,
	var isMultiPockets: Boolean = false,
	var isSummaryPanel: Boolean = false,
	var pocketWithMinusText: String = "",
	var multiCardsTitle: String = "",
	var multiCardsDescription: String = "",
	var multiCardsNote: String = "",

	var button: ClientButton = ClientButton(),
	private var tooltip: String = "",
	var tooltipNote: String = ""

) : Parcelable {

	constructor(pocketsResponse: Interface606Response.PocketPanel) : this() {
		panelTitle = pocketsResponse.panelTitle
		pocketsResponse.moneyPocketForCurrencies?.let {
			// Two entries give false and three give true; this flag also drives isDividerHidden
			// and isCompact.
			isMultiPockets = it.size > 2
			it.forEach {
				// One entry with status 1 is enough, and nothing here resets the flag to false.
				if (it.status == 1) {
					isSomeNotActive = true
				}
			}
		}
		// Any non-null summary marks the panel as a summary panel and fills the multi-card texts.
		pocketsResponse.moneyPocketsSummary?.let {
			isSummaryPanel = true
			multiCardsTitle = it.title
			multiCardsDescription = "\u200F" + it.description
			multiCardsNote = it.note
		}


		pocketWithMinusText = pocketsResponse.pocketWithMinusText ?: ""
		isAllZero = pocketsResponse.isAllZero ?: false
		isAllNotActive = pocketsResponse.isAllNotActive ?: false
		// Without cardText the field stays empty, with no right-to-left mark added.
		pocketsResponse.cardText?.let { cardText = "\u200F" + it }
		button = pocketsResponse.button
		tooltip = pocketsResponse.tooltip ?: ""
		tooltipNote = pocketsResponse.asterisk ?: ""
	}

	val buttonText: String
		get() = this.button.name

	// Views of the fields above under the names PocketsPanelBinding reads.
	val title: String
		get() = panelTitle
	/**
	 * Exposes the private tooltip, which has no other public reader.
	 */
	val subtitle: String
		get() = tooltip
	val currency: String
		get() = multiCardsTitle
	val details: String
		get() = multiCardsDescription
	val note: String
		get() = multiCardsNote
	val balance: String
		get() = cardText
	val balanceLabel: String
		get() = pocketWithMinusText
	val footerText: String
		get() = tooltipNote
	/**
	 * True when the response had no asterisk or an empty one.
	 */
	val isFooterHidden: Boolean
		get() = tooltipNote.isEmpty()
	// The binding shows the panel's root only while this holds, as PocketPanelData's isActive: a panel of pockets
	// that aren't all inactive.
	val isExpanded: Boolean
		get() = !isAllNotActive
	val isDividerHidden: Boolean
		get() = !isMultiPockets
	val isCompact: Boolean
		get() = isMultiPockets

	/**
	 * Booleans come back from ints, with nonzero read as true; the cast throws if the serialized
	 * object isn't a ClientButton.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readSerializable() as ClientButton,
		parcel.readString()!!,
		parcel.readString()!!
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(panelTitle)
		parcel.writeString(cardText)
		parcel.writeInt(if (isAllNotActive) 1 else 0)
		parcel.writeInt(if (isSomeNotActive) 1 else 0)
		parcel.writeInt(if (isAllZero) 1 else 0)
		parcel.writeInt(if (isMultiPockets) 1 else 0)
		parcel.writeInt(if (isSummaryPanel) 1 else 0)
		parcel.writeString(pocketWithMinusText)
		parcel.writeString(multiCardsTitle)
		parcel.writeString(multiCardsDescription)
		parcel.writeString(multiCardsNote)
		parcel.writeSerializable(button)
		parcel.writeString(tooltip)
		parcel.writeString(tooltipNote)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CurrencyPockets> {
		override fun createFromParcel(parcel: Parcel): CurrencyPockets {
			return CurrencyPockets(parcel)
		}

		override fun newArray(size: Int): Array<CurrencyPockets?> {
			return arrayOfNulls(size)
		}
	}
}
