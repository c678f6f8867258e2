package com.raltevo.android.vhbuildertools.diff

import androidx.recyclerview.widget.DiffUtil
import com.raltevo.android.vhbuildertools.creditlist.CreditProductsDataObject

/**
 * Diff of the credit products rows: a row is known by its row type and the loan type of its
 * section or proposal; its contents by data-class equality.
 */
class DiffCallback : DiffUtil.ItemCallback<CreditProductsDataObject>() {

    override fun areItemsTheSame(oldItem: CreditProductsDataObject, newItem: CreditProductsDataObject): Boolean {
        return oldItem.type == newItem.type &&
                oldItem.loansData?.loanType == newItem.loansData?.loanType &&
                oldItem.proposal?.loanType == newItem.proposal?.loanType
    }

    override fun areContentsTheSame(oldItem: CreditProductsDataObject, newItem: CreditProductsDataObject): Boolean {
        return oldItem == newItem
    }
}
