/*
 * Holds the display state of one pocket panel, built from an Interface606Response.PocketPanel or
 * read back from a Parcel. The panel constructor derives a pocket count and flags from the pocket
 * list and gives absent texts and flags default values. The parcel path restores the same fields
 * through the all-fields constructor, in a fixed order that writeToParcel mirrors. Bindings read
 * the data through the computed getters near the end, and isLoading is screen state kept out of
 * equality and parceling.
 */
package com.raltevo.android.vhbuildertools.G9

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface606Response

class PocketPanelData() : Parcelable {

    /**
     * For example, three pockets set isMultiPockets and two do not, and any pocket with status 1
     * sets isSomeNotActive; with no pocket list, pocketsSize is 0 and both flags stay false.
     */
    constructor(panel: Interface606Response.PocketPanel) : this() {
        panelTitle = panel.panelTitle
        val pockets = panel.moneyPocketForCurrencies
        pocketsSize = pockets?.size ?: 0
        pockets?.also { list ->
            isMultiPockets = list.size > 2
            for (i in list) {
                if (i.status == 1) {
                    isSomeNotActive = true
                }
            }
        }

        // Texts shown in the panel are prefixed with a right-to-left mark
        panel.moneyPocketsSummary?.also {
            // Summary fields are set only when a summary is present; of them only the description
            // gets the mark, while the title and note are copied unchanged.
            isSummaryPanel = true
            multiCardsTitle = it.title
            multiCardsDescription = "\u200f${it.description}"
            multiCardsNote = it.note
        }

        // Absent values become an empty string or false so these fields stay non-null.
        pocketWithMinusText = panel.pocketWithMinusText?:""
        isAllZero = panel.isAllZero?:false
        isAllNotActive = panel.isAllNotActive?:false

        // When the card text is absent, cardText keeps its empty default rather than a lone mark.
        panel.cardText?.also {
            cardText = "\u200f${panel.cardText}"
        }
        button = panel.button
        // tooltipNote is taken from the response's asterisk text.
        tooltip = panel.tooltip?:""
        tooltipNote = panel.asterisk?:""
    }

    /**
     * Parameters follow the parcel order, which lets createFromParcel pass values straight through
     * as it reads them.
     */
    constructor(
        panelTitle: String,
        cardText: String,
        isAllNotActive: Boolean,
        isSomeNotActive: Boolean,
        isAllZero: Boolean,
        isMultiPockets: Boolean,
        isSummaryPanel: Boolean,
        pocketWithMinusText: String,
        multiCardsTitle: String,
        multiCardsDescription: String,
        multiCardsNote: String,
        pocketsSize: Int,
        button: ClientButton,
        tooltip: String,
        tooltipNote: String,
    ) : this() {
        this.panelTitle = panelTitle
        this.cardText = cardText
        this.isAllNotActive = isAllNotActive
        this.isSomeNotActive = isSomeNotActive
        this.isAllZero = isAllZero
        this.isMultiPockets = isMultiPockets
        this.isSummaryPanel = isSummaryPanel
        this.pocketWithMinusText = pocketWithMinusText
        this.multiCardsTitle = multiCardsTitle
        this.multiCardsDescription = multiCardsDescription
        this.multiCardsNote = multiCardsNote
        this.pocketsSize = pocketsSize
        this.button = button
        this.tooltip = tooltip
        this.tooltipNote = tooltipNote
    }

