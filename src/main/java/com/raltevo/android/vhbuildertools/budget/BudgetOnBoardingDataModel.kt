package com.raltevo.android.vhbuildertools.budget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parceling covers only the primary constructor properties; the no-arg constructor just supplies
 * default values.
 */
@Parcelize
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
     * Every field gets fixed default copy. The third list holds one empty string, so its size is
     * 1, not 0.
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
}
