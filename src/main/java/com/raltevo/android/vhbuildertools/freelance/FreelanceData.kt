/*
 * Holds the six values of a balance panel as a Parcelable, so they can be passed between Android
 * components. Values are set only when the object is built: either directly, with empty strings
 * and a default ClientButton as defaults, or copied from a BalancePanelDO. writeToParcel and
 * createFromParcel must keep the same field order. equals, hashCode and toString cover all six
 * fields.
 */
package com.raltevo.android.vhbuildertools.freelance

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface589Response

class FreelanceData(
    title: String = "",
    note: String = "",
    balance: String = "",
    openTransaction: String = "",
    openTransactionAmount: String = "",
    button: ClientButton = ClientButton(),
) : Parcelable {
    /**
     * Setters are private, so once construction is done nothing outside this class can change
     * these values.
     */
    var title: String = title
        private set
    var note: String = note
        private set
    var balance: String = balance
        private set
    var openTransaction: String = openTransaction
        private set
    var openTransactionAmount: String = openTransactionAmount
        private set
    var button: ClientButton = button
        private set

    /**
     * Runs the primary constructor with all defaults first, then overwrites every field from the
     * panel.
     */
    constructor(panel: Interface589Response.BalancePanelDO) : this() {
        title = panel.panelTitle
        note = panel.note
        balance = panel.balance
        openTransaction = panel.openTransaction
        openTransactionAmount = panel.openTransactionAmount
        button = panel.button
    }

    fun getButtonLabel(): String = button.name

    /**
     * False when the button's name is an empty string.
     */
    fun hasButtonLabel(): Boolean {
        return getButtonLabel().isNotEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings first and the button last as a Serializable. createFromParcel reads
     * them back in exactly this order, so any reordering here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(note)
            writeString(balance)
            writeString(openTransaction)
            writeString(openTransactionAmount)
            writeSerializable(button)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreelanceData) return false

        if (title != other.title) return false
        if (note != other.note) return false
        if (balance != other.balance) return false
        if (openTransaction != other.openTransaction) return false
        if (openTransactionAmount != other.openTransactionAmount) return false
        if (button != other.button) return false

        return true
    }

    /**
     * Combines the fields in the same order equals checks them, using the usual 31 multiplier, so
     * equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + openTransaction.hashCode()
        result = 31 * result + openTransactionAmount.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<FreelanceData> {
        override fun createFromParcel(parcel: Parcel): FreelanceData {
            // readString()!! throws if a null string is read; writeToParcel only writes these
            // non-null fields, so that holds for parcels made by this class. The cast requires the
            // serialized button to be a ClientButton.
            return FreelanceData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as ClientButton
            )
        }

        /**
         * Creates a typed array for Parcelable containers; every entry starts as null.
         */
        override fun newArray(size: Int): Array<FreelanceData?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "FreelanceDataObject(title=$title, note=$note, balance=$balance, openTransaction=$openTransaction, openTransactionAmount=$openTransactionAmount, button=$button)"
    }
}