    companion object CREATOR : Parcelable.Creator<PocketPanelData> {
        override fun createFromParcel(parcel: Parcel): PocketPanelData {
            // Booleans travel as ints, and any nonzero value reads as true; the button comes back
            // through Java serialization and is cast to ClientButton.
            return PocketPanelData(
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
                parcel.readInt(),
                parcel.readSerializable() as ClientButton,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PocketPanelData?> {
            return arrayOfNulls(size)
        }
    }

    var multiCardsTitle: String = ""
        private set

    var multiCardsDescription: String = ""
        private set

    var multiCardsNote: String = ""
        private set

    var panelTitle: String = ""
        private set

    var cardText: String = ""
        private set

    var isAllNotActive = false
        private set

    var isSomeNotActive = false
        private set

    /**
     * Has no getter; it only takes part in equality, hashing, toString and parceling.
     */
    private var isAllZero = false

    var isMultiPockets = false
        private set

    var isSummaryPanel = false
        private set

    var pocketWithMinusText: String = ""
        private set

    var pocketsSize = 0
        private set

    /**
     * Exposed only through getButtonText, which returns its name.
     */
    private var button: ClientButton = ClientButton()

    var tooltip: String = ""
        private set

    var tooltipNote: String = ""
        private set

    fun getButtonText(): String {
        return button.name
    }

    // Views of the fields above under the names the pocket bindings read
    // (PocketsFragmentBinding, ColoredTextBinding).
    val title: String get() = panelTitle
    val subtitle: String get() = multiCardsTitle
    val description: String get() = multiCardsDescription
    val titleLabel: String get() = multiCardsNote
    val balance: String get() = cardText
    val amount: String get() = pocketWithMinusText
    val helpTitle: String get() = tooltip
    val helpText: String get() = tooltipNote
    val isChevronShown: Boolean get() = isMultiPockets
    /**
     * True when the panel has no pockets, including when the response had no pocket list.
     */
    val isListHidden: Boolean get() = pocketsSize == 0
    /**
     * Follows isMultiPockets, as isChevronShown does.
     */
    val isCompact: Boolean get() = isMultiPockets
    val isCondensed: Boolean get() = isSomeNotActive
    /**
     * Inverse of isAllNotActive, so a panel whose pockets are not all inactive counts as active.
     */
    val isActive: Boolean get() = !isAllNotActive

    /** Set by the screen while the panel's data is being fetched. */
    var isLoading = false

    /**
     * Compares every stored field except isLoading, which is screen state; hashCode uses the same
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PocketPanelData) return false
        if (panelTitle != other.panelTitle) return false
        if (cardText != other.cardText) return false
        if (isAllNotActive != other.isAllNotActive) return false
        if (isSomeNotActive != other.isSomeNotActive) return false
        if (isAllZero != other.isAllZero) return false
        if (isMultiPockets != other.isMultiPockets) return false
        if (isSummaryPanel != other.isSummaryPanel) return false
        if (pocketWithMinusText != other.pocketWithMinusText) return false
        if (multiCardsTitle != other.multiCardsTitle) return false
        if (multiCardsDescription != other.multiCardsDescription) return false
        if (multiCardsNote != other.multiCardsNote) return false
        if (pocketsSize != other.pocketsSize) return false
        if (button != other.button) return false
        if (tooltip != other.tooltip) return false
        if (tooltipNote != other.tooltipNote) return false
        return true
    }

    override fun hashCode(): Int {
        var result = panelTitle.hashCode()
        result = 31 * result + cardText.hashCode()
        result = 31 * result + isAllNotActive.hashCode()
        result = 31 * result + isSomeNotActive.hashCode()
        result = 31 * result + isAllZero.hashCode()
        result = 31 * result + isMultiPockets.hashCode()
        result = 31 * result + isSummaryPanel.hashCode()
        result = 31 * result + pocketWithMinusText.hashCode()
        result = 31 * result + multiCardsTitle.hashCode()
        result = 31 * result + multiCardsDescription.hashCode()
        result = 31 * result + multiCardsNote.hashCode()
        result = 31 * result + pocketsSize.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + tooltip.hashCode()
        result = 31 * result + tooltipNote.hashCode()
        return result
    }

    override fun toString(): String {
        return "PocketsDataObject(panelTitle=$panelTitle, cardText=$cardText, isAllNotActive=$isAllNotActive, isSomeNotActive=$isSomeNotActive, isAllZero=$isAllZero, isMultiPockets=$isMultiPockets, isSummaryPanel=$isSummaryPanel, pocketWithMinusText=$pocketWithMinusText, multiCardsTitle=$multiCardsTitle, multiCardsDescription=$multiCardsDescription, multiCardsNote=$multiCardsNote, pocketsSize=$pocketsSize, button=$button, tooltip=$tooltip, tooltipNote=$tooltipNote)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel and the all-fields constructor: two strings, five
     * booleans, four strings, the pocket count, the button, then the two tooltip strings.
     * isLoading is not written, so a restored object starts with it false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(panelTitle)
        dest.writeString(cardText)
        dest.writeInt(if (isAllNotActive) 1 else 0)
        dest.writeInt(if (isSomeNotActive) 1 else 0)
        dest.writeInt(if (isAllZero) 1 else 0)
        dest.writeInt(if (isMultiPockets) 1 else 0)
        dest.writeInt(if (isSummaryPanel) 1 else 0)
        dest.writeString(pocketWithMinusText)
        dest.writeString(multiCardsTitle)
        dest.writeString(multiCardsDescription)
        dest.writeString(multiCardsNote)
        dest.writeInt(pocketsSize)
        dest.writeSerializable(button)
        dest.writeString(tooltip)
        dest.writeString(tooltipNote)
    }


}
