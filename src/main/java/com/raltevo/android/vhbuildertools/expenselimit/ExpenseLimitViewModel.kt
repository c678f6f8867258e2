/*
 * Holds the budget screen's expense-limit slider: its texts, their bold patterns and its numeric
 * range. It is built either from a 395 answer's slider screen or from a Parcel. Value is the only
 * mutable field: updateCurrentLimit sets it and currentLimit reads it back as a Float.
 * writeToParcel and createFromParcel must keep the same field order. equals and hashCode cover all
 * eleven fields, value included, so a model stops equalling its copy once the slider moves.
 */
package com.raltevo.android.vhbuildertools.expenselimit

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.app.models.response.Interface395Response

/**
 * The monthly expense-limit slider of the budget screen (the 395 answer's slider screen): its
 * title and texts with their bold patterns, and the slider's range, step and starting value. The
 * range runs from 0 to the card's frame; the slider starts at the average spend (ATrans).
 */
class ExpenseLimitViewModel(
    val title: String,
    val description: String,
    val currentText: String,
    val currentList: ArrayList<String>,
    val hintText: String,
    val hintList: ArrayList<String>,
    val unit: String,
    val min: Int,
    val max: Int,
    val step: Int,
    var value: Int,
) : Parcelable {

    /**
     * Min is fixed at 0 rather than read from the screen. For example, frame 5000, steep 100 and
     * aTrans 1200 give a 0..5000 slider in steps of 100, starting at 1200.
     */
    constructor(screen: Interface395Response.DO.Screen.MyBudgetSliderScreen) : this(
        title = screen.mTt,
        description = screen.tt,
        currentText = screen.txt,
        currentList = screen.txtBoldPattern,
        hintText = screen.sTxt,
        hintList = screen.subTxtBoldPattern,
        unit = screen.bTxt,
        min = 0,
        max = screen.slider.frame,
        step = screen.slider.steep,
        value = screen.slider.aTrans,
    )

    companion object CREATOR : Parcelable.Creator<ExpenseLimitViewModel> {
        // Reads the eleven fields in writeToParcel's order, title first and value last. Every
        // string and list field is non-null, so the !! checks hold for any parcel this class
        // wrote.
        override fun createFromParcel(parcel: Parcel): ExpenseLimitViewModel = ExpenseLimitViewModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ExpenseLimitViewModel?> = arrayOfNulls(size)
    }

    fun title(): String = title

    /** The slider's current value; it starts at the average spend and follows updateCurrentLimit. */
    fun currentLimit(): Float = value.toFloat()

    /**
     * Stores the limit as given, without checking it against min or max.
     */
    fun updateCurrentLimit(limit: Int) {
        value = limit
    }

    fun maximumLimit(): Int = max

    fun minimumLimit(): Float = min.toFloat()

    override fun describeContents(): Int = 0

    /**
     * The order here is the parcel layout createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings and lists first, then the four ints in the order min, max, step, value; changing
        // this order means changing createFromParcel too.
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(currentText)
        dest.writeStringList(currentList)
        dest.writeString(hintText)
        dest.writeStringList(hintList)
        dest.writeString(unit)
        dest.writeInt(min)
        dest.writeInt(max)
        dest.writeInt(step)
        dest.writeInt(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpenseLimitViewModel) return false
        return title == other.title && description == other.description && currentText == other.currentText &&
                currentList == other.currentList && hintText == other.hintText && hintList == other.hintList &&
                unit == other.unit && min == other.min && max == other.max && step == other.step && value == other.value
    }

    /**
     * Combines the fields with the multiplier 31 in the same order equals compares them. Because
     * value is part of it, the hash changes after updateCurrentLimit.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + currentText.hashCode()
        result = 31 * result + currentList.hashCode()
        result = 31 * result + hintText.hashCode()
        result = 31 * result + hintList.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + min
        result = 31 * result + max
        result = 31 * result + step
        result = 31 * result + value
        return result
    }
}
