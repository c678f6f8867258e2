/*
 * Callback through which a credit-law screen reports the user's approval choice and a selected
 * date; both parameters have default values.
 */
package com.raltevo.android.vhbuildertools.creditlaw

interface ApproveConditionsListener {
    fun approveConditions(
        approve: BaseCreditLawFragment.ApproveChoice = BaseCreditLawFragment.ApproveChoice.APPROVE,
        selectedDate: String = ""
    )
}
