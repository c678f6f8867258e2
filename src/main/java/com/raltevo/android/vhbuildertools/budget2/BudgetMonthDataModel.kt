/*
 * Carries the data for one budget month and passes it between components as a Parcelable. A month
 * is built from an Interface395Response month entry, from plain texts through the secondary
 * constructor, or back from a Parcel. The Parcel read and write must visit the eight fields in the
 * same order. Equality and hash cover every field, so two months with the same texts, patterns and
 * code compare equal.
 */
package com.raltevo.android.vhbuildertools.budget2

import android.os.Parcel
import android.os.Parcelable
import com.elvevo.app.models.response.Interface395Response
import java.net.URLDecoder

//interface395
class BudgetMonthDataModel(
    val isRegistered : Boolean = true,
    val usagePercent : Int = 0,
    val title: String,
    val monthInfo : String,
    val monthInfoBoldPatterns: ArrayList<String> = ArrayList(),
    val monthTip : String = "",
    private val monthTipBoldPatterns: ArrayList<String> = ArrayList(),
    val monthCode: String = ""
): Parcelable {
    /**
     * A month given by its texts alone: description is the month info and tip the month tip, with
     * no bold patterns and no month code. isSelected false marks a month with no budget set.
     */
    constructor(
        isSelected: Boolean = true,
        usagePercent: Int = 0,
        title: String,
        description: String,
        tip: String = ""
    ) : this(isRegistered = isSelected, usagePercent = usagePercent, title = title, monthInfo = description, monthTip = tip)

    /**
     * Rebuilds a month from a Parcel. Each read matches a write in writeToParcel, so adding or
     * reordering a field means changing both.
     */
    companion object CREATOR : Parcelable.Creator<BudgetMonthDataModel> {
        override fun createFromParcel(parcel: Parcel): BudgetMonthDataModel {
            // Each !! throws if the Parcel holds null at that point. writeToParcel never writes
            // null there, because every string and list field is non-null.
            return BudgetMonthDataModel(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BudgetMonthDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0 and read back as readInt() != 0.
        dest.writeInt(if(isRegistered) 1 else 0)
        dest.writeInt(usagePercent)
        dest.writeString(title)
        dest.writeString(monthInfo)
        dest.writeStringList(monthInfoBoldPatterns)
        dest.writeString(monthTip)
        dest.writeStringList(monthTipBoldPatterns)
        dest.writeString(monthCode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BudgetMonthDataModel) return false

        if (isRegistered != other.isRegistered) return false
        if (usagePercent != other.usagePercent) return false
        if (title != other.title) return false
        if (monthInfo != other.monthInfo) return false
        if (monthInfoBoldPatterns != other.monthInfoBoldPatterns) return false
        if (monthTip != other.monthTip) return false
        if (monthTipBoldPatterns != other.monthTipBoldPatterns) return false
        if (monthCode != other.monthCode) return false

        return true
    }

    /**
     * Folds each field in with factor 31, in the same order equals uses, so equal months give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = isRegistered.hashCode()
        result = 31 * result + usagePercent
        result = 31 * result + title.hashCode()
        result = 31 * result + monthInfo.hashCode()
        result = 31 * result + monthInfoBoldPatterns.hashCode()
        result = 31 * result + monthTip.hashCode()
        result = 31 * result + monthTipBoldPatterns.hashCode()
        result = 31 * result + monthCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "BudgetMonthDataModel(isRegistered=$isRegistered, usagePercent=$usagePercent, title=$title, monthInfo=$monthInfo, monthInfoBoldPatterns=$monthInfoBoldPatterns, monthTip=$monthTip, monthTipBoldPatterns=$monthTipBoldPatterns, monthCode=$monthCode)"
    }

    /**
     * Maps a response entry as follows: status to isRegistered, perc to usagePercent, month to
     * title, tt to monthInfo, ttBoldPatt to its bold patterns, and dateCode to monthCode. Only txt
     * is URL-decoded as UTF-8 before it becomes monthTip, so a+b, for example, arrives as a b. The
     * tip bold patterns stay empty.
     */
    constructor(dataScheme : Interface395Response.DO.Screen.RegContent.RegScreen.DLBScreen)
        : this(
            dataScheme.status,
            dataScheme.perc,
            dataScheme.month,
            dataScheme.tt,
            dataScheme.ttBoldPatt,
            URLDecoder.decode(dataScheme.txt, "UTF-8"),
            monthCode = dataScheme.dateCode
        )
}
