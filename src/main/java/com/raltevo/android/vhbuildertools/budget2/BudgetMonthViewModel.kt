/*
 * Turns a BudgetMonthDataModel into observable texts that the month layouts bind to, so calling
 * bind again updates the shown values.
 */
package com.raltevo.android.vhbuildertools.budget2

import android.text.Html
import android.text.Spanned
import androidx.databinding.ObservableField
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter

class BudgetMonthViewModel {
    val usagePercent: ObservableField<String> = ObservableField<String>()
    val monthInfo: ObservableField<Spanned> = ObservableField<Spanned>()
    val monthTip: ObservableField<Spanned> = ObservableField<Spanned>()

    fun bind(dataModel: BudgetMonthDataModel) {
        usagePercent.set(dataModel.usagePercent.toString())
        monthInfo.set(BudgetTextFormatter.format(dataModel.monthInfo, dataModel.monthInfoBoldPatterns))
        // The tip is parsed as HTML for its styling, while the month info is bolded by
        // BudgetTextFormatter using its patterns.
        val tip = Html.fromHtml(dataModel.monthTip, Html.FROM_HTML_MODE_COMPACT)
        monthTip.set(tip)
    }
}
