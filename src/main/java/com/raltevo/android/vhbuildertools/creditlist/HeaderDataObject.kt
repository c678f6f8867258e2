/*
 * Holds a loan list header, built directly or from AggregatedLoanData, with every field null when
 * that data is null. It picks the icon from loanType once, on first read, and treats an empty
 * button name as no button. toHeaders flattens the sections into AggregatedHeader rows, type 0 for
 * titles and type 1 for text lines.
 */
package com.raltevo.android.vhbuildertools.creditlist

import com.renletix.leumicard.R
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface503Response.DO.Pnl.AggregatedData
import com.elvevo.app.models.response.Interface503Response.DO.Pnl.AggregatedLoanData
import com.elvevo.app.models.response.Interface503Response.DO.Pnl.AggregatedPanel

data class HeaderDataObject(
    val title: String? = null,
    val button: ClientButton? = null,
    val loanType: Int? = null,
    val aggregatedSections: List<AggregatedPanel>? = null
) : java.io.Serializable {

    /**
     * An alternative constructor with a simpler API
     */
    constructor(loansData: AggregatedLoanData?):
            this(
                    loansData?.title,
                    loansData?.button,
                    loansData?.loanType,
                    loansData?.aggregatedSections)

    // Computes the header's icon only once, "lazily" when this property is accessed
    val iconRes: Int by lazy {
        // The result is computed on first access and cached; loanType is a val, so the cached icon
        // stays correct.
        iconForLoanType(this)
    }

    /**
     * A null button or a null name both give an empty string, which hasButtonText reads as no
     * button.
     */
    val buttonText: String
        get() = button?.name ?: ""

    val hasButtonText get() = buttonText.isNotEmpty()

    fun hasButtonText() = hasButtonText

    // break the structure down into lines of headers
    fun toHeaders(): List<AggregatedHeader> {
        val result = mutableListOf<AggregatedHeader>()

        aggregatedSections?.map { entry: AggregatedPanel ->
            if (!entry.title.isNullOrEmpty())
                // A section with a null or empty title adds no title row, but its data lines are
                // still added.
                result.add(AggregatedHeader(0, entry.title))

            entry.aggregatedDataList.map { item: AggregatedData ->
                result.add(AggregatedHeader(
                        1,
                        item.text, item.subText))
            }
        }

        return result
    }

    companion object {
        /**
         *  Maps the service's loan type code to the header icon
         */
        private fun iconForLoanType(header: HeaderDataObject): Int =
                when (header.loanType) {
                    // Codes 1 and 6 share the loan icon; a null or any other code falls through to
                    // the billing icon.
                    1, 6 -> R.drawable.loan_icon
                    2 -> R.drawable.fixed_debit_icon
                    else -> R.drawable.billing_layout_icon
                }
    }
}
