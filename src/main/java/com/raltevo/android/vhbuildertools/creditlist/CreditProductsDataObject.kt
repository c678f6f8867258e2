/*
 * Wraps one credit products entry and flattens its loan data for a list. toHeaderData passes the
 * loan data to HeaderDataObject, and toRows emits, section by section, a title row when the title
 * is non-empty and then one row per panel.
 */
package com.raltevo.android.vhbuildertools.creditlist

import com.elvevo.app.models.response.Interface503Response

data class CreditProductsDataObject(
    val type: Int = -1,
    var isShowSeparator: Boolean = true,
    val proposal: Interface503Response.DO.Pnl.ProposalLoanPanels? = null,
    val loansData: Interface503Response.DO.Pnl.AggregatedLoanData? = null
) {

    fun toHeaderData(): HeaderDataObject {
        return HeaderDataObject(loansData)
    }

    // Break up the hierarchical data structure model to the rows of a list view
    fun toRows(): List<ProductDataObject> {
        val result = mutableListOf<ProductDataObject>()

        // Null loansData gives an empty list; map is used here only for its side effect of filling
        // result.
        loansData?.let { panelData ->

            panelData.panelsSections.map { sections ->

                if (sections.title.isNotEmpty())
                    result.add(ProductDataObject(title = sections.title))

                sections.panels.map {
                    result.add(ProductDataObject(it))
                }
            }
        }

        return result
    }

}
