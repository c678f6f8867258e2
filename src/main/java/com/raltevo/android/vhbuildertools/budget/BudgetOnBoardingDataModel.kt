/*
 * Holds the texts for the budget on-boarding dialog (toolbar title, header, subtitle, three
 * category texts each paired with a string list, and an approve-button label) and carries them
 * across components as a Parcelable. The no-argument constructor fills every field with fixed
 * Hebrew defaults. writeToParcel and CREATOR must handle the fields in the same order, or every
 * later field is read into the wrong property. The dialog fragment binds an instance as its
 * viewModel.
 */
package com.raltevo.android.vhbuildertools.budget

import android.os.Parcel
import android.os.Parcelable

data class BudgetOnBoardingDataModel (
    val toolbarTitle: String,
    val headerTitle: String,
    val subTitleText: String,
    val category1Text: String,
    val category1List: ArrayList<String>,
    val category2Text: String,
    val category2List: ArrayList<String>,
    val category3Text: String,
    val category3List: ArrayList<String>,
    val approveBtn: String
): Parcelable {
    /**
     * Lets callers get a fully populated model with no arguments; each category text is paired
     * with a list of strings.
     */
    constructor(): this(
        "ניהול ההוצאות שלי",
        "ניהול הוצאות",
        "צעד ראשון בדרך להתנהלות פיננסית נבונה ! הכלי מאפשר להקל על מעקב ההוצאות החודשי שלך. ובדיוק כמו רהיט מאיקאה, מומלץ לעבור על ההוראות לפני השימוש",
        "סכום המסגרת מורכב רק מהכרטיסים שלך בחשבון",
        arrayListOf("שלך"),
        "בשונה מתצוגת החיובים שלך, ניהול ההוצאות מסכם את כלל ההוצאות שביצעת בחודש קלנדרי",
        arrayListOf("קלנדרי"),
        "לא לנסות להשוות בין ניהול ההוצאות לחיוב החודשי. למה? בגלל עסקאות תשלומים, הוראות קבע ועסקאות שנקלטו בימים האחרונים של החודש וכו׳. ממליצים פשוט לסמוך עלינו :-)",
        arrayListOf(""),
        "קראתי, אפשר להתקדם"
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the primary constructor properties in declaration order; CREATOR reads them back in
     * the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toolbarTitle)
        parcel.writeString(headerTitle)
        parcel.writeString(subTitleText)
        parcel.writeString(category1Text)
        // Lists are written with writeStringList so createStringArrayList can read them back in
        // the matching position.
        parcel.writeStringList(category1List)
        parcel.writeString(category2Text)
        parcel.writeStringList(category2List)
        parcel.writeString(category3Text)
        parcel.writeStringList(category3List)
        parcel.writeString(approveBtn)
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<BudgetOnBoardingDataModel> {
        /**
         * Reads back in write order; a null string becomes an empty string and a null list becomes
         * a new empty list, so the non-null properties always get a value.
         */
        override fun createFromParcel(parcel: Parcel): BudgetOnBoardingDataModel =
            BudgetOnBoardingDataModel(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.createStringArrayList() ?: arrayListOf(),
                parcel.readString() ?: "",
                parcel.createStringArrayList() ?: arrayListOf(),
                parcel.readString() ?: "",
                parcel.createStringArrayList() ?: arrayListOf(),
                parcel.readString() ?: ""
            )

        /**
         * Gives a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BudgetOnBoardingDataModel?> = arrayOfNulls(size)
    }
}
