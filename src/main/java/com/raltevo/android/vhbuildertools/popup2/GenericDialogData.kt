/*
 * Holds a generic popup's content (image URL, title, message, bold text, two buttons and a
 * cancelable flag) and passes it between Android components as a Parcelable. The schema
 * constructor takes the primary button (type 2) and secondary button (type 1) through findButton,
 * and a missing one becomes a hidden, empty ButtonData. writeToParcel and CREATOR must keep one
 * field order: four strings, main button, secondary button, then cancelable as an int.
 */
package com.raltevo.android.vhbuildertools.popup2

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.GenericPopupSchema

data class GenericDialogData(
    val imageUrl: String,
    val titleText: String,
    val msgText: String,
    val boldTxt: String,
    val mainBtn: ButtonData,
    val secondaryBtn: ButtonData,
    val cancelable: Boolean = true
) : Parcelable {

    /**
     * The schema has no cancelable value here, so popups built from it are always cancelable.
     */
    constructor(schema: GenericPopupSchema) : this(
        imageUrl = schema.imageUrl,
        titleText = schema.title,
        msgText = schema.message,
        boldTxt = schema.boldText,
        mainBtn = findButton(schema.buttons, 2),
        secondaryBtn = findButton(schema.buttons, 1)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GenericDialogDataModel(" +
                "imageUrl=${imageUrl}, titleText=${titleText}, msgText=${msgText}, boldTxt=${boldTxt}, mainBtn=${mainBtn}," +
                " secondaryBtn=${secondaryBtn}, cancelable=${cancelable}" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(titleText)
        parcel.writeString(msgText)
        parcel.writeString(boldTxt)
        // Buttons are written inline with their own writeToParcel, so CREATOR must read them back
        // with ButtonData.CREATOR at the same position.
        mainBtn.writeToParcel(parcel, flags)
        secondaryBtn.writeToParcel(parcel, flags)
        parcel.writeInt(if (cancelable) 1 else 0)
    }

    companion object {

        // This function checks if the response is of type BaseResponse and has a genericPopup.
        @JvmStatic
        fun hasGenericPopup(response: Any?): Boolean {
            // Null and any non-BaseResponse value give false, and a null result also gives false
            // through the safe call.
            if (response is BaseResponse) {
                return response
                    .result?.genericPopup != null
            }
            return false
        }

        /**
         * Finds a button by type.
         * @param btns List of buttons.
         * @param type 1 for secondary, 2 for primary.
         * @return ButtonData for the found button or an empty hidden one.
         */
        fun findButton(btns: List<GenericPopupSchema.Btn?>, type: Int): ButtonData {
            // find takes the first match and skips null entries; for buttons [type 1, type 2],
            // mainBtn comes from index 1 and secondaryBtn from index 0.
            return btns.find {
                it?.type == type
            }?.let {
                ButtonData(it)
            } ?: ButtonData(isVisible = false)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericDialogData> {

            // Each string must have been written non-null, since !! throws on a null read.
            override fun createFromParcel(source: Parcel) = GenericDialogData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                ButtonData.CREATOR.createFromParcel(source),
                ButtonData.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<GenericDialogData>(size)
        }
    }
}
