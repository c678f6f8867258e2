/*
 * Builds and immediately shows an AlertDialog from a popup data model by inflating one of two
 * layouts and filling in its text and two buttons. Each button click maps to the model's positive
 * or negative action code, and the LOANS layout swaps the two. handleAction runs the matching
 * callback and then dismisses the dialog. The dismissed flag tells a button-driven close apart
 * from a cancel, so cancelling runs returnAction only if no button has been handled.
 */
package com.raltevo.android.vhbuildertools.creditlaw

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renletix.leumicard.R

class CreditLawPopup(
    context: Context?,
    layoutType: PopupLayout,
    data: CreditLawDataModel.Popup,
    private val returnAction: () -> Unit,
    private val continueAction: () -> Unit
) {
    private var dismissed = false

    /**
     * Each constant holds the layout resource that init inflates.
     */
    enum class PopupLayout(val layout: Int) {
        REGULAR(R.layout.credit_law_popup),
        LOANS(R.layout.credit_law_loans_popup)
    }

    private var dialog: AlertDialog? = null

    init {
        // With a null context nothing is built, dialog stays null and the show call below does
        // nothing.
        context?.let {
            val dialogView = LayoutInflater.from(it).inflate(layoutType.layout, null, false)
            dialogView.findViewById<TextView>(com.appsflyer.R.id.text)?.text = data.text
            dialogView.findViewById<TextView>(R.id.positive_btn)?.text = data.positiveBtn
            dialogView.findViewById<TextView>(R.id.positive_btn)?.setOnClickListener { v ->
                onPositiveClick(layoutType, data, v)
            }
            dialogView.findViewById<TextView>(R.id.negative_btn)?.text = data.negativeBtn
            dialogView.findViewById<TextView>(R.id.negative_btn)?.setOnClickListener { v ->
                onNegativeClick(layoutType, data, v)
            }
            dialog = AlertDialog.Builder(it)
                .setView(dialogView)
                .setCancelable(true)
                .setOnCancelListener { di ->
                    onCancel(di)
                }
                .create()
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.show()
    }

    // Action code 4 returns, 455 continues; any other code only closes the popup.
    private fun handleAction(action: Int) {
        // The flag is set before the callback and the dismiss, so a cancel that arrives later does
        // not run returnAction a second time.
        dismissed = true
        when (action) {
            4 -> returnAction()
            455 -> continueAction()
            else -> {}
        }
        dialog?.dismiss()
    }

    private fun onPositiveClick(layoutType: PopupLayout, data: CreditLawDataModel.Popup, v: View) {
        // The layouts are compared by name. Under LOANS the positive button runs negativeAction.
        // For example, with positiveAction 455 and negativeAction 4, it calls returnAction instead
        // of continueAction.
        when (layoutType.name) {
            PopupLayout.REGULAR.name -> handleAction(data.positiveAction)
            PopupLayout.LOANS.name -> handleAction(data.negativeAction)
        }
    }

    /**
     * This mirrors onPositiveClick. REGULAR uses negativeAction here and LOANS uses
     * positiveAction.
     */
    private fun onNegativeClick(layoutType: PopupLayout, data: CreditLawDataModel.Popup, v: View) {
        when (layoutType.name) {
            PopupLayout.REGULAR.name -> handleAction(data.negativeAction)
            PopupLayout.LOANS.name -> handleAction(data.positiveAction)
        }
    }

    private fun onCancel(di: DialogInterface) {
        if (!dismissed) {
            returnAction()
        }
    }
}
