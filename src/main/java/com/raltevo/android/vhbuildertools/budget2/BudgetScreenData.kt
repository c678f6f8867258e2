/*
 * Carries a whole budget screen as a Parcelable: its title, the details button text, the month
 * list and the slider screen model. It is built from the RegContent of an Interface395Response,
 * and each month entry is mapped through BudgetMonthDataModel. It is written to and read from a
 * Parcel field by field, in one fixed order.
 */
package com.raltevo.android.vhbuildertools.budget2

import android.os.Parcel
import android.os.Parcelable
import com.raltevo.android.vhbuildertools.expenselimit.ExpenseLimitViewModel
import com.elvevo.app.models.response.Interface395Response

//interface395
class BudgetScreenData(
    val screenTitle : String,
    val detailsBtntext: String,
    val months: List<BudgetMonthDataModel>,
    val sliderScreen: ExpenseLimitViewModel

): Parcelable {
    companion object CREATOR : Parcelable.Creator<BudgetScreenData> {
        override fun createFromParcel(parcel: Parcel): BudgetScreenData {
            // Reads in write order: two strings, then the month count followed by that many months
            // parsed inline, then the slider model. A count of 0 gives an empty list.
            return BudgetScreenData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.run {
                    val size = readInt()
                    val list = ArrayList<BudgetMonthDataModel>(size)
                    for (i in 0 until size) {
                        list.add(BudgetMonthDataModel.createFromParcel(this))
                    }
                    list
                },
                ExpenseLimitViewModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BudgetScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenTitle)
        dest.writeString(detailsBtntext)
        months.run {
            // The count goes first so the reader knows how many months to parse, because each
            // month is written inline rather than as a typed list.
            dest.writeInt(size)
            forEach {
                it.writeToParcel(dest, flags)
            }
        }
        sliderScreen.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BudgetScreenData) return false

        if (screenTitle != other.screenTitle) return false
        if (detailsBtntext != other.detailsBtntext) return false
        if (months != other.months) return false
        if (sliderScreen != other.sliderScreen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenTitle.hashCode()
        result = 31 * result + detailsBtntext.hashCode()
        result = 31 * result + months.hashCode()
        result = 31 * result + sliderScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyBudgetDataModel(screenTitle=$screenTitle," +
                " detailsBtntext=$detailsBtntext, months=$months, sliderScreen=$sliderScreen)"
    }


    /**
     * Maps regScreen.mTt to screenTitle and regScreen.bTxt to detailsBtntext. Each dLBScreen entry
     * becomes a month in the same order, and screenSlider becomes the slider model.
     */
    constructor(schemeData: Interface395Response.DO.Screen.RegContent)
        : this(
            schemeData.regScreen.mTt,
            schemeData.regScreen.bTxt,
            schemeData.regScreen.dLBScreen.map {
                BudgetMonthDataModel(it)
            },
            ExpenseLimitViewModel(schemeData.screenSlider)
        )
}
