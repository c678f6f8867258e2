package com.raltevo.android.vhbuildertools.popup2

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.app.models.response.GenericPopupSchema

/**
 * ButtonData
 *
 * Represents a single button configuration used by a dialog.
 *
 * Fields:
 *  - btnTxt: Visible button label.
 *  - btnActionUrl: Action URL of the button.
 *  - btnActionType: Action type of the button.
 *  - isVisible: Whether the button should be displayed (defaults to true).
 *
 * Implements Parcelable so instances can be passed between components.
 */
data class ButtonData(
    val btnTxt: String = "",
    val btnActionUrl: String = "",
    val btnActionType: String = "",
    val isVisible: Boolean = true
) : Parcelable {

    /**
     * Convenience constructor that creates [ButtonData] from a [GenericPopupSchema.Btn] backend object.
     */
    constructor(schema: GenericPopupSchema.Btn) : this(
        btnTxt = schema.text,
        btnActionUrl = schema.action.url,
        btnActionType = schema.action.type
    )

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Human-readable representation for debugging/logging.
     */
    override fun toString(): String {
        return "Button(" +
                "btnTxt=${btnTxt}, " +
                "btnActionUrl=${btnActionUrl}, " +
                "btnActionType=${btnActionType}, " +
                "isVisible=${isVisible}" +
                ")"
    }

    /**
     * Write order must match createFromParcel exactly. isVisible is stored as an int, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(btnTxt)
        parcel.writeString(btnActionUrl)
        parcel.writeString(btnActionType)
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ButtonData> = object : Parcelable.Creator<ButtonData> {

            // The !! holds for data written by writeToParcel, because all three strings are
            // non-null properties and are never written as null.
            override fun createFromParcel(source: Parcel): ButtonData {
                return ButtonData(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ButtonData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** The button's label, as the bindings read it. */
    fun getText(): String = btnTxt

    /** The action type, under the name the popup reads. */
    val actionType: String
        get() = btnActionType

    /** The action URL, under the name the popup reads. */
    val actionUrl: String
        get() = btnActionUrl
}
